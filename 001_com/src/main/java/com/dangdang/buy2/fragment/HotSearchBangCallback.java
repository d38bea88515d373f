/*
 * Handles one page of HotSearchBangRequest results for HotSearchBangFragment. The more-progress
 * indicator is hidden on every path. A failed response then shows either the error view or a
 * toast. A good one advances pageNum, appends the rows to items, pushes the whole list to the
 * outer adapter and reports this page's size.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.HotSearchBangRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotSearchBangCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HotSearchBangFragment fragment;
    final HotSearchBangRequest response;

    HotSearchBangCallback(HotSearchBangFragment hotSearchBangFragment, HotSearchBangRequest hotSearchBangRequest) {
        this.fragment = hotSearchBangFragment;
        this.response = hotSearchBangRequest;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10890, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hidden before the alive check, so the spinner also goes away for a fragment that is no
        // longer alive.
        HotSearchBangFragment.hideMoreProgress(this.fragment);
        if (this.fragment.isFragmentAlive()) {
            if (!this.response.checkResponse()) {
                // While showLoading is set, a failure shows the full error view; otherwise, as
                // when paging, only a toast appears.
                if (this.fragment.showLoading) {
                    ViewUtils.setVisibility(this.fragment.errorView, View.VISIBLE);
                    return;
                } else {
                    ToastManager.getInstance(this.fragment.context).showText("网络异常请稍后再试");
                    return;
                }
            }
            ViewUtils.setVisibility(this.fragment.errorView, View.GONE);
            // The header fields bangId through bangName are filled only while showLoading is still
            // set, before it is cleared below.
            if (this.fragment.showLoading) {
                this.fragment.bangId = this.response.getThumbImg();
                this.fragment.bangCode = this.response.getMinaAppId();
                this.fragment.bangTitle = this.response.getMinaShareUrl();
                this.fragment.bangType = this.response.getShareUrl();
                this.fragment.bangName = this.response.getDesc();
            }
            this.fragment.pageNum++;
            this.fragment.showLoading = false;
            // items grows across pages and the whole list goes to setModels each time, but
            // showListResult gets only this page's count; for example, 20 new rows pass 20.
            this.fragment.items.addAll(this.response.getHotSearchList());
            this.fragment.outerAdapter.setModels(this.fragment.items);
            this.fragment.showListResult(this.response.getHotSearchList().size());
        }
    }
}
