/*
 * Handles a click on an image page in a MagicImageDialogFragment's pager. It records a selection
 * for the current page and forwards the click, with a tag set on the view, to the product helper's
 * shared listener. All state is reached through the adapter's fragment: mode chooses between a
 * color-size lookup and a related-product lookup. Afterwards the commit button is shown and
 * initialIndex remembers the page.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ImageViewPagerClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final MagicImageDialogFragment.ViewPagerAdapter adapter;

    ImageViewPagerClickListener(MagicImageDialogFragment.ViewPagerAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every early return calls onClickEventExit, so each instrumentation enter is matched by
        // an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 15231, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (adapter.fragment.isInvalid()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (adapter.fragment.mode == 0) {
            // The key is the current page's color name followed by the selected item's size, or by
            // an empty string when productItem is null. For example, color "Red" with size "XL"
            // gives "RedXL".
            adapter.fragment.product.colorSizeItem = adapter.fragment.productData.colorSizeItemMap.get(adapter.fragment.colorNames.get(adapter.fragment.viewPager.getCurrentItem()) + (adapter.fragment.productItem != null ? adapter.fragment.productItem.size : ""));

            v.setTag(R.id.tag_magic_img_carry, 47);

            adapter.fragment.productHelper.getListener().onClick(v);
        } else if (adapter.fragment.mode == 1) {
            // Mode 1 reads relationproducts at the current pager index, so that list needs an
            // entry for every page the pager can show.
            v.setTag(Integer.MIN_VALUE, adapter.fragment.product.relationproducts.get(adapter.fragment.viewPager.getCurrentItem()));
            v.setTag(R.id.tag_magic_img_carry, 44);

            adapter.fragment.productHelper.getListener().onClick(v);
        }
        // This runs for every mode, so a mode other than 0 or 1 only shows the button and records
        // the index.
        ViewUtils.setVisibility(adapter.fragment.commitButton, View.VISIBLE);
        adapter.fragment.initialIndex = adapter.fragment.viewPager.getCurrentItem();
        NBSActionInstrumentation.onClickEventExit();
    }
}
