/*
 * Switches a row's description between a two-line and a four-line limit each time the show-more
 * icon is tapped, and swaps the icon glyph to match. The current state is read from the TextView's
 * own max-lines setting. The result is written into a flag on the shared adapter, so that flag
 * holds the state of whichever row was toggled last.
 */
package com.dangdang.buy2.secondkill.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.IconFontTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BrandSecondKillShowMoreToggle implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandSecondKillShowMoreChecker checker;
    final IconFontTextView iconView;

    BrandSecondKillShowMoreToggle(BrandSecondKillShowMoreChecker brandSecondKillShowMoreChecker, IconFontTextView iconFontTextView) {
        this.checker = brandSecondKillShowMoreChecker;
        this.iconView = iconFontTextView;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18893, new Class[]{View.class}, Void.TYPE).isSupported) {
            // active is a field on the adapter, not on the row, so the new state is taken from
            // this row's own line limit before it is recorded there.
            this.checker.adapter.enabled = this.checker.textView.getMaxLines() != 2;
            // Any limit other than 2, such as the 4 from an earlier tap, collapses to 2, and a
            // limit of exactly 2 expands to 4. The first tap expands only if the TextView already
            // starts at two lines.
            if (this.checker.adapter.enabled) {
                this.checker.textView.setMaxLines(2);
                this.iconView.setText(this.checker.adapter.context.getResources().getString(R.string.icon_font_666));
            } else {
                this.checker.textView.setMaxLines(4);
                // The end ellipsis is set only when expanding; collapsing keeps whatever ellipsize
                // setting the view already has.
                this.checker.textView.setEllipsize(TextUtils.TruncateAt.END);
                this.iconView.setText(this.checker.adapter.context.getResources().getString(R.string.icon_font_665));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
