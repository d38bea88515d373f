package com.dangdang.buy2.activities;

import com.dangdang.buy2.productlist.model.VisualCategory;
import com.dangdang.buy2.productlist.widget.ImgFilterWidget;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Callback for category taps from ImgFilterWidget.
 */
public final class ImageFilterClickListener implements ImgFilterWidget.OnCategoryClickListener {
    // Robust hot-fix redirect
    public static ChangeQuickRedirect patchRedirect;

final NewProductListActivity activity;

ImageFilterClickListener(NewProductListActivity c) {
	this.activity = c;
}

@Override
public final void onClick(VisualCategory paramVisualCategory) {
    if (PatchProxy.proxy(new Object[]{paramVisualCategory}, this, patchRedirect, false, 5355, new Class[]{VisualCategory.class}, Void.TYPE).isSupported) {
        return;
    }
	// A null category, or one with an empty name or id, is ignored. Both values are needed for
	// switchCategory, which is tagged "floor=图文筛选".
	if ((paramVisualCategory != null)
			&& (!StringUtils.isEmpty(paramVisualCategory.catName))
			&& (!StringUtils.isEmpty(paramVisualCategory.catId))) {
		this.activity.clearBrandFilter();
		this.activity.switchCategory(
				paramVisualCategory.catName,
				paramVisualCategory.catId, "floor=图文筛选");
	}
}
}
