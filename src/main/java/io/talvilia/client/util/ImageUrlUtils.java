/*
 * Builds thumbnail URLs by appending a resize query: a.jpg at 200 by 100 gives
 * a.jpg?imageView2/1/w/200/h/100.
 */
package io.talvilia.client.util;

import io.talvilia.client.base.ImageOptions;

public class ImageUrlUtils {

    /**
     * 生成缩略图url
     */
    public static String buildThumbnailUrl(final String url, final int imageWidth, final int imageHeight){
        return url + "?" + "imageView2/1/w/" + imageWidth + "/h/" + imageHeight;
    }

    /**
     * Uses the one size for both width and height, giving a square thumbnail.
     */
    public static String buildSizedThumbnailUrl(final String url, final ImageOptions.ImageSize imageSize) {
        return buildThumbnailUrl(url, imageSize.getSize(), imageSize.getSize());
    }
}
