/*
 * Shows a community user's home page: a collapsing header with avatar, name, certification tags
 * and a follow button, a row of fan-count tabs, and a ViewPager of content fragments with a
 * matching tab strip. onCreate picks the customer id from the intent or the logged-in account, or
 * opens login and finishes. It then wires a CommunityPresenter and a video manager, binds the
 * views and asks the presenter for counts. The activity registers itself as the presenter's
 * listener, and showUserInfo, showFansTabs, showContentTabs, selectTab and setFollowed rebuild the
 * header, tabs and pager from the data handed to them. Most methods first ask PatchProxy whether
 * changeQuickRedirect takes the call, and skip their body if it does.
 */
package com.dangdang.buy2.homepage;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.model.CommunityUserInfo;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.homepage.floor.PageQuery;
import com.dangdang.buy2.homepage.presenter.CommunityListener;
import com.dangdang.buy2.homepage.presenter.CommunityPresenter;
import com.dangdang.buy2.homepage.presenter.HomePageContentPresenter;
import com.dangdang.buy2.homepage.adapter.HomePageContentTabAdapter;
import com.dangdang.buy2.homepage.adapter.HomePageFansTabAdapter;
import com.dangdang.buy2.homepage.adapter.HomePageFragmentAdapter;
import com.dangdang.buy2.homepage.view.HomePageViewPager;
import com.dangdang.buy2.identify.CertificationChecker;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoManager;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class HomePageActivity extends NormalActivity implements View.OnClickListener, CommunityListener {
    /**
     * Redirect hook passed to every PatchProxy.proxy call below; while it leaves calls
     * unsupported, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView backView;
    /**
     * Package-visible so the page-change listener can show or hide it per tab.
     */
    EasyTextView richEditView;
    private EasyTextView followView;
    private ImageView labelView;
    private AppBarLayout appBarLayout;
    /**
     * These title and status views, like the other package-visible fields, can be reached by other
     * classes in this package without accessors.
     */
    View titleBgView, statusView;
    ImageView titleCertifiedView;
    RoundedImageView titleAvatarView;
    TextView titleNameView;
    private RecyclerView tabRecyclerView, fansRecyclerView;
    /**
     * Read by the page-change listener through getCurrentItem to find the visible tab.
     */
    HomePageViewPager contentPager;
    private ImageView certifiedImageView, commentatorMarkView, bgImageView;
    private RoundedImageView avatarView;
    private TextView userDescView;
    private TextView userNameView;
    private FlowLayout userFlowLayout;
    Toolbar toolbar;
    /**
     * Index of the selected content tab. showContentTabs resets it to 0 for empty content or moves
     * it to the tab matching initialTab; selectTab overwrites it.
     */
    private int currentTabIndex = 0;
    private String certifiedJumpUrl;
    private FragmentManager fragmentManager;
    /**
     * One fragment per content tab, or a single "empty" fragment. The page-change listener returns
     * early while this list is empty.
     */
    List<HomePageBaseFragment> fragments = new ArrayList<>();
    private DDVideoManager videoController;
    private DDVideoView videoView;
    private HomePageContentPresenter presenter;
    /**
     * Category named by the intent's "tab" extra; showContentTabs opens the first matching tab.
     */
    private String initialTab;
    private String custId;
    private HomePageContentTabAdapter contentTabAdapter;
    private HomePageFansTabAdapter fansAdapter;
    /**
     * Current follow state, passed to toggleFollow on click and updated only through setFollowed.
     */
    private boolean followed = false;
    /**
     * Backing list shared with fansAdapter; showFansTabs refills it in place so the adapter sees
     * the new items.
     */
    private List<PageQuery> fansList = new ArrayList<>();
    /**
     * Null until showContentTabs receives a non-empty list; the empty-content path leaves it
     * unchanged.
     */
    List<PageQuery> tabList;
    boolean isEmpty = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the redirect check, and every return path below ends with
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14907, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // A separate redirect check guards only the clearing of the saved bundle, which
        // super.onCreate has already received.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14923, new Class[]{Bundle.class}, Void.TYPE).isSupported
                && savedInstanceState != null) {
            savedInstanceState.clear();
        }
        setContentView(R.layout.activity_home_page);
        StatusBarUtil.setStatusBarLightMode(this, true);
        // Presenter, fragment manager and video objects are created only inside this block, and
        // the view binding and listeners below use the presenter.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14912, new Class[0], Void.TYPE).isSupported
                && getIntent() != null) {
            setCurrentId("type=new");
            initialTab = getIntent().getStringExtra("tab");
            // An explicit "cust_id" extra wins. Without it the logged-in user's own id is used, so
            // the page shows the viewer's own profile.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("cust_id"))) {
                custId = getIntent().getStringExtra("cust_id");
            } else if (DataHelper.isUserLoggedIn(this)) {
                this.custId = DataHelper.getCustId(this);
            } else {
                // Not logged in and no id given: login opens with request code 16, and this
                // activity finishes before any view is bound.
                UrlDispatcher.getInstance().resolveAction(this, "login://").setRequestCode(16).start();
                finish();
                NBSAppInstrumentation.activityCreateEndIns();
                return;
            }
            presenter = new CommunityPresenter(this);
            presenter.setListener(this);
            presenter.setCustId(this.custId);
            fragmentManager = getSupportFragmentManager();
            videoController = new DDVideoManager(this.mContext);
            videoView = videoController.getVideoView();
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14914, new Class[0], Void.TYPE).isSupported) {
            backView = findViewById(R.id.tv_back);
            titleAvatarView = findViewById(R.id.iv_title_user_avatar);
            titleNameView = findViewById(R.id.tv_title_user_name);
            titleCertifiedView = findViewById(R.id.img_title_user_certified);
            // Title-bar avatar, name and badge start fully transparent, as does the title
            // background below.
            titleAvatarView.setAlpha(0f);
            titleNameView.setAlpha(0f);
            titleCertifiedView.setAlpha(0f);
            followView = findViewById(R.id.follow_tv);
            labelView = findViewById(R.id.iv_label);
            ImageView iv_bg = findViewById(R.id.iv_bg);
            iv_bg.setImageResource(R.drawable.home_page_bg);
            appBarLayout = findViewById(R.id.app_bar_layout);
            toolbar = findViewById(R.id.toolbar);
            avatarView = findViewById(R.id.iv_user_avatar);
            userNameView = findViewById(R.id.tv_user_name);
            userDescView = findViewById(R.id.tv_user_des);
            fansRecyclerView = findViewById(R.id.rv_fans_num);
            fansAdapter = new HomePageFansTabAdapter(this, fansList);
            // Fan-tab clicks go straight to the presenter, which must exist at this point.
            fansAdapter.setClickListener(presenter);
            fansRecyclerView.setAdapter(fansAdapter);
            tabRecyclerView = findViewById(R.id.rv_tab);
            titleBgView = findViewById(R.id.v_title_bg);
            titleBgView.setAlpha(0f);
            contentPager = findViewById(R.id.vp_content);
            contentPager.lockTouch();
            appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
            richEditView = findViewById(R.id.etv_rich_edit);
            // The follow button is hidden when the page belongs to the viewer.
            followView.setVisibility(this.presenter.isCurrentUser() ? View.GONE : View.VISIBLE);
            statusView = findViewById(R.id.view_status);
            bgImageView = findViewById(R.id.v_bg);
            commentatorMarkView = findViewById(R.id.iv_mark_commentator);
            certifiedImageView = findViewById(R.id.img_to_certified);
            userFlowLayout = findViewById(R.id.fl_user);
        }
        // Counts are requested before the click and page listeners are attached.
        loadData();
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14909, new Class[0], Void.TYPE).isSupported) {
            backView.setOnClickListener(this);
            richEditView.setOnClickListener(this);
            followView.setOnClickListener(this);
            contentPager.addOnPageChangeListener(pageChangeListener);
            certifiedImageView.setOnClickListener(this);
            avatarView.setOnClickListener(this);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14908, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // With the network check failing, only a toast is shown and the error layout stays up.
        if (!NetworkUtils.isDdkvEnabled(this.mContext)) {
            ToastManager.makeText(this).show("网络不可用", 1000, 17);
            return;
        }
        // A retry clears the error layout, then reloads the user info and both counts.
        dismissErrorLayout();
        presenter.loadUserInfo();
        loadData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14910, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Dispatches by view id. Ids without a matching case fall through to the tracking calls,
        // which run on every exit.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.etv_rich_edit:
                // openRichEdit is handed to CertificationChecker as a callback instead of being
                // called directly.
                CertificationChecker.check(this, () -> openRichEdit());
                break;
            case R.id.img_to_certified:
                // The badge does nothing until showUserInfo has stored a non-empty jump URL.
                if (!StringUtils.isEmpty(this.certifiedJumpUrl)) {
                    UrlDispatcher.getInstance().resolveAction(this.mContext, this.certifiedJumpUrl).start();
                    break;
                }
                break;
            case R.id.follow_tv:
                // Sends the current state; the button's look only changes when setFollowed is
                // called.
                this.presenter.toggleFollow(this.followed, this.custId);
                break;
            case R.id.iv_user_avatar:
                // The avatar opens the profile screen only on the viewer's own page.
                if (this.presenter.isCurrentUser()) {
                    UrlDispatcher.getInstance().resolveAction(this.mContext, "ddprofile://").start();
                    break;
                }
                break;
            case R.id.message_tv:
                UrlDispatcher.getInstance().resolveAction(this.mContext, "msgcenter://").start();
                break;
            case R.id.task_tv:
                UrlDispatcher.getInstance().resolveAction(this.mContext, "communitytasklist://").start();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void openRichEdit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14926, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Gives the presenter the tab list and the pager so it can act on the page currently
        // shown.
        presenter.onPageChanged(tabList, contentPager);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14911, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // User info is reloaded on every resume, not just once in onCreate.
        this.presenter.loadUserInfo();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14913, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fan and book counts are requested together; errorLayoutOnClick reuses this on retry.
        this.presenter.loadFansCount();
        this.presenter.loadBookCount();
    }

    @Override
    public final void showUserInfo(CommunityUserInfo userInfo) {
        if (PatchProxy.proxy(new Object[]{userInfo}, this, changeQuickRedirect, false, 14915, new Class[]{CommunityUserInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same face image fills both the header avatar and the collapsed title avatar.
        ImageLoader.getInstance().load(this, userInfo.face_img, this.avatarView);
        ImageLoader.getInstance().load(this, userInfo.face_img, this.titleAvatarView);
        this.titleNameView.setText(userInfo.nickname);
        this.userNameView.setText(userInfo.nickname);
        // Three cases: certification data present, else an official commentator, else a plain user
        // with an identity label. The commentator branch is reached only when certifiedModel is
        // null.
        if (userInfo != null && userInfo.certifiedModel != null) {
            boolean isCertified = userInfo.certifiedModel.isCertified;
            int certifiedType = userInfo.certifiedModel.certifiedType;
            String certifiedInfo = userInfo.certifiedModel.certifiedInfo;
            certifiedJumpUrl = userInfo.certifiedModel.toCertifiedJump;
            // Uncertified: the "get certified" badge appears only on the viewer's own page, for
            // type 0, with a jump URL. An uncertified user viewing their own page with type 0 and
            // a URL sees it; anyone else does not.
            if (!isCertified) {
                if (presenter.isCurrentUser() && certifiedType == 0 && !StringUtils.isEmpty(certifiedJumpUrl)) {
                    ViewUtils.show(certifiedImageView);
                }
                ViewUtils.hide(titleCertifiedView);
                ViewUtils.hide(userFlowLayout);
            } else {
                ViewUtils.show(titleCertifiedView);
                ViewUtils.show(userFlowLayout);
                ViewUtils.hide(certifiedImageView);
                userFlowLayout.setSingleLine(false);
                // Tags are rebuilt from scratch on each call, so repeated user-info loads do not
                // stack duplicate tags.
                userFlowLayout.removeAllViews();
                // Key "1" holds the authentication text and key "2" the designation text, and only
                // non-empty texts get a tag. HashMap iteration order decides which tag comes first
                // in the flow layout.
                Map<String, String> map = new HashMap<>();
                String authenticationInfo = userInfo.certifiedModel.authenticationInfo;
                if (!StringUtils.isEmpty(authenticationInfo)) {
                    map.put("1", authenticationInfo);
                }
                if (!StringUtils.isEmpty(certifiedInfo)) {
                    map.put("2", certifiedInfo);
                }
                if (map.size() > 0) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        String keys = entry.getKey();
                        FrameLayout view = (FrameLayout) View.inflate(this, R.layout.layout_home_page_sign, null);
                        ImageView iv_auto = view.findViewById(R.id.iv_auto);
                        EasyTextView etv_auto = view.findViewById(R.id.etv_auto);
                        if (keys.equals("1")) {
                            // Type 0 gets red personal styling and type 1 blue company styling
                            // plus a click handler. Other types keep the layout's default look
                            // with the text.
                            if (certifiedType == 0) {
                                //个人用户
                                ImageLoader.getInstance().loadResource(mContext, R.drawable.user_certified_tag_icon, iv_auto);
                                etv_auto.setBackgroundResource(R.drawable.bg_certification_personal);
                                etv_auto.setTextColor(Color.parseColor("#FF463C"));
                            } else if (certifiedType == 1) {
                                //企业用户
                                ImageLoader.getInstance().loadResource(mContext, R.drawable.company_certified_tag_icon, iv_auto);
                                etv_auto.setBackgroundResource(R.drawable.bg_certification_official);
                                etv_auto.setTextColor(Color.parseColor("#1B8AF3"));
                                // Only company tags are clickable; the handler opens the
                                // certification URL for visitors.
                                view.setOnClickListener(v -> onCertifiedTagClick(v));
                            }
                        } else if (keys.equals("2")) {
                            //指定用户
                            ImageLoader.getInstance().loadResource(mContext, R.drawable.user_certified_icon, iv_auto);
                            etv_auto.setBackgroundResource(R.drawable.bg_designation_personal);
                            etv_auto.setTextColor(Color.parseColor("#FF463C"));
                        }
                        String description = entry.getValue();
                        if (!StringUtils.isEmpty(description)) {
                            etv_auto.setText(description);
                        }
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Each tag gets a 5 dp right margin, converted to pixels for the current
                        // density.
                        params.rightMargin = StringUtils.dip2px(this, 5);
                        userFlowLayout.addView(view, params);
                    }
                    // The layout is shown only if at least one tag was added, and hidden
                    // otherwise.
                    ViewUtils.show(userFlowLayout);
                } else {
                    ViewUtils.hide(userFlowLayout);
                }
            }
        } else if (userInfo.isofficialCommentator) {
            ViewUtils.show(bgImageView);
            ViewUtils.show(commentatorMarkView);
        } else {
            ViewUtils.hide(bgImageView);
            ViewUtils.hide(commentatorMarkView);
            ViewUtils.loadImage(labelView, userInfo.identityLabelUrl, View.GONE);
        }
        // An empty description gets a placeholder: a prompt to write one on the viewer's own page,
        // a neutral note on anyone else's.
        userDescView.setText(StringUtils.isEmpty(userInfo.desc) ? (this.presenter.isCurrentUser() ? "快快介绍自己，在书海中让更多的人了解你吧～" : "这位书友正在书海畅游，还没有编辑个人介绍") : userInfo.desc);
        // Follow state is applied last, after all header views are filled.
        setFollowed(userInfo.isAttentioned);
    }

    @SensorsDataInstrumented
    private void onCertifiedTagClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14925, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Skipped on the viewer's own page, where the separate certification badge handles
        // navigation instead.
        if (!presenter.isCurrentUser() && !StringUtils.isEmpty(certifiedJumpUrl)) {
            UrlDispatcher.getInstance().resolveAction(this.mContext, certifiedJumpUrl).start();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public final void showFansTabs(List<PageQuery> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 14916, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list leaves the previous fan tabs in place.
        if (items == null) {
            return;
        }
        // Span count equals the number of items, so all fan tabs share one row, for example 3
        // items give 3 equal columns.
        fansRecyclerView.setLayoutManager(new GridLayoutManager(this, items.size()));
        if (fansList != null && fansAdapter != null) {
            fansList.clear();
            fansList.addAll(items);
            fansAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showContentTabs(List<PageQuery> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 14917, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty content still gets one "empty" fragment so the pager has a page. The tab strip and
        // tabList are left as they were.
        if (items == null || (items.size() == 0)) {
            //如果是空的我们也需要给他一个item
            fragments.clear();
            HomePageBaseFragment baseFragment = HomePageBaseFragment.newInstance(new PageQuery().setCategory("empty"));
            baseFragment.presenter = this.presenter;
            baseFragment.setVideoView(videoController);
            this.fragments.add(baseFragment);
            this.currentTabIndex = 0;
            HomePageFragmentAdapter fragmentAdapter = new HomePageFragmentAdapter(fragmentManager, fragments);
            contentPager.setAdapter(fragmentAdapter);
            selectTab(this.currentTabIndex);
            // Marks the empty state, which is cleared again on the next non-empty list.
            isEmpty = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //设置没有阴影
                StateListAnimator sla = new StateListAnimator();
                // An empty state set matches every view state, so the app bar's elevation is held
                // at 0 and its shadow never shows.
                sla.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", 0f));
                appBarLayout.setStateListAnimator(sla);
            }
            return;
        }
        isEmpty = false;
        // The offscreen limit equals the tab count, so every content fragment stays alive while
        // switching tabs.
        contentPager.setOffscreenPageLimit(items.size());
        tabList = items;
        tabRecyclerView.setLayoutManager(new GridLayoutManager(this, items.size()));
        contentTabAdapter = new HomePageContentTabAdapter(this, items);
        contentTabAdapter.setTabClickListener(presenter);
        // Set from the old index before the loop below may move it; selectTab at the end brings
        // the strip in line.
        contentTabAdapter.setSelectedPosition(currentTabIndex);
        tabRecyclerView.setAdapter(contentTabAdapter);
        if (fragments != null) {
            // Old fragments are dropped before rebuilding, so each tab maps to exactly one new
            // fragment at the same index.
            fragments.clear();
        }
        for (int i = 0; i < items.size(); i++) {
            String category = items.get(i).getCategory();
            HomePageBaseFragment baseFragment = HomePageBaseFragment.newInstance(items.get(i));
            baseFragment.presenter = this.presenter;
            baseFragment.setVideoView(videoController);
            this.fragments.add(baseFragment);
            // If several tabs share the initialTab category, the last one wins. With tabs [a,
            // comment, b] and initialTab "comment", the index becomes 1.
            if (!TextUtils.isEmpty(initialTab) && category.equals(initialTab)) {
                this.currentTabIndex = i;
            }
        }
        HomePageFragmentAdapter fragmentAdapter = new HomePageFragmentAdapter(fragmentManager, fragments);
        contentPager.setAdapter(fragmentAdapter);
        // Without an initialTab the first tab opens. With one that matches no tab, currentTabIndex
        // keeps its earlier value.
        selectTab((!TextUtils.isEmpty(initialTab)) ? this.currentTabIndex : 0);
    }

    @Override
    public final void selectTab(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 14918, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any playing video is reset before the page changes.
        if (this.videoController != null) {
            this.videoController.resetPlay();
        }
        this.currentTabIndex = position;
        contentPager.setCurrentItem(currentTabIndex);
        // The presenter's callback target becomes the fragment of the newly selected tab, provided
        // the index is within the fragment list.
        if (presenter != null && fragments != null && fragments.size() > currentTabIndex) {
            presenter.setCallback(fragments.get(currentTabIndex));
        }
        if (contentTabAdapter != null) {
            contentTabAdapter.setSelectedPosition(currentTabIndex);
            // The whole strip is redrawn so both the old and the new tab update their highlight.
            contentTabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Built during construction; it only stores this activity and is attached to the pager in
     * onCreate.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new HomePageActivity$1(this);

    @Override
    public final void setFollowed(boolean isFollowed) {
        // The boolean is boxed as a Byte (1 or 0) for the proxy's argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(isFollowed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14919, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.followed = isFollowed;
        // Followed: no icon and the label "已关注" ("Following"). Not followed: the add icon and "关注"
        // ("Follow").
        this.followView.setIconText(this.followed ? "" : getResources().getString(R.string.dialog_add)).setLabelText(this.followed ? "已关注" : "关注").apply();
        this.followView.setBackgroundResource(isFollowed ? R.drawable.homepage_attention_bg : R.drawable.bg_homepage_attention);
    }

    @Override
    public final void showNetworkError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14920, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the shared error layout; errorLayoutOnClick handles its retry.
        visibleErrorLayout(R.string.network_unable, R.drawable.promotion_time_out, true, false);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14921, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // The presenter gets the video view. The controller is kept until onDestroy.
        presenter.onVideoPaused(videoView);
    }

    @Override
    public void onStop() {
        // The stop is reported to the state monitor before the redirect check, so it is recorded
        // even when the body is skipped.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14922, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14924, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Both checks matter because the login redirect in onCreate finishes before the video
        // manager and presenter are created.
        if (this.videoController != null) {
            // The video manager is released and dropped here; onPause only pauses playback through
            // the presenter.
            this.videoController.onRelease(false);
            videoController = null;
        }
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }

    /**
     * Created during construction and registered on the app bar in onCreate.
     */
    AppBarLayout.OnOffsetChangedListener offsetChangedListener = new HomePageAppBarListener(this);

    /**
     * The key event is only recorded for instrumentation and then passed to the superclass,
     * without a redirect check.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Like onStart below, onRestart only wraps the superclass call in instrumentation and has
        // no redirect check.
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
}
