/*
 * Cart cell for the seckill block: a title row with an optional "more" view, above a nested
 * product list. The constructor wires the list once, with a CartSecKillItemDecoration and a
 * CartSecondKillAdapter. bindData acts only on CartSecKillModule data and passes it to
 * bindTitleView. That method sets the title, shows or hides the more view depending on moreUrl,
 * gives the products to the adapter and attaches the click for the title row.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.adapter.CartSecondKillAdapter;
import com.dangdang.buy2.cart.model.CartModule;
import com.dangdang.buy2.cart.model.CartSecKillModule;
import com.dangdang.buy2.cart.helper.CartSecKillItemDecoration;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 购物车
 * 秒杀模块
 */
public class CartSecondKillVH extends BaseCartVH {

    private TextView titleText;
    private View moreView;
    private View titleLayout;
    private CartSecondKillAdapter productAdapter;

    public static ChangeQuickRedirect patchRedirect;

    public CartSecondKillVH(Context context, View itemView) {
        super(context, itemView);
        titleText = itemView.findViewById(R.id.title_tv);
        moreView = itemView.findViewById(R.id.more_tv);
        titleLayout = itemView.findViewById(R.id.title_layout);
        RecyclerView productRv = itemView.findViewById(R.id.product_rv);
        // With no item animator, each new product list redraws without change animations.
        productRv.setItemAnimator(null);
        productRv.addItemDecoration(new CartSecKillItemDecoration(context));
        productAdapter = new CartSecondKillAdapter(context);
        productRv.setAdapter(productAdapter);
    }

    @Override
    public final void bindData(CartModule cartModule) {
        // Robust hook: if a replacement for bindData is installed, it runs and nothing below is
        // bound.
        if (PatchProxy.proxy(new Object[]{cartModule}, this, patchRedirect, false, 6864, new Class[]{CartModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other CartModule type is ignored, so the views keep whatever they last showed.
        if (cartModule instanceof CartSecKillModule) {
            CartSecKillModule entryModule = (CartSecKillModule) cartModule;
            bindTitleView(entryModule);
        }
    }

    private void bindTitleView(CartSecKillModule entryModule) {
        // Robust hook for bindTitleView; when a replacement runs, the title, more view, products
        // and click are all left to it.
        if (PatchProxy.proxy(new Object[]{entryModule}, this, patchRedirect, false, 6865, new Class[]{CartSecKillModule.class}, Void.TYPE).isSupported) {
            return;
        }
        titleText.setText(entryModule.title);
        // The more view appears only when moreUrl is not empty. It is toggled both ways because
        // the holder is reused for other modules.
        if (!CommonUtils.isEmpty(entryModule.moreUrl)) {
            ViewUtils.showView(moreView);
        } else {
            ViewUtils.hideView(moreView);
        }
        if (productAdapter != null) {
            // The products pass to the adapter built in the constructor, which renders them as
            // square cells spaced by the decoration.
            productAdapter.setData(entryModule.products);
        }
        // The click is set on the whole title row, not just the more view; the listener keeps this
        // holder and the module.
        titleLayout.setOnClickListener(new SecKillClickListener(this, entryModule));
    }
}
