/*
 * Shows a community user's profile page: a header with avatar, name, description, contacts and
 * counters, followed by a RecyclerView whose rows are CommunityCompound items grouped into
 * sections. onCreate maps row types to layouts, binds the views, builds the adapter and requests
 * the task list. Each onResume requests the header info and follow/fans data again. Section rows
 * are built in showShortReviews, showLongReviews and showBookLists, and the first two each finish
 * by starting another request. Scrolling adds to an offset that fades the title bar in, onClick
 * routes taps by view id or by the tag's text, and most methods first pass the call to PatchProxy
 * and skip their own body when it reports the call as supported.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.CommunityUserAdapter;
import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.CommunityTaskItemInfo;
import com.dangdang.model.CommunityUserInfo;
import com.dangdang.business.model.CreateNewBookList;
import com.dangdang.business.model.SquareModel;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.MessageMenuPopup;
import com.dangdang.business.praise.BookListRequest;
import com.dangdang.business.praise.HarvestTasksRequest;
import com.dangdang.discovery.biz.communitytask.request.DailyTasksRequest;
import com.dangdang.request.UserInfoRequest;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.wish.WishChangedEvent;
import com.dangdang.business.wish.WishHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.CommunityBookReview;
import com.dangdang.model.CommunityCompound;
import com.dangdang.model.CommunityFollowFans;
import com.dangdang.model.WriteBook;
import com.dangdang.request.BookLikeRequest;
import com.dangdang.request.FollowRequest;
import com.dangdang.request.UserCommentRequest;
import com.dangdang.request.WriteBookListRequest;
import com.dangdang.request.BookReviewListRequest;
import com.dangdang.request.CommunityFollowFansRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for one user's community page, identified by custId. It acts as the click listener for
 * the share and more buttons, and also for the adapter's rows (collect, task, total and like
 * buttons), and receives wish and book-list events through its onEventMainThread methods.
 */
