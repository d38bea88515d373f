/*
 * View holder for a coupon list row. It hosts a nested RecyclerView whose DDCommonAdapter is built
 * once in the constructor, with a MixPagePromocodeItemFactory tied to this holder. Each onBind
 * only replaces the adapter's data with the item's promo codes.
 */
package com.dangdang.business.mixpage.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.dangdang.business.R;
import com.dangdang.business.mixpage.component.PromoCodeListComponent;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：优惠券列表ViewHolder
 *
 */
public class MixPagePromocodeListVH extends DDCommonVH {
    public static ChangeQuickRedirect redirect;
    private DDCommonAdapter adapter;
    /**
     * Field initializers run before the constructor body, so the factory already exists when
     * addFactory is called.
     */
    private VHFactory adapterFactory = new MixPagePromocodeItemFactory(this);

    public MixPagePromocodeListVH(Context context, View itemView) {
        super(context, itemView);
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_code);
        adapter = new DDCommonAdapter(context);
        adapter.addFactory(adapterFactory);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBind(int position, Object data) {
        PromoCodeListComponent item = (PromoCodeListComponent) data;
        // An installed patch for onBind replaces the body; the cast above still runs first and
        // throws for any other data type.
        if (PatchProxy.proxy(new Object[]{position, item}, this, redirect, false, 1834, new Class[]{Integer.TYPE, PromoCodeListComponent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list clears whatever the adapter held from an earlier bind.
        if (item.getPromoCodes() != null) {
            adapter.setData(item.getPromoCodes());
        } else {
            adapter.setData(new ArrayList<>());
        }
    }

}
