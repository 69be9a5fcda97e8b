package io.talvilia.client.model;

/**
 * A server response model; its part reads its fields.
 */
public class AttachmentModel extends BaseModel {
    /**
     * The image address that the task list loads into each attachment thumbnail.
     */
    public String url;
}
