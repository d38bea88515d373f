/*
 * Toggles the expanded state of the tag flow layout in a CommentTaglVH when clicked: it logs an
 * analytics event, records the new state in commentTypeModel through setShow, swaps the arrow
 * drawable, and forwards the click to the view holder's clickListener with the new state tagged on
 * the view. As in the other click listeners, every exit path closes the NBS click event and
 * reports to Sensors Data auto-tracking.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TagToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentTaglVH viewHolder;

    TagToggleClickListener(CommentTaglVH commentTaglVH) {
        this.viewHolder = commentTaglVH;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the Robust redirect handles the click, nothing is logged or toggled but both exit
        // calls still run.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 19522, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AppLogger.logEvent(this.viewHolder.context, 1010, 7013, "", "", 0, "type=new");
        // The branches order their steps differently: collapsing sets the layout before forwarding
        // and clears setShow after, while expanding sets setShow first and expands the layout only
        // after forwarding, so a listener reading flowLayout.isExpanded() during the forward sees
        // false in both cases.
        if (this.viewHolder.flowLayout.isExpanded()) {
            this.viewHolder.flowLayout.setExpanded(false);
            this.viewHolder.arrowView.setImageDrawable(this.viewHolder.arrowUpDrawable);
            v.setTag(R.id.tag_magic_img_carry, 7);
            // Integer.MIN_VALUE carries the state being switched to, false here and true in the
            // other branch; the keyed 7 is the same in both.
            v.setTag(Integer.MIN_VALUE, false);
            this.viewHolder.clickListener.onClick(v);
            this.viewHolder.commentTypeModel.setShow(false);
        } else {
            // commentTypeModel is updated before the forward here, so the listener already sees
            // setShow(true).
            this.viewHolder.commentTypeModel.setShow(true);
            v.setTag(R.id.tag_magic_img_carry, 7);
            v.setTag(Integer.MIN_VALUE, true);
            this.viewHolder.clickListener.onClick(v);
            this.viewHolder.flowLayout.setExpanded(true);
            this.viewHolder.arrowView.setImageDrawable(this.viewHolder.arrowDownDrawable);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
