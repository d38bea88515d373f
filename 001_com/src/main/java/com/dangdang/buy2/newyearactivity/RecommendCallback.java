/*
 * Turns a recommendation search response into list rows placed right after the recommend floor. It
 * finds the floor whose enName is "app_myactivity_recommend" and turns the requesting holder into
 * a header row holding an image value. It then inserts one holder per recommended product, in
 * response order. The new enNames feed the presenter's getItemType, giving 7 for the header and 5
 * for each product.
 */
package com.dangdang.buy2.newyearactivity;

import com.dangdang.buy2.R;
import com.dangdang.buy2.newyearactivity.model.FloorHolder;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.business.vh.floor.ValueHolder;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.dangdang.buy2.home.helper.RecommendConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class RecommendCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final FloorHolder holder;
    final NewYearActivityPresenter presenter;
    final QuerySearchRequest request;

    RecommendCallback(NewYearActivityPresenter presenter, QuerySearchRequest request, FloorHolder holder) {
        this.presenter = presenter;
        this.request = request;
        this.holder = holder;
    }

    @Override
    public final void callBack() {
        FloorItem convert;
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17171, new Class[0], Void.TYPE).isSupported && request.checkResponse()) {
            // Keeps the last index whose floor is the recommend floor; if none is found, nothing
            // is changed.
            int i = -1;
            for (int j = 0; j < this.presenter.items.size(); j++) {
                if ("app_myactivity_recommend".equals(this.presenter.items.get(j).getFloor().getEnName())) {
                    i = j;
                }
            }
            if (i == -1) {
                return;
            }
            // Even-indexed products get the enabled options and odd-indexed ones the disabled
            // options, so the setting alternates along the inserted rows.
            FloorItem.Options enabled = FloorItem.Options.obtain().setEnabled(true);
            FloorItem.Options enabled2 = FloorItem.Options.obtain().setEnabled(false);
            ValueHolder valueHolder = new ValueHolder();
            valueHolder.boxedValue = R.drawable.product_guess_like_title;
            valueHolder.value = 24;
            // Renaming changes this holder's view type to 7 on the next getItemType call.
            this.holder.getFloor().setEnName("STRING_ITEM_RECOMMENT_HEAD_TYPE");
            this.holder.setData(valueHolder);
            List<RecommendItem> recommendList = this.request.getRecommendList();
            if (recommendList != null) {
                for (int j = 0; j < recommendList.size(); j++) {
                    // Each product goes one slot after the previous insert, which keeps response
                    // order. With the recommend floor at 3 and four products, rows land at 4, 5, 6
                    // and 7 with options enabled, disabled, enabled, disabled.
                    int i4 = i + 1;
                    if (j % 2 == 0) {
                        convert = RecommendConverter.convert(recommendList.get(j));
                        convert.defaultTrackParams = "floor=推荐楼层";
                        convert.options = enabled;
                    } else {
                        convert = RecommendConverter.convert(recommendList.get(j));
                        convert.defaultTrackParams = "floor=推荐楼层";
                        convert.options = enabled2;
                    }
                    FloorHolder floorHolder = new FloorHolder();
                    floorHolder.getFloor().setEnName("STRING_ITEM_RECOMMENT_TYPE");
                    floorHolder.setData(convert);
                    this.presenter.items.add(i4, floorHolder);
                    i = i4;
                }
                // hideLoading and the tracking event run only when the response carried a list; a
                // null list still leaves the holder renamed as the header.
                this.presenter.view.hideLoading();
                DebugLog.logEventDetailed(this.presenter.context, 2271, 4201, "", "", 0, "floor=推荐楼层" + '#' + request.getPageTrace());
            }
        }
    }
}
