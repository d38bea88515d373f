/*
 * Coordinates a discovery feed page. saveArguments copies the action type, index, category and
 * click source from a Bundle. requestData then uses the action type to pick one list request and
 * forwards it, with page parameters, to the net logic held by the fragment's delegate. Other
 * methods change rows of the fragment's DDCommonAdapter in place (video play flag, attention and
 * praise toggles) and call notifyItemChanged so only that row rebinds. Paging state lives in page
 * and pageSize: setPageInfo advances page from the delegate's page model, and maxPos keeps the
 * deepest position for scroll logging. Each method first offers its call to PatchProxy and returns
 * early when the redirect reports that it handled the call.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.feed.SquareState;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.event.RichEventBus;
import com.dangdang.discovery.biz.richdiscovery.fragment.IRichBaseFragment;
import com.dangdang.discovery.biz.richdiscovery.main.IRichDiscoveryDelegate;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichVideoFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页逻辑处理
 *
 */
public class DiscoveryMainLogic implements IDiscoveryMainLogic {
    public static final String CLICK_FROM = "clickFrom";
    public static final String INDEX = "index";
    public static final String CATEGORY_ID = "categoryId";
    public static final String ACTIONTYPE = "actionType";
    /**
     * Static redirect hook read by every PatchProxy.proxy call below; while it does not take over
     * a method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String clickFrom;
    private int index;
    private String mCategoryId;
    private String mActionType;
    /**
     * Page number kept as a string because it is sent unchanged as a request parameter; it starts
     * at "1" and setPageInfo replaces it with the next page to load.
     */
    private String page = "1";
    /**
     * Default page size, sent by getParamMap and by the content and action list requests; the
     * comment request overrides it with "10" in its own map only.
     */
    private String pageSize = "15";
    private IRichDiscoveryDelegate iRichDiscoveryDelegate;
    /**
     * Deepest visible list position seen so far; setMaxPos only ever raises it, and trackMaxPos
     * logs it.
     */
    private int maxPos = 0;
    private IRichBaseFragment iBaseFragment;

    /**
     * The delegate is fetched once here and cached, so a delegate the fragment swaps in later is
     * not seen; the fragment must not be null, since getDelegate is called on it.
     */
    public DiscoveryMainLogic(IRichBaseFragment iBaseFragment) {
        iRichDiscoveryDelegate = iBaseFragment.getDelegate();
        this.iBaseFragment = iBaseFragment;
    }


