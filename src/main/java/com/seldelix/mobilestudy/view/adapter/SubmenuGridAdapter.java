/*
 * Binds SubMenu entries to grid cells that each hold an icon and an analytics view, reused through
 * a GridHolder tag. The analytics view is hidden for facebook entries. When billing is not
 * enabled, locked entries show a lock drawable, and isEnabled reports them as not clickable, so
 * getView and isEnabled must apply the same BillingHelper checks.
 */
package com.seldelix.mobilestudy.view.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.seldelix.config.SubMenu;
import com.seldelix.mobilestudy.view.DrawableRes;
import com.seldelix.mobilestudy.view.IdRes;
import com.seldelix.mobilestudy.view.LayoutRes;
import com.seldelix.mobilestudy.view.billing.BillingHelper;
import com.seldelix.mobilestudy.view.settings.AppConfig;

import org.apache.commons.lang.StringUtils;

import java.util.List;

public class SubmenuGridAdapter extends BaseAdapter {

    private List items;

    private int layoutId = LayoutRes.submenu_grid_item;

    private LayoutInflater inflater = null;

    private Context context;

    public SubmenuGridAdapter(Context context, List collection) {

        super();

        this.context = context;
        this.items = collection;

        this.inflater = LayoutInflater.from(context);
    }

    public SubMenu getEntry(int position) {
        // Every element must be a SubMenu, because of this cast.
        return (SubMenu) this.items.get(position);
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

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SubMenu config = getEntry(position);

        GridHolder holder = null;

        if (convertView == null) {

            convertView = inflater.inflate(layoutId, null);

            holder = new GridHolder();

            holder.icon = (ImageView) convertView.findViewById(IdRes.icon);

            holder.analyticsIcon = (ImageView) convertView.findViewById(IdRes.analytics);

            convertView.setTag(holder);

        } else {

            holder = (GridHolder) convertView.getTag();
        }

        // The position is set on every bind, so code reading this tag maps the view to the current
        // entry, not to one from a recycled cell.
        holder.analyticsIcon.setTag(position);

        // Set on every bind as well, since a recycled cell may have shown a facebook entry.
        if (StringUtils.equals(config.getFileType(), "facebook")) {

            holder.analyticsIcon.setVisibility(View.GONE);
        } else {

            holder.analyticsIcon.setVisibility(View.VISIBLE);
        }

        // The real icon is shown when billing is enabled or the entry is not locked. For example,
        // with billing off and isLocked true, the lock drawable appears; with billing on, the real
        // icon shows whatever isLocked says.
        if (!BillingHelper.isBillingEnabled()) {

            boolean isLocked = BillingHelper.isLocked(config);

            if (isLocked) {

                // The lock bitmap is decoded from resources on each bind of a locked cell.
                holder.icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                        DrawableRes.ic_lock_lock));
            } else {

                AppConfig.loadImage(holder.icon, config.getIcon());
            }

        } else {

            AppConfig.loadImage(holder.icon, config.getIcon());
        }

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {

        SubMenu config = getEntry(position);

        // Uses the same rule as the icon choice, so a cell showing the lock is also not clickable.
        return BillingHelper.isBillingEnabled() || !BillingHelper.isLocked(config);
    }
}
