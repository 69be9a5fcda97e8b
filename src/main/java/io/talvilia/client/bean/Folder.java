package io.talvilia.client.bean;

import java.util.List;

/**
 * A folder of pictures, with its cover; two are the same when their paths are.
 */
public class Folder {
    public String name;
    public String path;
    public Image cover;
    public List<Image> images;

    @Override
    public boolean equals(Object o) {
        // Paths compare ignoring case; path must be set, or this throws.
        return o instanceof Folder && path.equalsIgnoreCase(((Folder) o).path);
    }

    @Override
    public int hashCode() {
        // Lower-cased so folders that are equal ignoring case share a hash.
        return path.toLowerCase().hashCode();
    }
}
