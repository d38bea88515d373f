/*
 * Drives one recommendation list. It reads launch arguments from a Bundle, turns the action type
 * into a load request on the discovery model, tracks the page number and the furthest scrolled
 * position, and edits cards in the adapter's list for follow, like and video changes.
 * readArguments must run before dispatchAction, because the switch and the request parameters use
 * the clickFrom, index, categoryId and actionType it stores. Most methods first pass their
 * arguments to PatchProxy.proxy with the static redirect, and return at once or return its result
 * when it reports the call as supported. Card edits change fields on the adapter's own list, then
 * rebind only the changed position with notifyItemChanged.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.click.ActionInfo;
import com.dangdang.discovery.biz.richdiscovery.common.SharedState;
import com.dangdang.discovery.biz.richdiscovery.fragment.RecommendListView;
import com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryView;
import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.card.VideoCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 推荐列表的分页加载与卡片状态处理
 */
public final class FeedPresenterImpl implements FeedPresenter {
    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect redirect;

    /**
     * Supplies the discovery model, the request parameters (pageIndex, morePages) and the page
     * tracker; the constructor takes it from listView.
     */
    private RichDiscoveryView discoveryView;
    private RecommendListView listView;
    private String clickFrom;
    private int index;
    private String categoryId;
    private String actionType;

    /**
     * Page sent with requests, kept as a string starting at "1"; advancePage sets it to the view's
     * pageIndex plus one.
     */
    private String page = "1";
    /**
     * Default page size for buildParams and requestComments; action "4" changes it to "10" only in
     * its own parameter map.
     */
    private String pageSize = "15";

    /**
     * Largest last-visible position seen so far; it only grows, through updateMaxPosition or
     * reportMaxPosition.
     */
    private int maxPosition = 0;

    public FeedPresenterImpl(RecommendListView listView) {
        super();
        // discoveryView comes from listView.getInterestAdapter(), so this presenter reaches the
        // model and parameters through the list it was built with.
        discoveryView = listView.getInterestAdapter();
        this.listView = listView;
    }

