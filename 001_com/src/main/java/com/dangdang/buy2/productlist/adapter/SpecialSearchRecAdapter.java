/*
 * Feeds a RecyclerView of search-recommendation products, where each BaseProductInfo's model_type
 * picks the row: 0 inflates a product row and any other value a footer. Items come from
 * setProducts and are bound by handing the position and item to the holder's ComponentVH.bind.
 */
package com.dangdang.buy2.productlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.productlist.vh.NormalFooterVH;
import com.dangdang.buy2.productlist.vh.NormalSearchProductVH;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SpecialSearchRecAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setProducts is called; getItemCount reports 0 in that case, so RecyclerView asks
     * for no types or bindings of a null list.
     */
    private List<BaseProductInfo> products;

    public SpecialSearchRecAdapter(Context context) {
        this.context = context;
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 21328, new Class[]{ViewGroup.class, Integer.TYPE}, ComponentVH.class);
        if (result.isSupported) {
            return (ComponentVH) result.result;
        }

        // The inflater is created on first use from the context given at construction and reused
        // for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(this.context);
        }
        // viewType is the item's model_type from getItemViewType, so only exactly 0 gets a product
        // row; 1 or -1 both inflate the footer.
        if (viewType != 0) {
            return new NormalFooterVH(context, inflater.inflate(R.layout.footer_normal_more, parent, false));
        }
        return new NormalSearchProductVH(context, inflater.inflate(R.layout.special_rec_search_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {
        // Every holder made in onCreateViewHolder is cast to ComponentVH here, so both holder
        // types must extend it or binding throws ClassCastException.
        ComponentVH componentVH = (ComponentVH) holder;
        if (PatchProxy.proxy(new Object[]{componentVH, new Integer(position)}, this, patchRedirect, false, 21329, new Class[]{ComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        componentVH.bind(position, products.get(position));
    }

    /**
     * Stores the list reference only and makes no notify call, so the caller refreshes the
     * RecyclerView after changing it.
     */
    public final void setProducts(List<BaseProductInfo> products) {
        this.products = products;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21330, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (products == null) {
            return 0;
        }
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 21331, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        BaseProductInfo baseProductInfo = products.get(position);

        return baseProductInfo.model_type;


    }


}
