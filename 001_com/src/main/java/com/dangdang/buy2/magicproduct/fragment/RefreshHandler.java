/*
 * Pull-to-refresh handler for the product fragment. checkCanDoRefresh allows a pull only when the
 * library's default check says the content can be pulled down. onRefreshBegin either ends the
 * indicator at once, or schedules RefreshCompleteRunnable and asks the product loader to reload
 * the current product id, then logs the refresh event.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class RefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductFragment fragment;

    RefreshHandler(MagicProductFragment paramMagicProductFragment) {
        fragment = paramMagicProductFragment;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout paramPtrFrameLayout, View paramView1, View paramView2) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramPtrFrameLayout, paramView1, paramView2}, this, patchRedirect, false, 18570, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (localPatchProxyResult.isSupported) {
            return ((Boolean) localPatchProxyResult.result).booleanValue();
        }
        // Delegates to the library's default content check, so a pull starts only when that check
        // allows it.
        return PtrDefaultHandler.checkContentCanBePulledDown(paramPtrFrameLayout, paramView1, paramView2);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout paramPtrFrameLayout) {
        if (PatchProxy.proxy(new Object[]{paramPtrFrameLayout}, this, patchRedirect, false, 18571, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // When data is missing, the indicator is ended at once and nothing is reloaded.
        if (fragment.isDataMissing()) {
            paramPtrFrameLayout.refreshComplete();
            return;
        }
        // The indicator ends after a fixed 1000 ms, however long the reload takes. It is scheduled
        // before the refresh call.
        fragment.ptrLayout.postDelayed(new RefreshCompleteRunnable(this), 1000L);
        ((com.dangdang.buy2.magicproduct.button.ProductLoader) fragment.productData.getItemPresenter(1)).loadProduct(fragment.productData.getMagicProduct().pid, true);
        // The event is logged only when a reload was requested, not when data was missing.
        AppLogger.logEvent(fragment.context, 1010, 6305, "", "", 0, "");
    }
}
