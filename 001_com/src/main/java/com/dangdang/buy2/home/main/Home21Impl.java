/*
 * Presenter that turns home page actions into asynchronous requests and applies their results to a
 * HomeView. Each load method builds one request with loading and toast flags off and gives it a
 * callback built with this presenter. The package-private static methods take a presenter and
 * apply results to its view: header data, grouped floors flattened into one list, and per-floor
 * load outcomes. Recommend and promo requests go out at most once per instance. detach clears the
 * context and view, and every view call in the result methods checks for that.
 */
package com.dangdang.buy2.home.main;

import android.content.Context;

import com.dangdang.buy2.home.blocktypes.BlockTypeFilter;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.HomeBannerInfo;
import com.dangdang.buy2.home.pit.PitModuleData;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.pit.floor.LoadableItem;
import com.dangdang.buy2.home.pit.floor.RefreshableItem;
import com.dangdang.buy2.home.floor2.CmsHomeDataRequest;
import com.dangdang.buy2.home.floor2.CmsIndexDataRequest;
import com.dangdang.buy2.home.floor2.UserLikeRequest;
import com.dangdang.buy2.home.floor2.ProductLowerPriceRequest;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.modules.SocialMessageRequest;
import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.request.FirstOrderRequest;
import com.dangdang.request.NewCustomerRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Home21Impl implements IHomePresenter {
    /**
     * Each method first calls PatchProxy.proxy with this redirect and its own method number, and
     * returns without running its body when the result reports isSupported.
     */
    public static ChangeQuickRedirect patchRedirect;

    private Context context;
    /**
     * Package-private so the static result methods can reach it through the presenter; it is null
     * after detach, and every use checks for that.
     */
    HomeView view;

    /**
     * Set by loadRecommend when it sends and never cleared in this class, so later calls on the
     * same instance return early.
     */
    private boolean recommendRequested = false;
    /**
     * Same once-per-instance guard, used by loadPromo.
     */
    private boolean promoRequested = false;

    /**
     * A non-null result sends homeInfo to showPitData and subInfo to showBanner. A null result
     * calls showPitData(null) and leaves the banner unchanged. Nothing runs once the view is gone.
     */
    static void showHeaderData(Home21Impl impl, PitModuleData headerData) {
        if (PatchProxy.proxy(new Object[]{headerData}, impl, patchRedirect, false, 14133, new Class[]{PitModuleData.class}, Void.TYPE).isSupported || impl.view == null) {
            return;
        }
        if (headerData != null) {
            impl.view.showPitData(headerData.homeInfo);
            impl.view.showBanner(headerData.subInfo);
            return;
        }
        impl.view.showPitData(null);
    }

    /**
     * Only the floor's first item is examined. For a LoadableItem, loading is finished and the
     * secondary outcome recorded before refreshFloor, so the redraw sees both. A null floor, an
     * empty item list or any other item type changes nothing.
     */
    static void onSecondaryResult(Home21Impl impl, BaseFloor floor, boolean success) {
        if (PatchProxy.proxy(new Object[]{floor, success ? (byte) 1 : (byte) 0}, impl, patchRedirect, false, 14134, new Class[]{BaseFloor.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floor == null || ListUtils.isEmpty(floor.getItems())) {
            return;
        }
        BaseHomeItem item = floor.getItems().get(0);
        if (item instanceof LoadableItem) {
            LoadableItem loadableItem = (LoadableItem) item;
            loadableItem.finishLoading();
            loadableItem.setSecondaryResult(success);
            if (impl.view != null) {
                impl.view.refreshFloor(floor);
            }
        }
    }

    /**
     * Flattens every group's floors into one list for showTopItems, giving each floor its group as
     * header after markFloorPositions has tagged that group. index counts floors across all
     * groups: with two floors in the first group and three in the second, the second group's
     * middle floor gets index 3, its place in the final list.
     */
    static void showFloorGroups(Home21Impl impl, List list) {
        if (PatchProxy.proxy(new Object[]{list}, impl, patchRedirect, false, 14136, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        List<ViewTypeItem> items = new ArrayList<>();
        int index = 0;
        for (HomeBannerInfo info : (List<HomeBannerInfo>) list) {
            List<BaseFloor> floors = info.components;
            // Groups without floors add nothing and leave index unchanged.
            if (!ListUtils.isEmpty(floors)) {
                impl.markFloorPositions(floors);
                for (BaseFloor floor : floors) {
                    floor.setHeader(info);
                    items.add(floor);
                    // These per-floor view calls all happen before showTopItems receives the
                    // finished list.
                    if ((19 == floor.getViewType() || 64 == floor.getViewType()) && impl.view != null) {
                        impl.view.updateFloor(floor, index);
                    }
                    if (58 == floor.getViewType() && impl.view != null) {
                        impl.view.showItem(floor, index);
                    }
                    // showFooter runs once per floor with this subtitle, so two such floors call
                    // it twice.
                    if ("AppGuessLike".equals(floor.getSubTitle()) && impl.view != null) {
                        impl.view.showFooter();
                    }
                    index++;
                }
            }
        }
        // Still called with an empty list when no group had floors.
        if (impl.view != null) {
            impl.view.showTopItems(items);
        }
    }

    /**
     * For a LoadableItem first item, this works like onSecondaryResult but records the primary
     * outcome. An item that is also a RefreshableItem is handled only this way. A RefreshableItem
     * first item is refreshed on success without a refreshFloor call. On failure its floor is
     * removed, but with no view attached a failure does nothing.
     */
    static void onPrimaryResult(Home21Impl impl, BaseFloor floor, boolean success) {
        if (PatchProxy.proxy(new Object[]{floor, success ? (byte) 1 : (byte) 0}, impl, patchRedirect, false, 14135, new Class[]{BaseFloor.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floor == null || ListUtils.isEmpty(floor.getItems())) {
            return;
        }
        BaseHomeItem item = floor.getItems().get(0);
        if (item instanceof LoadableItem) {
            LoadableItem loadableItem = (LoadableItem) item;
            loadableItem.finishLoading();
            loadableItem.setPrimaryResult(success);
            if (impl.view != null) {
                impl.view.refreshFloor(floor);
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
        CmsHomeDataRequest request = new CmsHomeDataRequest(this.context);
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
        // The same section object goes to both the request and its callback.
        CmsIndexDataRequest request = new CmsIndexDataRequest(this.context, homeBannerInfo);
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
        // Unlike loadRecommend, this has no once-only guard and no popup promo, and the floor
        // travels with the callback.
        SearchRecommendRequest request = new SearchRecommendRequest(this.context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.setSource("home");
        request.asyncJsonRequest(new Home21ProductCallback(this, baseFloor, request));
    }

    @Override
    public final void loadRecommend() {
        // Returns early when this instance already sent the request or when
        // HomeIndexUtils.isFloatIndexDateToday is true for the context.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14127, new Class[0], Void.TYPE).isSupported || this.recommendRequested || HomeIndexUtils.isFloatIndexDateToday(this.context)) {
            return;
        }
        // The flag is set before the request is sent, so a second call made while the first is
        // still pending also returns early.
        this.recommendRequested = true;
        SearchRecommendRequest request = new SearchRecommendRequest(this.context);
        request.enablePopupPromo();
        request.setShowLoading(false);
        request.setShowToast(false);
        request.setSource("home");
        request.asyncJsonRequest(new Home21RecommendCallback(this, request));
    }

    @Override
    public final void loadProductList() {
        // Needs both HomeIndexUtils.isHomeSocialMessagePop and a logged-in user. There is no
        // once-only flag, so each qualifying call sends a new request.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14128, new Class[0], Void.TYPE).isSupported || !HomeIndexUtils.isHomeSocialMessagePop(this.context) || !DataHelper.isUserLoggedIn(this.context)) {
            return;
        }
        SocialMessageRequest request = new SocialMessageRequest(this.context);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new Home21ProductListCallback(this, request));
    }

    @Override
    public final void loadPromo() {
        // Same pattern as loadRecommend, gated by promoRequested and
        // HomeIndexUtils.isHomePriceOffToday.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14129, new Class[0], Void.TYPE).isSupported || this.promoRequested || HomeIndexUtils.isHomePriceOffToday(this.context)) {
            return;
        }
        this.promoRequested = true;
        ProductLowerPriceRequest request = new ProductLowerPriceRequest(this.context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new Home21TabCallback(this, request));


    }


    @Override
    public final void loadFloorData(BaseFloor baseFloor) {
        if (PatchProxy.proxy(new Object[]{baseFloor}, this, patchRedirect, false, 14130, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        FirstOrderRequest request = new FirstOrderRequest(this.context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new Home21ItemCallback(this, baseFloor, request));


    }

    @Override
    public final void loadFloorEvent(BaseFloor baseFloor) {
        if (PatchProxy.proxy(new Object[]{baseFloor}, this, patchRedirect, false, 14131, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        NewCustomerRequest request = new NewCustomerRequest(this.context);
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
        // The loading indicator shows for every action other than "like", including a null action.
        request.setShowLoading(!"like".equals(action));
        request.asyncJsonRequest(new Home21LikeCallback(this, action));
    }

    /**
     * After this, the result methods above skip all view calls.
     */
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
        // A lone floor gets 4 even when BlockTypeFilter knows its subtitle.
        if (size == 1) {
            list.get(0).setIndex(4);
            return;
        }
        int position = size - 1;
        Iterator<BaseFloor> it = list.iterator();
        int firstIndex = 0;
        // Counts the leading floors whose subtitle BlockTypeFilter knows, so firstIndex stops on
        // the first floor it does not know.
        while (it.hasNext() && BlockTypeFilter.isKnownBlockType(it.next().getSubTitle())) {
            firstIndex++;
        }
        int lastIndex = position;
        // Walks back from the end the same way, so lastIndex stops on the last unknown floor.
        while (position >= 0 && BlockTypeFilter.isKnownBlockType(list.get(position).getSubTitle())) {
            lastIndex--;
            position--;
        }
        // Example: subtitles known, A, B, known give firstIndex 1 and lastIndex 2, tagging A with
        // 2 and B with 3. Subtitles known, A, known give 1 and 1, tagging A with 4. If every
        // subtitle is known, firstIndex equals the size and lastIndex is -1, so nothing is tagged.
        if (firstIndex == lastIndex) {
            list.get(firstIndex).setIndex(4);
        } else if (firstIndex < lastIndex) {
            list.get(firstIndex).setIndex(2);
            list.get(lastIndex).setIndex(3);
        }
    }
}
