/*
 * Lists return reasons as rows made of an icon and a title, with a checked icon on the selected
 * reason. Two data modes exist. In mode 2 the adapter draws second-level reasons and marks the one
 * whose title equals selectedTitle. Any other mode draws first-level reasons compared against
 * selectedId. The constructor fills the second-level list and sets mode 2, so getCount and getView
 * read levelTwoList, and levelOneList stays empty.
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

public final class ReturnReasonAdapter extends BaseAdapter {
    public static ChangeQuickRedirect redirectPatch;
    private Context context;
    private LayoutInflater inflater;
    private List<RXReverseReasonLevelOne> levelOneList;
    private List<RXReverseReasonLevelTwo> levelTwoList;
    /**
     * Chooses the list that getCount and getView read: the value 2 selects levelTwoList, and any
     * other value selects levelOneList.
     */
    private int mode;
    private String selectedId;
    private String selectedTitle;

    final class ReasonHolder {
        ImageView iconView;
        TextView titleView;

        ReasonHolder() {
        }
    }

    /**
     * The early assignments are overwritten. The resulting state is mode 2, levelTwoList set to
     * the given reasons list (not copied), selectedId empty, and selectedTitle set to title.
     */
    public ReturnReasonAdapter(Context context, List<RXReverseReasonLevelTwo> reasons, String title) {
        this.mode = 1;
        this.selectedTitle = "";
        this.levelOneList = new ArrayList();
        this.levelTwoList = new ArrayList();
        this.context = context;
        this.levelTwoList = reasons;
        this.inflater = LayoutInflater.from(this.context);
        this.selectedId = "";
        this.selectedTitle = title;
        this.mode = 2;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 1044, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null list counts as empty, so a null reasons list shows no rows instead of throwing.
        if (this.mode == 2) {
            if (this.levelTwoList != null) {
                return this.levelTwoList.size();
            }
            return 0;
        }
        if (this.levelOneList != null) {
            return this.levelOneList.size();
        }
        return 0;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, redirectPatch, false, 1045, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // Returns the position, not the reason object.
        return Integer.valueOf(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, redirectPatch, false, 1046, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        ReasonHolder holder = null;
        // A row is inflated only when no recycled view is given. Its holder is stored in the tag
        // so that later binds skip the view lookups.
        if (convertView == null) {
            holder = new ReasonHolder();
            View inflate = this.inflater.inflate(R.layout.item_return_way, (ViewGroup) null);
            holder.titleView = (TextView) inflate.findViewById(R.id.tv_return_way);
            holder.iconView = (ImageView) inflate.findViewById(R.id.iv_way);
            inflate.setTag(holder);
            convertView = inflate;
        } else {
            holder = (ReasonHolder) convertView.getTag();
        }
        switch (this.mode) {
            case 2:
                // The new placeholder object is replaced by the list entry whenever the list is
                // non-null. When the list is null, the row keeps whatever it showed before.
                RXReverseReasonLevelTwo reason = new RXReverseReasonLevelTwo();
                if (this.levelTwoList != null) {
                    reason = this.levelTwoList.get(position);
                    // Selection is matched by exact title text. With selectedTitle "A", only the
                    // row titled "A" gets dd_checked. equals is called on the item's title, so
                    // every title in the list must be non-null.
                    if (reason.title.equals(this.selectedTitle)) {
                        holder.iconView.setImageResource(R.drawable.dd_checked);
                    } else {
                        // The unchecked icon must be set explicitly because a recycled row may
                        // still show the checked icon.
                        holder.iconView.setImageResource(R.drawable.dd_checkbox);
                    }
                    holder.titleView.setText(reason.title);
                }
                break;
            default:
                RXReverseReasonLevelOne reason2 = new RXReverseReasonLevelOne();
                if (this.levelOneList != null) {
                    reason2 = this.levelOneList.get(position);
                    // First-level rows are compared against selectedId, not against a title field
                    // of the selection.
                    if (reason2.title.equals(this.selectedId)) {
                        holder.iconView.setImageResource(R.drawable.dd_checked);
                    } else {
                        holder.iconView.setImageResource(R.drawable.dd_checkbox);
                    }
                    holder.titleView.setText(reason2.title);
                }
                break;
        }
        return convertView;
    }
}