@Deprecated
@NBSInstrumented
public class CommunityUserActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Static redirect handed to every PatchProxy.proxy call in this class; each call also passes
     * its own integer id, and a supported result means the body must not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    CommunityUserAdapter adapter;
    /**
     * User whose page is shown. It is compared with DataHelper.getCustId to tell the viewer's own
     * page from someone else's, and that choice changes the visible header items, the empty-state
     * texts and the book-list section action.
     */
    String custId;

    // Feed data
    List<CommunityCompound> feedCompounds = new ArrayList<>();
    /**
     * Rows this activity last added to the adapter for the book-list section, kept so a later
     * showBookLists can remove exactly these rows before adding new ones.
     */
    List<CommunityCompound> bookListCompounds = new ArrayList<>();

    // Section data
    List<CommunityCompound> shortReviewCompounds = new ArrayList<>();
    /**
     * Rows built by showShortReviews and showLongReviews. The lists are appended to and never
     * cleared here, and the whole list is passed to adapter.addAll each time.
     */
    List<CommunityCompound> longReviewCompounds = new ArrayList<>();

    // Header views
    ImageView backgroundImage;
    ImageView photoImage;
    ImageView genderIcon;
    ImageView identityIcon;
    TextView nameText;
    TextView descText;
    TextView wechatText;
    TextView qqText;
    TextView fansText;
    TextView followText;
    TextView wishsText;
    TextView historyText;
    private View historyLeftDivider;
    TextView emailText;
    TextView followActionText;

    // Title bar
    int scrollOffset;
    /**
     * Scroll distance in pixels over which the title bar background goes from transparent to
     * opaque; derived from descText's top in computeScrollThresholds and 0 until then.
     */
    float maxScrollOffset;
    /**
     * Scroll offset at which the title text appears and the icons switch to their dark variants;
     * derived from nameText's top.
     */
    float titleThreshold;
    /**
     * Extra scroll distance past titleThreshold over which the title text fades from transparent
     * to opaque black.
     */
    float titleFadeRange;
    View titleBar;
    ImageView backButton;
    TextView titleText;
    ImageView shareButton;
    TextView moreButton;
    private RecyclerView recyclerView;
    private View headerView;
    SharePopupWindow sharePopup;

    boolean isLoading;
    /**
     * Set in onDestroy; showShortReviews checks it so that a response arriving after the page is
     * gone adds no rows.
     */
    boolean isDestroyed = false;

    List<CommunityCompound> pendingCompounds = new ArrayList<>();
    List<CommunityTaskItemInfo> taskItems = new ArrayList<>();

    // User info
    CommunityUserInfo userInfo;
    /**
     * Created in onCreate before any request runs, so followUserRequest can read is_follow even
     * before the follow/fans response has arrived.
     */
    CommunityFollowFans followFans;

    /**
     * Maps the row type numbers used in setType (1 review, 2 book list, 3 section, 4 total, 5
     * empty, and so on) to their item layouts.
     */
    SparseIntArray viewTypeLayouts;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the PatchProxy check, so the early-return path also calls
        // activityCreateEndIns to close the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3953,
      new Class[]{Bundle.class}, Void.TYPE).isSupported) {
    NBSAppInstrumentation.activityCreateEndIns();
    return;
    }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_user_info);
        setPageId(1892);

        // Has to exist before setupViews wires the follow button, which leads to followUserRequest
        // reading followFans.is_follow.
        followFans = new CommunityFollowFans();

        // The layout map is filled first, then views and adapter are bound, and only then is the
        // first request sent, so callbacks find the adapter ready.
        initView();
        setupViews();
        getFansAndFollow();
        NBSAppInstrumentation.activityCreateEndIns();
}

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3960,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Type numbers are the keys and layout ids the values; a type with no entry here gets the
        // SparseIntArray default of 0.
        viewTypeLayouts = new SparseIntArray();

        viewTypeLayouts.put(1,
                R.layout.community_user_info_item_book_review);  // 短书评，长书评
        viewTypeLayouts.put(2,
                R.layout.item_booksquare_view_onebook);  // 书单
        viewTypeLayouts.put(5,
                R.layout.community_user_info_item_empty);  // 空布局
        viewTypeLayouts.put(3,
                R.layout.community_user_info_item_section);  // 分组模块
        viewTypeLayouts.put(4,
                R.layout.community_user_info_item_total);  // 全部
        viewTypeLayouts.put(8,
                R.layout.community_user_info_item_write_book);  // 原创组件
        viewTypeLayouts.put(7,
                R.layout.community_user_info_item_write_book_empty);  // 原创空数据
        viewTypeLayouts.put(6,
                R.layout.community_user_info_item_my_write_book_empty);  // 原创空数据(我的)
        viewTypeLayouts.put(9,
                R.layout.community_user_info_item_task);  // 任务模块
    }

    private void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3956,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getIntent() == null) {
            return;
        }

        // Falls back to the logged-in user's id when the extra is absent or empty, so the page
        // then shows the viewer's own profile.
        custId = getIntent().getStringExtra("cust_id");
        if (TextUtils.isEmpty(custId)) {
            // No user given: show the logged-in user's own page.
            custId = DataHelper.getCustId(mContext);
        }
        // Registers the page's current id as "cust_id=<id>", for example "cust_id=12345".
        setCurrentId("cust_id=" + custId);
        // Fade range is the value StringUtils.dpToPx returns for 60; at a density of 3 that would
        // be 180 pixels.
        titleFadeRange = StringUtils.dpToPx(this, 60);

        titleBar = findViewById(R.id.rl_user_title);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        // The background starts fully transparent so the header image shows through until
        // updateTitleBar raises the alpha while scrolling.
        titleBar.getBackground().setAlpha(0);
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        moreButton = (TextView) findViewById(R.id.ic_my_info_more);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(new BackClickListener4(this));
        moreButton.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // TitleScrollListener adds each scroll delta to scrollOffset and then calls
        // updateTitleBar.
        recyclerView.addOnScrollListener(new TitleScrollListener(this));

        // Inflated without a parent and handed to the adapter as its header row, so its child
        // views are looked up on headerView and not through the activity.
        headerView = View.inflate(mContext, R.layout.community_user_info_header, null);
        View footerView = View.inflate(mContext, R.layout.footer_book_comment, null);
        backgroundImage = (ImageView) headerView.findViewById(R.id.iv_background);
        photoImage = (ImageView) headerView.findViewById(R.id.iv_photo);
        genderIcon = (ImageView) headerView.findViewById(R.id.iv_gender);
        nameText = (TextView) headerView.findViewById(R.id.tv_name);
        descText = (TextView) headerView.findViewById(R.id.tv_desc);
        emailText = (TextView) headerView.findViewById(R.id.tv_email);
        wechatText = (TextView) headerView.findViewById(R.id.tv_wechat);
        qqText = (TextView) headerView.findViewById(R.id.tv_qq);
        fansText = (TextView) headerView.findViewById(R.id.tv_fans);
        followText = (TextView) headerView.findViewById(R.id.tv_follow);
        wishsText = (TextView) headerView.findViewById(R.id.tv_wishs);
        historyText = (TextView) headerView.findViewById(R.id.tv_history);
        historyLeftDivider = headerView.findViewById(R.id.v_history_left);
        followActionText = (TextView) headerView.findViewById(R.id.tv_follow_action);
        identityIcon = (ImageView) headerView.findViewById(R.id.iv_icon);

        // On the viewer's own page the follow button is hidden and the history entry with its
        // divider is shown; on other pages history is hidden and the follow button keeps its
        // layout visibility.
        if (custId.equals(DataHelper.getCustId(mContext))) { // 本人
            followActionText.setVisibility(View.GONE);
            historyText.setVisibility(View.VISIBLE);
            historyLeftDivider.setVisibility(View.VISIBLE);
        } else {
            historyText.setVisibility(View.GONE);
            historyLeftDivider.setVisibility(View.GONE);
        }
        fansText.setOnClickListener(new FansClickListener(this));
        followText.setOnClickListener(new FollowClickListener(this));
        wishsText.setOnClickListener(new CollectClickListener(this));
        historyText.setOnClickListener(new HistoryClickListener(this));
        followActionText.setOnClickListener(new FollowButtonClickListener(this));
        // Usually the header is not laid out yet, so this returns without setting anything;
        // showUserInfo calls it again after filling the header.
        computeScrollThresholds();

        // The adapter receives custId and the provider; header and footer are added before
        // setAdapter so the first layout already contains them.
        adapter = new CommunityUserAdapter(mContext, new UserCompoundAdapterProvider(this), custId);
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void getFansAndFollow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3954,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Requests the task list for custId with the argument "4", with no toast or loading
        // indicator; UserTaskListCallback handles the response.
        DailyTasksRequest request = new DailyTasksRequest(this, custId, "4");
        request.setShowToast(false);
        request.setShowLoading(false);
        request.requestAsync(new UserTaskListCallback(this));
    }

    final void computeScrollThresholds() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3957,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Back out if we don't have valid measured data.
        if (descText.getTop() == 0) {
            return;
        }

        // Worked example: descText top 400 px and dpToPx(40) = 120 give maxScrollOffset 280;
        // nameText top 250 gives titleThreshold 130.
        maxScrollOffset = descText.getTop() - StringUtils.dpToPx(this, 40);
        titleThreshold = nameText.getTop() - StringUtils.dpToPx(this, 40);
    }

    /**
     * Fades the title bar in while the header scrolls out of sight.
     */
    void updateTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3958,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A negative maxScrollOffset, for example when descText sits above the 40-dp margin,
        // leaves the bar unchanged instead of producing a negative alpha.
        if (maxScrollOffset < 0.0F) {
            return;
        }

        // The offset is clamped to [0, maxScrollOffset] and scaled to 0..255. With maxScrollOffset
        // 280 and scrollOffset 140 the alpha is 127; a negative offset gives 0. While
        // maxScrollOffset is still 0 the division is 0/0, a NaN that the int cast turns into 0.
        int alpha = (int) (Math.min(Math.max(scrollOffset, 0), maxScrollOffset) / maxScrollOffset * 255.0F);
        titleBar.getBackground().setAlpha(alpha);
        // At an offset of exactly 0 only the background alpha is set, and the title and icons keep
        // whatever state they were last given.
        if (scrollOffset != 0) {
            if (scrollOffset >= titleThreshold) {
                titleText.setVisibility(View.VISIBLE);
                // Title alpha grows over titleFadeRange past the threshold: with threshold 130,
                // range 180 and offset 220, (220 - 130) / 180 * 255 gives 127.
                int titleAlpha = (int) (Math.min(scrollOffset - titleThreshold, titleFadeRange) / titleFadeRange * 255.0F);
                titleText.setTextColor(Color.argb(titleAlpha, 0, 0, 0));
                shareButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_commodity_share_black));
                backButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_black));
                moreButton.setTextColor(getResources().getColor(R.color.black));
                return;
            }
            // Below the threshold the title is hidden and the white icons return, which matches
            // the still-transparent bar over the header image.
            titleText.setVisibility(View.GONE);
            shareButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_commodity_share));
            backButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white));
            moreButton.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3959,
      new Class[0], Void.TYPE).isSupported) {
    NBSAppInstrumentation.activityResumeEndIns();
    return;
    }
        super.onResume();

        requestHeaderInfo();
        loadFollowFans();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    final void requestHeaderInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3961,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        UserInfoRequest request = new UserInfoRequest(mContext, custId);
        request.requestAsync(new UserInfoCallback(this));
    }

    final void loadFollowFans() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3962,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        CommunityFollowFansRequest request = new CommunityFollowFansRequest(mContext, custId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.requestAsync(new FollowFansCallback(this));
    }

    void showUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3969,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is drawn until UserInfoCallback has stored userInfo; every field below is read
        // from it.
        if (userInfo == null) {
            return;
        }

        RequestBuilder options = new RequestBuilder().setLoadingImage(R.drawable.user_head_def)
                .setEmptyImage(R.drawable.user_head_def).setErrorImage(R.drawable.user_head_def);
        ImageLoader.getInstance().displayImage(mContext, userInfo.face_img, photoImage, options, null);
        // The background image is loaded only for a non-empty bg_url, so with an empty URL the
        // view keeps its layout default.
        if (!TextUtils.isEmpty(userInfo.bg_url)) {
            ImageLoader.getInstance().loadImage(mContext, userInfo.bg_url, backgroundImage, null);
        }
        // Gender "1" shows the female icon and any other value, null included, shows the male
        // icon; onClick uses the same test to set isMan to false only for "1".
        genderIcon.setImageResource("1".equals(userInfo.gender) ? R.drawable.ic_female : R.drawable.ic_male);
        nameText.setText(userInfo.nickname);
        titleText.setText(userInfo.nickname);
        if (TextUtils.isEmpty(userInfo.customer_identity_url)) {
            identityIcon.setVisibility(View.GONE);
        } else {
            identityIcon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().showImage(mContext, userInfo.customer_identity_url, identityIcon);
        }

        // The description is prefixed with a fixed label, and a fixed placeholder sentence is used
        // when userInfo.desc is empty.
        SpannableStringBuilder builder = new SpannableStringBuilder(new StringBuilder("简介：")
                .append(TextUtils.isEmpty(userInfo.desc) ? "这位书友正在书海畅游，还没有编辑个人介绍。"
                        : userInfo.desc).toString());
        descText.setText(builder);
        // Left-aligned when the text is wider than one line of the view, centered otherwise.
        boolean overflow = isTextOverflow(descText);
        if (overflow) {
            descText.setGravity(Gravity.LEFT);
        } else {
            descText.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // The expand listener is attached only when viewing someone else's page and the text
        // overflows, so on the viewer's own page the text never gets this tap action.
        if (!custId.equals(DataHelper.getCustId(mContext)) && overflow) {
            descText.setOnClickListener(new ExpandTextClickListener(this));
        }

        // Contact fields are shown only when show equals "enabled", and then each one only if it
        // is non-empty; an empty field keeps its current visibility. Any other value hides all
        // three.
        if ("enabled".equals(userInfo.show)) {
            if (!TextUtils.isEmpty(userInfo.email)) {
                emailText.setText(userInfo.email);
                emailText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(userInfo.weixin)) {
                wechatText.setText(userInfo.weixin);
                wechatText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(userInfo.qq)) {
                qqText.setText(userInfo.qq);
                qqText.setVisibility(View.VISIBLE);
            }
        } else {
            wechatText.setVisibility(View.GONE);
            qqText.setVisibility(View.GONE);
            emailText.setVisibility(View.GONE);
        }
        // The header text has just changed, so the scroll thresholds are computed again; this
        // still does nothing while descText has a top of 0.
        computeScrollThresholds();
    }

    /**
     * Whether the text does not fit into one line of the view.
     */
    private static boolean isTextOverflow(TextView textView) {
        // Static method, so PatchProxy receives null as the target and true for the static flag; a
        // supported result is returned as the Boolean answer.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textView}, null, changeQuickRedirect, true, 3970,
                new Class[]{TextView.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Compares the width of the whole string, drawn on one line, with the inner width between
        // the paddings. If the view has not been measured, the width is 0 and any non-empty text
        // counts as overflowing.
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        return textView.getPaint().measureText(textView.getText().toString()) > width;
    }

    void showShortReviews(List list, int total) {
        if (PatchProxy.proxy(new Object[]{list, total}, this, changeQuickRedirect, false, 3965,
                new Class[]{List.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skips the response when the activity is gone or the adapter was never built, so no rows
        // are added after onDestroy.
        if (mContext == null || shortReviewCompounds == null || adapter == null || isDestroyed) {
            return;
        }
        // A null list is treated like an empty one and leads to the empty-state row.
        if (list == null) {
            list = new ArrayList<>();
        }

        // Section header of type 3, labelled with the server total, which can be larger than the
        // number of items in the list.
        CommunityCompound section = new CommunityCompound().setType(3)
                .setSectionName("短书评（" + total + "）");
        shortReviewCompounds.add(section);
        if (list.size() != 0) {
            int count = 0;
            for (CommunityBookReview review : (List<CommunityBookReview>) list) {
                shortReviewCompounds.add(new CommunityCompound().setType(1).setBookReview(review));
                // At most three reviews are shown: the counter is incremented before the
                // comparison, so the loop stops right after the third row.
                if (++count == 3) {
                    break;
                }
            }
            // The "all" row appears only when the list itself has three or more items; a list of 2
            // with total 10 gets no such row. Inside this branch the list is never empty, so the
            // first choice of the ternary is never taken.
            if (list.size() >= 3) {
                shortReviewCompounds.add(new CommunityCompound().setType(4)
                        .setStrTotal(list.size() == 0 ? "" : "全部" + total + "条短书评"));
            }
        } else if (custId.equals(DataHelper.getCustId(mContext))) {
            // The viewer's own empty page gets a hint on how to add a review; other users' empty
            // pages get a neutral message.
            shortReviewCompounds.add(new CommunityCompound()
                    .setStrEmpty("还没有短书评，确认收货后评论或者\n直接在图书商品页面评分吧。")
                    .setType(5));
        } else {
            shortReviewCompounds.add(new CommunityCompound()
                    .setStrEmpty("这位书友还没有发表内容哦。")
                    .setType(5));
        }
        // After the rows are added, the next request starts, so the sections load one after
        // another rather than in parallel.
        adapter.addAll(shortReviewCompounds);
        loadReviewList();
    }

    private void loadReviewList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3966,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        UserCommentRequest request = new UserCommentRequest(this, custId, "1");
        request.setShowToast(false);
        request.setShowLoading(false);
        // The request object is passed to UserPagedListCallback as well, which gives the callback
        // access to it when the response arrives.
        request.asyncJsonRequest(new UserPagedListCallback(this, request));
    }

    void showBookLists(List list, int total) {
        if (PatchProxy.proxy(new Object[]{list, total}, this, changeQuickRedirect, false, 3968,
                new Class[]{List.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        // Replace the book lists shown before.
        if (list.size() > 0 && bookListCompounds.size() > 0) {
            // Old rows are removed only when the new list is non-empty and rows exist from before;
            // with an empty new list nothing is removed, and a new section is still built and
            // added.
            for (CommunityCompound compound : bookListCompounds) {
                adapter.remove(compound);
            }
            bookListCompounds.clear();
        }
        CommunityCompound section = new CommunityCompound().setType(3)
                .setSectionName("书单（" + total + "）");
        // Only the viewer's own page gets the write-book-list action with a pencil icon on the
        // section header.
        if (custId.equals(DataHelper.getCustId(mContext))) {
            section.setActionName("写书单");
            section.setActionIcon(R.drawable.ic_pencil);
        }
        bookListCompounds.add(section);
        if (list.size() != 0) {
            int count = 0;
            for (SquareModel model : (List<SquareModel>) list) {
                bookListCompounds.add(new CommunityCompound().setType(2).setBookListTheme(model));
                if (++count == 3) {
                    break;
                }
            }
            // Unlike the review sections, the "all" row depends on the server total, not on the
            // list size: total 5 with two items still adds it.
            if (total >= 3) {
                bookListCompounds.add(new CommunityCompound().setType(4)
                        .setStrTotal("全部书单" + total + "个"));
            }
        } else if (custId.equals(DataHelper.getCustId(mContext))) {
            bookListCompounds.add(new CommunityCompound()
                    .setStrEmpty("还没有书单，快去写一个。")
                    .setType(5));
        } else {
            bookListCompounds.add(new CommunityCompound()
                    .setStrEmpty("这位书友还没有发表内容哦")
                    .setType(5));
        }
        // bookListCompounds now holds exactly the rows just added, which is what the next call
        // removes.
        adapter.addAll(bookListCompounds);
    }

    void showLongReviews(List list, int total) {
        if (PatchProxy.proxy(new Object[]{list, total}, this, changeQuickRedirect, false, 3967,
                new Class[]{List.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        // Builds the same layout as showShortReviews, with its own section label and empty-state
        // texts; there is no null or destroyed check before list.size() here.
        CommunityCompound section = new CommunityCompound().setType(3)
                .setSectionName("长书评（" + total + "）");
        longReviewCompounds.add(section);
        if (list.size() != 0) {
            int count = 0;
            for (CommunityBookReview review : (List<CommunityBookReview>) list) {
                longReviewCompounds.add(new CommunityCompound().setType(1).setBookReview(review));
                if (++count == 3) {
                    break;
                }
            }
            if (list.size() >= 3) {
                longReviewCompounds.add(new CommunityCompound().setType(4)
                        .setStrTotal(list.size() == 0 ? "" : "全部" + total + "条长书评"));
            }
        } else if (custId.equals(DataHelper.getCustId(mContext))) {
            longReviewCompounds.add(new CommunityCompound()
                    .setStrEmpty("还没有长书评，图书商品页面可以发表哦。")
                    .setType(5));
        } else {
            longReviewCompounds.add(new CommunityCompound()
                    .setStrEmpty("这位书友还没有发表内容哦。")
                    .setType(5));
        }
        adapter.addAll(longReviewCompounds);
        // Adding the long-review rows starts the book-list request, which in turn leads to
        // showBookLists through CommunitySquareListCallback.
        loadBookLists();
    }

    final void loadFeedsInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3955,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Requests the user's works with the arguments "1", custId and "2"; the request is passed
        // to UserWorksCallback together with the handler.
        WriteBookListRequest request = new WriteBookListRequest(this, "1", custId, "2");
        request.asyncJsonRequest(new UserWorksCallback(this, request));
    }

    void loadCustomerData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3963,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        BookReviewListRequest request = new BookReviewListRequest(mContext, custId);
        request.setShowToast(false);
        request.setShowLoading(false);
        // No toast or loading indicator is shown; UserBookListCallback receives both the response
        // and the request.
        request.requestAsync(new UserBookListCallback(this, request));
    }

    final void loadBookLists() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3964,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        BookListRequest request = new BookListRequest(mContext);
        // The parameters are "1", "3" and custId; BookListRequest is built with the context and
        // gets custId only through setParams.
        request.setParams("1", "3", custId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncRequest(new CommunitySquareListCallback(this, request));
    }

    void followUserRequest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3971,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The current is_follow value is sent with the request, and UserRefreshCallback handles
        // the answer.
        new FollowRequest(mContext, custId, followFans.is_follow).requestAsync(new UserRefreshCallback(this));
    }

    void showUnfollowDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3972,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(mContext);
        builder.setMessage("确认取消对该用户的关注？");
        // Cancel goes to UserDialogDismissListener and the confirm button to
        // UserDialogConfirmListener; the dialog itself sends no request.
        builder.setNegativeButton("取消", new UserDialogDismissListener(this))
                .setPositiveButton("取消关注", new UserDialogConfirmListener(this)).show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every return path below calls onClickEventExit and trackViewOnClick, so each enter is
        // paired with an exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3973, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        int id = v.getId();
        // The more-tasks button only opens the task list route and returns at once.
        if (id == R.id.etv_more_task) {
            UrlDispatcher.getInstance().resolveAction(mContext, "communitytasklist://").execute();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (id == R.id.etv_task_get) {
            AppLogger.logEvent(mContext, 1892, 7103, "", "", 0, "");

            // The task row stores its CommunityCompound as the view tag; its task id and the
            // logged-in user's id go into the claim request, and CommunityTaskClaimCallback also
            // receives the compound.
            CommunityCompound tag = (CommunityCompound) v.getTag();
            HarvestTasksRequest request = new HarvestTasksRequest(mContext, tag.getTask().getTaskId(),
                    DataHelper.getCustId(mContext));
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncRequest(new CommunityTaskClaimCallback(this, request, tag));
        }
        // Collect button: a logged-out user is sent to login and nothing else happens; a missing
        // tag also ends the click.
        if (v.getId() == R.id.tv_collect) {
            if (!DataHelper.isUserLoggedIn(this)) {// 未登录
                UrlDispatcher.getInstance().resolveAction(mContext, "login://").execute();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            BookListTheme listItem = (BookListTheme) v.getTag();
            if (null == listItem) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // When current_user is 1 the tap opens the book's detail page; otherwise it toggles
            // the wish state.
            if (listItem.current_user == 1) {// 跳转到详情
                String url = "bookdetail://book_id=" + listItem.book_id;
                UrlDispatcher.getInstance().resolveAction(mContext, url).execute();

            } else {// 收藏
                String wishNum = listItem.wish_num;
                // An empty wish_num ends the click; a non-numeric value makes Integer.parseInt
                // throw.
                if (TextUtils.isEmpty(wishNum)) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // An is_wish of 0 adds the wish and any other value cancels it; either way the
                // current count is passed along, and the WishChangedEvent handler later updates
                // the matching row.
                if (listItem.is_wish == 0) {
                    WishHelper.addWish(this, listItem.book_id, Integer.parseInt(wishNum));
                } else {
                    WishHelper.cancelWish(this, listItem.book_id, Integer.parseInt(wishNum));
                }
            }
        } else if (v.getId() == R.id.iv_share) {
            if (userInfo == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The popup is built once, from the userInfo present at the first tap, and reused
            // afterwards; a tap before userInfo has arrived does nothing.
            if (sharePopup == null) {
                sharePopup =
                        new SharePopupWindow(
                                this,
                                ShareInfo.create("书香书友-" + userInfo.nickname, userInfo.face_img,
                                        TextUtils.isEmpty(userInfo.desc) ? "这位书友正在书海畅游，还没有编辑个人介绍。"
                                                : userInfo.desc, userInfo.share_url, getPageID()));
            }
            AppLogger.logEvent(mContext, getPageID(), 6304, "", "", 0, "");
            sharePopup
                    .showAtView(getWindow().getDecorView());
        } else if (v.getId() == R.id.ic_my_info_more) {
            MessageMenuPopup messaMenuPopup = new MessageMenuPopup(mContext, custId);

            int[] location = new int[2];
            v.getLocationInWindow(location);

            // The menu's left edge is the screen width minus dpToPx(100): on a 1080-pixel screen
            // at density 3 that is 780. Its top is just below the button.
            int x = StringUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 100.0F);
            int y = location[1] + v.getHeight();
            messaMenuPopup.showAtLocation(v, Gravity.NO_GRAVITY, x, y);

        } else {
            // Any other click is routed by the text of its tag, tested in order, so the first
            // keyword found wins. A tag with "全部书单" opens book lists, and "全部12条长书评" opens long
            // reviews because it contains both 书评 and 长.
            String openUrl = v.getTag().toString();
            if (userInfo == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (openUrl.contains("书单")) {
                AppLogger.logEvent(mContext, getPageID(), 6911, "", "", 0, "floor=全部书单");
                Bundle bundle = new Bundle();
                bundle.putBoolean("isMan", !("1".equals(userInfo.gender)));
                bundle.putString("custId", custId);
                bundle.putString("fromPage", "myPage");
                UrlDispatcher.getInstance().resolveAction(mContext, "bookdetail://").dispatch(bundle).execute();
            } else if (openUrl.contains("书评")) {
                Intent intent = new Intent(mContext, MyBookReviewListActivity.class);
                intent.putExtra("isMan", !("1".equals(userInfo.gender)));
                // The review list opens in long mode only when the tag also contains 长; otherwise
                // it shows short reviews.
                boolean islong = openUrl.contains("长");
                intent.putExtra("islong", islong);
                intent.putExtra("custId", custId);
                startActivity(intent);
                AppLogger.logEvent(mContext, getPageID(), 6911, "", "",
                        0, "floor=" + (islong ? "全部长书评" : "全部短书评"));
            } else if (openUrl.contains("关注的作品")) {
                UrlDispatcher.getInstance().resolveAction(CommunityUserActivity.this, "writebookmyworks://customerid=" + custId + "&tab=1").execute();

            } else if (openUrl.contains("交易记录")) {
                // 交易记录
                UrlDispatcher.getInstance().resolveAction(CommunityUserActivity.this, "discusspricelist://").execute();
            } else if (openUrl.contains("全部作品")) {
                UrlDispatcher.getInstance().resolveAction(CommunityUserActivity.this, "writebookmyworks://customerid=" + custId).execute();
            } else if (openUrl.contains("更新")) {
                UrlDispatcher.getInstance().resolveAction(CommunityUserActivity.this, "writebookrule://").execute();
            } else if (openUrl.contains("赞")) {
                // The like button keeps its WriteBook under the tag key Integer.MAX_VALUE, apart
                // from the plain tag that holds the routing text; isLiked chooses between like and
                // unlike.
                WriteBook book = (WriteBook) v.getTag(Integer.MAX_VALUE);
                BookLikeRequest req = new BookLikeRequest(CommunityUserActivity.this, book.bookId);
                if (book.isLiked) {
                    // 发送取消点赞请求
                    req.unlike();
                } else {
                    // 发送点赞请求
                    req.like();
                }
                req.asyncJsonRequest(new LikeToggleCallback(this, book));
            }
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // -------------------------------- EventBus
    // -------------------------------//

    public void onEventMainThread(WishChangedEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3974, new Class[]{WishChangedEvent.class}, Void.TYPE).isSupported) {
            return;
        }

        if (event == null || TextUtils.isEmpty(event.bookId))
            return;

        // Finds the first adapter item whose book-list theme has the event's book id, copies the
        // new wish state and count into it, and stops there.
        for (int i = 0, size = adapter.getCount(); i < size; ++i) {
            CommunityCompound item = adapter.getItem(i);
            if (item == null || item.getBookListTheme() == null
                    || item.getBookListTheme().theme == null) continue;

            BookListTheme theme = item.getBookListTheme().theme;
            if (theme.book_id.equals(event.bookId)) {
                theme.is_wish = event.isWish;
                theme.wish_num = String.valueOf(event.wishNum);
                break;
            }
        }

        // Refreshes the whole adapter even when no item matched.
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新书单
     */
    public void onEventMainThread(CreateNewBookList data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3975, new Class[]{CreateNewBookList.class}, Void.TYPE).isSupported) {
            return;
        }

        // A newly created book list reloads the section; showBookLists then swaps the old rows for
        // the new ones when the response is non-empty.
        loadBookLists();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3976, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        // Set after super.onDestroy; responses that arrive later see it in showShortReviews.
        isDestroyed = true;
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the activity as started to the monitor before the framework's onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tracks the scroll position of the list to update the title bar.
     */
    static class TitleScrollListener extends RecyclerView.OnScrollListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the activity so scroll deltas can update its scrollOffset and title bar.
         */
        final CommunityUserActivity activity;

        TitleScrollListener(CommunityUserActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{view, dx, dy}, this, changeQuickRedirect, false, 3995,
                    new Class[]{RecyclerView.class, int.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(view, dx, dy);
            // The offset is the running sum of dy since the listener was attached, not a position
            // read from the layout: scrolling down 50 then up 20 leaves 30.
            activity.scrollOffset = activity.scrollOffset + dy;
            activity.updateTitleBar();
        }
    }
}
