/*
 * Routes clicks from the community profile page and sends that page's network requests. onClick
 * reads an Integer type code from the view's default tag, plus payload tags stored under the
 * Integer.MIN_VALUE and Integer.MAX_VALUE keys. Depending on the code it opens a screen, routes a
 * URL, selects a tab or sends a floor request. Every load and action method builds a request for
 * custId, turns its loading indicator off and hands it to a callback class that holds a reference
 * back to this handler. Those callbacks read the handler's context, actionView, itemListener and
 * userInfo fields, and the ones shown here check isDetached first. setActionView must run before
 * clicks or loads do anything, and detach() clears the context so later clicks, loads and callback
 * results are dropped.
 */
package com.dangdang.buy2.homepage.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CommunityCollectActivity;
import com.dangdang.buy2.activities.CommunityFansFollowActivity;
import com.dangdang.buy2.activities.CommunityHistoryActivity;
import com.dangdang.buy2.homepage.floor.FloorCard;
import com.dangdang.buy2.homepage.floor.FloorImageText;
import com.dangdang.buy2.homepage.floor.FloorMarket;
import com.dangdang.buy2.homepage.floor.FloorScore;
import com.dangdang.buy2.homepage.floor.FloorVideo;
import com.dangdang.buy2.homepage.floor.PageRequest;
import com.dangdang.buy2.homepage.mypage.FirstPageListRequest;
import com.dangdang.buy2.homepage.mypage.FloorClickRequest;
import com.dangdang.buy2.homepage.mypage.FourthPageListRequest;
import com.dangdang.buy2.homepage.mypage.SecondPageListRequest;
import com.dangdang.buy2.homepage.mypage.ThirdPageListRequest;
import com.dangdang.buy2.homepage.mypage.UserProfileRequest;
import com.dangdang.buy2.homepage.mypage.UserStatsRequest;
import com.dangdang.buy2.homepage.mypage.VideoListRequest;
import com.dangdang.buy2.homepage.mypage.WantReadListRequest;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.booklist.request.BlackListRequest;
import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.model.CommunityUserInfo;
import com.dangdang.request.FollowRequest;
import com.dangdang.request.MessageCheckRequest;
import com.dangdang.request.UserInfoRequest;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * 社区点击分发
 */
@NBSInstrumented
public final class CommunityClickHandler implements HomePagePresenter {
    /**
     * Redirect read by every PatchProxy.proxy call below; when a call reports isSupported, the
     * method returns at once, or returns the proxied result, without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Receives refreshItem(position) from FollowCallback and ToggleCallback after a like or
     * want-read change; it is only assigned through setItemListener.
     */
    HomePageView itemListener;
    /**
     * Cleared by detach(); once null, isDetached returns true, so later clicks, loads and the
     * callbacks shown here stop early.
     */
    Context context;
    /**
     * Filled by UserInfoCallback.onSuccess; the type-1 click branch does nothing while it is still
     * null, because it reads the gender from it.
     */
    CommunityUserInfo userInfo;
    /**
     * Profile owner whose data every load request asks for; when empty or null, isCurrentUser
     * treats the viewer as that owner.
     */
    private String custId;
    /**
     * Profile view that receives item clicks, tab selection and callback results; a null value
     * makes isDetached return true.
     */
    ActionView actionView;
    /**
     * Time in milliseconds of the last accepted click, read and written only by isFastDoubleClick.
     */
    private long lastClickTime;

    public CommunityClickHandler(Context context) {
        this.context = context;
    }

    @Override
    public void setCustId(String custId) {
        this.custId = custId;
    }

    @Override
    public void setActionView(ActionView view) {
        actionView = view;

    }

