/*
 * Opens the membership upgrade dialog when the level-up text of a ShopMemberLayout is tapped. It
 * takes the title and text ranges from the data the layout last bound. Each tap is wrapped in
 * instrumentation enter and exit calls.
 */
package com.dangdang.buy2.shop.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.shop.fragment.member.ShopMemberDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MemberDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ShopMemberLayout layout;

    MemberDialogClickListener(ShopMemberLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch proxy reports the call as handled, the body is skipped but the exit event
        // still fires, so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 19760, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // Before any data is bound, or without an upgrade, the click is ignored.
            if (layout.shopData != null && layout.shopData.upgrade != null) {
                // The cast requires the layout to sit in a FragmentActivity; any other context
                // throws ClassCastException.
                ShopMemberDialogFragment.newInstance(true, layout.shopData.upgrade.title, layout.shopData.upgrade.textRanges)
                        .show(((FragmentActivity) layout.getContext()).getSupportFragmentManager(),
                                "shop_member_dialog");
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
