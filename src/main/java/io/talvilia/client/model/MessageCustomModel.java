package io.talvilia.client.model;

/**
 * A card message: its title, subtitle, content, note, and the talvilia://server url of what it
 * names.
 */
public class MessageCustomModel extends BaseModel {
    public String title;
    public String subtitle;
    public String content;
    public String message;
    public String url;
}
