/*
 * Feeds a ListView of contacts with two kinds of row. Entries whose isWordble flag is set become
 * short header rows that show only a name; the rest become taller contact rows that show name and
 * onlyNum. getItemViewType picks the kind, and getView either inflates a new row with a
 * ContacterViewHolder or reuses the holder tagged on a recycled row, then binds the text. Contact
 * rows get a ContacterClickListener that returns the number through the hosting activity.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.ContacterInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class ContacterListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as an empty list, so getCount is 0 before setContacters is called.
     */
    private List<ContacterInfo> contacters = new ArrayList<>();
    /**
     * Package-private; ContacterClickListener reads it to check whether the host is an
     * ActivityContacter.
     */
    Context context;

    /**
     * Holds a row's TextViews. Header rows fill only nameText, so phoneText stays null for them.
     */
    class ContacterViewHolder {
        TextView nameText;
        TextView phoneText;

        ContacterViewHolder() {
        }
    }

    /**
     * Stores the given list reference, not a copy, and does not call notifyDataSetChanged itself.
     */
    public final void setContacters(List<ContacterInfo> fullCatInfoList) {
        this.contacters = fullCatInfoList;
    }

    public ContacterListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 269, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.contacters.isEmpty() ? 0 : this.contacters.size();
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 270, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Returns the boxed position, not the ContacterInfo; getView reads the contacters list
        // directly.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout view;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 271, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ContacterViewHolder holder;
        ContacterInfo info = this.contacters.get(position);
        // The kind picks both the layout and the holder fields. With getViewTypeCount at 2, the
        // ListView recycles a row only into a slot of the same kind, so a reused holder has the
        // fields that kind needs.
        int type = getItemViewType(position);
        if (convertView == null) {
            holder = new ContacterViewHolder();
            if (type == 0) {
                view = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.contacts_item, null);
                // The params are set by hand because inflating with a null
                // parent keeps none from the layout's root.
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_40px)));
                holder.nameText = (TextView) view.findViewById(R.id.textName);
                convertView = view;
            } else if (type == 1) {
                // Contact rows use the taller dd_dimen_65px height and also bind textPhone.
                view = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.contacts_item_child, null);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_65px)));
                holder.nameText = (TextView) view.findViewById(R.id.textName);
                holder.phoneText = (TextView) view.findViewById(R.id.textPhone);
                convertView = view;
            }
            // Tagging the holder lets later calls on a recycled row skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ContacterViewHolder) convertView.getTag();
        }
        // Contact rows (type 1) pick the phone number on click
        if (type == 1 && !PatchProxy.proxy(new Object[]{convertView, info}, this, changeQuickRedirect, false, 272, new Class[]{View.class, ContacterInfo.class}, Void.TYPE).isSupported) {
            // A fresh listener is set on each bind, so a recycled row returns the number of its
            // current item rather than the one it first showed.
            convertView.setOnClickListener(new ContacterClickListener(this, info));
        }
        // Binding runs on every call, for new and recycled rows alike. Header rows set only
        // nameText because their holder has no phoneText.
        if (!PatchProxy.proxy(new Object[]{info, holder}, this, changeQuickRedirect, false, 273, new Class[]{ContacterInfo.class, ContacterViewHolder.class}, Void.TYPE).isSupported) {
            if (info.isWordble) {
                holder.nameText.setText(info.name);
            } else {
                holder.nameText.setText(info.name);
                holder.phoneText.setText(info.onlyNum);
            }
        }
        return convertView;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 274, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns 0 (header) when isWordble is true and 1 (contact) otherwise; get throws if the
        // position is outside the list.
        return this.contacters.get(position).isWordble ? 0 : 1;
    }
}
