/*
 * Handles the reply to the request sent by SearchPresenter.search. It does nothing once the
 * presenter is detached. If the response is non-null and holds a non-empty suggestion list, it
 * enables voice and appends the suggestions to the view; any other outcome disables voice.
 */
package com.dangdang.buy2.mastersearch;

import com.dangdang.buy2.mastersearch.request.SuggestRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.net.request.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SuggestCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
    final SearchPresenter presenter;
    final SuggestRequest request;

    SuggestCallback(SearchPresenter searchPresenter, SuggestRequest suggestRequest) {
        presenter = searchPresenter;
        request = suggestRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16887, new Class[0], Void.TYPE).isSupported || presenter.isDetached()) {
            return;
        }
        // An empty list and a missing response both end with voice disabled and nothing appended.
        if (request.checkoutResponseNoNull()) {
            if (!ListUtils.isEmpty(request.getSuggestions())) {
                presenter.view.setVoiceEnabled(true);
                presenter.view.appendItems(request.getSuggestions());
                return;
            }
            presenter.view.setVoiceEnabled(false);
            return;
        }
        presenter.view.setVoiceEnabled(false);
    }
}
