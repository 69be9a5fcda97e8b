/*
 * Holds one note with its author, body text, attached media and an optional generated operation
 * record.
 */
package io.talvilia.client.model;

import java.util.Date;
import java.util.List;

/**
 * 笔记实体
 */
public class NoteModel extends BaseModel {

    /**
     * Media表
     */
    public class Media extends BaseModel {

        public String url;
        public String source_id;
        public String source_type;
        public String medium_type;
        public Date created_at;
        public Date updated_at;

    }


    /**
     * created_at 创建时间
     * Date 创建日期对象
     */
    public Date created_at;

    /**
     * 操作者信息
     */

    public UserModel operator;
    public String body;

    /**
     * Media is declared as a non-static inner class, so building one directly in code needs an
     * enclosing NoteModel instance.
     */
    public List<Media> media;

    public GenerateOperationNotesBean generate_operation_notes;

    public static class GenerateOperationNotesBean extends BaseModel {

        public String operation;
        public String new_value;
    }
}
