/*
 * Plain data holder for an announcement's image, title and link.
 */
package io.talvilia.client.model;

public class AnnouncementsModel extends BaseModel {

    public String image;

    public String title;

    public String link;
}
