/*
 * Click handler bound to one invoice-type TextView, which makes the fragment's options act as a
 * single-choice group. Each option's Integer tag is its index, and the fragment's selectedIndex
 * and selectedView hold the current choice. A click on another option restyles the old one as
 * unselected (dark grey text) and the clicked one as selected (red text), then updates both
 * fields.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class InvoiceTypeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final UpdateInvoiceFragment fragment;
    /**
     * The option this listener belongs to; its tag must be an Integer, or the casts in onClick
     * throw.
     */
    final TextView textView;

    InvoiceTypeClickListener(UpdateInvoiceFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13200, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Clicking the option that is already selected changes nothing. Example: with
        // selectedIndex 1, a tap on the option tagged 1 skips the block, while a tap on the one
        // tagged 2 moves the highlight and sets selectedIndex to 2.
        if (((Integer) this.textView.getTag()).intValue() != this.fragment.selectedIndex) {
            // selectedView is null before the first choice, so there may be no previous option to
            // reset.
            if (this.fragment.selectedView != null) {
                this.fragment.selectedView.setTextColor(Color.parseColor("#353535"));
                this.fragment.selectedView.setBackgroundResource(R.drawable.invoice_unselected_shape);
            }
            this.textView.setTextColor(Color.parseColor("#FF463C"));
            this.textView.setBackgroundResource(R.drawable.invoice_selected_shape);
            // selectedIndex and selectedView change together, so the next click compares against
            // this option and resets it.
            this.fragment.selectedIndex = ((Integer) this.textView.getTag()).intValue();
            this.fragment.selectedView = this.textView;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
