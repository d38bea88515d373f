/*
 * Loads a paged list of floor models for one tab of a book topic screen and hands each page to the
 * notify interface. setTabParams should be called before any load so that combineId, tabType and
 * topCommentId go into the request. refreshData asks for page 1, and checkAndLoadMore asks for the
 * page after the last one received. Each request runs through BookCombineListOperate, whose
 * callback stores the returned page model, clears isLoading, and tells the view whether this page
 * replaces the list and whether more pages follow.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import android.text.TextUtils;

import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.discovery.biz.richdiscovery.notify.IBookTopicFragmentNotify;
import com.dangdang.discovery.biz.richdiscovery.operate.BookCombineListOperate;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookTopicFragmentLogic {
    /**
     * Used by the Robust hot-patch library: each PatchProxy.proxy call below checks it, and if a
     * loaded patch covers that method, the method returns the patch's result instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String combineId;
    private String tabType;
    private String topCommentId;
    /**
     * Page model from the latest successful response; it stays null until the first one arrives,
     * and checkAndLoadMore and hasNextPage read its pageIndex and isLastPage.
     */
    RichDiscoveryPageModel richDiscoveryPageModel;
    private String pageSize = "10";
    IBookTopicFragmentNotify mBookTopicFragmentNotify;
    /**
     * True from the start of a request until its callback runs, so checkAndLoadMore cannot start a
     * second page while one is in flight.
     */
    boolean isLoading;

    public BookTopicFragmentLogic(IBookTopicFragmentNotify mBookTopicFragmentNotify) {
        this.mBookTopicFragmentNotify = mBookTopicFragmentNotify;
    }

    public void setTabParams(String combineId, String tabType, String topCommentId) {
        this.combineId = combineId;
        this.tabType = tabType;
        this.topCommentId = topCommentId;
    }

    private List<RichBaseFloorModel> recommendFloorModels;

    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32323, new Class[0], Void.TYPE).isSupported)
            return;
        // Pages are 1-based and sent as strings.
        getRecommendList("1");
    }

    public void checkAndLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32324, new Class[0], Void.TYPE).isSupported)
            return;
        try {
            if (hasNextPage() && !isLoading) {
                // Example: pageIndex "3" requests "4"; a non-numeric pageIndex throws
                // NumberFormatException, which the catch swallows, so no request is sent.
                String nextPageIndex = String.valueOf(Integer.parseInt(richDiscoveryPageModel.pageIndex) + 1);
                getRecommendList(nextPageIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getRecommendList(final String page) {
        if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 32325, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        isLoading = true;
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("page", page);
        requestParams.put("pageSize", pageSize);
        requestParams.put("tabType", tabType);
        requestParams.put("combineId", combineId);
        // An empty or null topCommentId is left out of the request entirely.
        if (!TextUtils.isEmpty(topCommentId))
            requestParams.put("topCommentId", topCommentId);
        else
            requestParams.remove("topCommentId");
        final BookCombineListOperate operate = new BookCombineListOperate(mBookTopicFragmentNotify.getContext(), requestParams);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32327, new Class[0], Void.TYPE).isSupported)
                    return;
                // Cleared before the response check, so a failed page does not block later
                // load-more calls.
                isLoading = false;
                mBookTopicFragmentNotify.clearCoverPage();
                if (operate.checkResponse()) {
                    richDiscoveryPageModel = operate.getPageModel();
                    if (richDiscoveryPageModel != null) {
                        // Uses the server's pageIndex rather than the requested page to decide
                        // whether the view replaces its list.
                        boolean refreshPage = "1".equals(richDiscoveryPageModel.pageIndex);
                        mBookTopicFragmentNotify.showMainData(operate.getFloorModels(), hasNextPage(), refreshPage);
                        mBookTopicFragmentNotify.onLog(operate.getPointInfo());
                    }
                } else {
                    // Only a failed first page shows the error page; a failed later page leaves
                    // the shown list unchanged.
                    if ("1".equals(page)) {
                        mBookTopicFragmentNotify.showErrorPage();
                    }
                }
            }
        });
    }

    public boolean hasNextPage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32326, new Class[0], Boolean.TYPE);
        if (proxy.isSupported)
            return (Boolean) proxy.result;
        // More pages exist only when the last stored response set isLastPage to "0"; before any
        // response this is false.
        return richDiscoveryPageModel != null && "0".equals(richDiscoveryPageModel.isLastPage);
    }
}
