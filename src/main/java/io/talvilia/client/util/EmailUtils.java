package io.talvilia.client.util;

import java.util.regex.Pattern;

/**
 * Whether a text is an e-mail address: a name, an @ and a domain with a dot.
 */
public class EmailUtils {
    /**
     * Needs at least one dot after the @, so "a@host" fails; \w also matches digits and
     * underscore.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isValidEmail(String email) {
        // Null is no address; surrounding spaces are ignored.
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
