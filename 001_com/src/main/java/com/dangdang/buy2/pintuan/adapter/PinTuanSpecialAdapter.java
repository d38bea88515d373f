/*
 * Shows the products of a ProductPageResponse as a RecyclerView list, with an optional end-of-list
 * footer row after them. The hasFooter flag drives three methods together: getItemCount adds one
 * slot, getItemViewType marks positions at or past the product count as type 1, and
 * onBindViewHolder skips binding those positions. setModel only stores the response, while
 * setHasFooter also refreshes the list.
 */
package com.dangdang.buy2.pintuan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.a.ThemeColors;
import com.dangdang.buy2.pintuan.model.ProductPageResponse;
import com.dangdang.buy2.pintuan.viewholder.pintuanlist.PinTuanListEnd;
import com.dangdang.buy2.pintuan.viewholder.pintuanlist.PinTuanSpecialListViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PinTuanSpecialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Passed to every product row when it is bound.
     */
    private ThemeColors.StyledView<ProductPageResponse> callback;
    private ProductPageResponse model;
    /**
     * False until setHasFooter(true) is called; toggling it changes the item count by one.
     */
    private boolean hasFooter = false;

    public PinTuanSpecialAdapter(ThemeColors.StyledView<ProductPageResponse> callback) {
        this.callback = callback;
    }

    public final void setModel(ProductPageResponse model) {
        this.model = model;
    }

    public final void setHasFooter(boolean hasFooter) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasFooter ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 17604, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.hasFooter = hasFooter;
        // A refresh is needed because both the item count and the view types depend on the flag.
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 17605, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // Type 0 is a product row and type 1 is the footer, matching getItemViewType.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pintuan_list_item_layout, parent, false);
            return new PinTuanSpecialListViewHolder(itemView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pintuan_recyclerview_footer_layout, parent, false);
            return new PinTuanListEnd(itemView);
        } else {
            return new PinTuanListEnd(null);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 17606, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With the footer on, the last position equals the product count and its holder is a
        // PinTuanListEnd, so it is neither cast nor bound. Example: 5 products give positions 0 to
        // 4 bound, with position 5 left as the footer.
        if (!hasFooter || position < model.getProducts().size()) {
            ((PinTuanSpecialListViewHolder) holder).bind(model.getProducts().get(position), callback, position);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17607, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Example: 8 products with the footer on give 9 items; a null model gives 0 in either
        // mode.
        if (this.hasFooter) {
            if (model != null) {
                return model.getProducts().size() + 1;
            } else {
                return 0;
            }
        } else if (model != null) {
            return model.getProducts().size();
        } else return 0;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 17608, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (hasFooter) {
            // With hasFooter on, only the slot at index products.size() passes this test, so it
            // becomes the footer.
            if (position >= model.getProducts().size()) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }
}
