/*
 * Click handler for one custom image item in the entry adapter of IndexViewCustomFZG: it opens the
 * item's link_url with UrlRouter, using the context held by the adapter's fzg view.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.ModelIndexCustomImg;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ImgItemClickListener implements View.OnClickListener {
    final IndexViewCustomFZG.EntryAdapter adapter;
    final ModelIndexCustomImg img;

    ImgItemClickListener(IndexViewCustomFZG.EntryAdapter adapter, ModelIndexCustomImg img) {
        super();
        this.adapter = adapter;
        this.img = img;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the proxy reports the click as handled, the link is not opened, and the
        // instrumentation exit call is still made before returning so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21311, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlRouter.openUrl(this.adapter.fzg.context, this.img.item.link_url);
        NBSActionInstrumentation.onClickEventExit();
    }

    }
