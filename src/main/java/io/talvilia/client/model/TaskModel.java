/*
 * Holds one task with its type, subject, state, people involved, location, attachments and notes,
 * plus small helpers for views. The State enum maps each state to a Chinese label, a drawable id
 * and a colour resource id.
 */
package io.talvilia.client.model;

import io.talvilia.client.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskModel extends BaseModel {

    public Object due_date;
    public String location_id;
    public String task_type;
    public String subject;
    public UserModel posted_by;
    public Date created_at;
    public State state;
    public Object completed_at;
    public Object obj_id;
    public LocationModel location;
    public String priority;
    public Object object_type;
    public UserModel assigned_to;
    public NoteModel latest_note;
    public String subtype;
    public Date updated_at;
    public List<UserModel> followers;
    public List<UserModel> users;
    public List<AttachmentModel> attachments;
    public List<NoteModel> notes;
    public String source;

    public boolean hasAttachments() {
        // A null list and an empty list both count as no attachments.
        return attachments != null && attachments.size() != 0;
    }

    public NoteModel getFirstNote() {
        // Returns the first element in list order, or null when notes is null or empty, so callers
        // must handle null.
        if (notes != null && notes.size() > 0) {
            return notes.get(0);
        }
        return null;
    }

    public String getCreatedAtFormatString() {
        // Formats the full date and time down to the second, in the device time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(created_at);
    }

    /**
     * Several states share the same drawable and colour ids, and in those cases only the label
     * tells them apart.
     */
    public enum State {
        in_progress("进行中", R.drawable.icon_common_ongoing_bj, R.color.progress_white),
        completed("已完成", R.drawable.icon_common_complete_bj, R.color.progress_red),
        pending("等待确认", R.drawable.icon_common_ongoing_bj, R.color.progress_blue),
        submit_task("提交", R.drawable.icon_common_ongoing_bj, R.color.progress_blue),
        received("接单", R.drawable.icon_common_ongoing_bj, R.color.progress_blue),
        reopen("重新打开", R.drawable.icon_common_ongoing_bj, R.color.progress_blue),
        overdue("过期", R.drawable.icon_common_gray, R.color.progress_blue);

        public String name;
        public int bgRes;
        public int colorRes;

        State(String name, int bgRes, int colorRes) {
            this.name = name;
            this.bgRes = bgRes;
            this.colorRes = colorRes;
        }
    }

}
