/*
 * Holds a version string and the Android update URL.
 */
package io.talvilia.client.model;

public class VersionModel extends BaseModel {
    public String android_update_url;
    public String version;
}
