/*
 * Rows come from Configuration entries passed with a caller-chosen layout. Each row shows the
 * head's id, its name rendered from HTML in the app typeface, and its icon. The row at AppConfig's
 * selected menu position gets the selected background.
 */
package com.seldelix.mobilestudy.view.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldelix.config.Configuration;
import com.seldelix.mobilestudy.view.DrawableRes;
import com.seldelix.mobilestudy.view.IdRes;
import com.seldelix.mobilestudy.view.settings.AppConfig;

import java.util.List;

/**
 * Menu list rows built from Configuration items; a new row view is inflated on every call, so
 * convertView is never reused.
 */
public class MenuListAdapter extends ArrayAdapter {

    private Context context = null;
    private int layoutId = 0;
    private List items;

    private LayoutInflater inflater = null;

    public MenuListAdapter(Context context, int layoutId, List items) {
        super(context, layoutId, items);
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
        // The inflater comes from the context's system service; it is used on every getView call.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated each time, so a highlight set earlier on another view never
        // carries over. That is why the non-selected branch needs no background reset.
        View view = inflater.inflate(layoutId, null);

        Configuration config = (Configuration) this.items.get(position);

        // The highlighted row is the one whose position equals the stored selected row.
        if (position == AppConfig.getSelectedMenuRow()) {

            view.setBackgroundResource(DrawableRes.ms_menu_bg_sel);
        }

        // A null entry leaves the freshly inflated row with its layout defaults.
        if (config != null) {

            TextView txtTitle = (TextView) view.findViewById(IdRes.middletext);
            TextView txtDataId = (TextView) view.findViewById(IdRes.dataID);
            ImageView imageIcon = (ImageView) view.findViewById(IdRes.icon);

            txtDataId.setText(config.getHead().getId());
            // Html.fromHtml renders any markup in the name, such as bold tags, before display.
            txtTitle.setText(Html.fromHtml(config.getHead().getName()));
            txtTitle.setTypeface(AppConfig.getTypeface());

            view.setSelected(true);

            AppConfig.loadImage(imageIcon, config.getHead().getIcon());
        }

        return view;
    }

}
