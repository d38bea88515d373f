/*
 * Fills a row of up to three extra-info texts for a product from ProductExtraInfoFloor.arrInfo.
 * The constructor looks up the three TextViews once. bind then either hides the whole row, or
 * shows it and chooses which text slots appear based on how many entries the list holds.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.View;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.ProductExtraInfoFloor;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品附加信息 绑定
 */
public final class ExtraInfoBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private TextView index1Text;
    private TextView index2Text;
    private TextView index3Text;

    public ExtraInfoBinder(View root) {
        rootView = root;
        index1Text = root.findViewById(R.id.tv_extra_index1);
        index2Text = root.findViewById(R.id.tv_extra_index2);
        index3Text = root.findViewById(R.id.tv_extra_index3);
    }

    public final void bind(int pos, ProductExtraInfoFloor floor) {
        if (PatchProxy.proxy(new Object[]{pos, floor}, this, changeQuickRedirect, false, 19338, new Class[]{Integer.TYPE, ProductExtraInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // The row is hidden for a null floor, a null or empty list, or a floor whose canRefresh()
        // returns false, so callers may pass any of these.
        if (floor == null || floor.arrInfo == null || floor.arrInfo.size() == 0 || !floor.canRefresh()) {
            ViewUtils.hide(rootView);
            return;
        }
        ViewUtils.show(rootView);
        switch (floor.arrInfo.size()) {
            case 1:
                index1Text.setText(floor.arrInfo.get(0));
                ViewUtils.show(index1Text);
                ViewUtils.hide(index2Text);
                ViewUtils.hide(index3Text);
                return;
            // With two entries the second one goes into the third slot and the middle slot is
            // hidden. For example, [a, b] shows a in index1 and b in index3.
            case 2:
                index1Text.setText(floor.arrInfo.get(0));
                index3Text.setText(floor.arrInfo.get(1));
                ViewUtils.show(index1Text);
                ViewUtils.hide(index2Text);
                ViewUtils.show(index3Text);
                return;
            case 3:
                index1Text.setText(floor.arrInfo.get(0));
                index2Text.setText(floor.arrInfo.get(1));
                index3Text.setText(floor.arrInfo.get(2));
                ViewUtils.show(index1Text);
                ViewUtils.show(index2Text);
                ViewUtils.show(index3Text);
                return;
            // Four or more entries match no case. The row stays visible, and the three texts keep
            // the text and visibility left by the previous bind.
            default:
        }
    }
}
