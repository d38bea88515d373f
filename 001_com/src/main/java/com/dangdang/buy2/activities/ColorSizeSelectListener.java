/*
 * Responds to a SKU selection from the small cart view by showing a color and size fragment over
 * the comment detail activity. The fragment is built from the chosen color/size entity and product
 * info, bound through a BaseProductBinder, and placed in the normal fragment layout under a fixed
 * tag. Any fragment already under that tag is removed first, in the same transaction.
 */
package com.dangdang.buy2.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.colorsize.BaseProductBinder;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ColorSizeSelectListener implements SmallCartView.SkuSelectListener {

    public static ChangeQuickRedirect changeRedirect;
    final BookCommentDetailActivity activity;

    ColorSizeSelectListener(BookCommentDetailActivity commentdetailactivity) {
        activity = commentdetailactivity;
    }

    @Override
    public final void onProductSelected(ColorSizeEntity colorsizeentity, BaseProductInfo baseproductinfo) {
        if (PatchProxy.proxy(new Object[]{colorsizeentity, baseproductinfo}, this, changeRedirect, false, 2426, new Class[]{ColorSizeEntity.class, BaseProductInfo.class}, Void.TYPE).isSupported)
            return;
        BookCommentDetailActivity commentdetailactivity = activity;
        // Hotfix hook of the activity's own color/size handler
        if (PatchProxy.proxy(new Object[]{colorsizeentity, baseproductinfo}, commentdetailactivity, BookCommentDetailActivity.changeQuickRedirect, false, 2407, new Class[]{ColorSizeEntity.class, BaseProductInfo.class}, Void.TYPE).isSupported)
            return;
        // A finishing activity must not start fragment transactions, so the selection is dropped.
        if (commentdetailactivity.isFinishing())
            return;
        FragmentTransaction fragmenttransaction = commentdetailactivity.getSupportFragmentManager().beginTransaction();
        fragmenttransaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
        // Looking up the fixed tag lets a second selection replace the earlier fragment instead of
        // stacking two copies.
        Fragment fragment = commentdetailactivity.getSupportFragmentManager().findFragmentByTag("color_size_fragment");
        if (fragment != null)
            fragmenttransaction.remove(fragment);
        // Adding to the back stack lets the back button pop the fragment off.
        fragmenttransaction.addToBackStack(null);
        // commitAllowingStateLoss lets the commit go through even after the activity state is
        // saved, at the risk of the transaction being lost on restore.
        fragmenttransaction.add(R.id.normal_fragment_layout, ColorSizeFragment.newInstance(ColorSizeBuilder.create(colorsizeentity).withProductInfo(baseproductinfo).apply(new BaseProductBinder(baseproductinfo))), "color_size_fragment").commitAllowingStateLoss();
    }
}
