/*
 * Feeds a list view of contacts with two kinds of rows: entries flagged isWordble get a short row
 * showing only a name, and other entries get a taller, tappable row with name and phone.
 * getItemViewType picks the kind from that flag, getView inflates or reuses a row of that kind and
 * binds it through a ViewHolder kept in the view's tag, and taps go to ContacterItemClickListener.
 * setContacters only swaps the list reference and sends no change notification.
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

public final class ContacterAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    /**
     * Starts empty so getCount returns 0 before setContacters runs; the list set later is held by
     * reference and must not be null, since getCount calls isEmpty on it.
     */
    private List<ContacterInfo> contacters = new ArrayList<>();

    public ContacterAdapter(Context context) {
        this.context = context;
    }

    public final void setContacters(List<ContacterInfo> list) {
        this.contacters = list;
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 293, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (this.contacters.isEmpty()) {
            return 0;
        }
        return this.contacters.size();
    }

    @Override
    public final Object getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 294, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // Returns the boxed position, not the contact: position 3 yields Integer 3.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this, patchRedirect, false, 295, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        ContacterInfo contacterInfo = this.contacters.get(i);
        int itemViewType = getItemViewType(i);
        ViewHolder viewHolder;
        // Because getViewTypeCount reports 2, a recycled view comes back only for rows of its own
        // type, so the holder in its tag has the fields this type needs.
        if (view == null) {
            ViewHolder viewHolder2 = new ViewHolder();
            if (itemViewType == 0) {
                // Inflating with a null parent drops the layout's root params, so the height is
                // set explicitly: the 40px dimen for name-only rows, the 65px dimen for
                // name-and-phone rows. The layout root must be a LinearLayout for the cast.
                view = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.contacts_item, null);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_40px)));
                viewHolder2.nameView = (TextView) view.findViewById(R.id.textName);
            } else if (itemViewType == 1) {
                view = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.contacts_item_child, null);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_65px)));
                viewHolder2.nameView = (TextView) view.findViewById(R.id.textName);
                viewHolder2.phoneView = (TextView) view.findViewById(R.id.textPhone);
            }
            view.setTag(viewHolder2);
            viewHolder = viewHolder2;
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Only name-and-phone rows get a listener; since rows recycle per type, name-only rows
        // never carry one left over from the other kind.
        if (itemViewType == 1) {
            if (!PatchProxy.proxy(new Object[]{view, contacterInfo}, this, patchRedirect, false, 296, new Class[]{View.class, ContacterInfo.class}, Void.TYPE).isSupported) {
                view.setOnClickListener(new ContacterItemClickListener(this, contacterInfo));
            }
        }
        // Binding tests the same flag as the row type, so phoneView is touched only where the
        // holder set it; a name-only holder leaves it null.
        if (!PatchProxy.proxy(new Object[]{contacterInfo, viewHolder}, this, patchRedirect, false, 297, new Class[]{ContacterInfo.class, ViewHolder.class}, Void.TYPE).isSupported) {
            if (contacterInfo.isWordble) {
                viewHolder.nameView.setText(contacterInfo.name);
            } else {
                viewHolder.nameView.setText(contacterInfo.name);
                viewHolder.phoneView.setText(contacterInfo.onlyNum);
            }
        }
        return view;
    }

    @Override
    public final int getViewTypeCount() {
        // Must cover both values getItemViewType returns, 0 and 1.
        return 2;
    }

    @Override
    public final int getItemViewType(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 298, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.contacters.get(i).isWordble ? 0 : 1;
    }

    class ViewHolder {
        TextView nameView;
        TextView phoneView;

        ViewHolder() {
        }
    }
}
