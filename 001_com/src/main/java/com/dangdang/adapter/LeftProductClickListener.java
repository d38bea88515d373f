/*
 * Handles a tap on the left product of a product row. It opens the product's deep link through
 * UrlRouter, adding a "bangid=" argument that names the row entity holding the product.
 * NBSActionInstrumentation enter and exit calls bracket the work, and SensorsDataAutoTrackHelper
 * records the click last, whether or not a patch handled it.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BangItemEntity;
import com.dangdang.model.BangListItemEntity;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LeftProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The left product bound to this row when the listener was created.
     */
    final BangItemEntity item;
    final BangListAdapter    adapter;
    /**
     * The row entity. Its id supplies the bangid value.
     */
    final BangListItemEntity parentEntity;
    
    LeftProductClickListener(BangListAdapter adapter, BangItemEntity item, BangListItemEntity parentItem) {
        this.adapter = adapter;
        this.item = item;
        this.parentEntity = parentItem;
    }
    
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[]{v},this, patchRedirect, false, 47, new Class[]{View.class}, Void.TYPE).isSupported){

        }else {
            // The product id builds the URL, and the row id becomes the extra argument. Example:
            // getId() returning 12 gives "bangid=12".
            UrlRouter.open(adapter.context, DeepLinkUrls.getProductUrl(item.getpId()),
                    "bangid=" + parentEntity.getId());
        }
        // Closes the tracking that onClickEventEnter opened. It runs after either branch.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
