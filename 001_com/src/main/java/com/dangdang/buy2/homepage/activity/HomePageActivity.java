/*
 * Drives a community user's home page: it resolves whose page to show, builds the header, the fans
 * row and a tabbed pager of content fragments, and hands user actions to a HomePagePresenter.
 * onCreate fixes the order of setup: it reads the customer id from the intent or the login,
 * creates the presenter, binds views, then either shows the network error layout or calls
 * loadData, and finally wires the click and page listeners. The presenter answers through the
 * HomePageView callbacks; showContentTabs rebuilds the fragments list and tabPages, the show
 * methods pass loaded data into the matching fragment, and selectTab moves the pager. The
 * fragments list, tabPages and currentIndex are shared by the tab, pager and floating-button
 * logic, so they must be rebuilt together.
 */
package com.dangdang.buy2.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.videoview.DiscoveryVideoView;
import com.dangdang.business.videoview.VideoFullScreenDialogFragment;
import com.dangdang.business.videoview.VideoPlayer;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.homepage.presenter.HomePagePresenter;
import com.dangdang.buy2.homepage.presenter.HomePageView;
import com.dangdang.buy2.homepage.adapter.HomePageContentTabAdapter;
import com.dangdang.buy2.homepage.adapter.HomePageFansTabAdapter;
import com.dangdang.buy2.homepage.adapter.HomePageFragmentAdapter;
import com.dangdang.buy2.homepage.fragment.HomePageBaseFragment;
import com.dangdang.buy2.homepage.fragment.HomePageBooklistsFragment;
import com.dangdang.buy2.homepage.fragment.HomePageCommentsFragment;
import com.dangdang.buy2.homepage.fragment.HomePageImageTextFragment;
import com.dangdang.buy2.homepage.fragment.HomePageMomentsFragment;
import com.dangdang.buy2.homepage.fragment.HomePageVideoFragment;
import com.dangdang.buy2.homepage.fragment.HomePageWantreadsFragment;
import com.dangdang.buy2.homepage.model.BooklistItem;
import com.dangdang.buy2.homepage.model.CommentItem;
import com.dangdang.buy2.homepage.model.FansItem;
import com.dangdang.buy2.homepage.model.HomeImageTextItem;
import com.dangdang.buy2.homepage.model.HomePageComponent;
import com.dangdang.buy2.homepage.model.HomePageLoadResult;
import com.dangdang.buy2.homepage.model.MomentItem;
import com.dangdang.buy2.homepage.model.VideoItem;
import com.dangdang.buy2.homepage.view.HomePageViewPager;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.LoginHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.biz.booklist.dialog.BooklistSelectDialog;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CommunityUserInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * The NBS calls in the lifecycle and listener methods record trace entry and exit for the
 * networkbench agent this annotation belongs to.
 */
@NBSInstrumented
public class HomePageActivity extends NormalActivity implements View.OnClickListener, HomePageView {

