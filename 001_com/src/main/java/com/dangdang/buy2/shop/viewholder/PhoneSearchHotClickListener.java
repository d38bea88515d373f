/*
 * Dispatches the hot-search action for a search floor. On click it reads the event key and params
 * from the SearchBlock header of the bound floor item and sends them through the holder's
 * callback.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.View;

import com.dangdang.buy2.shop.core.data.FloorItem;
import com.dangdang.buy2.shop.model.floor.SearchBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PhoneSearchHotClickListener implements View.OnClickListener {
    //添加重定义代码
    public static ChangeQuickRedirect patchRedirect;

    final FloorItem dataStore;
    final PhoneSearchVH searchVH;

    PhoneSearchHotClickListener(PhoneSearchVH phoneSearchVH, FloorItem floorItem) {
        this.searchVH = phoneSearchVH;
        this.dataStore = floorItem;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19909, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The module is cast to SearchBlock and read again on every click, so header changes made
        // after binding are used. A tracking key of 3 yields "floor=3#type=hot".
        this.searchVH.callback.dispatchAction(((SearchBlock) this.dataStore.getModule()).header.eventKey, "floor=" + this.searchVH.getTrackingKey() + "#type=hot", ((SearchBlock) this.dataStore.getModule()).header.params);
        NBSActionInstrumentation.onClickEventExit();
    }
}
