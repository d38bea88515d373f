/*
 * Opens CategoryFloatActivity on click, passing the activity's category list, page id and passBack
 * inside one Bundle, and launches it for a result under request code 108. Click timing and Sensors
 * tracking close out every exit path, including the patched one.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CategoryFloatClickListener implements View.OnClickListener {
    // Robust hot-fix redirect
    public static ChangeQuickRedirect patchRedirect;

final NewProductListActivity activity;

CategoryFloatClickListener(NewProductListActivity c) {
	this.activity = c;
}

@Override
@SensorsDataInstrumented
public final void onClick(View paramView) {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 5345, new Class[]{View.class}, Void.TYPE).isSupported) {
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
        return;
    }
	Intent localIntent = new Intent(this.activity, CategoryFloatActivity.class);
	activity.dismissPopupWindow();
	Bundle localBundle = new Bundle();
	// The list travels by Java serialization, so it and every element it holds must be
	// serializable when the Intent is delivered.
	localBundle.putSerializable("category_info_list", activity.categoryInfoList);
	localBundle.putInt("source_page", this.activity.getPageID());
	localBundle.putString("passBack", activity.passBack);
	// All three values are nested under info_bundle rather than set as top-level extras, so the
	// receiving screen must read that bundle first.
	localIntent.putExtra("info_bundle", localBundle);
	// Request code 108 identifies this launch when the result comes back to the activity's
	// onActivityResult.
	this.activity.startActivityForResult(localIntent, 108);
	NBSActionInstrumentation.onClickEventExit();
	SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
}
}
