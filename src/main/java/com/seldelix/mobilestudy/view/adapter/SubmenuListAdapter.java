/*
 * Rows come from SubMenu entries. A new view is inflated for every position, and the row matching
 * AppConfig's selected submenu row gets the selected background. Regular entries show id,
 * HTML-rendered name, analytics tag and either their icon or, when billing is off and the entry is
 * locked, a lock drawable. Facebook entries hide the analytics and arrow views and always load
 * their own icon. isEnabled blocks locked entries while billing is off.
 */
package com.seldelix.mobilestudy.view.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldelix.config.SubMenu;
import com.seldelix.mobilestudy.view.DrawableRes;
import com.seldelix.mobilestudy.view.IdRes;
import com.seldelix.mobilestudy.view.billing.BillingHelper;
import com.seldelix.mobilestudy.view.settings.AppConfig;

import org.apache.commons.lang.StringUtils;

import java.util.List;

public class SubmenuListAdapter extends ArrayAdapter {

    private Context context = null;

    /**
     * Every element must be a SubMenu; getView and isEnabled both cast by position.
     */
    private List items;

    private LayoutInflater inflater = null;

    private int layoutId = 0;

    public SubmenuListAdapter(Context context, int layoutId, List items) {
        super(context, layoutId, items);
        this.context = context;

        this.layoutId = layoutId;
        this.items = items;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SubMenu config = (SubMenu) this.items.get(position);

        // A view is never reused, so each branch below starts from the layout's defaults rather
        // than from an earlier row's state.
        View view = inflater.inflate(layoutId, null);

        // The highlighted row is the one whose position equals the stored selected row.
        if (position == AppConfig.getSelectedSubMenuRow()) {

            view.setBackgroundResource(DrawableRes.ms_menu_bg_sel);

        }

        // A null entry matches neither branch and returns the plain inflated row.
        if (config != null && !StringUtils.equals(config.getFileType(), "facebook")) {

            TextView txtTitle = (TextView) view.findViewById(IdRes.middletext);
            TextView txtDataId = (TextView) view.findViewById(IdRes.dataID);

            ImageView imageIcon = (ImageView) view.findViewById(IdRes.icon);

            ImageView imgAnalytics = (ImageView) view.findViewById(IdRes.analytics);

            txtDataId.setText(config.getId());
            txtTitle.setText(Html.fromHtml(config.getName()));
            txtTitle.setTypeface(AppConfig.getTypeface());

            // Stores the position on the analytics view so code reading this tag can map it back
            // to the entry.
            imgAnalytics.setTag(position);

            // The lock drawable replaces the icon only when billing is off and BillingHelper
            // reports the entry locked. In every other case the configured icon loads.
            if (!BillingHelper.isBillingEnabled()) {

                boolean isLocked = BillingHelper.isLocked(config);

                if (isLocked) {

                    imageIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                            DrawableRes.ic_lock_lock));
                } else {

                    AppConfig.loadImage(imageIcon, config.getIcon());
                }

            } else {

                AppConfig.loadImage(imageIcon, config.getIcon());
            }

        } else if (config != null && StringUtils.equals(config.getFileType(), "facebook")) {

            ImageView imageIcon = (ImageView) view.findViewById(IdRes.icon);
            TextView txtTitle = (TextView) view.findViewById(IdRes.middletext);
            TextView txtDataId = (TextView) view.findViewById(IdRes.dataID);
            ImageView imgAnalytics = (ImageView) view.findViewById(IdRes.analytics);
            ImageView imageArrow = (ImageView) view.findViewById(IdRes.icon_arrow);

            // INVISIBLE hides the analytics and arrow views but keeps their space, so the title
            // stays aligned with the other rows.
            imgAnalytics.setVisibility(View.INVISIBLE);

            imageArrow.setVisibility(View.INVISIBLE);

            // Facebook rows skip the lock check and always load the configured icon.
            AppConfig.loadImage(imageIcon, config.getIcon());

            txtDataId.setText(config.getId());
            txtTitle.setText(Html.fromHtml(config.getName()));
            txtTitle.setTypeface(AppConfig.getTypeface());

        }

        return view;

    }

    @Override
    public boolean isEnabled(int position) {

        SubMenu config = (SubMenu) this.items.get(position);

        // True when billing is enabled or the entry is unlocked. The same rule decides the lock
        // drawable on regular rows.
        return BillingHelper.isBillingEnabled() || !BillingHelper.isLocked(config);
    }

}
