/*
 * Feeds a RecyclerView grid of icon images from a list of IconItem, showing either the whole list
 * or a filtered part of it. The full list stays fixed in icons, and shown points at what is on
 * screen. filter rebuilds shown and notifies the view, and binding and counting always read shown.
 */
package com.welmelio.material.dashboard.v2.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welmelio.donate.belleui.R;
import com.welmelio.material.dashboard.v2.items.IconItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconHolder> {
    private final Context context;
    private final List<IconItem> icons;
    /**
     * Starts as the very same list object as icons. After any filter call it is a fresh list, and
     * it is never null.
     */
    private List<IconItem> shown;

    public IconAdapter(Context context, List<IconItem> icons) {
        this.context = context;
        this.icons = icons;
        this.shown = icons;
    }

    //keep the icons whose name contains the query
    public void filter(String query) {
        shown = new ArrayList<>();
        for (IconItem icon : icons) {
            // The match is a case-insensitive substring test under Locale.ROOT. For example, "CA"
            // keeps "Camera" but drops "Clock", and an empty query keeps every icon.
            if (icon.getName().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)))
                shown.add(icon);
        }
        notifyDataSetChanged();
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(IconHolder holder, int position) {
        // position indexes shown, not icons, and it stays in range only because getItemCount
        // reports shown.size().
        holder.icon.setImageResource(shown.get(position).getIcon());
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class IconHolder extends RecyclerView.ViewHolder {
        final ImageView icon;

        IconHolder(ImageView icon) {
            super(icon);
            this.icon = icon;
        }
    }
}
