/*
 * Lets the product Q&A screen decide whether its app bar may be dragged. canDrag returns the
 * activity's emptyState flag. If PatchProxy reports the call as supported, the patch's boolean
 * result is returned instead, and emptyState is not read.
 */
package com.dangdang.buy2.productqa;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AppBarDragCallback2 extends AppBarLayout.Behavior.DragCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductQAActivity activity;

    AppBarDragCallback2(ProductQAActivity activity) {
        this.activity = activity;
    }


    @Override
    public final boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{appBarLayout}, this, changeQuickRedirect, false, 18180, new Class[]{AppBarLayout.class}, Boolean.TYPE);
        return proxyResult.isSupported ? (boolean) proxyResult.result : this.activity.emptyState;
    }

}
