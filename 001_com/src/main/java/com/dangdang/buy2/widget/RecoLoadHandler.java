/*
 * Applies recommendation page results stored on a RecoView to its list and adapter, on the thread
 * this handler runs on. Code 100 reads firstPageResponse and code 101 reads nextPageResponse. On
 * success, both append the new items to recoList, advance pageIndex, record totalCount and push
 * the list to the adapter. Both hide loadingView at the end. A first page with no items while the
 * list is still empty, or error code 1, switches the recommendation type and requests the fallback
 * page at the same pageIndex instead.
 */
package com.dangdang.buy2.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecoLoadHandler extends Handler {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * 推荐商品View
     */
    final RecoView recoView;

    RecoLoadHandler(RecoView recoView) {
        this.recoView = recoView;
    }

    /**
     * 处理推荐列表请求结果
     */
    @Override
    public final void handleMessage(Message msg) {

        // When a loaded patch handles this call, it returns here and none of the logic below runs.
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 25800, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }

        switch (msg.what) {
            case 100:// 刷新第一页

                boolean refresh = recoView.isRefreshing;

                if (recoView.firstPageResponse != null) {

                    if (recoView.firstPageResponse.getErrorCode() == 0) {

                        // Both being empty means there is nothing to show at all, so the other
                        // source is tried. An empty page on a non-empty list falls to the else
                        // branch and still advances pageIndex.
                        if (recoView.firstPageResponse.getRecoList().size() == 0 && recoView.recoList.size() == 0) {

                            recoView.switchRecoType();// 切换接口
                            recoView.loadFallbackPage(recoView.pageIndex);
                        }
                        else {

                            recoView.pageIndex++;
                            recoView.totalCount = recoView.firstPageResponse.getTotalCount();
                            // An empty list is pointed at the response's list itself, so later
                            // pages are appended into that same list object.
                            if (recoView.recoList.size() == 0) {
                                recoView.recoList = recoView.firstPageResponse.getRecoList();
                            } else {
                                for (BaseProductInfo.Reco reco2 : recoView.firstPageResponse.getRecoList()) {
                                    recoView.recoList.add(reco2);
                                }
                            }

                            recoView.adapter.setData(recoView.recoList);

                        }
                    } else if (recoView.firstPageResponse.getErrorCode() == 1) {// 切换接口

                        recoView.switchRecoType();
                        recoView.loadFallbackPage(recoView.pageIndex);
                    } else if (recoView.context instanceof NormalActivity) {
                        ToastManager.getInstance(recoView.context).showToast(recoView.firstPageResponse.getErrorMsg());
                    }
                }

                // Reached whatever the outcome, including a null response, so the spinner is
                // hidden after every first-page reply.
                if (recoView.loadingView.getVisibility() == View.VISIBLE) {
                    recoView.loadingView.setVisibility(View.GONE);
                }
                break;

            case 101:// 刷新下一页

                refresh = recoView.isRefreshing;

                // A null response, or one that fails checkResponseAndShowMsg, leaves the list and
                // pageIndex unchanged; only the loading view is hidden below.
                if (recoView.nextPageResponse == null || !recoView.nextPageResponse.checkResponseAndShowMsg(recoView.context)) {

                } else if (recoView.nextPageResponse.getRecoList().size() == 0) {

                    if (recoView.context instanceof NormalActivity) {

                        ToastManager.getInstance(recoView.context).showToast(recoView.context.getString(R.string.str_retry));
                    }
                } else {

                    recoView.pageIndex++;
                    recoView.totalCount = recoView.nextPageResponse.getTotalCount();
                    if (recoView.recoList.size() == 0) {
                        recoView.recoList = recoView.nextPageResponse.getRecoList();
                    } else {
                        for (BaseProductInfo.Reco reco : recoView.nextPageResponse.getRecoList()) {
                            recoView.recoList.add(reco);
                        }
                    }

                    recoView.adapter.setData(recoView.recoList);
                }

                if (recoView.loadingView.getVisibility() == View.VISIBLE) {
                    recoView.loadingView.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }
}
