/*
 * A plain RecyclerView.Adapter with one row per shop: store name, a nested RecyclerView of that
 * shop's products, and an enter-shop button. onCreateViewHolder inflates item_discovery_goodshopp
 * into MyViewHolder, which looks up its three views once, and onBindViewHolder fills them from the
 * entity at that position. The entity list is stored by reference, so getItemCount and getEntity
 * see changes the caller makes to it.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.model.DiscoveryGoodshoppEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class DiscoveryGoodshoppMainAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Used both to inflate rows and to build each row's nested product adapter.
     */
    Context context;
    private List<DiscoveryGoodshoppEntity> entities;

    /**
     * Looks up the store name, enter button and product list once per created row, so binding does
     * not repeat findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView storeNameView;
        EasyTextView enterShopView;
        RecyclerView productListView;

        public MyViewHolder(View view) {
            super(view);
            storeNameView = (TextView) view.findViewById(R.id.tv_storename);
            enterShopView = (EasyTextView) view.findViewById(R.id.enter_shop);
            productListView = (RecyclerView) view.findViewById(R.id.item_gooshoop_rv);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 345, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        DiscoveryGoodshoppEntity entitys = entities.get(position);
        TextView textView = myViewHolder.storeNameView;
        textView.setText(entitys.shoppName);

        RecyclerView recyclerView = myViewHolder.productListView;
        // A new product adapter over entitys.productList is created on every bind, so the nested
        // list is rebuilt each time the row is rebound.
        DiscoveryGoodshoppProductAdapter discoveryGoodshoppProductAdapter = new DiscoveryGoodshoppProductAdapter(context, entitys.productList);
        recyclerView.setAdapter(discoveryGoodshoppProductAdapter);

        EasyTextView easyTextView = myViewHolder.enterShopView;
        // The listener receives this adapter, the entity and the position as it was at bind time.
        easyTextView.setOnClickListener(new ShopRecoClickListener(this, entitys, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 344, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        if (result.isSupported) {
            return (MyViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_discovery_goodshopp, parent, false));
    }

    public DiscoveryGoodshoppMainAdapter(Context context, List<DiscoveryGoodshoppEntity> list) {
        this.context = context;
        this.entities = list;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 346, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Requires a non-null list, unlike getEntity, which checks for null.
        return this.entities.size();
    }

    public final DiscoveryGoodshoppEntity getEntity(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 347, new Class[]{Integer.TYPE}, DiscoveryGoodshoppEntity.class);
        if (result.isSupported) {
            return (DiscoveryGoodshoppEntity) result.result;
        }
        List<DiscoveryGoodshoppEntity> list = this.entities;
        // Returns null for a null list or an index at or past the end. A negative index is not
        // checked and goes straight to list.get.
        if (list == null || i >= list.size()) {
            return null;
        }
        return this.entities.get(i);
    }
}