    /**
     * Filters the click through the fast-click and detach checks, then dispatches on the view's
     * tag; each return path calls onClickEventExit after the onClickEventEnter at the top, so
     * enter and exit stay paired.
     */
    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12212, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (isFastDoubleClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (isDetached()) { // Activity is detached is't necessary to handle click event
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Views with no tag, and every ImageView even if it carries an Integer type tag, go to
        // handleAgileImage instead of the type switch.
        if (v.getTag() == null || v instanceof ImageView) {
            handleAgileImage(v);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Object tag = v.getTag();
        if (tag == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Integer tags are type codes handled by the switch; a non-null tag of any other type
        // falls through to handleAgileImage at the end.
        if (tag instanceof Integer) {
            int rawType = (int) tag;
            // actionView is told about every type code, including codes the switch ignores, before
            // the specific action for that code runs.
            actionView.onItemClick(v, rawType);
            switch (rawType) {
                case 1:
                    // Type 1 is a profile counter: its PageRequest names the target screen in
                    // getSortOrder and carries the count passed on in getCategory.
                    PageRequest category = (PageRequest) v.getTag(Integer.MIN_VALUE);
                    if (PatchProxy.proxy(new Object[]{category}, this, patchRedirect, false, 12215, new Class[]{PageRequest.class}, void.class).isSupported) {
                        break;
                    }
                    // Nothing opens until UserInfoCallback.onSuccess has stored userInfo, because
                    // the follow and fans screens need the gender flag from it.
                    if (category == null || userInfo == null) {
                        break;
                    }
                    // getSortOrder must be non-null here; "attention" and "fans" open the same
                    // screen with is_follow true or false, and any value other than the four
                    // listed opens nothing.
                    if (category.getSortOrder().equals("attention")) {
                        Intent intentFollow = new Intent(context, CommunityFansFollowActivity.class);
                        intentFollow.putExtra("is_follow", true);
                        intentFollow.putExtra("cust_id", custId);
                        // isMan is false only when gender is exactly "1"; a null gender or any
                        // other value gives true.
                        intentFollow.putExtra("isMan", !"1".equals(userInfo.gender));
                        intentFollow.putExtra("page_count", category.getCategory());
                        context.startActivity(intentFollow);
                    } else if (category.getSortOrder().equals("fans")) {
                        Intent intentFans = new Intent(context, CommunityFansFollowActivity.class);
                        intentFans.putExtra("is_follow", false);
                        intentFans.putExtra("cust_id", custId);
                        intentFans.putExtra("isMan", !"1".equals(userInfo.gender));
                        intentFans.putExtra("page_count", category.getCategory());
                        context.startActivity(intentFans);
                    } else if (category.getSortOrder().equals("footprint")) {
                        Intent intentHistory = new Intent(context, CommunityHistoryActivity.class);
                        intentHistory.putExtra("cust_id", custId);
                        intentHistory.putExtra("history_count", category.getCategory());
                        context.startActivity(intentHistory);
                    } else if (category.getSortOrder().equals("collection")) {
                        Intent intentWantRead = new Intent(context, CommunityCollectActivity.class);
                        intentWantRead.putExtra("cust_id", custId);
                        intentWantRead.putExtra("wish_count", category.getCategory());
                        context.startActivity(intentWantRead);
                    }
                    break;
                case 2:
                    // Type 2 carries a tab index under the MIN_VALUE key; the tag must hold an
                    // Integer, or the unboxing cast fails.
                    int itemIndex = (int) v.getTag(Integer.MIN_VALUE);
                    onTabClick(itemIndex);
                    break;
                case 3:
                    // Type 3: String.valueOf turns a missing MIN_VALUE tag into the text "null"
                    // instead of failing; that text becomes the route and the MAX_VALUE tag is
                    // passed as its extra.
                    String tabPos = String.valueOf(v.getTag(Integer.MIN_VALUE));
                    String ddrl = (String) v.getTag(Integer.MAX_VALUE);
                    onDdurlClick(tabPos, ddrl);
                    break;
                case 4:
                    // Types 4, 5, 6, 8 and 9 share one layout: the list position under MAX_VALUE
                    // and the floor item under MIN_VALUE, and both tags must be present with those
                    // types.
                    int comPos = (int) v.getTag(Integer.MAX_VALUE);
                    FloorScore comm = (FloorScore) v.getTag(Integer.MIN_VALUE);
                    onFloorScoreClick(comPos, comm);
                    break;
                case 7:
                    // Type 7 is the only case that checks the item's type before casting, so a
                    // missing or non-FloorCard MIN_VALUE tag is simply ignored.
                    Object tagObj = v.getTag(Integer.MIN_VALUE);
                    if (tagObj != null && tagObj instanceof FloorCard) {
                        FloorCard item = (FloorCard) tagObj;
                        int sharePosition = (int) v.getTag(Integer.MAX_VALUE);
                        onClickBtnShare(item, sharePosition);
                    }
                    break;
                case 8:
                    int position = (int) v.getTag(Integer.MAX_VALUE);
                    FloorImageText floorImageText = (FloorImageText) v.getTag(Integer.MIN_VALUE);
                    onFloorImageTextClick(position, floorImageText);
                    break;
                case 9:
                    int videoPosition = (int) v.getTag(Integer.MAX_VALUE);
                    FloorVideo floorVideo = (FloorVideo) v.getTag(Integer.MIN_VALUE);
                    onFloorVideoClick(videoPosition, floorVideo);
                    break;
                case 6:
                    int cardPosition = (int) v.getTag(Integer.MAX_VALUE);
                    FloorCard floorCard = (FloorCard) v.getTag(Integer.MIN_VALUE);
                    onFloorCardClick(cardPosition, floorCard);
                    break;
                case 5:
                    int marketPosition = (int) v.getTag(Integer.MAX_VALUE);
                    FloorMarket cardMarket = (FloorMarket) v.getTag(Integer.MIN_VALUE);
                    onFloorMarketClick(marketPosition, cardMarket);
                    break;
                default:
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Reached only for views whose tag is non-null and not an Integer.
        handleAgileImage(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void handleAgileImage(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12216, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        if (v.getTag(R.id.tag_agile_img) == null) {
            return;
        }
        Object tag = v.getTag(R.id.tag_agile_img);
        if ((tag instanceof Integer)) {
            ((Integer) tag).intValue();
        }
    }

    /**
     * Compares custId with the customer id stored in AppPreferences; for example, custId "123"
     * against a stored "123" gives true and against "456" gives false.
     */
    @Override
    public boolean isCurrentUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12217, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!TextUtils.isEmpty(custId)) {
            return TextUtils.equals(custId, AppPreferences.getCustomId(context));
        }
        return true;//没有传参认为是当前用户
    }

    /**
     * The result arrives in UserInfoCallback, which shows it on actionView and may store it in
     * userInfo; unlike the other loaders this one sends with asyncRequest rather than
     * asyncJsonRequest.
     */
    @Override
    public void loadUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12218, new Class[0], void.class).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        UserInfoRequest req = new UserInfoRequest(context, custId);
        req.setShowToast(false);
        req.setShowLoading(false);
        req.asyncRequest(new UserInfoCallback(this, req));
    }

    /**
     * Also run again by FollowStateCallback after a follow change, so the counters refresh after a
     * follow or unfollow.
     */
    @Override
    public void loadUserStats() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12219, new Class[0], void.class).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        UserStatsRequest req = new UserStatsRequest(context, custId);
        req.setShowToast(false);
        req.setShowLoading(false);
        req.asyncJsonRequest(new UserStatsCallback(this, req));
    }

    @Override
    public void loadUserProfile() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12220, new Class[0], void.class).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        UserProfileRequest req = new UserProfileRequest(context, custId);
        req.setShowToast(false);
        req.setShowLoading(false);
        req.asyncJsonRequest(new UserProfileCallback(this, req));
    }

    /**
     * The six list loaders share one shape: a quiet request, with no toast and no loading
     * indicator, for pageSize items of page PageNum belonging to custId; the target HomePageView
     * goes to the callback directly instead of being taken from itemListener.
     */
    @Override
    public void loadFirstPage(int pageSize, int PageNum, HomePageView homePageView) {
        if (PatchProxy.proxy(new Object[]{pageSize, PageNum, homePageView}, this, patchRedirect, false, 12221, new Class[]{int.class, int.class, HomePageView.class}, void.class).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        FirstPageListRequest req = new FirstPageListRequest(context, pageSize, PageNum, custId);
        req.setShowToast(false);
        req.setShowLoading(false);
        req.asyncJsonRequest(new FirstPageCallback(this, req, homePageView));
    }

    @Override
    public void loadSecondPage(int pageSize, int pageNum, HomePageView homePageView) {
        if (PatchProxy.proxy(new Object[]{pageSize, pageNum, homePageView}, this, patchRedirect, false, 12222, new Class[]{int.class, int.class, HomePageView.class}, void.class).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        SecondPageListRequest req = new SecondPageListRequest(context, pageSize, pageNum, custId);
        req.setShowToast(false);
        req.setShowLoading(false);
        req.asyncJsonRequest(new SecondPageCallback(this, homePageView, req));
    }

    @Override
    public void loadThirdPage(int pageSize, int pageNum, HomePageView homePageView) {
        if (PatchProxy.proxy(new Object[]{pageSize, pageNum, homePageView}, this, patchRedirect, false, 12223, new Class[]{int.class, int.class, HomePageView.class}, void.class).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        ThirdPageListRequest req = new ThirdPageListRequest(context, pageSize, pageNum, custId);
        req.setShowToast(false);
        req.setShowLoading(false);
        req.asyncJsonRequest(new ThirdPageCallback(this, homePageView, req));
    }

    @Override
    public void loadFourthPage(int pageSize, int pageNum, HomePageView homePageView) {
        if (PatchProxy.proxy(new Object[]{pageSize, pageNum, homePageView}, this, patchRedirect, false, 12224, new Class[]{int.class, int.class, HomePageView.class}, void.class).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        FourthPageListRequest req = new FourthPageListRequest(context, pageSize, pageNum, custId);
        req.setShowToast(false);
        req.setShowLoading(false);
        req.asyncJsonRequest(new FourthPageCallback(this, homePageView, req));
    }

    /**
     * The fifth page uses VideoListRequest and VideoListCallback, with the same paging arguments
     * as the other list loaders.
     */
    @Override
    public void loadFifthPage(int pageSize, int pageNum, HomePageView homePageView) {
        if (PatchProxy.proxy(new Object[]{pageSize, pageNum, homePageView}, this, patchRedirect, false, 12225, new Class[]{int.class, int.class, HomePageView.class}, void.class).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        VideoListRequest req = new VideoListRequest(context, pageSize, pageNum, custId);
        req.setShowToast(false);
        req.setShowLoading(false);
        req.asyncJsonRequest(new VideoListCallback(this, homePageView, req));
    }

    /**
     * The sixth page uses WantReadListRequest and WantReadListCallback, with the same paging
     * arguments as the other list loaders.
     */
    @Override
    public void loadSixthPage(int pageSize, int pageNum, HomePageView homePageView) {
        if (PatchProxy.proxy(new Object[]{pageSize, pageNum, homePageView}, this, patchRedirect, false, 12226, new Class[]{int.class, int.class, HomePageView.class}, void.class).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        WantReadListRequest req = new WantReadListRequest(context, pageSize, pageNum, custId);
        req.setShowToast(false);
        req.setShowLoading(false);
        req.asyncJsonRequest(new WantReadListCallback(this, homePageView, req));
    }

    /**
     * The custId parameter hides the field, so the request names the user passed in rather than
     * the profile owner stored by setCustId; FollowStateCallback then updates the follow state and
     * reloads the stats.
     */
    @Override
    public void updateFollow(boolean follow, String custId) {
        if (PatchProxy.proxy(new Object[]{follow ? (byte) 1 : (byte) 0, custId}, this, patchRedirect, false, 12229, new Class[]{boolean.class, String.class}, void.class).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        FollowRequest req = new FollowRequest(context, custId, follow);
        req.setShowLoading(false);
        req.asyncJsonRequest(new FollowStateCallback(this, req, follow));
    }

    /**
     * Sends a message check with caching turned off so the answer comes from the server, and hands
     * it to MessageCheckCallback.
     */
    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12234, new Class[0], void.class).isSupported) {
            return;
        }
        MessageCheckRequest request = new MessageCheckRequest(context);
        request.setCacheEnable(false);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new MessageCheckCallback(this, request));
    }

    /**
     * Shared guard used by clicks, loads and every callback shown here; after detach() clears
     * context it returns true, so nothing more reaches actionView.
     */
    boolean isDetached() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12235, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (context == null) {
            return true;
        } else if (actionView == null) {
            return true;
        } else if (actionView instanceof Activity && ((Activity) actionView).isFinishing()) {//如果当前actionView依赖Activity 判定Activity是否销毁
            return true;
        }
        return false;
    }

    /**
     * The four floor-click methods report the click with the item's floorContentId, then pass the
     * item and its list position to a callback of the matching type; the item must be non-null,
     * since its field is read directly.
     */
    void onFloorVideoClick(int position, FloorVideo floorVideo) {
        if (PatchProxy.proxy(new Object[]{position, floorVideo}, this, patchRedirect, false, 12231, new Class[]{int.class, FloorVideo.class}, void.class).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        FloorClickRequest action = new FloorClickRequest(context, floorVideo.floorContentId);
        action.setShowToast(false);
        action.setShowLoading(false);
        action.asyncJsonRequest(new VideoClickCallback(this, action, floorVideo, position));
    }

    void onFloorImageTextClick(int position, FloorImageText floorImageText) {
        if (PatchProxy.proxy(new Object[]{position, floorImageText}, this, patchRedirect, false, 12233, new Class[]{int.class, FloorImageText.class}, void.class).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        FloorClickRequest action = new FloorClickRequest(context, floorImageText.floorContentId);
        action.setShowToast(false);
        action.setShowLoading(false);
        action.asyncJsonRequest(new ImageTextClickCallback(this, action, floorImageText, position));
    }

    void onFloorCardClick(int position, FloorCard floorCard) {
        if (PatchProxy.proxy(new Object[]{position, floorCard}, this, patchRedirect, false, 12232, new Class[]{int.class, FloorCard.class}, void.class).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        FloorClickRequest action = new FloorClickRequest(context, floorCard.floorContentId);
        action.setShowToast(false);
        action.setShowLoading(false);
        action.asyncJsonRequest(new CardClickCallback(this, action, floorCard, position));
    }

    void onFloorMarketClick(int position, FloorMarket floorMarket) {
        if (PatchProxy.proxy(new Object[]{position, floorMarket}, this, patchRedirect, false, 12230, new Class[]{int.class, FloorMarket.class}, void.class).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        FloorClickRequest action = new FloorClickRequest(context, floorMarket.floorContentId);
        action.setShowToast(false);
        action.setShowLoading(false);
        action.asyncJsonRequest(new MarketClickCallback(this, action, floorMarket, position));
    }

    /**
     * Sends the want-read state opposite to the card's current one: "0" when it is selected and
     * "1" otherwise; ToggleCallback flips the local flag only after the server reports error code
     * 0, so the card changes once per successful round trip.
     */
    void onClickBtnShare(FloorCard item, int position) {
        if (PatchProxy.proxy(new Object[]{item, position}, this, patchRedirect, false, 12228, new Class[]{FloorCard.class, int.class}, void.class).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        SetWantReadRequest request = new SetWantReadRequest(context, item.getCardTag(), item.isCardSelected() ? "0" : "1");
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new ToggleCallback(this, request, item, position));
    }

    /**
     * Marks the score item useful on the server; FollowCallback then marks it selected, raises its
     * like count and redraws its row.
     */
    void onFloorScoreClick(int position, FloorScore floorScore) {
        if (PatchProxy.proxy(new Object[]{position, floorScore}, this, patchRedirect, false, 12227, new Class[]{int.class, FloorScore.class}, void.class).isSupported) {
            return;
        }
        if (isDetached()) {
            return;
        }
        WhetherUsefulRequest request =
                new WhetherUsefulRequest(context, floorScore.getLabel(), floorScore.getTag(), floorScore.floorContentId);
        request.markUseful();
        request.setShowToast(false);
        request.setShowLoading(false);
        // getExtraText must be non-null; the comment-type flag is true only when it is exactly
        // "1".
        request.setCommentTypeFlag(floorScore.getExtraText().equals("1"));
        request.asyncJsonRequest(new FollowCallback(this, request, floorScore, position));
    }

    /**
     * forward is the route handed to UrlDispatcher, and url travels with it as the extra.
     */
    void onDdurlClick(String forward, String url) {
        if (PatchProxy.proxy(new Object[]{forward, url}, this, patchRedirect, false, 12213, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().route(context, forward).setExtra(url).start();
    }

    /**
     * Only passes the index to actionView.selectTab; with no actionView the click is dropped.
     */
    void onTabClick(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 12214, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (actionView != null) {
            actionView.selectTab(position);
        }
    }

    /**
     * Only the context is cleared; actionView and itemListener stay set, but isDetached now
     * returns true, so clicks, loads and the shown callbacks stop.
     */
    @Override
    public void detach() {
        context = null;
    }

    @Override
    public void handleTabClick(List<PageRequest> pageRequests, ViewPager viewPager) {
        if (PatchProxy.proxy(new Object[]{pageRequests, viewPager}, this, patchRedirect, false, 12237, new Class[]{List.class, ViewPager.class}, void.class).isSupported) {
            return;
        }
        if (pageRequests == null || pageRequests.size() == 0) {
            return;
        }
        if (pageRequests.size() > viewPager.getCurrentItem()) {
            if (pageRequests.get(viewPager.getCurrentItem()).getSortOrder().equals("booklist")) {
                if (AppPreferences.isUserLoggedIn(context)) {
                    loadBlackList();
                } else {
                    UrlDispatcher.getInstance().route(context, "login://").start();
                }

            }
            if (pageRequests.get(viewPager.getCurrentItem()).getSortOrder().equals("comment")) {
                UrlDispatcher.getInstance().route(context, "communitywritebookreview://").start();
            }
        }
    }

    /**
     * Only the loading indicator is turned off here; the result goes to BlackListCallback.
     */
    private void loadBlackList() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12238, new Class[0], void.class).isSupported) {
            return;
        }
        BlackListRequest request = new BlackListRequest(context);
        request.setShowLoading(false);
        request.asyncJsonRequest(new BlackListCallback(this, request));
    }

    @Override
    public void setItemListener(HomePageView homePageView) {
        itemListener = homePageView;
    }

    /**
     * Handles only a view whose tag is a FloorVideo: the playback position is saved into
     * video.index, playback stops and the view is taken off its parent. With no controller the
     * view is still removed, but index keeps its old value.
     */
    @Override
    public void saveVideoState(DDVideoView videoView) {
        if (PatchProxy.proxy(new Object[]{videoView}, this, patchRedirect, false, 12239, new Class[]{DDVideoView.class}, void.class).isSupported) {
            return;
        }
        if (videoView == null || videoView.getTag() == null) {
            return;
        }
        if (videoView.getTag() instanceof FloorVideo) {
            FloorVideo video = (FloorVideo) videoView.getTag();
            if (videoView.getController() != null) {
                video.index = videoView.getController().getCurrentPosition();
                videoView.getController().stop();
            }
            CommonUtils.removeFromParent(videoView);
        }
    }

    /**
     * Rejects clicks closer than 500 ms to the last accepted one; for example, with an accepted
     * click at t=1000, a click at 1300 (gap 300) is rejected, and one at 1600 (gap 600) is
     * accepted and stored.
     */
    private boolean isFastDoubleClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12236, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        long time = System.currentTimeMillis();
        long timeD = Math.abs(time - lastClickTime);
        // A gap of exactly zero counts as a new click, and a rejected click does not move
        // lastClickTime, so the window always runs from the last accepted click.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
