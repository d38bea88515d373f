package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartMerchant;
import com.dangdang.buy2.cart.widget.CartStickyView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CartShopTitleVH extends BaseCartVH {
	public static ChangeQuickRedirect patchRedirect;
    private CartStickyView stickyView;

    public CartShopTitleVH(Context context, View itemView) {
        super(context, itemView);
    	stickyView = (CartStickyView) itemView.findViewById(R.id.shop_title_view);
    }

    @Override
    public final void bindData(CartNode item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 9185, new Class[]{CartNode.class}, Void.TYPE).isSupported) {
            return;
        }
    	// Listener and edit mode are pushed before the type check, so the sticky view gets the
    	// current state even for an item that is not a CartMerchant.
    	stickyView.setSelectionListener(cartListener);
        stickyView.setEditMode(selected);
    	if (item instanceof CartMerchant) {
    		stickyView.bindItem((CartMerchant) item);
    	}
    }
}
