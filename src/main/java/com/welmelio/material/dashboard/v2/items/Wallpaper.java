/*
 * LoganSquare model of the feed root, whose list is read from and written to the "Wallpapers" key.
 */
package com.welmelio.material.dashboard.v2.items;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

//the wallpapers feed: {"Wallpapers":[{"name":..,"author":..,"url":..},...]}
@JsonObject
public class Wallpaper {
    @JsonField(name = "Wallpapers")
    public List<WallpaperItem> wallpapers;
}
