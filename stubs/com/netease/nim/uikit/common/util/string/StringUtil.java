// Stand-in for the NetEase IM UI kit: counts a text's characters, a wide (CJK) one as two.
package com.netease.nim.uikit.common.util.string;

public class StringUtil {
    public static int counterChars(String text) {
        int count = 0;
        for (char c : text.toCharArray()) {
            count += c > 0xff ? 2 : 1;
        }
        return count;
    }
}
