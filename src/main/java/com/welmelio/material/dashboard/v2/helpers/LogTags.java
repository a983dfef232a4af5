/*
 * Returns one constant string to serve as a log tag.
 */
package com.welmelio.material.dashboard.v2.helpers;

public class LogTags {
    public static String getTag() {
        return "BelleUI";
    }
}
