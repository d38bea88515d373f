/*
 * Handles a click on the label floor's check button by toggling a filter flag it shares with
 * CommentLabelVH. It reads labelVh.hasLabels, repaints checkButton with a checked or unchecked
 * icon-font glyph, then asks the holder's onClickListener for the label floor with "1" or "0" and
 * the given floorModel. That listener must be a CommentPresenter or the cast throws. The flag
 * flips last, so successive clicks alternate between the two branches.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.graphics.Color;
import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.CommentLabelFloorModel;
import com.dangdang.buy2.magicproduct.comment.CommentPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *  点击勾选按钮,切换标签筛选状态
 *
 */
@NBSInstrumented
public final class CommentLabelCheckListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentLabelVH labelVh;
    final CommentLabelFloorModel floorModel;

    CommentLabelCheckListener(CommentLabelVH labelVh, CommentLabelFloorModel floorModel) {
        this.labelVh = labelVh;
        this.floorModel = floorModel;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // When a patch registered on changeQuickRedirect takes over, the method returns early but
        // still closes the instrumentation bracket and records the click.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
                false, 19489, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // False shows the red checked glyph and sends "1"; true shows the grey unchecked glyph and
        // sends "0".
        if (!labelVh.hasLabels) {
            labelVh.checkButton.setText(R.string.icon_font_round_checked);
            labelVh.checkButton.setTextColor(Color.parseColor("#FF463C"));
            ((CommentPresenter) labelVh.onClickListener).showLabelFloor("1", floorModel);
        } else {
            labelVh.checkButton.setText(R.string.icon_font_6af);
            labelVh.checkButton.setTextColor(Color.parseColor("#DCDCDC"));
            ((CommentPresenter) labelVh.onClickListener).showLabelFloor("0", floorModel);
        }
        // Flipped only after the repaint and the presenter call; e.g. false becomes true after
        // sending "1", so the next click sends "0".
        labelVh.hasLabels = !labelVh.hasLabels;
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
