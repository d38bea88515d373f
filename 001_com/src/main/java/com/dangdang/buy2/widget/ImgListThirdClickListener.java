/*
 * Click handler for the third image of a ModelIndexCustomImgs group: it opens the link_url at
 * index 2 of imgList through UrlRouter, using the context of the adapter's fzg view.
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
public final class ImgListThirdClickListener implements View.OnClickListener {
    final IndexViewCustomFZG.EntryAdapter adapter;
    final ModelIndexCustomImgs imgs;

    ImgListThirdClickListener(IndexViewCustomFZG.EntryAdapter adapter, ModelIndexCustomImgs imgs) {
        super();
        this.adapter = adapter;
        this.imgs = imgs;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21314, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Index 2 is read without a size check, so imgList must hold at least three elements when
        // this view is clicked; a click handled by the proxy never reads the list.
        UrlRouter.openUrl(this.adapter.fzg.context, this.imgs.imgList.get(2).link_url);
        NBSActionInstrumentation.onClickEventExit();
    }

}
