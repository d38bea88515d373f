/*
 * Supplies the buttons of a recharge price grid from a list of price strings, and styles the
 * button whose price equals the selected price. Callers set the list and the selected price and
 * then trigger a redraw. getView binds the text and colours and attaches a
 * RechargePriceClickListener that carries the row index. The list and context fields are
 * package-visible so that the listener can read the clicked price and reach the hosting activity.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class RechargeRangeAdapter extends BaseAdapter {
    public static ChangeQuickRedirect redirectPatch;
    /**
     * An empty string means no selection, so every non-empty price button gets the unselected
     * style.
     */
    private String selectedPrice = "";
    /**
     * Starts empty so that getCount returns 0 before setList is called.
     */
    List<String> list = new ArrayList();
    Context context;

    class PriceHolder {
        Button priceButton;

        PriceHolder() {
        }
    }

    public RechargeRangeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference itself and makes no copy. Later changes to that list
     * appear at the next redraw.
     */
    public final void setList(List<String> list) {
        this.list = list;
    }

    /**
     * The price is compared numerically in getView, so "50" and "50.0" both select the button for
     * 50. Setting it does not redraw the grid by itself.
     */
    public final void setSelectedPrice(String price) {
        this.selectedPrice = price;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 1017, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (this.list.isEmpty()) {
            return 0;
        }
        return this.list.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, redirectPatch, false, 1018, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // Returns the position, not the price string. The click listener reads prices directly
        // from list.
        return Integer.valueOf(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, redirectPatch, false, 1019, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        PriceHolder holder = null;
        // A row is inflated only when no recycled view is given. Its holder is stored in the view
        // tag so that recycled rows skip the findViewById lookup.
        if (convertView == null) {
            holder = new PriceHolder();
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.recharge_range, (ViewGroup) null);
            holder.priceButton = (Button) inflate.findViewById(R.id.btn_price);
            inflate.setTag(holder);
            convertView = inflate;
        } else {
            holder = (PriceHolder) convertView.getTag();
        }
        // Binding is a separately patchable step: a patch registered for it replaces the text and
        // style code below.
        if (!PatchProxy.proxy(new Object[]{new Integer(position), holder}, this, redirectPatch, false, 1020, new Class[]{Integer.TYPE, PriceHolder.class}, Void.TYPE).isSupported) {
            String str = this.list.get(position);
            // When the price string is empty, the button's text and colours are not touched here.
            if (!TextUtils.isEmpty(str)) {
                holder.priceButton.setText(str + this.context.getResources().getString(R.string.str_yuan));
                // Both strings are parsed with Float.valueOf, so each must be numeric or a
                // NumberFormatException is thrown. With a selected price of "100", the row "100"
                // gets the first background and the new_red text colour, and every other row gets
                // the gray pair.
                if (!TextUtils.isEmpty(this.selectedPrice) && Float.valueOf(str).floatValue() == Float.valueOf(this.selectedPrice).floatValue()) {
                    holder.priceButton.setBackgroundResource(R.drawable.fuxk_2px_cyan_bg);
                    holder.priceButton.setTextColor(this.context.getResources().getColor(R.color.new_red));
                } else {
                    // The unselected style must be set explicitly because a recycled button may
                    // still carry the selected style from another row.
                    holder.priceButton.setBackgroundResource(R.drawable.fuxk_2px_gray_bg);
                    holder.priceButton.setTextColor(this.context.getResources().getColor(R.color.limit_gray));
                }
            }
        }
        Button button = holder.priceButton;
        // A new listener is attached on each bind so that the captured position follows the row
        // the recycled button now shows.
        if (!PatchProxy.proxy(new Object[]{new Integer(position), button}, this, redirectPatch, false, 1021, new Class[]{Integer.TYPE, Button.class}, Void.TYPE).isSupported) {
            button.setOnClickListener(new RechargePriceClickListener(this, position));
        }
        return convertView;
    }
}
