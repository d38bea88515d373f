/*
 * Selects a gift package when one of its preview item views is clicked. The clicked view's tag
 * holds an Integer index that drives the whole selection. After the selection frames are cleared,
 * the item at that index in packViews gets the choose_pack background. The fragment's
 * selectedIndex and banner page are moved to the same index, and the matching entry of
 * giftPackages is passed to onPackageSelected.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftPackageListEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GreenPackItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutGreenPackPreviewFragment fragment;

    GreenPackItemClickListener(CheckoutGreenPackPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9691, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        CheckoutGreenPackPreviewFragment.clearSelectionFrames(fragment);
        // The tag must be an Integer that is a valid index into both packViews and giftPackages;
        // any other tag throws on the cast or the lookup.
        FrameLayout selectFrame = (FrameLayout) fragment.packViews.get
                ((Integer) v.getTag()).findViewById(R.id.select_frame);
        selectFrame.setBackgroundResource(R.drawable.choose_pack);
        // selectedIndex is updated before the banner is moved, so both hold the same index when
        // onPackageSelected runs below.
        fragment.selectedIndex = (Integer) v.getTag();
        fragment.banner.setCurrentItem(fragment.selectedIndex, false);
        CheckoutGreenPackPreviewFragment.onPackageSelected(
                fragment, fragment.giftPackages.get
                        ((Integer) v.getTag()));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
