package io.talvilia.client.bean;

/**
 * A picture on the device, as the picker lists it; two are the same when their paths are.
 */
public class Image {
    public String path;
    public String name;
    public long time;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        // Case-insensitive path match; a null path throws here and in hashCode.
        return o instanceof Image && path.equalsIgnoreCase(((Image) o).path);
    }

    @Override
    public int hashCode() {
        // Lower-casing keeps hashCode consistent with the case-insensitive equals.
        return path.toLowerCase().hashCode();
    }
}
