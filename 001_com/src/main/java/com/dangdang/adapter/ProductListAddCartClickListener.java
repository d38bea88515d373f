/*
 * Shared add-to-cart click handler for the mall product list. It reads the product from the
 * clicked view's tag. It then either forwards the product to the adapter's cartListener or shows a
 * toast saying why it cannot be added.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductListAddCartClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MallProductListAdapter adapter;

    ProductListAddCartClickListener(MallProductListAdapter mallProductListAdapter) {
        this.adapter = mallProductListAdapter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 599, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The clicked view's tag must hold the BaseProductInfo, because the listener itself
            // stores no product.
            BaseProductInfo baseProductInfo = (BaseProductInfo) view.getTag();
            // When add_cart_btn_show is true but no cartListener is set, nothing happens and no
            // toast is shown.
            if (baseProductInfo.add_cart_btn_show) {
                if (this.adapter.cartListener != null) {
                    this.adapter.cartListener.onAddToCart(baseProductInfo);
                }
            } else if (!TextUtils.isEmpty(baseProductInfo.add_cart_false_content)) {
                ToastManager.getInstance(this.adapter.mContext).showText(baseProductInfo.add_cart_false_content);
            } else {
                ToastManager.getInstance(this.adapter.mContext).showText("无法加入购物车");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
