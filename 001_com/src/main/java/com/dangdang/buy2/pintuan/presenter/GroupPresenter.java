package com.dangdang.buy2.pintuan.presenter;

import android.content.Context;

import com.dangdang.buy2.pintuan.contract.HundredTuanContract;
import com.dangdang.buy2.pintuan.model.PageParams;
import com.dangdang.buy2.pintuan.request.GroupWinnerRequest;

/**
 * Loads the members of one hundred-member group page by page with GroupWinnerRequest and hands
 * each page, the user's own entry and the tip to the screen.
 */
public final class GroupPresenter {
    private final Context context;
    private final String activityId;
    private HundredTuanContract.ItemListener view;
    private PageParams pageInfo;
    private String pageSize = "10";
    private boolean loading;

    public GroupPresenter(Context context, String activityId) {
        this.context = context;
        this.activityId = activityId;
    }

    public final void attachView(HundredTuanContract.ItemListener view) {
        this.view = view;
    }

    /** Asks for one page; the first page also brings the user's own entry and the tip. */
    public final void loadGroups(String pageIndex, String pageSize) {
        this.pageSize = pageSize;
        this.loading = true;
        final boolean first = "1".equals(pageIndex);
        final GroupWinnerRequest request = new GroupWinnerRequest(context, pageIndex, pageSize);
        request.setActivityId(activityId);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> {
            loading = false;
            if (view == null) {
                return;
            }
            if (!request.checkResponse()) {
                if (first) {
                    view.showErrorLayout();
                }
                view.onGroupListLoaded(null, false);
                return;
            }
            pageInfo = request.getPageInfo();
            if (first) {
                view.renderGroup(request.getSelfInfo());
                view.showTip(request.getTips());
            }
            view.onGroupListLoaded(request.getMembers(), hasMore());
        });
    }

    /** The next page, when the last answer says there is one and none is on its way. */
    public final void loadMore() {
        if (!loading && hasMore()) {
            loadGroups(String.valueOf(pageInfo.pageIndex + 1), pageSize);
        }
    }

    private boolean hasMore() {
        return pageInfo != null && pageInfo.pageIndex < pageInfo.pageCount;
    }
}
