package com.dangdang.buy2.home.main;

import android.content.Context;

import com.dangdang.buy2.home.blocktypes.BlockTypeFilter;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.HomeBannerInfo;
import com.dangdang.buy2.home.pit.HomeHeaderData;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.pit.floor.LoadableItem;
import com.dangdang.buy2.home.pit.floor.RefreshableItem;
import com.dangdang.buy2.home.request.Home21PageRequest;
import com.dangdang.buy2.home.request.Home21SectionRequest;
import com.dangdang.buy2.home.floor2.UserLikeRequest;
import com.dangdang.buy2.home.request.PromoRequest;
import com.dangdang.buy2.index.main.IndexSettings;
import com.dangdang.buy2.index.request.ProductListRequest;
import com.dangdang.buy2.recommend.request.RecommendRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.request.FloorDataRequest;
import com.dangdang.request.FloorEventRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Home21Impl implements IHomePresenter {
    public static ChangeQuickRedirect patchRedirect;

    private Context context;
    HomeView view;

    private boolean recommendRequested = false;
    private boolean promoRequested = false;

    static void showHeaderData(Home21Impl impl, HomeHeaderData headerData) {
        if (PatchProxy.proxy(new Object[]{headerData}, impl, patchRedirect, false, 14133, new Class[]{HomeHeaderData.class}, Void.TYPE).isSupported || impl.view == null) {
            return;
        }
        if (headerData != null) {
            impl.view.showHomeModel(headerData.homeModel);
            impl.view.showBanner(headerData.bannerFloor);
            return;
        }
        impl.view.showHomeModel(null);
    }

    static void onSecondaryResult(Home21Impl impl, BaseFloor floor, boolean success) {
        if (PatchProxy.proxy(new Object[]{floor, success ? (byte) 1 : (byte) 0}, impl, patchRedirect, false, 14134, new Class[]{BaseFloor.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floor == null || ListUtils.isEmpty(floor.getItems())) {
            return;
        }
        BaseHomeItem item = (BaseHomeItem) floor.getItems().get(0);
        if (item instanceof LoadableItem) {
            LoadableItem loadableItem = (LoadableItem) item;
            loadableItem.finishLoading();
            loadableItem.setSecondaryResult(success);
            if (impl.view != null) {
                impl.view.updateFloor(floor);
            }
        }
    }

    static void showFloorGroups(Home21Impl impl, List list) {
        if (PatchProxy.proxy(new Object[]{list}, impl, patchRedirect, false, 14136, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        List<ViewTypeItem> items = new ArrayList<>();
        int index = 0;
        for (HomeBannerInfo info : (List<HomeBannerInfo>) list) {
            List<BaseFloor> floors = info.components;
            if (!ListUtils.isEmpty(floors)) {
                impl.markFloorPositions(floors);
                for (BaseFloor floor : floors) {
                    floor.setHeader(info);
                    items.add(floor);
                    if ((19 == floor.getViewType() || 64 == floor.getViewType()) && impl.view != null) {
                        impl.view.bindFloorAt(floor, index);
                    }
                    if (58 == floor.getViewType() && impl.view != null) {
                        impl.view.showItem(floor, index);
                    }
                    if ("AppGuessLike".equals(floor.getSubTitle()) && impl.view != null) {
                        impl.view.onGuessLikeFloorFound();
                    }
                    index++;
                }
            }
        }
        if (impl.view != null) {
            impl.view.showFloors(items);
        }
    }

    static void onPrimaryResult(Home21Impl impl, BaseFloor floor, boolean success) {
        if (PatchProxy.proxy(new Object[]{floor, success ? (byte) 1 : (byte) 0}, impl, patchRedirect, false, 14135, new Class[]{BaseFloor.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floor == null || ListUtils.isEmpty(floor.getItems())) {
            return;
        }
        BaseHomeItem item = (BaseHomeItem) floor.getItems().get(0);
        if (item instanceof LoadableItem) {
            LoadableItem loadableItem = (LoadableItem) item;
            loadableItem.finishLoading();
            loadableItem.setPrimaryResult(success);
            if (impl.view != null) {
                impl.view.updateFloor(floor);
            }
            return;
        }
        if (item instanceof RefreshableItem) {
            if (!success) {
                if (impl.view != null) {
                    impl.view.removeFloor(floor);
                    return;
                }
            } else {
                ((RefreshableItem) item).refresh();
            }
        }
    }

    public Home21Impl(Context context, HomeView homeView) {
        this.context = context;
        view = homeView;
    }

    @Override
    public final void loadPage(Map<String, String> map, String pageId) {
        if (PatchProxy.proxy(new Object[]{map, pageId}, this, patchRedirect, false, 14124, new Class[]{Map.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Home21PageRequest request = new Home21PageRequest(this.context);
        request.setPageId(pageId);
        request.setExtraParams(map);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new Home21ResponseCallback(this, request));
    }


    @Override
    public final void loadSection(Map<String, String> map, HomeBannerInfo homeBannerInfo) {
        if (PatchProxy.proxy(new Object[]{map, homeBannerInfo}, this, patchRedirect, false, 14125, new Class[]{Map.class, HomeBannerInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        Home21SectionRequest request = new Home21SectionRequest(this.context, homeBannerInfo);
        request.setExtraParams(map);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new Home21SectionCallback(this, homeBannerInfo, request));


    }

    @Override
    public final void loadFloorRecommend(BaseFloor baseFloor) {
        if (PatchProxy.proxy(new Object[]{baseFloor}, this, patchRedirect, false, 14126, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        RecommendRequest request = new RecommendRequest(this.context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.setSource("home");
        request.asyncJsonRequest(new Home21ProductCallback(this, baseFloor, request));
    }

    @Override
    public final void loadRecommend() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14127, new Class[0], Void.TYPE).isSupported || this.recommendRequested || IndexSettings.isRecommendDisabled(this.context)) {
            return;
        }
        this.recommendRequested = true;
        RecommendRequest request = new RecommendRequest(this.context);
        request.enablePopupPromo();
        request.setShowLoading(false);
        request.setShowToast(false);
        request.setSource("home");
        request.asyncJsonRequest(new Home21RecommendCallback(this, request));
    }

    @Override
    public final void loadProductList() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14128, new Class[0], Void.TYPE).isSupported || !IndexSettings.isProductListEnabled(this.context) || !DataHelper.isUserLoggedIn(this.context)) {
            return;
        }
        ProductListRequest request = new ProductListRequest(this.context);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new Home21ProductListCallback(this, request));
    }

    @Override
    public final void loadPromo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14129, new Class[0], Void.TYPE).isSupported || this.promoRequested || IndexSettings.isPromoDisabled(this.context)) {
            return;
        }
        this.promoRequested = true;
        PromoRequest request = new PromoRequest(this.context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new Home21TabCallback(this, request));


    }


    @Override
    public final void loadFloorData(BaseFloor baseFloor) {
        if (PatchProxy.proxy(new Object[]{baseFloor}, this, patchRedirect, false, 14130, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        FloorDataRequest request = new FloorDataRequest(this.context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new Home21ItemCallback(this, baseFloor, request));


    }

    @Override
    public final void loadFloorEvent(BaseFloor baseFloor) {
        if (PatchProxy.proxy(new Object[]{baseFloor}, this, patchRedirect, false, 14131, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        FloorEventRequest request = new FloorEventRequest(this.context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new Home21EventCallback(this, baseFloor, request));


    }

    @Override
    public final void sendLikeAction(String id, String action) {
        if (PatchProxy.proxy(new Object[]{id, action}, this, patchRedirect, false, 14132, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        UserLikeRequest request = new UserLikeRequest(this.context, id, action);
        request.setShowToast(false);
        request.setShowLoading(!"like".equals(action));
        request.asyncJsonRequest(new Home21LikeCallback(this, action));
    }

    @Override
    public final void detach() {
        context = null;
        view = null;
    }

    // Tags the first and last floors not matched by BlockTypeFilter with 2 and 3, a lone one with 4.
    private void markFloorPositions(List<BaseFloor> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 14137, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        int size = ListUtils.size(list);
        if (size == 1) {
            list.get(0).setIndex(4);
            return;
        }
        int i2 = size - 1;
        Iterator<BaseFloor> it = list.iterator();
        int i3 = 0;
        while (it.hasNext() && BlockTypeFilter.isKnownBlockType(it.next().getSubTitle())) {
            i3++;
        }
        int i4 = i2;
        while (i2 >= 0 && BlockTypeFilter.isKnownBlockType(list.get(i2).getSubTitle())) {
            i4--;
            i2--;
        }
        if (i3 == i4) {
            list.get(i3).setIndex(4);
        } else if (i3 < i4) {
            list.get(i3).setIndex(2);
            list.get(i4).setIndex(3);
        }
    }
}
