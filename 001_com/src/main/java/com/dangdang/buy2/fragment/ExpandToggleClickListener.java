/*
 * Toggles ECardFragment's cart panel, using whether cartListOpera is GONE as the current state,
 * and logs an event naming the direction.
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
public final class ExpandToggleClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Fragment.
     */
    final ECardFragment fragment;

    /**
     * Instantiates a new Expand toggle click listener.
     *
     * @param fragment the fragment
     */
    ExpandToggleClickListener(ECardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Exit precedes the return so the enter/exit pair stays balanced when a patch handles the
        // click.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10649, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (this.fragment.cartListOpera.getVisibility() == View.GONE) {// 展开
            // Expanding needs a non-empty, non-zero total. "" or "0.0" leaves the panel collapsed
            // with nothing logged, while "30" logs and expands it. totalText must be numeric,
            // because Double.valueOf throws NumberFormatException otherwise.
            if (!TextUtils.isEmpty(this.fragment.totalText) && Double.valueOf(this.fragment.totalText).doubleValue() != 0.0d) {
                DebugLog.logEventDetailed(this.fragment.context, 1894, 6916, "", "", 0, "type=展开");
                this.fragment.setCartExpanded(true);
            }

        } else {// 收起
            // Collapsing has no condition: any click while cartListOpera is shown logs and
            // collapses.
            DebugLog.logEventDetailed(this.fragment.context, 1894, 6916, "", "", 0, "type=收起");
            this.fragment.setCartExpanded(false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
