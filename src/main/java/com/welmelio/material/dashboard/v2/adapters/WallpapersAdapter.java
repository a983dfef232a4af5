/*
 * Shows the list inside a parsed Wallpaper feed as grid cells with each item's name and author.
 * The adapter holds the Wallpaper object itself rather than a copy of its list, and reads
 * wallpaper.wallpapers whenever it counts or binds rows.
 */
package com.welmelio.material.dashboard.v2.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmelio.donate.belleui.R;
import com.welmelio.material.dashboard.v2.items.Wallpaper;
import com.welmelio.material.dashboard.v2.items.WallpaperItem;

public class WallpapersAdapter extends RecyclerView.Adapter<WallpapersAdapter.WallpaperHolder> {
    private final Context context;
    private final Wallpaper wallpaper;

    public WallpapersAdapter(Context context, Wallpaper wallpaper) {
        this.context = context;
        this.wallpaper = wallpaper;
    }

    @Override
    public WallpaperHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        return new WallpaperHolder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(WallpaperHolder holder, int position) {
        WallpaperItem item = wallpaper.wallpapers.get(position);
        holder.name.setText(item.name);
        holder.author.setText(item.author);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder, which reads the list without a
        // check, is never reached for it.
        return wallpaper.wallpapers == null ? 0 : wallpaper.wallpapers.size();
    }

    static class WallpaperHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView author;

        WallpaperHolder(View cell) {
            super(cell);
            name = (TextView) cell.findViewById(R.id.wallpaper_name);
            author = (TextView) cell.findViewById(R.id.wallpaper_author);
        }
    }
}
