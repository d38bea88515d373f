/*
 * Click handler for product items in a HistoryDialog page adapter: it reads the item's position
 * from the view tag, opens that product's page, then dismisses the dialog that owns the adapter.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HistoryDialog.MyPageAdapter adapter;

    ProductItemClickListener(HistoryDialog.MyPageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21163, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The position sits under tag key Integer.MAX_VALUE and is unboxed for the list
            // lookup, so the tag must hold an Integer within the products list's range.
            Integer pos = (Integer) v.getTag(Integer.MAX_VALUE);
            BaseProductInfo info = (BaseProductInfo) this.adapter.owner.products.get(pos);
            PageNavigator.openPageFull(this.adapter.owner.context, NormalActivity.generateProductAction(info.id), 1606, "", "source=1010");
            // The dialog is dismissed only after the product page has been requested.
            this.adapter.owner.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
