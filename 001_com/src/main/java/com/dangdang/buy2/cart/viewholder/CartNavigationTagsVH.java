/*
 * Lays out the cart's navigation tags in a nested RecyclerView with FlexboxLayoutManager, which
 * wraps the tags onto new lines as space runs out. CartNavTagItemDecoration spaces them. The
 * adapter is created once per holder, and each bind only swaps its items.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.adapter.CartNavigationTagsAdapter;
import com.dangdang.buy2.cart.helper.CartNavTagItemDecoration;
import com.dangdang.buy2.cart.model.CartGiftList;
import com.dangdang.buy2.cart.model.CartNode;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CartNavigationTagsVH extends BaseCartVH {
    public static ChangeQuickRedirect patchRedirect51;
    private CartNavigationTagsAdapter tagsAdapter;

    public CartNavigationTagsVH(Context context, View itemView) {
        super(context, itemView);
        RecyclerView tagsRecyclerView = (RecyclerView) itemView.findViewById(R.id.guide_rv);
        FlexboxLayoutManager flexLayoutManager = new FlexboxLayoutManager(context);

        tagsRecyclerView.setLayoutManager(flexLayoutManager);
        tagsRecyclerView.addItemDecoration(new CartNavTagItemDecoration(context));
        tagsAdapter = new CartNavigationTagsAdapter(context);
        tagsRecyclerView.setAdapter(tagsAdapter);
    }

    @Override
    public final void bindData(CartNode data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect51, false, 7755, new Class[]{CartNode.class},
                Void.TYPE).isSupported) {
            return;
        }
        // A node that is not a CartGiftList is ignored, so the adapter keeps whatever items the
        // previous bind gave it.
        if (data instanceof CartGiftList && tagsAdapter != null) {
            CartGiftList giftList = (CartGiftList) data;
            tagsAdapter.replaceItems(giftList.gifts);
        }
    }
}
