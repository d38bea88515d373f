/*
 * Reacts to the boutique list's scroll offset, treating an offset of exactly zero as the sticky
 * point. There the fragment's sticky layout is shown on a white container, and a new floating bar
 * is built and filled from the presenter's current data. A sticky reset undoes only the
 * visibility: it resets the sticky layout and hides it.
 */
package com.dangdang.buy2.pintuan;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.pintuan.viewholder.common.PinTuanFloatingBar;
import com.dangdang.buy2.pintuan.widget.PinTuanScrollListener;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 精品商品滚动监听器
 */
public final class BoutiqueScrollListener implements PinTuanScrollListener {

    final PinTuanBoutiqueFragment boutiqueFragment;

    BoutiqueScrollListener(PinTuanBoutiqueFragment boutiqueFragment) {
        this.boutiqueFragment = boutiqueFragment;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void onOffsetChanged(int offset) {
        if (PatchProxy.proxy(new Object[]{offset}, this, patchRedirect, false, 20827, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (offset == 0) {//吸顶
            // Each time the offset reaches 0, a fresh PinTuanFloatingBar replaces the fragment's
            // previous one. It is set up in the order bindView, initView, then bindData with
            // position 0.
            boutiqueFragment.stickyLayout.setVisibility(View.VISIBLE); boutiqueFragment.stickyContainer.setBackgroundColor(Color.parseColor("#FFFFFF")); AppLogger.error("吸顶成功------:" + offset); boutiqueFragment.floatingBar = new PinTuanFloatingBar(); boutiqueFragment.floatingBar.bindView((ViewGroup) boutiqueFragment.stickyContainer); boutiqueFragment.floatingBar.initView(); boutiqueFragment.floatingBar.bindData(boutiqueFragment.presenter.getData(), boutiqueFragment.presenter, 0);
        }
        AppLogger.error("偏移量:" + offset);
    }

    @Override
    public final void onStickyReset() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20828, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boutiqueFragment.stickyLayout.reset();
        // INVISIBLE rather than GONE keeps the layout's space, so the surrounding content does not
        // shift when the sticky copy disappears.
        boutiqueFragment.stickyLayout.setVisibility(View.INVISIBLE);
    }
}
