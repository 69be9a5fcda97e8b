/*
 * Turns a passcode into the lowercase hex of its SHA-256 digest over the UTF-8 bytes.
 */
package io.talvilia.client.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app passcode is stored as its SHA-256 hash, in hex.
 */
public class PasswordHasher {
    public static String hash(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"))) {
                // %02x keeps a leading zero for each byte, so byte 0x0a becomes "0a" and every
                // result is 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java platforms must provide SHA-256 and UTF-8, so these are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
