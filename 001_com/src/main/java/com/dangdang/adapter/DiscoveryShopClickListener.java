package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.DiscoveryGoodshoppEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DiscoveryShopClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

    final DiscoveryGoodshoppMainAdapter adapter;

    final DiscoveryGoodshoppEntity entity;

    final int position;

    DiscoveryShopClickListener(DiscoveryGoodshoppMainAdapter adapter, DiscoveryGoodshoppEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

	    // A supported PatchProxy result ends the click early, still calling the exit hook to match
	    // the enter call.
	    if (PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,324,new Class[]{View.class},Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
		}
        String shopUrl = "shop://shop_id=" + entity.shop_id;
        // position is zero-based, so the first card in the list logs position=1.
        String shopLogger = "model_name=interest_shop_reco#request_id=" + entity.request_id
                            + "#position=" + (position + 1)
                            + "#shop_id=" + entity.shop_id;
        UrlDispatcher.getInstance()
                .route(adapter.context, shopUrl)
                .withLogger(shopLogger)
                .start();
        NBSActionInstrumentation.onClickEventExit();
    }

}
