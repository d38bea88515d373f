package com.dangdang.buy2.activities;

import android.widget.RadioGroup;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewModeRadioListener implements RadioGroup.OnCheckedChangeListener {
	public static ChangeQuickRedirect patchRedirect;

    /*package*/ ViewModeRadioListener(NewProductListActivity activity1){
        activity = activity1;
    }
    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        if (PatchProxy.proxy(new Object[]{group, id}, this, patchRedirect, false, 4223, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The category and filter float buttons open their pages through their click listeners;
        // their check is undone here and never passed on as a sort change.
        if ((id == R.id.productlist_category_float) || (id == R.id.productlist_filter_float)) {
            activity.resetSortButtons();
            return;
        }
        activity.onRankChecked(id);
    }
    final NewProductListActivity activity;
}
