/*
 * Reacts to the SuggestRequest sent by SearchPresenter2.search by toggling the view's voice flag.
 * A non-null response with a non-empty suggestion list enables the flag and appends the
 * suggestions. An empty list or a failed check disables the flag and adds nothing.
 */
package com.dangdang.buy2.mastersearch;

import com.dangdang.buy2.mastersearch.request.SuggestRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Shows suggestions for a typed keyword once SuggestRequest returns. Nothing happens if the view
 * is gone by then.
 */
public final class SugCallBack implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only read for its view and isViewGone; unlike BoxSearchCallBack, this callback writes no
     * presenter field.
     */
    final SearchPresenter2 presenter;
    final SuggestRequest sugRequest;

    SugCallBack(SearchPresenter2 presenter, SuggestRequest sugRequest) {
        this.presenter = presenter;
        this.sugRequest = sugRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20097, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (this.presenter.isViewGone()) {
            return;
        }

        if (this.sugRequest.checkoutResponseNoNull()) {
            if (!ListUtils.isEmpty(this.sugRequest.getSuggestions())) {
                this.presenter.view.setVoiceEnabled(true);
                this.presenter.view.appendItems(this.sugRequest.getSuggestions());
            } else {
                this.presenter.view.setVoiceEnabled(false);
            }
        } else {
            this.presenter.view.setVoiceEnabled(false);
        }
    }
}
