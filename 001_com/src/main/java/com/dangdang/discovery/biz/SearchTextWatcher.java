/*
 * Reacts to every edit of the EditThemeActivity search box. Empty text resets the screen to its
 * idle state; any other text hides the empty-state view, shows the clear button and the suggestion
 * list, and starts a search for the trimmed text. Only afterTextChanged does any work; the other
 * two callbacks are empty.
 */
package com.dangdang.discovery.biz;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//输入框数据改变时的行为

/**
 * 输入框数据改变时的行为
 */
public final class SearchTextWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;

	final EditThemeActivity activity;

	SearchTextWatcher(EditThemeActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 25868, new Class[]{Editable.class}, Void.TYPE).isSupported) {
			return;
		}
		if (TextUtils.isEmpty(s)) {
			activity.clearButton.setVisibility(View.GONE);
			activity.searchIcon.setVisibility(View.VISIBLE);

			// 清空数据

			activity.searchResultList.setVisibility(View.GONE);
			activity.resetBookList();
			// The confirm button is hidden here, then shown again only if the adapter still
			// reports selected books after clearBooks.
			activity.confirmButton.setVisibility(View.GONE);
			activity.selectedAdapter.clearBooks();
			if (activity.selectedAdapter.getSelectedBooks().size() > 0) {
				activity.confirmButton.setVisibility(View.VISIBLE);
			} else {
				activity.confirmButton.setVisibility(View.GONE);
			}
			// Detaching the adapter and setting the page size to 0 leave the result list empty,
			// with no paging.
			activity.bookListView.setAdapter(null);
			activity.bookListView.setPageSize(0);
		} else {

			// 去掉空状态
			activity.stateView.setVisibility(View.GONE);

			activity.clearButton.setVisibility(View.VISIBLE);
			activity.searchIcon.setVisibility(View.GONE);
			activity.searchResultList.setVisibility(View.VISIBLE);
			// A search starts on every change, so typing five characters issues five searches.
			EditThemeActivity.searchBooks(activity, s.toString().trim());
		}
	}
}
