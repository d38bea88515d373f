/*
 * Opens the member dialog from a ShopMemberLayout, passing the upgrade title and text ranges of
 * the layout's current shopMember. The dialog is shown through the host activity's support
 * fragment manager under the tag shop_member_dialog. NBS enter and exit calls and SensorsData
 * tracking run on both the patched and the normal path.
 */
package com.dangdang.buy2.shop.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.shop.fragment.member.ShopMemberDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 升级按钮点击事件
 */
@NBSInstrumented
public final class UpgradeDialogClickListener implements View.OnClickListener {

    final ShopMemberLayout layout;

    UpgradeDialogClickListener(ShopMemberLayout memberLayout) {
        layout = memberLayout;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23556, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // A click made before a member with upgrade data is set is only tracked. The layout's
            // context must be a FragmentActivity for the cast to succeed.
            if (layout.shopMember != null && layout.shopMember.upgrade != null) {
                ShopMemberDialogFragment.newInstance(true, layout.shopMember.upgrade.title, layout.shopMember.upgrade.textRanges)
                        .show(((FragmentActivity) layout.getContext()).getSupportFragmentManager(),
                                "shop_member_dialog");

            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
