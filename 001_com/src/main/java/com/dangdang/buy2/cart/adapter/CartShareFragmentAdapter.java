/*
 * Shows cart product images in share rows and tracks which rows the user picked. Picks live in
 * selectionMap, keyed by adapter position. onBind only loads the image and mirrors the pick as the
 * row's selected state. toggleSelected flips one entry, and the getters build an id list, a
 * two-item summary or the first image from true entries by reading getData() at each stored key,
 * so the map matches products only while the list keeps its order. Each public method first asks
 * the Robust patch dispatcher and returns its result when it handles the call.
 */
package com.dangdang.buy2.cart.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CartProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.LinkedHashMap;
import java.util.Map;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CartShareFragmentAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onBind(Object holder, int viewType, int position, Object item) {
        SuperViewHolder holder2 = (SuperViewHolder) holder;
        CartProductEntity cartProductEntity = (CartProductEntity) item;

        if (!PatchProxy.proxy(new Object[]{holder2, Integer.valueOf(viewType), Integer.valueOf(position), cartProductEntity}, this, patchRedirect, false, 7291, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CartProductEntity.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().load(getContext(), cartProductEntity.productImage, (ImageView) holder2.getView(R.id.img));

            // A position with no map entry renders unselected.
            holder2.itemView.setSelected(this.selectionMap.get(Integer.valueOf(position)) != null ? this.selectionMap.get(Integer.valueOf(position)).booleanValue() : false);
        }
    }

    public CartShareFragmentAdapter(Context context) {
        // Rows use the item_cart_share_fragment layout, and null is passed as the initial data.
        super(context, null, R.layout.item_cart_share_fragment);
    }

    /**
     * LinkedHashMap keeps first-put order, and re-putting a key keeps its slot, so the getters
     * visit picks in the order they were first toggled.
     */
    private LinkedHashMap<Integer, Boolean> selectionMap = new LinkedHashMap<>();

    public final void toggleSelected(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 7292, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Absent or false becomes true and true becomes false, so toggling position 1 twice
            // leaves false; the row is not redrawn here.
            this.selectionMap.put(Integer.valueOf(i), Boolean.valueOf(this.selectionMap.get(Integer.valueOf(i)) == null || !this.selectionMap.get(Integer.valueOf(i)).booleanValue()));
        }
    }

    public final String getSelectedProductIds() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7293, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Each selected id is followed by a comma: picks with ids 11 and 33 give "11,33,", and no
        // pick gives "".
        StringBuilder stringBuilder = new StringBuilder("");
        for (Map.Entry<Integer, Boolean> next : this.selectionMap.entrySet()) {
            if (next.getValue().booleanValue()) {
                stringBuilder.append(((CartProductEntity) getData().get(next.getKey().intValue())).productId).append(",");
            }
        }

        return stringBuilder.toString();

    }

    public final boolean hasSelection() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7294, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The first true value returns true; an empty or all-false map falls through to false.
        for (Integer key : this.selectionMap.keySet()) {
            int keyValue = key.intValue();
            if (this.selectionMap.get(Integer.valueOf(keyValue)).booleanValue()) {
                return true;
            }
        }

        return false;

    }

    public final String getSelectedSummary() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7295, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        StringBuilder stringBuilder = new StringBuilder("");

        // i counts written entries, and the check at the top of each pass stops the walk after
        // two, so picks A at 10, B at 20 and C at 30 yield "A-10元；B-20元；".
        int i = 0;
        for (Map.Entry<Integer, Boolean> next : this.selectionMap.entrySet()) {
            if (i >= 2) {
                break;
            }

            if (next.getValue().booleanValue()) {
                i++;
                stringBuilder.append(((CartProductEntity) getData().get(next.getKey().intValue())).productName).append("-").append(((CartProductEntity) getData().get(next.getKey().intValue())).low_price).append("元；");
            }
        }

        return stringBuilder.toString();

    }

    public final String getFirstSelectedImage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7296, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The first true entry in map order supplies the image; with no pick the result is an
        // empty string.
        StringBuilder stringBuilder = new StringBuilder("");
        for (Map.Entry<Integer, Boolean> next : this.selectionMap.entrySet()) {

            if (next.getValue().booleanValue()) {
                return stringBuilder.append(((CartProductEntity) getData().get(next.getKey().intValue())).productImage).toString();
            }
        }

        return stringBuilder.toString();

    }

    public final void setAllSelected(boolean allSelected) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(allSelected ? (byte) 1 : 0)}, this, patchRedirect, false, 7297, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // size is read once, and keys 0 to size-1 are overwritten, so an empty map gains no
            // entries; all rows are then redrawn.
            int size = this.selectionMap.size();
            for (int i = 0; i < size; i++) {
                this.selectionMap.put(Integer.valueOf(i), Boolean.valueOf(allSelected));
            }

            notifyDataSetChanged();
        }
    }

    public final void clearSelection() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7298, new Class[0], Void.TYPE).isSupported) {
            int i = 0;
            // itemCount is read once, and every position below it is set to false, adding entries
            // for rows never toggled; no notify follows.
            for (int itemCount = getItemCount(); i < itemCount; i++) {
                this.selectionMap.put(Integer.valueOf(i), false);
            }
        }
    }

    public final boolean isAllSelected() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7299, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        int i = 0;
        // Walks keys 0 to size-1 and returns false at the first false; an empty map gives true.
        for (int size = this.selectionMap.size(); i < size; i++) {
            if (!this.selectionMap.get(Integer.valueOf(i)).booleanValue()) {
                return false;
            }
        }

        return true;

    }
}
