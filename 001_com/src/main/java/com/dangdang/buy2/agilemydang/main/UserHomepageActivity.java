/*
 * Shows a community user's homepage as a vertical list of floors, loading each floor's data
 * through AgileMainPresenter. The customer id comes from the intent or, when that is empty, from
 * the logged-in account, with the login screen opened first if needed. Once showItems receives the
 * floor list, it asks the presenter for user info, follow counts, booklists, reviews and comments.
 * Each show callback finds its floor by title, fills it and refreshes the adapter. commentIndex
 * holds the position of the floor named by the intent's tab extra, and the follow button's state
 * lives in following.
 */
package com.dangdang.buy2.agilemydang.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.UserHomepageAdapter;
import com.dangdang.buy2.agilemydang.model.AgileCommunityData;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.dangdang.model.CommunityBookReview;
import com.dangdang.model.CommunityFollowFans;
import com.dangdang.model.CommunityUserInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * Passed to AgileMainPresenter as its view, so the display callbacks below are how loaded data
 * reaches the list.
 */
@Deprecated
@NBSInstrumented
public class UserHomepageActivity extends NormalActivity implements View.OnClickListener, UserHomepageView {

    /**
     * Patch redirect checked at the start of each method; when a patch handles a call, the
     * original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private UserHomepageAdapter adapter;
    /**
     * Created in initView and released and nulled in onDestroy, which is why several callers check
     * it for null first.
     */
    private AgileDataSource presenter;
    /**
     * Title of the floor to scroll to, taken from the intent's tab extra; it may be null.
     */
    private String tabName;

    private EasyTextView followView;
    private RecyclerView homepageList;
    private View messageView;
    private View taskView;

