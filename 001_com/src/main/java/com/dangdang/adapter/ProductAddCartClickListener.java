/*
 * Handles a tap on a product's add-to-cart control in a product list. It logs a click event
 * carrying the product id, then either passes the product to the owning ProductAdapter2's
 * cartListener or shows a toast saying why it cannot be added. The adapter's pageSource, context
 * and cartListener are read at click time, and the product is fixed when the listener is built.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 搜索结果中具体商品的加入购物车
 */
@NBSInstrumented
public final class ProductAddCartClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseProductInfo product;
    final ProductAdapter2 owner;

    ProductAddCartClickListener(ProductAdapter2 adapter, BaseProductInfo baseProductInfo) {
        this.owner = adapter;
        this.product = baseProductInfo;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch redirect reports the call as handled, the rest is skipped, but
        // onClickEventExit still runs so it stays paired with the enter call above.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 905, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The page id is 1083 when the list came from a category page and 1038 otherwise; event
        // 4031 is the same in both. A product with id 123 logs "itemid=123".
        if ("list_category".equals(owner.pageSource)) {
            DebugLog.logEventDetailed(owner.context, 1083, 4031, "", "", 0, "itemid=" + product.id);
        } else {
            DebugLog.logEventDetailed(owner.context, 1038, 4031, "", "", 0, "itemid=" + product.id);
        }
        // The server-side flag decides between adding to cart and explaining the refusal.
        if (product.add_cart_btn_show) {
            owner.cartListener.onProductClick(this.product);
        } else {
            // TextUtils.isEmpty treats null and "" alike, so a missing server message falls back
            // to the generic text.
            if (!TextUtils.isEmpty(product.add_cart_false_content)) {
                ToastManager.getInstance(owner.context).showText(product.add_cart_false_content);
            } else {
                ToastManager.getInstance(owner.context).showText("无法加入购物车");
            }
        }

        // Closes the instrumentation event opened at the start on the normal path.
        NBSActionInstrumentation.onClickEventExit();
    }


}
