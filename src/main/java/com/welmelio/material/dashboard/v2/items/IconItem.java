/*
 * Pairs an icon's name, held by the superclass, with a mutable drawable id. comparator orders
 * items by name ignoring case, so "alarm" and "Alarm" compare equal.
 */
package com.welmelio.material.dashboard.v2.items;

import com.app.resource.model.NamedResource;

import java.util.Comparator;

public class IconItem extends NamedResource {
    public static Comparator<IconItem> comparator = (a, b) -> a.getName().compareToIgnoreCase(b.getName());

    private int icon;

    public IconItem(String name, int id) {
        super(name);
        this.icon = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
