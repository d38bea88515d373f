/*
 * Click listener for a member list item that opens a ShopMemberDialogFragment. The dialog is built
 * from the item's imageUrl and tags and shown through the adapter's fragment's FragmentManager
 * under the tag shop_member_dialog.
 */
package com.dangdang.buy2.shop.fragment.member;

import android.view.View;

import com.dangdang.buy2.shop.memberlist.ShopDynamicInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MemberDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopMemberFragment.ShopMemberAdapter adapter;
    final ShopDynamicInfo.ShopDynamicItem item;

    MemberDialogClickListener(ShopMemberFragment.ShopMemberAdapter adapter, ShopDynamicInfo.ShopDynamicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Every enter must be paired with onClickEventExit, so the exit call is repeated on the
        // patched early return as well as at the end.
        NBSActionInstrumentation.onClickEventEnter(v, this);//Action埋点
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19638, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The item's fields are read at click time, not when the listener was built, so later
        // changes to the item show up in the dialog. The first argument is fixed at false.
        ShopMemberDialogFragment.newInstance(false, this.item.imageUrl, this.item.tags).show(
                this.adapter.fragment.getFragmentManager(), "shop_member_dialog");
        NBSActionInstrumentation.onClickEventExit();
    }
}
