/*
 * Loads data for a clicked home floor that has none. Only BaseFloor items are handled, and the
 * holder is bound to the floor first. An empty floor of view type 21 asks the presenter for
 * recommendations; any other empty floor asks for its section once, guarded by its header's
 * loading flag.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.HomeBannerInfo;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.home.viewholder.BaseHomeVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class HomeItemClickHandler {
    public static ChangeQuickRedirect changeRedirect;
    private final IHomePresenter presenter;
    private final Map<String, String> params;

    public HomeItemClickHandler(IHomePresenter iHomePresenter, Map<String, String> map) {
        presenter = iHomePresenter;
        params = map;
    }

    /**
     * 楼层数据为空时请求对应数据
     * @param view  楼层view
     * @param item  楼层数据
     */
    public final void onItemClick(BaseHomeVH view, ViewTypeItem item) {
        // Items that are not BaseFloor are ignored, as is any call the Robust patch proxy reports
        // handled.
        if (PatchProxy.proxy(new Object[]{view, item}, this, changeRedirect, false, 14147,
                new Class[]{BaseHomeVH.class, ViewTypeItem.class}, Void.TYPE)
                .isSupported || !(item instanceof BaseFloor)) {
            return;
        }

        BaseFloor floor = (BaseFloor) item;

        if (!PatchProxy.proxy(new Object[]{view, floor}, this, changeRedirect, false, 14148,
                new Class[]{BaseHomeVH.class, BaseFloor.class}, Void.TYPE)
                .isSupported) {
            // The holder is bound on every click, before the emptiness check, so a floor that
            // already has items still gets the current holder.
            floor.setViewHolder(view);
            //判断数据为空的情况
            if (floor.isEmptyItems()) {
                if (floor.getViewType() == 21) {
                    //拉取推荐列表
                    if (presenter != null) {
                        presenter.loadFloorRecommend(floor);
                    }
                } else {
                    //拉取楼层数据
                    HomeBannerInfo banner = floor.getHeader();
                    // The flag blocks a second section request while one is pending;
                    // Home21SectionCallback and HomeTabCallback clear it when their response
                    // arrives. With a null presenter the flag is still set and nothing is sent.
                    if (!banner.loading) {
                        //设置当前楼层正在加载中
                        banner.loading = true;
                        //请求楼层对应的数据
                        if (presenter != null) {
                            presenter.loadSection(params, banner);
                        }
                    }
                }
            }
        }

    }

}