    @Override
    public void saveArguments(Bundle arguments) {
        // When the redirect handles the call the method stops here; the same early return opens
        // each method below that calls PatchProxy.
        if (PatchProxy.proxy(new Object[]{arguments}, this, changeQuickRedirect, false, 32351, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null Bundle leaves every previously saved value untouched.
        if (arguments == null) {
            return;
        }

        clickFrom = arguments.getString(CLICK_FROM);
        // getInt yields 0 when the INDEX key is absent, and a missing string key leaves its field
        // null.
        index = arguments.getInt(INDEX);
        mCategoryId = arguments.getString(CATEGORY_ID);
        mActionType = arguments.getString(ACTIONTYPE);
    }


    @Override
    public void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Until saveArguments has supplied an action type, no request is made.
        if (StringUtils.isEmpty(mActionType)) {
            return;
        }
        // Action types map to requests: "1" content list, "2" recommendation, "3" live list, "4"
        // comments, "6" action list, "8" buy-good-book list; any other value issues nothing.
        switch (mActionType) {
            case "2":
                getRecommendListInfo(getParamMap());
                return;
            case "3":
                getLiveList();
                return;
            case "4":
                Map<String, String> mapComment = getParamMap();
                // getParamMap returns a new map on each call, so setting pageSize to "10" here
                // affects only the comment request and leaves the pageSize field at its value.
                mapComment.put("pageSize", "10");
                getCommentListInfo(index, mapComment);
                return;
            case "1":
                getContentListInfo(index, page, pageSize, clickFrom);
                return;
            case "6":
                getActionListInfo(index, page, pageSize);
                return;
            case "8":
                getBuyGoodBookList(index, page);
                return;

            default:
                return;
        }
    }


    /**
     * desc:获取购好书列表
     */
    private void getBuyGoodBookList(int index, String page) {
        if (PatchProxy.proxy(new Object[]{index, page}, this, changeQuickRedirect, false, 32353, new Class[]{int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // If the delegate or its net logic is missing, the request is dropped silently; the same
        // guard precedes each forwarding call below.
        if (iRichDiscoveryDelegate == null || iRichDiscoveryDelegate.getNetLogic() == null) {
            return;
        }
        iRichDiscoveryDelegate.getNetLogic().getBuyGoodBookList(index, page);
    }


    /**
     * desc:获取动作列表
     */
    private void getActionListInfo(int index, String page, String pageSize) {
        if (PatchProxy.proxy(new Object[]{index, page, pageSize}, this, changeQuickRedirect, false, 32354, new Class[]{int.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (iRichDiscoveryDelegate == null || iRichDiscoveryDelegate.getNetLogic() == null) {
            return;
        }
        iRichDiscoveryDelegate.getNetLogic().getActionListInfo(index, page, pageSize);
    }


    /**
     * desc:获取资讯列表
     */
    @Override
    public void getContentListInfo(int index, String page, String pageSize, String clickFrom) {
        if (PatchProxy.proxy(new Object[]{index, page, pageSize, clickFrom}, this, changeQuickRedirect, false, 32355, new Class[]{int.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (iRichDiscoveryDelegate == null || iRichDiscoveryDelegate.getNetLogic() == null) {
            return;
        }

        iRichDiscoveryDelegate.getNetLogic().getContentListInfo(index, page, pageSize, clickFrom);

    }


    /*======================================传递数据逻辑处理区域=============================================*/


    /***
     * desc:恢复可见区域内的视频播放
     */
    @Override
    public void recoverVideoaly(RecyclerView recyclerView, RichVideoFloorModel currentVideoFloorModel) {
        // checkRecyclerView returns true when the view, its adapter, the adapter data or the
        // layout manager is unusable, and any of those ends the method here.
        if (PatchProxy.proxy(new Object[]{recyclerView, currentVideoFloorModel}, this, changeQuickRedirect, false, 32356, new Class[]{RecyclerView.class, RichVideoFloorModel.class}, Void.TYPE).isSupported || checkRecyclerView(recyclerView)) {
            return;
        }
        // The cast cannot fail here, because checkRecyclerView already rejected any adapter that
        // is not a DDCommonAdapter.
        DDCommonAdapter adapter = (DDCommonAdapter) recyclerView.getAdapter();//外层数据adapter
        if (adapter == null) {
            return;
        }


        List<RichBaseFloorModel> data = adapter.getData();//整个List数据
        // A model that is null or no longer in the adapter's list is ignored.
        if (currentVideoFloorModel == null || !data.contains(currentVideoFloorModel)) {
            return;
        }
        if (!data.contains(currentVideoFloorModel)) {
            return;
        }
        int position = data.indexOf(currentVideoFloorModel);

        // The visible range comes from the fragment's own RecyclerView, not the one passed in. For
        // example, with rows 3 to 7 visible, a model at position 5 is resumed, while one at
        // position 9 is left alone.
        int lastVisibleItem = iBaseFragment.getLastVisibleItem(iBaseFragment.getRecyclerView().getLayoutManager());
        if (position < iBaseFragment.getFirstVisibleItem(iBaseFragment.getRecyclerView().getLayoutManager())) {
            return;
        } else if (position > lastVisibleItem) {
            return;
        }

        // Progress is set to 0 and the play flag turned on before notifyItemChanged, so the row
        // rebinds with both new values.
        currentVideoFloorModel.setVideoProgress(0);
        currentVideoFloorModel.setPlay(true);
        adapter.notifyItemChanged(position);
    }


    /***
     * desc:初始化视频数据，默认播放前两个视频的第一个
     */
    @Override
    public void initVideo(DDCommonAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 32357, new Class[]{DDCommonAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any missing piece skips initialisation.
        if (iRichDiscoveryDelegate == null || adapter == null || adapter.getData() == null || iRichDiscoveryDelegate.getmRichDiscoveryPageModel() == null) {
            return;
        }
        // Only the first page triggers auto-play; pageIndex is parsed with Integer.parseInt, which
        // throws NumberFormatException for a null or non-numeric value.
        if (Integer.parseInt(iRichDiscoveryDelegate.getmRichDiscoveryPageModel().pageIndex) > 1) {
            return;
        }
        List<RichBaseFloorModel> data = adapter.getData();
        if (data == null) {
            return;
        }
        // Checks at most rows 0 and 1 and marks only the first whose viewType is 6. If row 0 has
        // type 3 and row 1 has type 6, row 1 plays; if neither is type 6, nothing plays.
        for (int i = 0; i < 2; i++) {
            if (data.size() > i && data.get(i) != null && data.get(i).viewType == 6) {
                data.get(i).setPlay(true);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    /***
     * desc:刷新数据
     */
    @Override
    public void refreshAttention(DDCommonAdapter mAdapter, RichEventBus richEventBus) {
        if (PatchProxy.proxy(new Object[]{mAdapter, richEventBus}, this, changeQuickRedirect, false, 32358, new Class[]{DDCommonAdapter.class, RichEventBus.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mAdapter == null || mAdapter.getData() == null) {
            return;
        }
        // Scans the rows for the first whose floorContentId equals the event's articleId; rows
        // after that first match, even with the same id, stay unchanged.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            RichBaseFloorModel richBaseFloorModel = (RichBaseFloorModel) mAdapter.getData().get(i);
            if (richBaseFloorModel == null || !richBaseFloorModel.floorContentId.equals(richEventBus.articleId)) {
                continue;
            }
            // The flag is flipped rather than set, so each event toggles attention; the display
            // text is rebuilt from the new flag before the row is redrawn.
            richBaseFloorModel.isAttention = !richBaseFloorModel.isAttention;
            richBaseFloorModel.setAttentionText(iBaseFragment.getContext());
            mAdapter.notifyItemChanged(i);
            break;
        }
    }


    /***
     * desc:刷新点赞数据
     */
    @Override
    public void refreshPraise(DDCommonAdapter mAdapter, RichEventBus richEventBus) {
        if (PatchProxy.proxy(new Object[]{mAdapter, richEventBus}, this, changeQuickRedirect, false, 32359, new Class[]{DDCommonAdapter.class, RichEventBus.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mAdapter == null || mAdapter.getData() == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            RichBaseFloorModel richBaseFloorModel = (RichBaseFloorModel) mAdapter.getData().get(i);
            if (richBaseFloorModel == null || !richBaseFloorModel.floorContentId.equals(richEventBus.articleId)) {
                continue;
            }
            // The praise flag is toggled the same way as the attention flag in refreshAttention.
            richBaseFloorModel.isPraise = !richBaseFloorModel.isPraise;


            // A null, empty or "0" count becomes "1", and a numeric count is raised by one, so
            // "12" becomes "13". A value that StringUtils.isNumeric rejects is kept unchanged.
            if (TextUtils.isEmpty(richBaseFloorModel.praiseNum) || richBaseFloorModel.praiseNum.equals("0")) {
                richBaseFloorModel.praiseNum = "1";
            } else if (StringUtils.isNumeric(richBaseFloorModel.praiseNum)) {
                richBaseFloorModel.praiseNum = "" + (Integer.parseInt(richBaseFloorModel.praiseNum) + 1);
            }
            // Text derived from the updated flag and count is rebuilt before the row rebinds.
            richBaseFloorModel.setPraiseData(iBaseFragment.getContext());
            mAdapter.notifyItemChanged(i);
            break;
        }
    }


    /*============================================网络请求处理区域=======================================================*/


    /***
     * desc:获取推荐数据
     */
    @Override
    public void getRecommendListInfo(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 32360, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (iRichDiscoveryDelegate == null || iRichDiscoveryDelegate.getNetLogic() == null) {
            return;
        }

        // The index field set by saveArguments is sent along with the caller's map.
        iRichDiscoveryDelegate.getNetLogic().getContentRecommend(index, map);
    }


    /***
     * desc:双通道数据请求
     */
    @Override
    public void getDoubleFeedData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32361, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (iRichDiscoveryDelegate == null || iRichDiscoveryDelegate.getNetLogic() == null) {
            return;
        }
        // Sends a freshly built parameter map from the current page fields, together with the
        // saved index.
        iRichDiscoveryDelegate.getNetLogic().getDoubleFeedData(index, getParamMap());
    }


    /***
     * desc:直播数据请求
     */
    @Override
    public void getLiveList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32362, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (iRichDiscoveryDelegate == null || iRichDiscoveryDelegate.getNetLogic() == null) {
            return;
        }
        iRichDiscoveryDelegate.getNetLogic().getLiveList(index, getParamMap());
    }


    /***
     * desc:资料首页请求评论
     */
    @Override
    public void getCommentListInfo(int index, Map<String, String> paramMapComment) {
        if (PatchProxy.proxy(new Object[]{index, paramMapComment}, this, changeQuickRedirect, false, 32363, new Class[]{int.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (iRichDiscoveryDelegate == null || iRichDiscoveryDelegate.getNetLogic() == null) {
            return;
        }

        iRichDiscoveryDelegate.getNetLogic().getContentComment(index, paramMapComment);
    }


    /*============================================辅助方法区域=======================================================*/

    private Map<String, String> getParamMap() {
        // Builds a new map on each call with page, pageSize, clickFrom and categoryId, e.g. page=1
        // and pageSize=15 on a first load. A null click source or category is stored as a null
        // value, which HashMap accepts.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32364, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put(CLICK_FROM, clickFrom);
        map.put(CATEGORY_ID, mCategoryId);
        return map;
    }


    /**
     * Returns true, meaning the view cannot be used, for a null view, no adapter, an adapter that
     * is not a DDCommonAdapter, null adapter data, or no layout manager; it returns false only
     * when all of them are present.
     */
    private boolean checkRecyclerView(RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 32365, new Class[]{RecyclerView.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (recyclerView == null) {
            return true;
        }
        if (recyclerView.getAdapter() == null) {
            return true;
        }
        if (!(recyclerView.getAdapter() instanceof DDCommonAdapter)) {
            return true;
        }
        if (((DDCommonAdapter) recyclerView.getAdapter()).getData() == null) {
            return true;
        }
        return recyclerView.getLayoutManager() == null;
    }


    @Override
    public void setPage(String page) {
        // Stored as given, without parsing; getParamMap and requestData read it on the next
        // request.
        this.page = page;
    }


    @Override
    public String getPage() {
        return page;
    }


    @Override
    public void trackMaxPos() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once maxPos is above 0, whether from setMaxPos or an earlier call here, it is logged as
        // it stands and not re-read from the list, so later scrolling does not change what this
        // method reports.
        if (maxPos > 0) {
            AppLogger.logEvent(iBaseFragment.getContext(), 2106, 6547, "", "", 0, "position=" + maxPos);
            return;
        }
        if (iBaseFragment.getRecyclerView() == null || iBaseFragment.getRecyclerView().getLayoutManager() == null) {
            return;
        }
        int lastVisibleItem = iBaseFragment.getLastVisibleItem(iBaseFragment.getRecyclerView().getLayoutManager());
        // A last visible position of 0 or below is not logged, and neither is one that does not
        // exceed maxPos.
        if (lastVisibleItem <= 0 || maxPos >= lastVisibleItem) {
            return;
        }
        // For example, with maxPos 0 and row 8 the last visible one, maxPos becomes 8 and
        // "position=8" is logged.
        maxPos = lastVisibleItem;
        AppLogger.logEvent(iBaseFragment.getContext(), 2106, 6547, "", "", 0, "position=" + maxPos);
    }


    @Override
    public void setMaxPos(int maxPos) {
        // Only raises the value: with maxPos 10, setMaxPos(7) keeps 10 and setMaxPos(12) stores
        // 12.
        if (this.maxPos < maxPos) {
            this.maxPos = maxPos;
        }
    }


    @Override
    public void showTopView(boolean show) {
        // The boolean is passed to PatchProxy as a Byte of 1 or 0; the delegate itself is not
        // null-checked before getViewNotify.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32367, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (iRichDiscoveryDelegate.getViewNotify() != null) {
            iRichDiscoveryDelegate.getViewNotify().showTopView(show);
        }
    }


    @Override
    public void setPageInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (iRichDiscoveryDelegate == null || iRichDiscoveryDelegate.getmRichDiscoveryPageModel() == null) {
            return;
        }
        // The next page to request is one past the model's pageIndex, e.g. a pageIndex of "2"
        // gives page "3".
        this.setPage((NumberParser.parseInt(iRichDiscoveryDelegate.getmRichDiscoveryPageModel().pageIndex) + 1) + "");
        // SquareState.enabled is a static flag; it is turned off when isLastPage equals "1" and on
        // for any other value.
        SquareState.enabled = !iRichDiscoveryDelegate.getmRichDiscoveryPageModel().isLastPage.equals("1");
    }

    @Override
    public String getmActionType() {
        return mActionType;
    }


    /***
     * desc:直播频道下回到顶部并刷新页面数据
     */
    @Override
    public void refreshLiveData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the live channel, action type "3", continues; any other type returns here.
        if (!mActionType.equals("3")) {
            return;
        }
        // Scrolls back to the top before reloading the data.
        iBaseFragment.goTop();
        iBaseFragment.refreshData();
    }
}
