/*
 * Shows cart products as share rows and tracks which rows the user picked. Picks live in
 * selectionMap, keyed by adapter position. onBind mirrors a pick through the row's selected state,
 * and toggleSelected flips it. The getters turn the true entries into an id list, a two-item text
 * summary or the first image, each found by looking up getData() at the stored position, so the
 * map matches the products only while the data list keeps its order. Each public method first asks
 * the Robust patch dispatcher and returns its result when it handles the call.
 */
package com.dangdang.buy2.cart.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CartProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.LinkedHashMap;
import java.util.Map;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CartShareAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onBind(Object holder, int viewType, int position, Object item) {
        SuperViewHolder holder2 = (SuperViewHolder) holder;
        CartProductEntity cartProductEntity = (CartProductEntity) item;
        if (!PatchProxy.proxy(new Object[]{holder2, Integer.valueOf(viewType), Integer.valueOf(position), cartProductEntity}, this, patchRedirect, false, 7282, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CartProductEntity.class}, Void.TYPE).isSupported) {
            holder2.setText(R.id.name, cartProductEntity.productName);
            // The price text is the money symbol string followed by low_price as PriceFormatter
            // formats it.
            holder2.setText(R.id.price, getContext().getString(R.string.money_symbol) + PriceFormatter.getInstance().formatPrice(cartProductEntity.low_price));
            ImageLoader.getInstance().load(getContext(), cartProductEntity.productImage, (ImageView) holder2.getView(R.id.img));
            // A position that was never toggled has no entry and renders unselected.
            holder2.itemView.setSelected(this.selectionMap.get(Integer.valueOf(position)) != null ? this.selectionMap.get(Integer.valueOf(position)).booleanValue() : false);
        }
    }

    /**
     * LinkedHashMap keeps keys in the order they were first put, and putting an existing key again
     * keeps its place, so the getters walk picks in first-toggle order rather than position order.
     */
    private LinkedHashMap<Integer, Boolean> selectionMap = new LinkedHashMap<>();

    public CartShareAdapter(Context context) {
        // Every row uses the item_cart_share layout, and null is passed as the initial data.
        super(context, null, R.layout.item_cart_share);
    }

    public final void toggleSelected(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 7283, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Absent or false becomes true and true becomes false. For example, the first toggle
            // of position 3 stores true and the second stores false. No notify is issued here.
            this.selectionMap.put(Integer.valueOf(i), Boolean.valueOf(this.selectionMap.get(Integer.valueOf(i)) == null || !this.selectionMap.get(Integer.valueOf(i)).booleanValue()));
        }
    }

    public final String getSelectedProductIds() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7284, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Each selected id gets a trailing comma, so picks at positions 0 and 2 with ids 11 and 33
        // give "11,33,", and no pick gives an empty string.
        StringBuilder stringBuilder = new StringBuilder("");
        for (Map.Entry<Integer, Boolean> next : this.selectionMap.entrySet()) {
            if (next.getValue().booleanValue()) {
                stringBuilder.append(((CartProductEntity) getData().get(next.getKey().intValue())).productId).append(",");
            }
        }
        return stringBuilder.toString();
    }

    public final boolean hasSelection() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7285, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returns true at the first true value; an empty map or one holding only false gives
        // false.
        for (Integer key : this.selectionMap.keySet()) {
            int keyValue = key.intValue();
            if (this.selectionMap.get(Integer.valueOf(keyValue)).booleanValue()) {
                return true;
            }
        }
        return false;
    }

    public final String getSelectedSummary() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7286, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder stringBuilder = new StringBuilder("");
        // i counts the entries already written, and the loop breaks once it reaches two. For
        // example, picks A at 10, B at 20 and C at 30 give "A-10元；B-20元；".
        int i = 0;
        for (Map.Entry<Integer, Boolean> next : this.selectionMap.entrySet()) {
            if (i >= 2) {
                break;
            } else if (next.getValue().booleanValue()) {
                i++;
                stringBuilder.append(((CartProductEntity) getData().get(next.getKey().intValue())).productName).append("-").append(((CartProductEntity) getData().get(next.getKey().intValue())).low_price).append("元；");
            }
        }
        return stringBuilder.toString();
    }

    public final String getFirstSelectedImage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7287, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns the image of the first true entry in map order, or an empty string when nothing
        // is picked.
        StringBuilder stringBuilder = new StringBuilder("");
        for (Map.Entry<Integer, Boolean> next : this.selectionMap.entrySet()) {
            if (next.getValue().booleanValue()) {
                return stringBuilder.append(((CartProductEntity) getData().get(next.getKey().intValue())).productImage).toString();
            }
        }
        return stringBuilder.toString();
    }

    public final void setAllSelected(boolean allSelected) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(allSelected ? (byte) 1 : 0)}, this, patchRedirect, false, 7288, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // Only keys 0 to size-1 are written, where size is the map's current size, so an empty
            // map stays empty; notifyDataSetChanged then redraws every row.
            int size = this.selectionMap.size();
            for (int i = 0; i < size; i++) {
                this.selectionMap.put(Integer.valueOf(i), Boolean.valueOf(allSelected));
            }
            notifyDataSetChanged();
        }
    }

    public final void clearSelection() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7289, new Class[0], Void.TYPE).isSupported) {
            // Writes false for each position below getItemCount(), which also adds entries for
            // rows never toggled; no notify follows.
            for (int i = 0; i < getItemCount(); i++) {
                this.selectionMap.put(Integer.valueOf(i), Boolean.valueOf(false));
            }
        }
    }

    public final boolean isAllSelected() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7290, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Reads keys 0 to size-1 and stops at the first false; an empty map returns true.
        for (int i = 0; i < this.selectionMap.size(); i++) {
            if (!this.selectionMap.get(Integer.valueOf(i)).booleanValue()) {
                return false;
            }
        }
        return true;
    }
}
