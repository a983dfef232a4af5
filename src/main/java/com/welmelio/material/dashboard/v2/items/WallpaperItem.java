/*
 * LoganSquare model of one feed entry; each field maps to the JSON key of the same name.
 */
package com.welmelio.material.dashboard.v2.items;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class WallpaperItem {
    @JsonField
    public String name;

    @JsonField
    public String author;

    @JsonField
    public String url;
}
