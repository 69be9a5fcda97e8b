/*
 * Parses the URL afresh with android.net.Uri on each call; the query form gives the first decoded
 * value for the name, or null.
 */
package io.talvilia.client.util;

import android.net.Uri;

/**
 * Parts of a scanned URL.
 */
public class UriUtils {
    public static String getPath2(String url) {
        return Uri.parse(url).getPath();
    }

    public static String getQueryParameter2(String url, String name) {
        return Uri.parse(url).getQueryParameter(name);
    }
}
