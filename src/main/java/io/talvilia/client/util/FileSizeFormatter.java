/*
 * Formats a byte count with two decimals in the largest binary unit it reaches: 1536 bytes is 1536
 * / 1024 = 1.5, shown as 1.50K.
 */
package io.talvilia.client.util;

import java.text.DecimalFormat;

public class FileSizeFormatter {
    public static String formatFileSize(long filesize) {
        // The pattern has no required integer digit, so 0 bytes prints as .00B.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        String fileSizeString;
        if (filesize < 1024) {
            fileSizeString = decimalFormat.format((double) filesize) + "B";
        } else if (filesize < 1048576) {
            fileSizeString = decimalFormat.format((double) filesize / 1024) + "K";
        } else if (filesize < 1073741824) {
            fileSizeString = decimalFormat.format((double) filesize / 1048576) + "M";
        } else {
            fileSizeString = decimalFormat.format((double) filesize / 1073741824) + "G";
        }
        return fileSizeString;
    }
}
