/*
 * Click handler for the second image of a ModelIndexCustomImgs group: it opens the link_url at
 * index 1 of imgList through UrlRouter, using the context of the adapter's fzg view.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.ModelIndexCustomImgs;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ImgListSecondClickListener implements View.OnClickListener {
    final IndexViewCustomFZG.EntryAdapter adapter;
    final ModelIndexCustomImgs imgs;

    public static ChangeQuickRedirect changeQuickRedirect;

    ImgListSecondClickListener(IndexViewCustomFZG.EntryAdapter adapter, ModelIndexCustomImgs imgs) {
        super();
        this.adapter = adapter;
        this.imgs = imgs;
    }
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21313, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Index 1 is read without a size check, so imgList must hold at least two elements at
        // click time; a click handled by the proxy never reads the list.
        UrlRouter.openUrl(this.adapter.fzg.context, this.imgs.imgList.get(1).link_url);
        NBSActionInstrumentation.onClickEventExit();
    }
}
