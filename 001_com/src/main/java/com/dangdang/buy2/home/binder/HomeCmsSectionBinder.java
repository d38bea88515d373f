/*
 * Binds a CMS section. The header is always filled, and then the module's style chooses between
 * the coupon content and the empty state.
 */
package com.dangdang.buy2.home.binder;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.dangdang.buy2.home.pit.PitModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeCmsSectionBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HomeTwoItemBinder headerBinder;
    private HomeCouponBlockBinder couponBinder;
    private Group emptyGroup;
    private Group contentGroup;

    /**
     * 绑定数据。
     */
    public final void bind(PitModule pitModule) {
        if (PatchProxy.proxy(new Object[]{pitModule}, this, changeQuickRedirect, false, 13881, new Class[]{PitModule.class}, Void.TYPE).isSupported) {
            return;
        }
        headerBinder.bind(pitModule);
        // Only style 1 counts as a coupon to show. For example, style 0 shows the empty group and
        // leaves the coupon binder untouched.
        boolean obtain = pitModule.style == 1;
        if (obtain) {
            contentGroup.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the empty group's layout space. In the other case, the content group
            // is removed with GONE.
            emptyGroup.setVisibility(View.INVISIBLE);
            couponBinder.bindBlock(pitModule);
        } else {
            contentGroup.setVisibility(View.GONE);
            emptyGroup.setVisibility(View.VISIBLE);
        }
    }
}
