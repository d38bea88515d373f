/*
 * Reacts to a click on a picture filter category. It clears the brand filter and switches the
 * activity to the clicked category, tagging the switch with the floor string for image-text
 * filtering.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.productlist.model.VisualCategory;
import com.dangdang.buy2.productlist.widget.ImgFilterWidget;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImgFilterClickListener implements ImgFilterWidget.OnCategoryClickListener {
	public static ChangeQuickRedirect patchRedirect;

    /*package*/ ImgFilterClickListener(NewProductListActivity activity1){
        activity = activity1;
    }
    @Override
    public final void onClick(VisualCategory node) {
        if (PatchProxy.proxy(new Object[]{node}, this, patchRedirect, false, 4224, new Class[]{VisualCategory.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null node, or one with an empty name or id, is ignored, so the current brand filter
        // and category stay as they were.
        if ((node == null) || (CommonUtils.isEmptyString(node.catName)) || (CommonUtils.isEmptyString(node.catId))) {
            return;
        }
        activity.clearBrandFilter();
        activity.switchCategory(node.catName, node.catId, "floor=图文筛选");
    }
    final NewProductListActivity activity;
}
