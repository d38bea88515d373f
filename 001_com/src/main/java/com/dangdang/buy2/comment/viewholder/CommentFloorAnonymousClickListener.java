/*
 * Toggles whether the comment being written is posted anonymously. Each tap flips holder.isLoading
 * and writes the matching "1" or "0" into commentResult through setmIsAnonymous. It also swaps the
 * anonymity icon's colour and glyph so the view shows the new state.
 */
package com.dangdang.buy2.comment.viewholder;

import android.graphics.Color;
import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommentFloorAnonymousClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH holder;

    CommentFloorAnonymousClickListener(CommentFloorVH commentFloorVH) {
        this.holder = commentFloorVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11395, new Class[]{View.class}, Void.TYPE).isSupported) {
            // holder.isLoading is the single source of the toggle; commentResult and the icon are
            // derived from it on each tap, so they agree only if nothing else changes them without
            // updating the flag. Example: starting from false, the first tap makes it true and
            // sends "1", and the second makes it false and sends "0".
            this.holder.isLoading = !this.holder.isLoading;
            if (this.holder.isLoading) {
                this.holder.commentResult.setmIsAnonymous("1");
                // Colour and glyph resource change together in each branch; changing only one
                // would leave the icon half switched.
                this.holder.anonymityView.setIconColor(Color.parseColor("#FFEA0E0E"));
                this.holder.anonymityView.setIconTextRes(R.string.icon_font_round_checked);
            } else {
                this.holder.commentResult.setmIsAnonymous("0");
                this.holder.anonymityView.setIconColor(Color.parseColor("#FF979797"));
                this.holder.anonymityView.setIconTextRes(R.string.icon_font_6af);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
