/*
 * Builds and parses the brace block that addAuditLog puts before each audit message, holding the
 * message key and typed arguments. Writing uses formatAuditKey and formatAuditParam. Reading cuts
 * the block off with parseAuditKeyAndParam, then reads it with parseAuditKey and parseAuditParam.
 * Type letters let numbers and dates come back as BigDecimal and Date rather than text.
 */
package com.ibm.scm.common.ras;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AuditUtil {

    private static final String PATTERN_PARAM_BIGDECIMAL = "B";
    private static final String PATTERN_PARAM_STRING = "S";
    private static final String PATTERN_PARAM_DATETIME = "T";

    private static final String PATTERN_KEY_TITLE = "key";
    private static final String PATTERN_ARG_TITLE = "arg";

    /**
     * The block addAuditLog writes, from '{key:' to the first '}' outside a quoted value, and
     * the space after it, so a brace in the body or in an argument does not extend the match.
     */
    private static final String PATTERN_ALL_VARS = "(\\{key:(?:[^\\\"}]|\\\"[^\\\"]*\\\")*\\}) ";
    /**
     * Captures the message ID between the quotes after key:; an empty ID does not match.
     */
    private static final String PATTERN_KEY = "key:\\\"([^\\\"]+)\\\"";
    /**
     * Type letter, the index digits, then the quoted value.
     */
    private static final String PATTERN_ARGS = "([BST])arg(\\d+):\\\"([^\\\"]*)\\\"";

    /*
     * Helper methods to build and parse the audit key/argument format
     */

    public static String formatAuditKey(String key) {
        // For key K1 the result is key:"K1", which PATTERN_KEY reads back.
        StringBuilder sb = new StringBuilder();
        sb.append(PATTERN_KEY_TITLE);
        sb.append(":\"");
        sb.append(key);
        sb.append("\"");
        return sb.toString();
    }

    public static String formatAuditParam(Object[] params) {
        StringBuilder sb = new StringBuilder();

        // Example: {5, "ab"} gives Barg0:"5",Sarg1:"ab", and an empty array gives an empty string.
        int argCount = 0;
        for (Object o : params) {
            // A Date is written as epoch milliseconds for castTypeByPattern to rebuild; a null
            // element is typed S and written as the text null.
            Object tmpObj = o;
            if (o instanceof Date)
                tmpObj = ((Date) o).getTime();
            sb.append(getPatternByType(o) + PATTERN_ARG_TITLE + argCount
                    + ":\"" + tmpObj + "\",");
            argCount++;
        }

        if (argCount > 0)
            sb.deleteCharAt(sb.length() - 1);

        return sb.toString();
    }

    private static String getPatternByType(Object o) {
        if (o instanceof Number) {
            return PATTERN_PARAM_BIGDECIMAL;
        } else if (o instanceof String) {
            return PATTERN_PARAM_STRING;
        } else if (o instanceof Date) {
            return PATTERN_PARAM_DATETIME;
        } else {
            return PATTERN_PARAM_STRING;
        }
    }

    /**
     * Reverses getPatternByType; a B or T value that does not parse as a number throws
     * NumberFormatException.
     */
    private static Object castTypeByPattern(String pattern, String value) {
        if (PATTERN_PARAM_BIGDECIMAL.equals(pattern)) {
            return new BigDecimal(value);
        } else if (PATTERN_PARAM_STRING.equals(pattern)) {
            return value;
        } else if (PATTERN_PARAM_DATETIME.equals(pattern)) {
            return new Date(Long.parseLong(value));
        }
        return value;
    }

    public static String[] parseAuditKeyAndParam(String fullMessage) {
        Pattern patt = Pattern.compile(PATTERN_ALL_VARS);
        Matcher m = patt.matcher(fullMessage);
        // Only a block at the start counts, as addAuditLog writes "{key:...} body"; other
        // records keep their braces as text.
        if (m.lookingAt()) {
            // Group 1 keeps the braces, and the single space after them is consumed, so the body
            // starts at m.end().
            String fullKey = m.group(1);
            String msg = fullMessage.substring(m.end());

            return new String[] { fullKey, msg };
        }

        return new String[] { "", fullMessage };
    }

    public static String parseAuditKey(String fullKey) {
        Pattern patt = Pattern.compile(PATTERN_KEY);
        Matcher m = patt.matcher(fullKey);
        if (m.find())
            return m.group(1);

        return "";
    }

    public static Object[] parseAuditParam(String fullKey) {
        Pattern patt = Pattern.compile(PATTERN_ARGS);
        Matcher m = patt.matcher(fullKey);

        ArrayList<Object> tmp = new ArrayList<Object>();
        while (m.find()) {
            String pattern = m.group(1);
            // The captured index picks the list position, so indices must arrive in order with no
            // gap beyond the current size, as formatAuditParam writes them.
            tmp.add(Integer.parseInt(m.group(2)),
                    castTypeByPattern(pattern, m.group(3)));
        }

        return tmp.toArray();
    }
}
