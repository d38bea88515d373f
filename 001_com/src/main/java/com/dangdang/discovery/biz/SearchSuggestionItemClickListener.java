/*
 * Runs a search when a suggestion row is tapped: the chosen text is put into the search box,
 * submitted through EditThemeActivity, and the suggestion list is hidden.
 */
package com.dangdang.discovery.biz;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

//搜索建议点击行为

/**
 * 搜索建议点击行为
 */
@NBSInstrumented
public final class SearchSuggestionItemClickListener implements AdapterView.OnItemClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final EditThemeActivity activity;

	SearchSuggestionItemClickListener(EditThemeActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
		// Every exit path calls onItemClickExit to pair with this enter call, including the early
		// return for a patched method.
		NBSActionInstrumentation.onItemClickEnter(view, position, this);
		if (PatchProxy.proxy(new Object[]{parent, view, position, new Long(itemId)}, this, changeQuickRedirect, false, 25869, new Class[]{
				AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onItemClickExit();
			return;
		}
		List<String> suggestions = activity.searchAdapter.getData();
		// The position indexes the adapter's current data, so that list must not change between
		// display and tap.
		String suggest = suggestions.get(position);
		activity.searchInput.setText(suggest);
		if (!TextUtils.isEmpty(suggest)) {
			// Places the cursor after the last character, for example at index 5 for a
			// five-character suggestion.
			activity.searchInput.setSelection(suggest.length());
		}
		EditThemeActivity.submitSearch(activity, suggest);
		// 隐藏建议
		activity.searchResultList.setVisibility(View.GONE);
		NBSActionInstrumentation.onItemClickExit();
	}
}
