package io.talvilia.client.base;

/**
 * The square sizes, in pixels, that images are asked of the server in.
 */
public class ImageOptions {
    public static final java.util.List<ImageOptions> options = new java.util.ArrayList<>();

    /**
     * Each size is the side of a square in pixels, e.g. MEDIUM asks for 400 by 400.
     */
    public enum ImageSize {
        THUMBNAIL(100), SMALL(200), MEDIUM(400), LARGE(800);

        private final int size;

        ImageSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }
    }
}
