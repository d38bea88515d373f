/*
 * Lists the route steps of an after-sale application, one RXApplyInfoRoute per row, showing each
 * step's directions and creation time. Rows are recycled through a ViewHolder tag, and the split
 * divider is hidden only on the first row. Two view types are declared and nodeID decides the
 * type, while getView inflates the same item layout for both.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.RXApplyInfoRoute;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class ReturnRouteAdapter extends BaseAdapter {
    public static ChangeQuickRedirect redirect;
    private Context context;

    private boolean editable = false;
    private String returnAddress = "";
    private String addressLabel = "商品寄回地址: ";
    private String tipText = "";
    private SpannableString addressSpan = null;

    private TextWatcher textWatcher;

    private LayoutInflater inflater;
    private List<RXApplyInfoRoute> routes;

    public ReturnRouteAdapter(Context context, List<RXApplyInfoRoute> routes, boolean editable, String returnAddress, String tipText) {
        this.context = context;
        this.routes = routes;
        this.editable = editable;
        this.returnAddress = returnAddress;
        this.tipText = tipText;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Replaces any watcher set earlier.
     */
    public final void setTextWatcher(TextWatcher watcher) {
        textWatcher = watcher;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 959, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Unless patched, the row count is the size of routes, so routes must not be null.
            return routes.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, redirect, false, 960, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        } else {
            return routes.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Must be one more than the highest value getItemViewType returns, which here covers types 0
     * and 1.
     */
    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, redirect, false, 961, new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (routes.get(position).nodeID == 3600) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, redirect, false, 962, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            ViewHolder holder = null;
            RXApplyInfoRoute model = routes.get(position);
            View v = convertView;
            // Inflation and findViewById happen only for a fresh row; recycled rows reuse the
            // holder from the tag.
            if (v == null) {
                holder = new ViewHolder();
                v = inflater.inflate(R.layout.item_list_rx_sale_after, null);
                holder.bottomBar = v.findViewById(R.id.rl_bottom);
                holder.postCode = ((TextView) (v.findViewById(R.id.tv_post_code)));
                holder.split = v.findViewById(R.id.v_split);
                holder.step1Info = ((TextView) (v.findViewById(R.id.tv_step1_info)));
                holder.step1Time = ((TextView) (v.findViewById(R.id.tv_step1_time)));
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            holder.step1Info.setText(model.directions);
            holder.step1Time.setText(model.strCreationDate);

            // The first row hides the split divider. Other rows show it explicitly because a
            // recycled row may have been row 0.
            if (position == 0) {
                holder.split.setVisibility(View.GONE);
            } else {
                holder.split.setVisibility(View.VISIBLE);
            }

            return v;
        }
    }

    /**
     * Child views of item_list_rx_sale_after cached as the row view's tag.
     */
    final class ViewHolder {
        private View bottomBar;
        private TextView postCode;
        private TextView step1Info;
        private TextView step1Time;
        private View split;
    }
}
