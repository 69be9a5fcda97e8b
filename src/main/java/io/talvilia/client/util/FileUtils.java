/*
 * Deletes the given file and discards the boolean result of the deletion.
 */
package io.talvilia.client.util;

import java.io.File;

public class FileUtils {

    public static void deleteFile(File file) {
        file.delete();
    }
}
