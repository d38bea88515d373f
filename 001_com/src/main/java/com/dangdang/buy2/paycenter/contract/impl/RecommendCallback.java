/*
 * Handles the recommend reply sent by PayFloorPresenter.loadRecommendFloor and splices it into the
 * shared floor list at the recommend placeholder. A title item goes before the placeholder. The
 * first recommend item fills the placeholder, and the rest are inserted right after it in reply
 * order, alternating two layout options. It then calls the view's showLoading and logs a tracking
 * event that carries the reply's page trace.
 */
package com.dangdang.buy2.paycenter.contract.impl;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.model.PayCenterData2;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.business.vh.item.RecommendTitleModel;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.dangdang.buy2.home.helper.RecommendConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class RecommendCallback implements ApiRequest.RequestCallback2 {
    final PayFloorPresenter presenter;
    final QuerySearchRequest response;

    RecommendCallback(PayFloorPresenter presenter, QuerySearchRequest response) {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 17315, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.checkResponse()) {
            // Finds the last item of type 5, because the loop does not stop at the first match.
            int index = -1;
            for (int i = 0; i < presenter.floorItems.size(); i++) {
                if (presenter.floorItems.get(i).getType() == 5) {
                    index = i;
                }
            }
            // Without a placeholder the reply is dropped and the list is left unchanged.
            if (index == -1) {
                return;
            }
            FloorItem.Options leftAlignOption = FloorItem.Options.obtain().setEnabled(true);
            FloorItem.Options rightAlignOption = FloorItem.Options.obtain().setEnabled(false);

            RecommendTitleModel titleIcon = new RecommendTitleModel();
            titleIcon.iconResId = R.drawable.product_guess_like_title;
            titleIcon.height = 24;
            PayCenterData2 title = new PayCenterData2();
            title.setType(7);
            title.setData(titleIcon);

            // Inserting the title shifts the placeholder to index + 1, so index++ points back at
            // it. Example: placeholder at 4; the title goes to 4, the placeholder moves to 5 and
            // index becomes 5; item 0 fills 5, item 1 is inserted at 6, item 2 at 7.
            presenter.floorItems.add(index, title);
            index++;
            List<RecommendItem> recommendList = response.getRecommendList();
            // A null list leaves the title in place and the placeholder as it was, and skips
            // showLoading and the log.
            if (null != recommendList) {
                for (int i = 0; i < recommendList.size(); i++) {
                    FloorItem floor = RecommendConverter.convert(recommendList.get(i));
                    floor.defaultTrackParams = "floor=" + "推荐楼层";
                    // Even positions get the enabled option and odd positions the disabled one, so
                    // items alternate between the left and right options.
                    if (i % 2 == 0) {
                        floor.options = leftAlignOption;
                    } else {
                        floor.options = rightAlignOption;
                    }
                    PayCenterData2 temp = new PayCenterData2();
                    temp.setType(5);
                    temp.setData(floor);
                    // The first item fills the existing recommend placeholder
                    if (i == 0) {
                        presenter.floorItems.get(index).setData(floor);
                    } else {
                        presenter.floorItems.add(index, temp);
                    }
                    index++;
                }
                presenter.listener.showLoading();
                DebugLog.logEventDetailed(presenter.context, 2271, 4201, "",
                        "", 0, "floor=" + "推荐楼层" + "#" + response.getPageTrace());
            }
        }
    }

    public static ChangeQuickRedirect redirectTarget;
}
