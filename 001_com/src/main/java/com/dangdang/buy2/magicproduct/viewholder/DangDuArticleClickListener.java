/*
 * Handles clicks on a reading-article floor: it routes to the model's cover value through the
 * app's URL dispatcher and attaches tracking parameters to the navigation.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.View;

import com.dangdang.buy2.magicproduct.model.DangDuModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 当读文章点击事件
 */
@NBSInstrumented
public final class DangDuArticleClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final DangDuArticleVH articleVH;

    final DangDuModel model;

    DangDuArticleClickListener(DangDuArticleVH articleVH, DangDuModel model) {
        this.articleVH = articleVH;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        // The instrumentation enter call is paired with an exit call on both return paths,
        // including the early patch return.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // 热修复修改
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16322, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // end
        UrlDispatcher.getInstance()
                .route(articleVH.context, model.cover)
                .withTrackParams("tab=商品floor=当读文章" + model.description)
                .navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
