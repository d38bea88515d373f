/*
 * Handles a tap on a page of the image dialog's pager, choosing the action by the dialog
 * fragment's tag. Tag 0 stores the color and size item for the page, tag 1 attaches the related
 * product for the page, and each branch tags the view and forwards it to the coordinator's click
 * listener. Every tag then shows the commit button and saves the current page index. All state is
 * read and written through the fragment reached from the adapter; the listener keeps none of its
 * own.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ImageDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter whose fragment holds every value this listener reads and writes.
     */
    final MagicImageDialogFragment.ViewPagerAdapter viewPagerAdapter;

    ImageDialogClickListener(MagicImageDialogFragment.ViewPagerAdapter viewPagerAdapter) {
        this.viewPagerAdapter = viewPagerAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Every return path below calls onClickEventExit and trackViewOnClick, so each enter call
        // is paired with exactly one exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, this.changeQuickRedirect, false, 18202, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // When the fragment is unavailable nothing on it is changed; only the tracking calls run.
        if (this.viewPagerAdapter.fragment.isUnavailable()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else if (this.viewPagerAdapter.fragment.tag == 0) {
            // The lookup key is the current page's color followed by the selected item's size, or
            // the color alone when productItem is null; for example color "red" with size "XL"
            // gives the key "redXL".
            this.viewPagerAdapter.fragment.product.colorSizeItem = this.viewPagerAdapter.fragment.productData.itemByColorSize.get(this.viewPagerAdapter.fragment.colors.get(this.viewPagerAdapter.fragment.viewPager.getCurrentItem()) + (this.viewPagerAdapter.fragment.productItem != null ? this.viewPagerAdapter.fragment.productItem.size : ""));
            // The tag 0 and tag 1 branches put different values under this same key before
            // forwarding, so the shared coordinator listener gets the view already tagged.
            view.setTag(R.id.tag_magic_img_carry, 47);
            this.viewPagerAdapter.fragment.coordinator.getClickListener().onClick(view);
            ViewUtils.setVisibility(this.viewPagerAdapter.fragment.commitButton, View.VISIBLE);
            this.viewPagerAdapter.fragment.currentPosition = this.viewPagerAdapter.fragment.viewPager.getCurrentItem();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            if (this.viewPagerAdapter.fragment.tag == 1) {
                // The related product at the current page index is stored under key
                // Integer.MIN_VALUE; the page index must be within relationproducts or get throws.
                view.setTag(Integer.MIN_VALUE, this.viewPagerAdapter.fragment.product.relationproducts.get(this.viewPagerAdapter.fragment.viewPager.getCurrentItem()));
                view.setTag(R.id.tag_magic_img_carry, 44);
                this.viewPagerAdapter.fragment.coordinator.getClickListener().onClick(view);
            }
            // Reached for tag 1 and for every other tag value; tags other than 0 and 1 skip
            // forwarding and only show the button and save the position.
            ViewUtils.setVisibility(this.viewPagerAdapter.fragment.commitButton, View.VISIBLE);
            this.viewPagerAdapter.fragment.currentPosition = this.viewPagerAdapter.fragment.viewPager.getCurrentItem();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
