/*
 * getView inflates a cell only when the grid offers no recycled view. It finds the icon view once
 * and keeps it in the tag, then on every bind loads the entry head's icon through AppConfig.
 * getItem and getItemId both resolve by list position.
 */
package com.seldelix.mobilestudy.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.seldelix.config.Configuration;
import com.seldelix.mobilestudy.view.IdRes;
import com.seldelix.mobilestudy.view.LayoutRes;
import com.seldelix.mobilestudy.view.settings.AppConfig;

import java.util.List;

/**
 * Icon-only grid of Configuration items that reuses cell views through an IconHolder tag.
 */
public class MenuGridAdapter extends BaseAdapter {
    private Context context = null;
    private int layoutId = LayoutRes.menu_grid_item;
    /**
     * Every element must be a Configuration, because getEntry casts it.
     */
    private List items;

    private LayoutInflater inflater = null;

    public MenuGridAdapter(Context context, List collection) {
        super();

        this.context = context;

        this.items = collection;

        this.inflater = LayoutInflater.from(context);
    }

    public Configuration getEntry(int position) {
        return (Configuration) this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift if the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Configuration activeConfig = getEntry(position);

        IconHolder holder = null;

        if (convertView == null) {

            convertView = inflater.inflate(layoutId, null);

            holder = new IconHolder();

            holder.icon = (ImageView) convertView.findViewById(IdRes.icon);

            convertView.setTag(holder);

        } else {

            // A recycled cell already carries the IconHolder set when it was first inflated.
            holder = (IconHolder) convertView.getTag();
        }

        convertView.setSelected(true);

        // The icon is loaded on every bind, so a recycled cell never keeps the previous entry's
        // image.
        AppConfig.loadImage(holder.icon, activeConfig.getHead().getIcon());

        return convertView;
    }

}
