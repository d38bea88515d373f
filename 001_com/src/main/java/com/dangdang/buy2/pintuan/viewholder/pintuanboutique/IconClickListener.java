/*
 * Forwards a tap on one icon of an icon floor to the view. The listener stores the floor and the
 * icon's index, and on click looks the icon up again in the floor's presenter and passes its link
 * URL plus a floor tag string to showTextPair.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import android.view.View;

import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.buy2.pintuan.model.IconListResponse;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class IconClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Position of the tapped icon in floor.getPresenter().getIcons(); it must still be a valid
     * index when the click happens.
     */
    final int index;
    final FloorListResponse.FloorItem floor;
    final IconViewHolder holder;
    final GroupDetailContract.GroupDetailView callback;

    IconClickListener(IconViewHolder holder, GroupDetailContract.GroupDetailView callback, FloorListResponse.FloorItem floor, int i) {
        this.holder = holder;
        this.callback = callback;
        this.floor = floor;
        this.index = i;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17746, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // For floor id "15" the second argument is "floor=2#floorId=15"; a null id gives
        // "floor=2#floorId=".
        callback.showTextPair(floor.getPresenter().getIcons().get(index).getLinkUrl(), "floor=2#floorId=" + StringUtils.nullToEmpty(floor.getFloorId()));
        NBSActionInstrumentation.onClickEventExit();
    }
}
