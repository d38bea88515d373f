/*
 * Lists return reasons as rows, each with an icon and a title, drawn from one of two lists chosen
 * by the level field. The constructor stores the given level-two reasons and leaves level at 2, so
 * getCount, getItem and getView read that list, while the level-one list stays empty. getView
 * reuses recycled rows through a ViewHolder kept in the view tag. It marks a row checked when its
 * title equals selectedReason.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.RXReverseReasonLevelOne;
import com.dangdang.model.RXReverseReasonLevelTwo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class ReverseReasonAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private LayoutInflater inflater;
    private int level;
    private List<RXReverseReasonLevelOne> levelOneReasons;
    private List<RXReverseReasonLevelTwo> levelTwoReasons;
    private String selectedReason;
    private String subtitle;

    /**
     * Caches the row's icon and title so that recycled rows skip the findViewById lookups.
     */
    final class ViewHolder {
        ImageView icon;
        TextView title;
    }

    public ReverseReasonAdapter(Context context, List<RXReverseReasonLevelTwo> reasons, String subtitle) {
        // level starts at 1 and both lists start empty. The reasons argument then replaces the
        // level-two list, possibly with null, and level ends at 2.
        this.level = 1;
        this.subtitle = "";
        this.levelOneReasons = new ArrayList();
        this.levelTwoReasons = new ArrayList();
        this.context = context;
        this.levelTwoReasons = reasons;
        this.inflater = LayoutInflater.from(this.context);
        this.selectedReason = "";
        this.subtitle = subtitle;
        this.level = 2;
    }

    @Override
    public final int getCount() {
        // A Robust patch can return the count. Otherwise the count is the active level's list
        // size, or 0 when that list is null; for example, three reasons give 3 and a null list
        // gives 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1012, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (this.level == 2) {
            if (this.levelTwoReasons != null) {
                return this.levelTwoReasons.size();
            }
        } else if (this.levelOneReasons != null) {
            return this.levelOneReasons.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int i) {
        // A Robust patch may supply the item; otherwise it comes from the current level's list.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 1013, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        if (this.level == 2) {
            return this.levelTwoReasons.get(i);
        }
        return this.levelOneReasons.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids follow positions directly, so the row at position 4 has id 4 whatever reason it
        // shows.
        return (long) i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, 1014, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A new row is inflated only when no recycled view is offered. The holder goes into the
        // view tag so later calls can fetch it instead of searching again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.item_return_way, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_return_way);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_way);
            convertView.setTag(viewHolder);
            view = convertView;
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
            view = convertView;
        }
        if (this.level == 2) {
            new RXReverseReasonLevelTwo();
            // Each reason's title must be non-null, because equals is called on it. The checked
            // icon shows when the title matches selectedReason, and the empty box shows otherwise.
            if (this.levelTwoReasons != null) {
                RXReverseReasonLevelTwo two = this.levelTwoReasons.get(position);
                if (two.title.equals(this.selectedReason)) {
                    viewHolder.icon.setImageResource(R.drawable.dd_checked);
                } else {
                    viewHolder.icon.setImageResource(R.drawable.dd_checkbox);
                }
                viewHolder.title.setText(two.title);
            }
        } else {
            new RXReverseReasonLevelOne();
            if (this.levelOneReasons != null) {
                RXReverseReasonLevelOne one = this.levelOneReasons.get(position);
                if (one.title.equals(this.selectedReason)) {
                    viewHolder.icon.setImageResource(R.drawable.dd_checked);
                } else {
                    viewHolder.icon.setImageResource(R.drawable.dd_checkbox);
                }
                viewHolder.title.setText(one.title);
            }
        }
        return view;
    }
}
