package io.talvilia.client.util;

/**
 * The password handed to the lock SDK to open a lock: the lock's device password as the server
 * gives it.
 */
public class PasswordUtil {
    public static String getOpenPassword(String devicePassword) {
        // Passed through unchanged, null included.
        return devicePassword;
    }
}
