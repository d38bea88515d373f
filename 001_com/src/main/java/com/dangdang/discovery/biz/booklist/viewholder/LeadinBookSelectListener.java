/*
 * Click listener for a lead-in book cell. It flips the model's selection, tags the cell view with
 * the model, a fixed marker string and the position, and then passes the click on to the holder's
 * onClickListener.
 */
package com.dangdang.discovery.biz.booklist.viewholder;

import android.view.View;

import com.dangdang.discovery.biz.booklist.model.LeadinBookFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LeadinBookSelectListener implements View.OnClickListener {
    final LeadinBookFloorModel floorModel;
    final LeadinBookProductVH productHolder;
    final int position;

    LeadinBookSelectListener(LeadinBookProductVH holder , LeadinBookFloorModel model,int position) {
        this.productHolder = holder;
        this.floorModel = model;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 26479, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The selection flips before the click is passed on, so the receiver sees the new state;
        // the check mark itself changes only when onBind runs again.
        floorModel.isSelected = !floorModel.isSelected;
        // All three tags are set before the click is passed on so the receiver can read them from
        // the view: the model as the default tag, the marker string under Integer.MIN_VALUE and
        // the position under Integer.MAX_VALUE.
        productHolder.contentView.setTag(floorModel);
        productHolder.contentView.setTag(Integer.MIN_VALUE , "selectBook");
        productHolder.contentView.setTag(Integer.MAX_VALUE, position);
        productHolder.onClickListener.onClick(productHolder.contentView);
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect changeRedirect;
}
