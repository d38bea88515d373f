/*
 * Toggles ECardFragmentNew's cart panel, using whether cartListOperaLayout is GONE as the current
 * state, and logs an event naming the direction.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ExpandNewToggleClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Fragment.
     */
    final ECardFragmentNew fragment;

    /**
     * Instantiates a new Expand new toggle click listener.
     *
     * @param ecfn the ecfn
     */
    ExpandNewToggleClickListener(ECardFragmentNew ecfn) {
        this.fragment = ecfn;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Exit precedes the return so the enter/exit pair stays balanced when a patch handles the
        // click.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10704, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (this.fragment.cartListOperaLayout.getVisibility() == View.GONE) {// 展开
            // Opening needs a non-empty, non-zero total. "" or "0" leaves the panel closed with
            // nothing logged, while "12.5" logs and opens it. totalText must parse as a number,
            // because Double.valueOf throws NumberFormatException otherwise.
            if (!TextUtils.isEmpty(this.fragment.totalText) && Double.valueOf(this.fragment.totalText).doubleValue() != 0.0d) {
                DebugLog.logEventDetailed(this.fragment.mContext, 1894, 6916, "", "", 0, "type=展开");
                this.fragment.setCartVisible(true);
            }

        } else {// 收起
            // Closing has no condition: any click while the layout is visible logs and hides the
            // cart.
            DebugLog.logEventDetailed(this.fragment.mContext, 1894, 6916, "", "", 0, "type=收起");
            this.fragment.setCartVisible(false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
