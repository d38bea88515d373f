/*
 * Switches the search box background on EditThemeActivity according to the activity's searching
 * flag; while a search is active, the click also clears the search state.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

//进行搜索按钮点击事件

/**
 * 进行搜索按钮点击事件
 */
@NBSInstrumented
public final class ToggleBackgroundClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final EditThemeActivity activity;

	ToggleBackgroundClickListener(EditThemeActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25864, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// This listener reads searching but never assigns it, so the branch taken depends on how
		// the activity and clearSearchState maintain that flag.
		if (activity.searching) {
			activity.searchInput.setBackgroundResource(R.drawable.search_input_bg_cancel);
			EditThemeActivity.clearSearchState(activity);
		} else {
			activity.searchInput.setBackgroundResource(R.drawable.search_input_bg);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
