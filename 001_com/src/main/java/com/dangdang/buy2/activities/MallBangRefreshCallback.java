/*
 * Applies a HomeBangRequest's outcome to MallBangActivity once the request returns. The refresh
 * indicator is stopped first, whatever the outcome. Then either the countdown, list and share data
 * are filled from the response, or the error view is shown.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.HomeBangRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.ListSupportAdapter;

public final class MallBangRefreshCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect redirect;
    final MallBangActivity activity;
    final HomeBangRequest response;

    MallBangRefreshCallback(MallBangActivity activity, HomeBangRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 3744, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.refreshFrame.refreshComplete();
        if (this.response.checkResponse()) {
            this.activity.countdownText.setText("距离下次更新还剩" + this.response.getTimeCountdown());
            // The header is added only when absent, so repeated refreshes do not stack duplicate
            // headers.
            if (!this.activity.adapter.hasHeaderView()) {
                ((ListSupportAdapter) this.activity.adapter).addHeaderView(this.activity.headerView);
            }
            // replaceAll swaps out the whole list rather than appending to it.
            this.activity.adapter.replaceAll(this.response.getTopSearchList());
            this.activity.shareData = this.response.getShareInfo();
            // This callback only ever shows the share button, so a later response with no share
            // info leaves the button as it was.
            if (this.activity.shareData != null) {
                this.activity.shareButton.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // On a failed check only the error view is shown; the list keeps its previous contents.
        this.activity.errorView.setVisibility(View.VISIBLE);
    }
}