    /**
     * Passed to every PatchProxy.proxy call below; whenever that call reports isSupported, the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect quickRedirect; // Patch flag
    Toolbar toolbar;
    private EasyTextView backView, messageView, taskView, followView, editView, messageCountView, autoView;
    EasyTextView richEditView;
    private TextView userNameView, userDescView;
    TextView titleNameView;
    private RecyclerView tabRecyclerView, fansRecyclerView;
    private ImageView backgroundImage, autoImage, labelImage;
    private RoundedImageView userAvatar;
    RoundedImageView titleAvatar;
    private AppBarLayout appBarLayout;
    private CoordinatorLayout coordinatorLayout;
    private DiscoveryVideoView videoView; // video view
    private VideoPlayer videoHelper; // Video Player
    /**
     * Starts fully transparent; bindViews sets its alpha to 0 together with the title avatar and
     * title name.
     */
    View titleBgView; // title background
    /**
     * Set only by rememberPending, together with pendingIndex.
     */
    private View pendingView;
    private int pendingIndex = 0; // default 0
    /**
     * A tab index, not a pager page: showContentTabs sets it to the tab whose type equals
     * initialTab, selectTab overwrites it, and the tab adapter highlights it.
     */
    private int currentIndex = 0;
    /**
     * Entry t is the pager page for tab t; rebuilt by every showContentTabs call and read by
     * selectTab.
     */
    private final List<Integer> tabPages = new ArrayList<>(); // pager page of each tab
    private HomePageFragmentAdapter fragmentAdapter; // Fragment adapter
    private HomePageContentTabAdapter tabAdapter; // Tab adapter
    private HomePageFansTabAdapter fansTabAdapter; // Fans tab adapter
    HomePageViewPager contentPager; // view pager
    private FragmentManager fragmentManager; // Fragment manager
    private HomePageMomentsFragment momentsFragment; // moments fragment
    private HomePageCommentsFragment commentsFragment; // comments fragment
    private HomePageWantreadsFragment wantreadsFragment; // wantreads fragment
    private HomePageBooklistsFragment booklistsFragment; // booklist fragment
    private HomePageImageTextFragment imageTextFragment; // image and text fragment
    private HomePageVideoFragment videoFragment; // video fragment
    /**
     * Pager pages in order, holding only tabs of a recognised type; the same list is handed to
     * HomePageFragmentAdapter.
     */
    List<HomePageBaseFragment> fragments = new ArrayList<>(); // fragment list
    /**
     * Mirrors the follow button; setAttentionState writes it and onClick passes it to
     * presenter.toggleAttention with custId.
     */
    private boolean isAttention = false; // attention status
    /**
     * The same list instance is given to fansTabAdapter in bindViews, so showFansTabs refills it
     * in place instead of replacing it.
     */
    private List<FansItem> fansItems = new ArrayList<>(); //fans list
    private VideoFullScreenDialogFragment fullScreenDialog; // full screen dialog
    /**
     * Taken from the "tab" extra and compared with each tab's type string in showContentTabs.
     */
    private String initialTab; // initial Tabs
    HomePagePresenter presenter; // presenter
    /**
     * Comes from the "cust_id" extra, or from the logged-in user when that extra is empty.
     */
    private String custId; // cust id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every early return below calls exitMethod so the trace started here is always closed.
        NBSTraceEngine.startTracing(this.getClass().getName());

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 10454, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSTraceEngine.exitMethod();
            return;
        }

        // The saved bundle is cleared below when the inline PatchProxy check is not supported, so
        // no saved state is used to restore this page.
        super.onCreate(savedInstanceState);
        // drop the saved state
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 10481, new Class[]{Bundle.class}, Void.TYPE).isSupported
                && savedInstanceState != null)
            savedInstanceState.clear();

        // Must come before bindViews, whose findViewById calls need this layout.
        setContentView(com.dangdang.buy2.R.layout.activity_home_page);

        // Get parameters
        Intent intent = getIntent();
        // Without an intent there is no customer id to resolve, so setup stops here with only the
        // layout set.
        if (intent == null) {
            NBSTraceEngine.exitMethod();
            return;
        }
        // page type depending on the new_find switch
        if (LoginHelper.isFeatureEnabled(mContext, "new_find"))
            setCurrentId("type=new");
        else
            setCurrentId("type=old");

        //Get initial tab
        initialTab = intent.getStringExtra("tab");

        // Get the customer id
        if (!TextUtils.isEmpty(intent.getStringExtra("cust_id")))
            custId = intent.getStringExtra("cust_id");
        else if (LoginHelper.isLoggedIn(this))
            custId = LoginHelper.getCustId(this);
        else { // Not logged in, guide to login
            // With no id in the intent and no logged-in user, the login page opens with request
            // code 16, the code onActivityResult checks, and this page finishes.
            UrlDispatcher.getInstance().open(this, "login://").requestCode(16).start();
            finish();
            NBSTraceEngine.exitMethod();
            return;
        }

        // The presenter has to exist before bindViews, which gives it to the fans tab adapter.
        presenter = new HomePagePresenter(this); // Create the presenter
        presenter.attachView(this); // bind view
        // Starts loading for the resolved customer id before any view is bound.
        presenter.load(custId); // load data

        // Kept for the HomePageFragmentAdapter created in showContentTabs.
        fragmentManager = getSupportFragmentManager(); // manager

        // videoHelper
        videoHelper = new VideoPlayer(this);
        // The shared video view: selectTab calls notifyBack on it and onStop saves its position
        // and suspends it.
        videoView = videoHelper.getVideoView();

        // links controls
        bindViews();

        // show the error layout without network, else load
        if (!NetworkUtils.isAvailable(mContext))
            visibleErrorLayout(R.string.network_unable, R.drawable.promotion_time_out, true, false);
        else
            loadData();

        // Set event
        bindEvents();

        NBSTraceEngine.exitMethod();
    }

    /**
     * bind views
     */
    private void bindViews() {
        // Looks up every view used by the rest of the class, so it must run before loadData and
        // bindEvents.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10461, new Class[0], Void.TYPE).isSupported)
            return;
        // return button
        backView = (EasyTextView) findViewById(com.dangdang.buy2.R.id.tv_back);
        // Avatar on the title bar
        titleAvatar = (RoundedImageView) findViewById(com.dangdang.buy2.R.id.iv_title_user_avatar);
        // user name on title bar
        titleNameView = (TextView) findViewById(com.dangdang.buy2.R.id.tv_title_user_name);
        // set alpha
        titleAvatar.setAlpha(0);
        // The title avatar and name start invisible; only the alpha changes, so they still take
        // their layout space.
        titleNameView.setAlpha(0);
        // news button
        messageView = (EasyTextView) findViewById(com.dangdang.buy2.R.id.message_tv);
        // task button for myself
        taskView = (EasyTextView) findViewById(com.dangdang.buy2.R.id.task_tv);
        // attention button
        followView = (EasyTextView) findViewById(com.dangdang.buy2.R.id.follow_tv);
        // avatar label
        labelImage = (ImageView) findViewById(com.dangdang.buy2.R.id.iv_label);
        // edit button
        editView = (EasyTextView) findViewById(com.dangdang.buy2.R.id.etv_edit);
        // Message count
        messageCountView = (EasyTextView) findViewById(com.dangdang.buy2.R.id.etv_message_num);

        // background
        backgroundImage = (ImageView) findViewById(com.dangdang.buy2.R.id.iv_bg);
        // A fixed drawable; showUserInfo does not change the background.
        backgroundImage.setImageResource(com.dangdang.buy2.R.drawable.home_page_bg);
        // root layout
        coordinatorLayout = (CoordinatorLayout) findViewById(com.dangdang.buy2.R.id.coordinator_layout);
        // appBarLayout
        appBarLayout = (AppBarLayout) findViewById(com.dangdang.buy2.R.id.app_bar_layout);
        // Toolbar
        toolbar = (Toolbar) findViewById(com.dangdang.buy2.R.id.toolbar);
        // user avatar
        userAvatar = (RoundedImageView) findViewById(com.dangdang.buy2.R.id.iv_user_avatar);
        // user name
        userNameView = (TextView) findViewById(com.dangdang.buy2.R.id.tv_user_name);
        // certification tag
        autoView = (EasyTextView) findViewById(com.dangdang.buy2.R.id.etv_auto);
        // certification tag layout
        autoLayout = findViewById(com.dangdang.buy2.R.id.fl_auto);
        // certification icon
        autoImage = (ImageView) findViewById(com.dangdang.buy2.R.id.iv_auto);
        // user description
        userDescView = (TextView) findViewById(com.dangdang.buy2.R.id.tv_user_des);
        // Fans count
        fansRecyclerView = (RecyclerView) findViewById(com.dangdang.buy2.R.id.rv_fans_num);
        // Bound to fansItems, the list showFansTabs later refills.
        fansTabAdapter = new HomePageFansTabAdapter(this, fansItems);
        fansTabAdapter.setPresenter(presenter);
        fansRecyclerView.setAdapter(fansTabAdapter);
        // Tabs
        tabRecyclerView = (RecyclerView) findViewById(com.dangdang.buy2.R.id.rv_tab);
        // title background
        titleBgView = findViewById(com.dangdang.buy2.R.id.v_title_bg);
        // Transparent at first, like the title avatar and name.
        titleBgView.setAlpha(0);
        // view pager
        contentPager = (HomePageViewPager) findViewById(com.dangdang.buy2.R.id.vp_content);
        // init runs before the offscreen limit and page listener are set; a limit of 1 keeps one
        // page on each side of the current page alive.
        contentPager.init();
        contentPager.setOffscreenPageLimit(1);
        // appBarLayout listener
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        // Floating button for my own
        richEditView = (EasyTextView) findViewById(com.dangdang.buy2.R.id.etv_rich_edit);
    }

    /**
     * Retry action of the error layout: with no network it only shows a short toast, otherwise it
     * hides the error layout, refreshes the presenter and runs loadData again.
     */
    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10455, new Class[0], Void.TYPE).isSupported)
            return;
        super.errorLayoutOnClick();
        if (!NetworkUtils.isAvailable(mContext)) {
            ToastManager.make(this).show("网络不可用", 1000, Gravity.CENTER);
            return;
        }
        // Hidden before reloading so the content under it can show once data arrives.
        dismissErrorLayout();
        presenter.refresh(); // refresh presenter
        loadData();// Load data after network is available
    }

    /**
     * bind events
     */
    private void bindEvents() {
        // Attaches listeners to views found in bindViews, so it must run after that method.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10456, new Class[0], Void.TYPE).isSupported)
            return;
        // return button
        backView.setOnClickListener(this);
        // task button
        taskView.setOnClickListener(this);
        // news button
        messageView.setOnClickListener(this);
        // edit button
        editView.setOnClickListener(this);
        // Floating button
        richEditView.setOnClickListener(this);
        // attention button
        followView.setOnClickListener(this);
        // page listener
        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Shows the floating rich-edit button only on the owner's own page and only when the
            // current page is a booklists or comments fragment; for example, on another user's
            // comments page it stays hidden.
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, quickRedirect, false, 10483, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onPageSelectedExit();
                    return;
                }
                // No fragments exist until showContentTabs has run, so nothing to decide yet.
                if (fragments == null || fragments.size() == 0) {
                    NBSActionInstrumentation.onPageSelectedExit();
                    return;
                }
                // Reads the pager's current item rather than the position argument and checks it
                // is inside the fragments list before indexing.
                if (fragments.size() > contentPager.getCurrentItem()) {
                    if (fragments.get(contentPager.getCurrentItem()) instanceof HomePageBooklistsFragment
                            || fragments.get(contentPager.getCurrentItem()) instanceof HomePageCommentsFragment) {
                        if (presenter.isSelf())
                            ViewUtils.show(richEditView);
                        else
                            ViewUtils.hide(richEditView);
                    } else
                        ViewUtils.hide(richEditView);
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
    }

    /**
     * Dispatches by view id; ids not listed fall through with no action.
     */
    @Override
    public void onClick(View v) {
        // Click is reported to the bytedance applog tracker before anything else.
        com.bytedance.applog.tracker.Tracker.onClick(v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 10457, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case com.dangdang.buy2.R.id.tv_back:
                // return button
                finish();
                break;
            case com.dangdang.buy2.R.id.task_tv:
                // task button
                UrlDispatcher.getInstance().open(mContext, "communitytasklist://").start();
                break;
            // The floating button opens a single-select booklist dialog on a booklists page, or
            // the write-review route on a comments page.
            case com.dangdang.buy2.R.id.etv_rich_edit:
                // Floating button
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10458, new Class[0], Void.TYPE).isSupported)
                    break;
                // Nothing to act on before the tabs are built or when the current page is out of
                // range.
                if (fragments == null || fragments.size() == 0)
                    break;
                if (fragments.size() > contentPager.getCurrentItem()) {
                    if (fragments.get(contentPager.getCurrentItem()) instanceof HomePageBooklistsFragment) {
                        // Choosing a booklist needs a logged-in user; otherwise the login route
                        // opens without a request code.
                        if (LoginHelper.isLoggedIn(this)) {
                            if (!PatchProxy.proxy(new Object[]{this}, this, quickRedirect, false, 10482, new Class[]{Context.class}, Void.TYPE).isSupported) {
                                BooklistSelectDialog dialog = new BooklistSelectDialog(this);
                                // Single selection; BooklistSelectCallback receives this activity
                                // twice and the dialog.
                                dialog.setMultiSelect(false);
                                dialog.setOnSelectListener(new BooklistSelectCallback(this, dialog, this));
                                dialog.show();
                            }
                        } else
                            UrlDispatcher.getInstance().open(this, "login://").start();
                    }
                    // Checked separately from the booklists branch, so exactly one of the two can
                    // match a given page.
                    if (fragments.get(contentPager.getCurrentItem()) instanceof HomePageCommentsFragment)
                        UrlDispatcher.getInstance().open(this, "communitywritebookreview://").start();
                }
                break;
            case com.dangdang.buy2.R.id.etv_edit:
                // edit button
                UrlDispatcher.getInstance().open(mContext, "ddprofile://").start();
                break;
            case com.dangdang.buy2.R.id.message_tv:
                // news button
                UrlDispatcher.getInstance().open(mContext, "msgcenter://").start();
                break;
            // Passes the current follow state so the presenter can decide what to toggle for
            // custId.
            case com.dangdang.buy2.R.id.follow_tv:
                // attention button
                presenter.toggleAttention(isAttention, custId);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Refreshes the presenter each time the page becomes visible, including the first time after
     * onCreate.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10459, new Class[0], Void.TYPE).isSupported)
            return;
        super.onResume();
        presenter.refresh();
    }

    /**
     * Load data
     */
    private void loadData() {
        // Own page shows the message button, message count, task and edit buttons and hides
        // follow; another user's page shows only follow.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10460, new Class[0], Void.TYPE).isSupported)
            return;
        // buttons only shown on the own page
        messageView.setVisibility(presenter.isSelf() ? View.VISIBLE : View.GONE);
        messageCountView.setVisibility(presenter.isSelf() ? View.VISIBLE : View.GONE);
        taskView.setVisibility(presenter.isSelf() ? View.VISIBLE : View.GONE);
        editView.setVisibility(presenter.isSelf() ? View.VISIBLE : View.GONE);
        followView.setVisibility(presenter.isSelf() ? View.GONE : View.VISIBLE);
        // load presenter data
        presenter.loadUserInfo();
        presenter.loadTabs();
        if (presenter.isSelf())
            presenter.loadSelfExtras();
    }

    /**
     * Stores the view and count for later use; no other method of this class reads them.
     */
    @Override
    public final void rememberPending(View v, int count) {
        this.pendingIndex = count;
        this.pendingView = v;
    }

    /**
     * Found in bindViews and shown or hidden in showUserInfo together with the certification text.
     */
    private View autoLayout;

    /**
     * Show user information
     *
     * @param userInfo user information
     */
    @Override
    public final void showUserInfo(CommunityUserInfo userInfo) {
        // Fills the header and title bar from the user info; userInfo must not be null since its
        // fields are read directly.
        if (PatchProxy.proxy(new Object[]{userInfo}, this, quickRedirect, false, 10462, new Class[]{CommunityUserInfo.class}, Void.TYPE).isSupported)
            return;
        // Show avatar
        ImageLoader.getInstance().load(this, userInfo.face_img, userAvatar);
        ImageLoader.getInstance().load(this, userInfo.face_img, titleAvatar);
        // show nickname
        titleNameView.setText(userInfo.nickname);
        userNameView.setText(userInfo.nickname);
        // A non-empty authentication text shows the certification layout with the auth icon; an
        // empty one hides the whole layout.
        if (!TextUtils.isEmpty(userInfo.authentication)) { // have auth. tag
            ViewUtils.show(autoLayout);
            ImageLoader.getInstance().load(mContext, R.drawable.auth_icon, autoImage);
            autoView.setText(userInfo.authentication);
        } else { // no auth tag
            ViewUtils.hide(autoLayout);
        }
        // description
        if (TextUtils.isEmpty(userInfo.desc))
            userDescView.setText(presenter.isSelf() ? "快快介绍自己，在书海中让更多的人了解你吧～" : "这位书友正在书海畅游，还没有编辑个人介绍");
        else
            userDescView.setText(userInfo.desc);

        // identity label
        if (!TextUtils.isEmpty(userInfo.identityLabelUrl)) {
            ImageLoader.getInstance().load(this, userInfo.identityLabelUrl, labelImage);
            ViewUtils.show(labelImage);
        } else {
            ViewUtils.hide(labelImage);
        }
        // attention status
        if (userInfo.isAttentioned) {
            setAttentionState(true);
        } else {
            setAttentionState(false);
        }
    }

    /**
     * Show fans tab
     *
     * @param tabs fans tab list
     */
    @Override
    public final void showFansTabs(List<FansItem> tabs) {
        // A null list leaves the fans row as it is.
        if (PatchProxy.proxy(new Object[]{tabs}, this, quickRedirect, false, 10463, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        if (tabs == null)
            return;
        // Span count equals the number of tabs, so every fans tab sits in one row; three items
        // give three columns. An empty list is not accepted, since GridLayoutManager rejects a
        // span count below 1.
        fansRecyclerView.setLayoutManager(new GridLayoutManager(this, tabs.size()));
        // Refills the list the adapter already holds, so notifyDataSetChanged is enough and no new
        // adapter is needed.
        if (fansItems != null && fansTabAdapter != null) {
            fansItems.clear();
            fansItems.addAll(tabs);
            fansTabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Show content tab
     *
     * @param tabs tab list
     */
    @Override
    public final void showContentTabs(List<FansItem> tabs) {
        // Rebuilds the tab row, the fragments, tabPages and the pager adapter from scratch, then
        // selects either the first tab or the tab named by initialTab.
        if (PatchProxy.proxy(new Object[]{tabs}, this, quickRedirect, false, 10464, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        if (tabs == null)
            return;
        // One column per tab, as in showFansTabs, with the same need for a non-empty list.
        tabRecyclerView.setLayoutManager(new GridLayoutManager(this, tabs.size()));
        tabAdapter = new HomePageContentTabAdapter(this, tabs);
        tabAdapter.setPresenter(presenter);
        // Receives the currentIndex from before this call; selectTab at the end sets the final
        // selection.
        tabAdapter.setSelectedIndex(currentIndex);
        tabRecyclerView.setAdapter(tabAdapter);
        // Old fragments and page mappings are dropped so repeated calls don't add duplicate pages.
        if (fragments != null)
            fragments.clear();
        tabPages.clear();
        // Tab types not in this chain add no fragment. With tabs [moment, unknown, comment], for
        // example, the tab list has three entries but fragments holds two, so tab position t and
        // fragment position differ; tabPages maps each tab to its page.
        for (int t = 0; t < tabs.size(); t++) {
            String tab = tabs.get(t).getType();
            if (tab.equals("moment")) {
                momentsFragment = HomePageMomentsFragment.newInstance();
                // Only the moments and video fragments get the video player as their listener.
                momentsFragment.setVideoListener(videoHelper);
                momentsFragment.presenter = presenter;
                fragments.add(momentsFragment);
            } else if (tab.equals("comment")) {
                commentsFragment = HomePageCommentsFragment.newInstance();
                commentsFragment.presenter = presenter;
                fragments.add(commentsFragment);
            } else if (tab.equals("wantread")) {
                wantreadsFragment = HomePageWantreadsFragment.newInstance();
                wantreadsFragment.presenter = presenter;
                fragments.add(wantreadsFragment);
            } else if (tab.equals("booklist")) {
                booklistsFragment = HomePageBooklistsFragment.newInstance();
                booklistsFragment.presenter = presenter;
                fragments.add(booklistsFragment);
            } else if (tab.equals("video")) {
                videoFragment = HomePageVideoFragment.newInstance();
                videoFragment.setVideoListener(videoHelper);
                videoFragment.presenter = presenter;
                fragments.add(videoFragment);
            } else if (tab.equals("article")) {
                imageTextFragment = HomePageImageTextFragment.newInstance();
                imageTextFragment.presenter = presenter;
                fragments.add(imageTextFragment);
            }
            // Records the page of the last fragment added, or 0 when none exist yet. For tabs
            // [moment, unknown, comment], the sizes after each step are 1, 1, 2, so tabPages
            // becomes [0, 0, 1] and the unknown tab points at the moments page.
            tabPages.add(Math.max(fragments.size() - 1, 0));
            // Determine where to jump according to the tab
            if (!TextUtils.isEmpty(initialTab) && tab.equals(initialTab))
                currentIndex = t;
        }
        // Add adapter
        fragmentAdapter = new HomePageFragmentAdapter(fragmentManager, fragments);
        contentPager.setAdapter(fragmentAdapter);
        // If you jump to a specific page, jump to the specified Tab
        if (TextUtils.isEmpty(initialTab))
            selectTab(0);
        else
            selectTab(currentIndex);
    }

    /**
     * index is a tab index; tabPages turns it into a pager page, and an index past the end of
     * tabPages is used as a page directly. With tabPages [0, 0, 1], index 2 moves the pager to
     * page 1.
     */
    @Override
    public final void selectTab(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, quickRedirect, false, 10465, new Class[]{int.class}, Void.TYPE).isSupported)
            return;
        // Playback is notified before the page changes.
        if (videoView != null)
            videoView.notifyBack();
        currentIndex = index;
        contentPager.setCurrentItem(index < tabPages.size() ? tabPages.get(index) : index);
        // The tab adapter may not exist yet when this runs before showContentTabs.
        if (tabAdapter != null) {
            tabAdapter.setSelectedIndex(currentIndex);
            tabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes loaded moments to the moments fragment whichever page is current; nothing happens
     * when the pager, the list or that fragment is missing, or when the current page is outside
     * the fragments list.
     */
    @Override
    public final void showMoments(List<MomentItem> items, HomePageLoadResult result) {
        if (PatchProxy.proxy(new Object[]{items, result}, this, quickRedirect, false, 10466, new Class[]{List.class, HomePageLoadResult.class}, Void.TYPE).isSupported)
            return;
        if (contentPager == null || fragments == null || momentsFragment == null)
            return;
        if (fragments.size() > contentPager.getCurrentItem()) {
            if (momentsFragment != null)
                momentsFragment.onDataLoaded(items, result);
        }
    }

    /**
     * Same routing as showMoments, for the comments fragment.
     */
    @Override
    public final void showComments(List<CommentItem> items, HomePageLoadResult result) {
        if (PatchProxy.proxy(new Object[]{items, result}, this, quickRedirect, false, 10467, new Class[]{List.class, HomePageLoadResult.class}, Void.TYPE).isSupported)
            return;
        if (contentPager == null || fragments == null || commentsFragment == null)
            return;
        if (fragments.size() > contentPager.getCurrentItem()) {
            if (commentsFragment != null)
                commentsFragment.onDataLoaded(items, result);
        }
    }

    /**
     * Same routing as showMoments, for the booklists fragment.
     */
    @Override
    public final void showBooklists(List<BooklistItem> items, HomePageLoadResult result) {
        if (PatchProxy.proxy(new Object[]{items, result}, this, quickRedirect, false, 10468, new Class[]{List.class, HomePageLoadResult.class}, Void.TYPE).isSupported)
            return;
        if (contentPager == null || fragments == null || booklistsFragment == null)
            return;
        if (fragments.size() > contentPager.getCurrentItem()) {
            if (booklistsFragment != null)
                booklistsFragment.onDataLoaded(items, result);
        }
    }

    /**
     * Same routing as showMoments, for the wantreads fragment.
     */
    @Override
    public final void showWantreads(List<HomePageComponent> items, HomePageLoadResult result) {
        if (PatchProxy.proxy(new Object[]{items, result}, this, quickRedirect, false, 10469, new Class[]{List.class, HomePageLoadResult.class}, Void.TYPE).isSupported)
            return;
        if (contentPager == null || fragments == null || wantreadsFragment == null)
            return;
        if (fragments.size() > contentPager.getCurrentItem()) {
            if (wantreadsFragment != null)
                wantreadsFragment.onDataLoaded(items, result);
        }
    }

    /**
     * Same routing as showMoments, for the image-and-text fragment.
     */
    @Override
    public final void showImageTexts(List<HomeImageTextItem> items, HomePageLoadResult result) {
        if (PatchProxy.proxy(new Object[]{items, result}, this, quickRedirect, false, 10470, new Class[]{List.class, HomePageLoadResult.class}, Void.TYPE).isSupported)
            return;
        if (contentPager == null || fragments == null || imageTextFragment == null)
            return;
        if (fragments.size() > contentPager.getCurrentItem()) {
            if (imageTextFragment != null)
                imageTextFragment.onDataLoaded(items, result);
        }
    }

    /**
     * Same routing as showMoments, for the video fragment.
     */
    @Override
    public final void showVideos(List<VideoItem> items, HomePageLoadResult result) {
        if (PatchProxy.proxy(new Object[]{items, result}, this, quickRedirect, false, 10471, new Class[]{List.class, HomePageLoadResult.class}, Void.TYPE).isSupported)
            return;
        if (contentPager == null || fragments == null || videoFragment == null)
            return;
        if (fragments.size() > contentPager.getCurrentItem()) {
            if (videoFragment != null)
                videoFragment.onDataLoaded(items, result);
        }
    }

    /**
     * Updates one item in the fragment on the current pager page; position is the item's index
     * inside that fragment's list, not a tab or page.
     */
    @Override
    public final void refreshItem(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, quickRedirect, false, 10472, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        if (fragments.size() > contentPager.getCurrentItem()) {
            HomePageBaseFragment fragment = fragments.get(contentPager.getCurrentItem());
            if (fragment != null)
                fragment.notifyItemChanged(position);
        }
    }

    /**
     * An empty or null count hides the badge; any other text is shown as given.
     */
    @Override
    public final void setMessageCount(String countString) {
        if (PatchProxy.proxy(new Object[]{countString}, this, quickRedirect, false, 10473, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        if (!TextUtils.isEmpty(countString)) {
            ViewUtils.show(messageCountView);
            messageCountView.setText(countString);
        } else {
            ViewUtils.hide(messageCountView);
        }
    }

    /**
     * Sets the isAttention field and restyles the follow button; showUserInfo and the presenter
     * both reach the button through here.
     */
    @Override
    public final void setAttentionState(boolean isAttentioned) {
        // The boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{isAttentioned ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 10474, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        isAttention = isAttentioned;
        // Followed shows no icon and the label for "followed"; not followed shows the dialog_add
        // string as the icon and the label "follow".
        if (isAttention) {
            followView.setIconText((CharSequence) "");
            followView.setLabelText((CharSequence) "已关注");
        } else {
            followView.setIconText((CharSequence) getResources().getString(R.string.dialog_add));
            followView.setLabelText((CharSequence) "关注");
        }
        // Background drawable follows the same state.
        followView.setBackgroundResource(isAttentioned ? R.drawable.homepage_attention_bg : R.drawable.bg_homepage_attention);
    }

    /**
     * Same error layout onCreate shows when no network is available.
     */
    @Override
    public final void showNetworkError() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10475, new Class[0], Void.TYPE).isSupported)
            return;
        visibleErrorLayout(R.string.network_unable, R.drawable.promotion_time_out, true, false);
    }

    /**
     * Builds a new full-screen dialog each call and keeps it in fullScreenDialog for
     * dismissVideoFullScreen.
     */
    @Override
    public final void showVideoFullScreen() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10476, new Class[0], Void.TYPE).isSupported)
            return;
        // Full Screen
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null)
            return;
        fullScreenDialog = VideoFullScreenDialogFragment.newInstance();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fullScreenDialog.isAdded()) {
            transaction.add(fullScreenDialog, "FULLSCREEN");
            // commitAllowingStateLoss lets the transaction go through even after the activity
            // state has been saved, where a plain commit would throw.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Dismisses the last dialog shown and clears the field, so a second call does nothing.
     */
    @Override
    public final void dismissVideoFullScreen() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10477, new Class[0], Void.TYPE).isSupported)
            return;
        // exit full screen
        if (fullScreenDialog != null) {
            fullScreenDialog.dismiss();
            fullScreenDialog = null;
        }
    }

    /**
     * Code 16 is the login request sent from onCreate.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, quickRedirect, false, 10478, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported)
            return;
        // On return from login page
        if (requestCode == 16
                || requestCode == 4132) {
            if (!LoginHelper.isLoggedIn(this))
                return;
        }
    }

    /**
     * Before releasing the video, its current position is saved into the VideoItem stored as the
     * view's tag so playback can later resume there.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10479, new Class[0], Void.TYPE).isSupported)
            return;
        super.onStop();
        // Release video resources
        if (videoView != null && videoView.getTag() != null && videoView.getTag() instanceof VideoItem) {
            ((VideoItem) videoView.getTag()).playPosition = videoView.getCurrentPosition();

            // Pauses, detaches the view from its parent, then suspends it; this runs only when the
            // tag holds a VideoItem.
            videoView.pause();
            DiscoveryVideoView.removeFromParent(videoView);
            videoView.suspend();
        }
    }

    /**
     * The presenter is destroyed and nulled first, then the video player is released.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10480, new Class[0], Void.TYPE).isSupported)
            return;
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (videoHelper != null) {
            videoHelper.release();
            videoHelper = null;
        }
    }

    /**
     * The remaining lifecycle overrides only add the networkbench hooks around the superclass
     * call.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }
    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }
}