    @Override
    public final void readArguments(Bundle args) {
        if (PatchProxy.proxy(new Object[]{args}, this, redirect, false, 27779, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // With a null Bundle the strings stay null and index stays 0; a missing key gives the same
        // values through getString and getInt.
        if (args == null) {
            return;
        }
        clickFrom = args.getString("clickFrom");
        index = args.getInt("index");
        categoryId = args.getString("categoryId");
        actionType = args.getString("actionType");
    }

    /**
     * desc   : action type 散发
     */
    @Override
    public void dispatchAction() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 27780, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A switch on a null String throws, so a missing or empty action type ends here and no
        // request is made.
        if (CommonUtils.isEmptyOrNull(actionType)) {
            return;
        }

        // Each known action type maps to one model call, and unknown values do nothing. Types "2",
        // "3" and "4" send a parameter map; "1" and "6" pass the fields directly.
        switch (actionType) {
            case "2":
                loadComments(buildParams());
                break;
            case "3":
                refreshComments();
                break;
            case "4":
                // 分页数据每页 10 条
                Map<String, String> params = buildParams();
                // buildParams returns a new map, so this override does not change the pageSize
                // field that other actions use.
                params.put("pageSize", "10");
                loadNextPage(index, params);
                break;
            case "1":
                requestComments(index, page, pageSize, clickFrom);
                break;
            case "6":
                requestFeed(index, page, pageSize);
                break;

            default:
                break;
        }
    }


    /**
     * desc   : 刷新视频card
     */
    @Override
    public void refreshVideoCard(RecyclerView recyclerView, VideoCard card) {
        // A true result from isAdapterInvalid returns here, so the cast below always sees a
        // DDCommonAdapter with items and a layout manager.
        if (PatchProxy.proxy(new Object[]{recyclerView, card}, this, redirect, false, 27783, new Class[]{RecyclerView.class, VideoCard.class}, Void.TYPE).isSupported || isAdapterInvalid(recyclerView)) {
            return;
        }


        DDCommonAdapter adapter = (DDCommonAdapter) recyclerView.getAdapter();

        if (adapter != null) {
            List<BaseCard> items = adapter.getItems();

            if (card == null) {
                return;
            }

            if(items.contains(card)){
                if (items.contains(card)) {
                    int position = items.indexOf(card);
                    // A card outside the visible range stays unchanged; for example, a card at
                    // position 12 is left alone while positions 3 to 8 are on screen.
                    int high = listView.findLastVisiblePosition(listView.getRecyclerView().getLayoutManager());
                    int low = listView.findFirstVisiblePosition(listView.getRecyclerView().getLayoutManager());

                    // For an on-screen card, the whole refresh is to clear padding, set visible
                    // and rebind that one position.
                    if(position >= low && position <= high){
                        card.padding = 0;
                        card.visible = true;
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

    /**
     * desc   : 首页标示前两个卡片中的第一个视频
     */
    @Override
    public void markFirstVideo(DDCommonAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, redirect, false, 27784, new Class[]{DDCommonAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        // 标示第一个视频
        if (discoveryView == null || adapter == null || adapter.getItems() == null ||
                discoveryView.getParams() == null || Integer.parseInt(discoveryView.getParams().pageIndex) > 1) {
            return;
        }
        List<BaseCard> cards = adapter.getItems();
        if (cards == null) {
            return;
        }

        // Checks positions 0 and 1 only and marks at most one card. If card 0 has type 3 and card
        // 1 has type 6, card 1 gets visible = true and is rebound.
        for (int i = 0; i < 2; i++) {
            if (cards.size() > i && cards.get(i) != null && cards.get(i).cardType == 6) {
                cards.get(i).visible = true;
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    @Override
    public void toggleFollow(DDCommonAdapter adapter, ActionInfo info) {
        if (PatchProxy.proxy(new Object[]{adapter, info}, this, redirect, false, 27785, new Class[]{DDCommonAdapter.class, ActionInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        if (adapter == null || adapter.getItems() == null) {
            return;
        }

        // A card matches when its headerText equals the action's label. Only the first match is
        // flipped, so later cards with the same header keep their state.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            BaseCard card = (BaseCard) adapter.getItems().get(i);
            if (card != null && card.headerText.equals(info.label)) {
                card.following = !card.following;
                // applyFollowState receives the context after the flag flips, so the card's follow
                // display is rebuilt from the new value before the row is rebound.
                card.applyFollowState(listView.getContext());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    @Override
    public void toggleLike(DDCommonAdapter adapter, ActionInfo info) {
        if (PatchProxy.proxy(new Object[]{adapter, info}, this, redirect, false, 27786, new Class[]{DDCommonAdapter.class, ActionInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        if (adapter == null || adapter.getItems() == null) {
            return;
        }

        for (int i = 0; i < adapter.getItems().size(); i++) {
            BaseCard card = (BaseCard) adapter.getItems().get(i);
            if (card != null && card.headerText.equals(info.label)) {
                card.praised = !card.praised;
                // When liking, an empty or "0" count becomes "1" and a numeric count goes up by one,
                // e.g. "12" becomes "13". When unliking, a positive numeric count goes down by one.
                // Any other text stays as it is.
                if (!card.praised) {
                    if (CommonUtils.isNumeric(card.praiseCount) && Integer.parseInt(card.praiseCount) > 0) {
                        card.praiseCount = "" + (Integer.parseInt(card.praiseCount) - 1);
                    }
                } else if (TextUtils.isEmpty(card.praiseCount) || card.praiseCount.equals("0")) {
                    card.praiseCount = "1";
                } else if (CommonUtils.isNumeric(card.praiseCount)) {
                    int count = Integer.parseInt(card.praiseCount) + 1;
                    card.praiseCount = "" + count;
                }
                // The count is changed before applyPraiseState runs, so the rebound row shows both
                // the new flag and the new count.
                card.applyPraiseState(listView.getContext());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * invalid check
     */
    private boolean isAdapterInvalid(RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, this, redirect, false, 27791, new Class[]{RecyclerView.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Returns true when any piece is missing: the RecyclerView, its adapter, an adapter of
        // type DDCommonAdapter, its item list, or the layout manager.
        if (recyclerView == null || recyclerView.getAdapter() == null || !(recyclerView.getAdapter() instanceof DDCommonAdapter)
                || ((DDCommonAdapter) recyclerView.getAdapter()).getItems() == null || recyclerView.getLayoutManager() == null) {
            return true;
        }

        return false;
    }


    /**
     * Builds a new map on each call from the current page, pageSize, clickFrom and categoryId, so
     * callers can add or override keys without touching the fields. clickFrom and categoryId are
     * null if the Bundle lacked them.
     */
    private Map<String, String> buildParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 27790, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }

        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("clickFrom", clickFrom);
        params.put("categoryId", categoryId);
        return params;
    }


    @Override
    public void setPage(String page) {
        this.page = page;
    }


    @Override
    public String getPage() {
        return page;
    }

    @Override
    public void reportMaxPosition() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 27792, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Once a position is recorded it is reported as is; the visible range is read only while
        // nothing has been recorded yet.
        if (maxPosition > 0) {
            // 上报最大屏数
            DebugLog.logEventDetailed(listView.getContext(), 2106,
                    6547, "", "", 0, "position=" + maxPosition);
        } else {
            if (listView.getRecyclerView() == null || listView.getRecyclerView().getLayoutManager() == null) {
                return;
            }
            int position = listView.findLastVisiblePosition(listView.getRecyclerView().getLayoutManager());
            // Position 0 is never reported. With nothing recorded and the last visible item at 7,
            // maxPosition becomes 7 and "position=7" is logged.
            if (position > 0 && maxPosition < position) {
                maxPosition = position;
                DebugLog.logEventDetailed(listView.getContext(), 2106,
                        6547, "", "", 0, "position=" + maxPosition);
            }
        }
    }

    @Override
    public void updateMaxPosition(int position) {
        // Keeps the maximum: calls with 5 and then 3 leave maxPosition at 5.
        if (maxPosition < position) {
            maxPosition = position;
        }
    }

    @Override
    public void setRefreshing(boolean refresh) {
        if (PatchProxy.proxy(new Object[]{refresh ? (byte) 1 : (byte) 0}, this, redirect, false, 27793, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Forwards the flag only when the view has a page tracker.
        if (discoveryView.getPageTracker() != null) {
            discoveryView.getPageTracker().setRefreshing(refresh);
        }
    }

    /**
     * desc   : 页码+1
     */
    @Override
    public void advancePage() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 27794, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (discoveryView == null || discoveryView.getParams() == null) {
            return;
        }
        // The next page comes from the view's pageIndex, not from this.page: a pageIndex of "2"
        // sets page to "3".
        int page = Integer.parseInt(discoveryView.getParams().pageIndex);
        this.page = "" + (page + 1);
        // SharedState.enabled is a static field; it becomes false when morePages is "1" and true
        // for any other value.
        SharedState.enabled = !discoveryView.getParams().morePages.equals("1");
    }

    @Override
    public String getActionType() {
        return actionType;
    }

    @Override
    public void reloadIfNeeded() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 27795, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Runs only for action type "3". It hides the list's loading and empty views and makes no
        // request.
        if (!"3".equals(this.actionType)) {
            return;
        }

        listView.hideLoading();
        listView.hideEmptyView();

    }


    private void loadComments(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirect, false, 27787, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each private loader returns without a request when the view or its discovery model is
        // missing.
        if (discoveryView == null || discoveryView.getDiscoveryModel() == null) {
            return;
        }
        discoveryView.getDiscoveryModel().loadComments(index, params);
    }

    private void refreshComments() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 27788, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (discoveryView == null || discoveryView.getDiscoveryModel() == null) {
            return;
        }
        // Always sends the default parameter map, while loadComments uses the map its caller
        // built.
        discoveryView.getDiscoveryModel().refreshComments(index, buildParams());
    }

    private void requestComments(int index, String page, String pageSize, String from) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), page, pageSize, from}, this, redirect, false, 27782, new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (discoveryView == null || discoveryView.getDiscoveryModel() == null) {
            return;
        }
        // Passes the index, page, page size and click source that dispatchAction read from the
        // fields.
        discoveryView.getDiscoveryModel().requestComments(index, page, pageSize, from);
    }

    private void requestFeed(int index, String page, String pageSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), page, pageSize}, this, redirect, false, 27781, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (discoveryView == null || discoveryView.getDiscoveryModel() == null) {
            return;
        }
        discoveryView.getDiscoveryModel().requestFeed(index, page, pageSize);
    }

    private void loadNextPage(int index, Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), params}, this, redirect, false, 27789, new Class[]{Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (discoveryView == null || discoveryView.getDiscoveryModel() == null) {
            return;
        }
        discoveryView.getDiscoveryModel().loadNextPage(index, params);
    }

}
