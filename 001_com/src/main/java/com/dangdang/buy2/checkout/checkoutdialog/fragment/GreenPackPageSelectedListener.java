/*
 * Keeps the package highlight in step with the banner. When the banner reports a selected page,
 * the position is folded onto the package list. The matching item's select_frame gets the
 * choose_pack background after the frames are cleared, and that package is passed to
 * onPackageSelected.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftPackageListEntity;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GreenPackPageSelectedListener implements Banner.OnSelectedListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutGreenPackPreviewFragment fragment;

    GreenPackPageSelectedListener(CheckoutGreenPackPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void selected(int position) {
        // Unlike the click listeners, this callback makes no analytics calls, so a handled patch
        // simply returns.
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 9689, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Folding by the package count maps banner positions past the end back onto the list; for
        // example, position 7 with 3 packages gives index 1. The list must be non-empty.
        int mod = position % (fragment.giftPackages.size());
        CheckoutGreenPackPreviewFragment.clearSelectionFrames(fragment);
        FrameLayout selectFrame = (FrameLayout) fragment.packViews.get
                (mod).findViewById(R.id.select_frame);
        selectFrame.setBackgroundResource(R.drawable.choose_pack);
        CheckoutGreenPackPreviewFragment.onPackageSelected(
                fragment, fragment.giftPackages.get
                        (mod));
    }
}
