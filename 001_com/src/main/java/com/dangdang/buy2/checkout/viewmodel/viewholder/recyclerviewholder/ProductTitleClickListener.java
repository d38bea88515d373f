/*
 * Opens the product title feedback view when the detail view beside a trimmed title is tapped. It
 * reports an event through showResult, then passes the product image and name from the parent
 * task's entity to showFeedback.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 商品标题点击监听
 */
@NBSInstrumented
public final class ProductTitleClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ProductNameEllipsizeTask parent;


    /**
     * 初始化父引用和其他字段
     *
     * @param parent
     */
    ProductTitleClickListener(final ProductNameEllipsizeTask parent) {
        this.parent = parent;
    }


    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9129, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The presenter and entity come from the parent ProductNameEllipsizeTask, so this listener
        // sees the same row data that was used to trim the title.
        parent.listener.showResult(2200, 7508, "floor=\u5355\u5546\u54c1\u5217\u8868#type=\u8fdb\u5546\u54c1\u6807\u9898\u5f39\u7a97");
        // The name comes from the entity, so feedback receives the full name rather than the
        // trimmed text shown in the title view.
        parent.listener.showFeedback(parent.entity.getProductImage(), parent.entity.getProductName());
        NBSActionInstrumentation.onClickEventExit();
    }
}