    /**
     * Id whose homepage is shown; it is also the target passed to toggleFollow.
     */
    private String custId;
    /**
     * The follow state as last shown on the button. It is handed to toggleFollow so the presenter
     * knows which way to switch.
     */
    private boolean following = false;
    /**
     * Adapter position of the floor whose title matches tabName, or the floor count when none
     * matches.
     */
    private int commentIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so the early return must also close it with
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6409, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_homepage);
        setTitleInfo("");

        // initView also starts the data load, so the layout must be set before it runs.
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化VIEW
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6410, new Class[0], void.class).isSupported) {
            return;
        }
        messageView = findViewById(R.id.message_tv);
        taskView = findViewById(R.id.task_tv);
        homepageList = (RecyclerView) findViewById(R.id.user_homepage_rv);
        followView = (EasyTextView) findViewById(R.id.follow_tv);
        // scrollToSavedPosition casts the layout manager back to LinearLayoutManager, so it must
        // stay this type.
        homepageList.setLayoutManager(new LinearLayoutManager(this));

        messageView.setOnClickListener(this);
        taskView.setOnClickListener(this);
        followView.setOnClickListener(this);
        findViewById(R.id.normal_title_back).setOnClickListener(this);

        // Floors are separated by a custom drawable rather than the default list divider.
        DividerItemDecoration divider = new DividerItemDecoration(this, OrientationHelper.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_user_homepage_divider));
        homepageList.addItemDecoration(divider);

        // The adapter and presenter must both exist before loadData, because loadHomepage uses
        // each of them.
        adapter = new UserHomepageAdapter(this);
        homepageList.setAdapter(adapter);
        presenter = new AgileMainPresenter(mContext, this);
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6411, new Class[0], void.class).isSupported) {
            return;
        }
        Intent intent = getIntent();
        // With no intent nothing is loaded and the list stays empty.
        if(intent != null){
            tabName = intent.getStringExtra("tab");
            custId = intent.getStringExtra("cust_id");
            // With no cust_id extra the user's own homepage is shown. A logged-in user's stored id
            // is used directly. Otherwise the login screen is opened with request code 16, and
            // onActivityResult completes the load.
            if (TextUtils.isEmpty(custId)) {
                if (AppPreferences.isUserLoggedIn(this)) {
                    custId = AppPreferences.getCustomId(this);
                    loadHomepage(custId);
                } else {
                    UrlDispatcher.getInstance().route(this, "login://").setRequestCode(16).navigate();
                }
            } else {
                loadHomepage(custId);
            }
        }
    }

    /**
     * Configures the screen for one customer id and starts the floor list request.
     */
    private void loadHomepage(String custId) {
        if (PatchProxy.proxy(new Object[]{custId}, this, changeQuickRedirect, false, 6412, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        setCurrentId("cust_id=" + custId);
        // On the user's own homepage the message and task entries are shown and the follow button
        // is hidden; on anyone else's, the reverse.
        boolean isSelfHomepage = TextUtils.equals(custId, AppPreferences.getCustomId(this));
        messageView.setVisibility(isSelfHomepage ? View.VISIBLE : View.GONE);
        taskView.setVisibility(isSelfHomepage ? View.VISIBLE : View.GONE);
        followView.setVisibility(isSelfHomepage ? View.GONE : View.VISIBLE);

        adapter.setUserName(custId);

        // The id is handed to the presenter before the floor list is requested.
        presenter.setToken(custId);
        presenter.loadFloorData();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6413, new Class[0], void.class).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        //若楼层数据为空则代表数据未加载结束
        if(adapter.getItemCount() <= 0){
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        // On return to the screen only the user floor's info and follow counts are reloaded;
        // booklists and reviews keep their current data.
        if(presenter != null){
            presenter.loadUserInfo();
            presenter.loadFollowFans();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 6414,
                new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code that loadData used for the login screen; other request codes
        // only reach the superclass. On success the now-stored own id is loaded, and any other
        // result closes the screen.
        if(requestCode == 16){
            if(resultCode == Activity.RESULT_OK){
                //登录成功
                loadHomepage(AppPreferences.getCustomId(this));
            }else{
                //登录失败
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6415, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // The presenter is released once and the field nulled, which the presenter null checks
        // elsewhere in this class rely on.
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
        // Detaching the adapter and dropping the list lets scrollToSavedPosition return early if
        // it is reached after destruction.
        if (homepageList != null) {
            homepageList.setAdapter(null);
            homepageList = null;
        }
    }

    @Override
    public void onClick(View v) {
        // The click trace is entered first, so every exit, including the patch return, calls
        // onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6416, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.normal_title_back:
                finish();
                break;
            case R.id.task_tv:
                UrlDispatcher.getInstance().route(mContext, "communitytasklist://").navigate();
                break;
            case R.id.message_tv:
                UrlDispatcher.getInstance().route(mContext, "msgcenter://").navigate();
                break;
            // following is the state before this click; a successful toggle later comes back
            // through setFollowState with the inverse.
            case R.id.follow_tv:
                //发起关注事件
                if (presenter != null)
                    presenter.toggleFollow(following, custId);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6417, new Class[0], void.class).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // A retry reloads the whole floor list; the per-floor loads then follow from showItems.
        if (presenter != null)
            presenter.loadFloorData();
    }

    @Override
    public final void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6418, new Class[0], void.class).isSupported) {
            return;
        }
        // An error reported by the presenter shows the shared error layout, whose retry leads to
        // errorLayoutOnClick.
        visibleErrorLayout();
    }

    /**
     * 展现实例信息列表
     *
     * @param items 元素列表
     */
    @Override
    public final void showItems(List<AgileCommunityData> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 6419, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // A successful floor list clears any earlier error layout before the items are shown.
        dismissErrorLayout();
        if (adapter != null) {
            adapter.setItems(items);
        }
        // commentIndex counts the floors before the first one whose title equals tabName. For
        // example, titles user, booklist, comment with tab comment give 2. If no title matches, it
        // ends at the list size, and scrollToSavedPosition then does not scroll.
        commentIndex = 0;
        if(!ListUtils.isEmpty(items)){
            for(AgileCommunityData data: items){
                if(TextUtils.equals(data.title, tabName)){
                    break;
                } else {
                    commentIndex ++;
                }
            }
        }
        // Per-floor data is requested only after the floor list is set, because each show callback
        // looks its floor up in the adapter by title.
        if(presenter != null){
            presenter.loadUserInfo();
            presenter.loadFollowFans();
            presenter.loadBookListData();
            presenter.loadBookReviews();
            presenter.loadUserComments();
        }
    }

    @Override
    public final void showUserInfo(CommunityUserInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 6420, new Class[]{CommunityUserInfo.class}, void.class).isSupported) {
            return;
        }
        // If no floor is titled user, the info is dropped and the adapter is not refreshed.
        AgileCommunityData data = findItemByTag("user");
        if (data != null) {
            data.userInfo = info;
            // The user floor gets type 1 here and in showFollowFans; the comment floor gets 2 and
            // the booklist floor 3.
            data.type = 1;
            // A null info gives an empty description instead of throwing.
            adapter.setUserDesc(info != null ? info.gender : "");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showFollowFans(CommunityFollowFans ff) {
        if (PatchProxy.proxy(new Object[]{ff}, this, changeQuickRedirect, false, 6421, new Class[]{CommunityFollowFans.class}, void.class).isSupported) {
            return;
        }
        AgileCommunityData data = findItemByTag("user");
        if (data != null) {
            data.followFans = ff;
            data.type = 1;
            adapter.notifyDataSetChanged();
        }
        // The follow button is updated whenever counts arrive, even if there is no user floor to
        // fill.
        if(ff != null){
            updateFollowButton(ff.is_follow);
        }
    }

    @Override
    public final void showComments(List<CommunityBookReview> reviews, int total) {
        if (PatchProxy.proxy(new Object[]{reviews, total}, this, changeQuickRedirect, false, 6422, new Class[]{List.class, int.class}, void.class).isSupported) {
            return;
        }
        // Both review loads fill the same comment floor. This one sets bookReviews and
        // bookReviewCount, while showMoreComments sets hotReviews and replyCount, so neither
        // overwrites the other.
        AgileCommunityData data = findItemByTag("comment");
        if (data != null) {
            data.type = 2;
            data.bookReviews = reviews;
            data.bookReviewCount = total;
            adapter.notifyDataSetChanged();
            // Each list floor scrolls back to commentIndex after refreshing, so the view returns
            // to the tab's floor whichever load finishes last.
            scrollToSavedPosition();
        }
    }

    @Override
    public final void showMoreComments(List<CommunityBookReview> reviews, int total) {
        if (PatchProxy.proxy(new Object[]{reviews, total}, this, changeQuickRedirect, false, 6423, new Class[]{List.class, int.class}, void.class).isSupported) {
            return;
        }
        AgileCommunityData data = findItemByTag("comment");
        if (data != null) {
            data.type = 2;
            data.hotReviews = reviews;
            // The total goes to replyCount, separate from the bookReviewCount that showComments
            // sets.
            data.replyCount = total;
            adapter.notifyDataSetChanged();
            scrollToSavedPosition();
        }
    }

    @Override
    public final void showBooklists(List<SquareModel> squares, int total) {
        if (PatchProxy.proxy(new Object[]{squares, total}, this, changeQuickRedirect, false, 6424, new Class[]{List.class, int.class}, void.class).isSupported) {
            return;
        }
        AgileCommunityData data = findItemByTag("booklist");
        if (data != null) {
            data.type = 3;
            // The booklist floor receives at most three squares from its callback, while
            // squareCount carries the request's full total.
            data.squares = squares;
            data.squareCount = total;
            adapter.notifyDataSetChanged();
            scrollToSavedPosition();
        }
    }

    @Override
    public final void setFollowState(boolean followed) {
        if (PatchProxy.proxy(new Object[]{followed ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 6425, new Class[]{boolean.class},
                void.class).isSupported) {
            return;
        }
        // The button shows the new state immediately; follow counts are then reloaded so the fan
        // numbers match it.
        updateFollowButton(followed);
        if(presenter != null)
            presenter.loadFollowFans();
    }

    /**
     * 根据标签匹配实例项数据
     *
     * @param tag 标签
     * @return 数据
     */
    private AgileCommunityData findItemByTag(String tag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 6426, new Class[]{String.class},
                AgileCommunityData.class);
        if (result.isSupported) {
            return (AgileCommunityData) result.result;
        }
        // Returns the first floor whose title equals the tag. A null adapter, null items or no
        // match all give null, which callers treat as nothing to fill.
        if (adapter != null) {
            List<AgileCommunityData> items = adapter.getItems();
            if (items != null) {
                for (AgileCommunityData data : items) {
                    if (TextUtils.equals(tag, data.title)) {
                        return data;
                    }
                }
            }
        }
        return null;
    }

    private void scrollToSavedPosition() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6427, new Class[0], void.class).isSupported) {
            return;
        }
        // The list is nulled in onDestroy, so late callbacks stop here.
        if(homepageList == null){
            return;
        }
        LinearLayoutManager lm = ((LinearLayoutManager) homepageList.getLayoutManager());
        // An offset of 0 puts the floor's top at the top of the list. A commentIndex equal to the
        // count, meaning no matching tab, skips the scroll.
        if(commentIndex < lm.getItemCount()){
            lm.scrollToPositionWithOffset(commentIndex, 0);
        }
    }

    private void updateFollowButton(boolean isFollow) {
        if (PatchProxy.proxy(new Object[]{isFollow ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 6428, new Class[]{boolean.class},
                void.class).isSupported) {
            return;
        }
        // following is updated here so the next click toggles from the state the button shows.
        // Grey text and border mark an existing follow; red marks the follow action.
        following = isFollow;
        followView.setTextColor(Color.parseColor(isFollow ? "#646464" : "#ff5858"));
        followView.setStrokeColor(Color.parseColor(isFollow ? "#ababab" : "#ff5858"));
        followView.setText(isFollow ? "已关注" : "关注");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only report to the tracing agent around the
        // superclass call.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
