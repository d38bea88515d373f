/*
 * Shows a book topic page: a collapsing header with the topic's title, count, summary, images and
 * follow, share, rank and activity controls, above a ViewPager holding one BookTopicFragment per
 * tab, with a MagicIndicator tab bar. onCreate binds the views and pads the title bar for the
 * translucent status bar. It then reads combineId and topcommentid from the intent and asks
 * BookTopicMainLogic to load the topic. A loaded BookTopicModel handed to setTopicData builds the
 * pager, the tabs and the header, and the stored bookTopicModel is the state that later clicks
 * read for following, sharing, links, the rank page and the activity details sheet. Nearly every
 * method first asks PatchProxy whether to skip its own body.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.secondkill.merge.TaskTimeManager;
import com.dangdang.buy2.secondkill.view.TaskTimeView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.round.RoundImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.business.image.ImageFileHelper;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.BookTopicFragmentAdapter;
import com.dangdang.discovery.biz.richdiscovery.adapter.BookTopicNavigatorAdapter;
import com.dangdang.discovery.biz.richdiscovery.fragment.BookTopicFragment;
import com.dangdang.discovery.biz.richdiscovery.fragment.CombineActiveInfoFragment;
import com.dangdang.discovery.biz.richdiscovery.logic.BookTopicMainLogic;
import com.dangdang.discovery.biz.richdiscovery.model.BookTopicIndicatorItem;
import com.dangdang.discovery.biz.richdiscovery.model.BookTopicModel;
import com.dangdang.discovery.biz.richdiscovery.notify.IBookTopicNotify;
import com.dangdang.discovery.biz.richdiscovery.operate.AttentionTopicOperate;
import com.dangdang.discovery.widget.TransBehavior;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.LoadListenerAdapter;
import com.dangdang.image.RequestBuilder;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.DensityUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Implements IBookTopicNotify through setTopicData and getContext. The activity itself is the
 * single OnClickListener for all header controls, and onClick tells them apart by comparing view
 * identity.
 */
@NBSInstrumented
public class BookTopicActivity extends NormalActivity implements View.OnClickListener, IBookTopicNotify {

    /**
     * Passed to every PatchProxy.proxy call in this class, along with a per-method numeric key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;

    private ViewPager viewPager;

    /**
     * Logs tab selections, but it can only do so after setViewPager has handed it the tab list.
     */
    private MyOnPageChangeListener mPageChangeListener;

    //头部view
    private RelativeLayout rlTitleLayout;
    private RelativeLayout rlBgTitleLayout; // 标题背景

    private TextView tvTitle;
    private ImageView ivHeadBg;
    private TextView tvTopicTitle;
    private TextView tvTopicNum;
    private TextView tvTopicSummary;
    private RelativeLayout rlActivityContainer;//活动标题容器 点击弹出活动详情
    private EasyTextView tvActivityTitle;//活动标题



    private CommonNavigator mCommonNavigator;

    private MagicIndicator mTabIndicator;
    private EasyTextView etvBack;//返回
    private EasyTextView etvCheckInfo;//查看详情
    private FrameLayout flContent;
    private View titleViewBg;

    private CombineActiveInfoFragment activeInfoFragment;//活动详情弹窗fragment

    private BookTopicNavigatorAdapter mNavigatorAdapter;

    private ImageView ivAddBookComment;
    /**
     * Default comment-writing route. setTopicData replaces it with a route carrying the topic id
     * and name once both are non-empty.
     */
    private String addBookComment = "bookcommentwritten://";

    /**
     * Read from the intent in onCreate. It is passed to every tab fragment and is also used as the
     * tag id for follow requests.
     */
    private String combineId;
    private String topcommentid;

    private EasyTextView etvAttention;//关注按钮

    private ImageView imgRank;//排名图片
    /**
     * Set from the boolean result of detachToGroup; onStop and onDestroy touch the TaskTimeManager
     * count only when it is true.
     */
    private boolean isAddTaskView = false;  //是否已add过需要回收的view，退出时据此回收
    private TaskTimeView taskTimeView;
    /**
     * Null until setTitleData runs; click handlers that read it check for null first or depend on
     * state that only exists once it is set.
     */
    private BookTopicModel bookTopicModel;


    private RoundImageView topicImage;//图片
    private EasyTextView etvBookTopicShare;//分享
    /**
     * Built by initShareEntity only when the model has share data; wxFriendBitmap is filled later,
     * when the share picture finishes loading.
     */
    ShareInfo shareEntry;
    Bitmap wxFriendBitmap;//分享图


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the PatchProxy check, so the early-return path still calls
        // activityCreateEndIns to close it.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31462, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_topic);

        // The same value, 2405, is used as the page id in the AppLogger events below.
        setPageId(2405);
        StatusBarUtils2.setTranslucentStatus(this);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Created before any data exists, so page selections before setViewPager supplies the list
        // log nothing.
        mPageChangeListener = new MyOnPageChangeListener(this);

        rlTitleLayout = (RelativeLayout) findViewById(R.id.rl_title_Layout);
        etvBack = (EasyTextView) findViewById(R.id.etv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rlBgTitleLayout = (RelativeLayout) findViewById(R.id.rl_bg_title_layout);
        ivHeadBg = (ImageView) findViewById(R.id.iv_head_bg);
        tvTopicTitle = (TextView) findViewById(R.id.tv_topic_title);
        tvTopicNum = (TextView) findViewById(R.id.tv_topic_num);
        tvTopicSummary = (TextView) findViewById(R.id.tv_topic_summary);
        mTabIndicator = (MagicIndicator) findViewById(R.id.tab_indicator);
        flContent = (FrameLayout) findViewById(R.id.fl_title_content);
        titleViewBg = findViewById(R.id.view_bg);
        rlActivityContainer = (RelativeLayout) findViewById(R.id.rl_activity_container);
        rlActivityContainer.setOnClickListener(this);
        tvActivityTitle = (EasyTextView) findViewById(R.id.tv_activity_title);
        etvCheckInfo = (EasyTextView) findViewById(R.id.etv_check_info);

        etvBack.setOnClickListener(this);

        // Links indicator and pager scrolling now; the navigator that draws the tabs is attached
        // later, in setIndicator.
        ViewPagerHelper.bind(mTabIndicator,
                viewPager);

        viewPager.addOnPageChangeListener(mPageChangeListener);
        // Must run after rlTitleLayout, titleViewBg, mTabIndicator and rlBgTitleLayout have been
        // looked up, because it edits their layout params.
        fitViewWithStatusBar();
        combineId = getIntent().getStringExtra("combineId");
        topcommentid=getIntent().getStringExtra("topcommentid");

        BookTopicMainLogic bookTopicMainLogic = new BookTopicMainLogic(this);
        // Starts loading the topic for combineId; the header, tabs and pager stay empty until
        // setTopicData receives a model.
        bookTopicMainLogic.getTopicData(combineId);

        ivAddBookComment = (ImageView) findViewById(R.id.iv_add_book_comment);
        ivAddBookComment.setOnClickListener(this);


        etvAttention = (EasyTextView) findViewById(R.id.etv_attention);
        etvAttention.setOnClickListener(this);

        topicImage = (RoundImageView) findViewById(R.id.round_img_topic);
        etvBookTopicShare = (EasyTextView) findViewById(R.id.etv_book_topic_share);
        etvBookTopicShare.setOnClickListener(this);
        imgRank = (ImageView) findViewById(R.id.img_rank);
        imgRank.setClickable(true);
        imgRank.setOnClickListener(this);

        // Runs last, once the content view exists, because it looks up the task timer container by
        // id.
        initTaskView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initTaskView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31463, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The timer view is attached only when the intent asks for it; the extra defaults to
        // false.
        if(getIntent().getBooleanExtra("show_task_time", false)){
             taskTimeView = TaskTimeManager.getInstance().getView();
             if(taskTimeView != null){
                 // detachToGroup moves the shared timer view from TaskTimeManager into this page's
                 // layout; its result decides whether the lifecycle methods later adjust the
                 // manager's count.
                 isAddTaskView = taskTimeView.detachToGroup((ViewGroup) findViewById(R.id.rich_task_time_layout));
             }
        }

    }

    private void fitViewWithStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31464, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pushes the title bar below the status bar and grows the background view by the same
        // amount. For example, with a 60 px status bar, a 200 px background and a 40 px tab top
        // margin, the background becomes 260 px and the header's minimum collapsed height becomes
        // 220 px.
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight((Context) this);
        ((FrameLayout.LayoutParams) rlTitleLayout.getLayoutParams()).topMargin = statusBarHeight;
        // The compound assignment writes the new height back into titleViewBg's layout params and
        // also keeps it in the local for the next step.
        int height = this.titleViewBg.getLayoutParams().height += statusBarHeight;
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) this.mTabIndicator.getLayoutParams();
        this.rlBgTitleLayout.setMinimumHeight(height - params.topMargin);
    }


    @Override
    public void setTopicData(BookTopicModel bookTopicModel) {
        if (PatchProxy.proxy(new Object[]{bookTopicModel}, this, changeQuickRedirect, false, 31465, new Class[]{BookTopicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model leaves the page as it is, so nothing is cleared.
        if (bookTopicModel == null) {
            return;
        }
        // The pager and the indicator are built from the same tabList, so positions line up.
        // setTitleData stores the model that the click handlers and initShareEntity use.
        setViewPager(bookTopicModel.tabList);
        setIndicator(bookTopicModel.tabList);
        setTitleData(bookTopicModel);
        if (!StringUtils.isEmpty(bookTopicModel.topicTitle) && !StringUtils.isEmpty(bookTopicModel.topicId)) {
            addBookComment = "bookcommentwritten://combine_id=" + bookTopicModel.topicId + "&combine_name=" + bookTopicModel.topicTitle;
        }


    }

    private void setViewPager(List<BookTopicIndicatorItem> indicatorList) {
        if (PatchProxy.proxy(new Object[]{indicatorList}, this, changeQuickRedirect, false, 31466, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (indicatorList == null) {
            return;
        }
        // Builds one fragment per tab in list order, so pager position i, indicator position i and
        // list index i all refer to the same item.
        List<Fragment> tabFragments = new ArrayList<Fragment>();

        for (int i = 0; i < indicatorList.size(); i++) {
            BookTopicIndicatorItem indicatorItem = indicatorList.get(i);
            tabFragments.add(BookTopicFragment.newInstance(
                    combineId,
                    indicatorItem, topcommentid));
        }

        BookTopicFragmentAdapter adapter = new BookTopicFragmentAdapter(
                getSupportFragmentManager());
        adapter.setData(tabFragments);
        // The listener receives the same list, so onPageSelected's position indexes the correct
        // tab title.
        mPageChangeListener.setData(indicatorList);
        // A new pager adapter is made on every call, whereas the navigator adapter below is
        // created once and reused.
        viewPager.setAdapter(adapter);
    }

    private void setIndicator(List<BookTopicIndicatorItem> indicatorList) {
        if (PatchProxy.proxy(new Object[]{indicatorList}, this, changeQuickRedirect, false, 31467, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The navigator is created and attached only once, in adjust mode with 50 dp padding on
        // each side.
        if (mCommonNavigator == null) {
            mCommonNavigator = new CommonNavigator(this);
            mCommonNavigator.setAdjustMode(true);
            mCommonNavigator.setLeftPadding(DensityUtils.dip2px(this, 50));
            mCommonNavigator.setRightPadding(DensityUtils.dip2px(this, 50));
            mTabIndicator.setNavigator(mCommonNavigator);
        }

        if (mNavigatorAdapter == null) {
            mNavigatorAdapter = new BookTopicNavigatorAdapter();
            mNavigatorAdapter.setData(indicatorList);
            // Tapping a tab selects the matching pager page; the null check guards calls made
            // while the pager field is unset.
            mNavigatorAdapter.setOnclickListener(position -> {
                if (PatchProxy.proxy(new Object[]{position}, BookTopicActivity.this, changeQuickRedirect, false, 31484, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            });
            mCommonNavigator.setAdapter(mNavigatorAdapter);
        } else {
            // On later data, the existing adapter gets the new list and is refreshed instead of
            // being replaced.
            mNavigatorAdapter.setData(indicatorList);
            mNavigatorAdapter.notifyDataSetChanged();
        }

    }

    private void setTitleData(BookTopicModel bookTopic) {
        if (PatchProxy.proxy(new Object[]{bookTopic}, this, changeQuickRedirect, false, 31468, new Class[]{BookTopicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bookTopic == null) {
            return;
        }
        // Stored before anything else in this method, because initShareEntity and the click
        // handlers read the field rather than the parameter.
        this.bookTopicModel = bookTopic;

        tvTitle.setText(bookTopic.topicTitle);
        tvTopicTitle.setText("#" + bookTopic.topicTitle);
        tvTopicNum.setText(bookTopic.topicNum);
        tvTopicSummary.setText(bookTopic.topicDes);
        // The placeholder background shows while topicPageImg loads, and keeps showing if that
        // load never delivers an image.
        RequestBuilder requestBuilder = new RequestBuilder()
                .setPlaceholderRes(R.drawable.book_topic_title_bg);
        ImageLoader.getInstance().loadWithOptionsAndListener(this, bookTopic.topicPageImg,
                ivHeadBg, requestBuilder, null);

        setTvAttention(bookTopic.focusStatus);


        // The activity row is only ever made visible here; when activityName is empty it keeps
        // whatever visibility the layout gave it.
        if (!TextUtils.isEmpty(bookTopic.activityName)) {
            rlActivityContainer.setVisibility(View.VISIBLE);
            tvActivityTitle.setContentText((CharSequence) bookTopic.activityName);
        }
        if (!TextUtils.isEmpty(bookTopic.topicImageUrl)) {
            ImageLoader.getInstance().load(this, bookTopic.topicImageUrl, topicImage);
        }

        // Posted to the summary view's queue rather than run directly, so that TransBehavior
        // recalculates after the new header texts have been applied. Other behavior types are left
        // alone.
        tvTopicSummary.post(() -> {
            if (PatchProxy.proxy(new Object[0], BookTopicActivity.this, changeQuickRedirect, false, 31483, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) flContent.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof TransBehavior) {
                ((TransBehavior) behavior).requestRecalculation();
            }
        });


        // Must come after bookTopicModel is assigned, because initShareEntity reads the field.
        initShareEntity();
        String rankStatus = bookTopic.rankStatus;
        // "1" shows the rank image and "0" hides it; any other non-empty value leaves its
        // visibility unchanged.
        if(!StringUtils.isEmpty(rankStatus)){
            if(rankStatus.equals("1")) {
                ViewUtils.showView(imgRank);
            }else if(rankStatus.equals("0")) {
                ViewUtils.hideView(imgRank);
            }

        }
        String floatIconImageUrl = bookTopic.floatIconImageUrl;
        // The floating comment button keeps its layout image unless a float icon URL is given.
        if(!StringUtils.isEmpty(floatIconImageUrl)){
            ImageLoader.getInstance().load(this,floatIconImageUrl,ivAddBookComment);
        }
    }


    //取消关注二次确认弹窗
    private void showConfirmDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31469, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Builds a 275 x 136 dp untitled dialog for confirming an unfollow. Cancel only dismisses
        // it; confirm dismisses it and then calls attentionTopic, which requests the opposite of
        // the current status.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtils.dip2px(this, 275), DensityUtils.dip2px(this, 136));
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_attention_confirm, null);
        TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) inflate.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 31482, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tvConfirm.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{dialog, view}, BookTopicActivity.this, changeQuickRedirect, false, 31481, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            dialog.dismiss();
            attentionTopic();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.setContentView(inflate, params);
        if (dialog.getWindow() != null) {
            // A transparent window background, so only the inflated layout's own drawing is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
    }

    private void attentionTopic() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31470, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (bookTopicModel == null) {
            return;
        }

        // Requests the opposite of the current status: 0 asks for 1, and any other value asks for
        // 0.
        AttentionTopicOperate topicOperate = new AttentionTopicOperate(this);
        topicOperate.setShowLoading(true);
        topicOperate.setShowToast(true);
        topicOperate.setTagId(combineId);
        topicOperate.setFocusStatus(bookTopicModel.focusStatus == 0 ? 1 : 0);
        topicOperate.asyncJsonRequest(() -> {
            if (PatchProxy.proxy(new Object[]{topicOperate}, BookTopicActivity.this, changeQuickRedirect, false, 31480, new Class[]{AttentionTopicOperate.class}, Void.TYPE).isSupported) {
                return;
            }
            // The result may arrive after the user has left; in that case the views are not
            // touched.
            if (BookTopicActivity.this.isFinishing()) {
                return;
            }
            if (topicOperate.checkResponse()) {
                if (bookTopicModel == null) {
                    return;
                }
                // Local state flips only after checkResponse succeeds. For example, 0 becomes 1,
                // the button switches to the followed look, and a success toast appears; going
                // from 1 to 0 shows no toast here.
                bookTopicModel.focusStatus = bookTopicModel.focusStatus == 0 ? 1 : 0;
                setTvAttention(bookTopicModel.focusStatus);
                if (bookTopicModel.focusStatus == 1) {
                    ToastManager.getInstance(DDApplication.getInstance()).show("关注成功~");
               }

           }

        });
    }

    private void setTvAttention(int isAttention) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(isAttention)}, this, changeQuickRedirect, false, 31471, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only 1 counts as followed, which shows an empty icon and the followed background. Every
        // other value shows the add icon with the follow background and requests a new layout.
        if (isAttention == 1) {
            etvAttention.setIconText((CharSequence) "");
            etvAttention.setContentText((CharSequence) "已关注");
            etvAttention.setBackgroundResource(R.drawable.topic_detail_has_attention);
            return;
        }
        etvAttention.setIconTextRes(R.string.dialog_add);
        etvAttention.setContentText((CharSequence) "关注");
        etvAttention.setBackgroundResource(R.drawable.topic_detail_attention);
        etvAttention.requestLayout();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit path, including the PatchProxy one, ends with onClickEventExit and
        // trackViewOnClick so the instrumentation stays balanced.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31472, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == etvBack) {
            finish();
        } else if (v == ivAddBookComment) {

            if (bookTopicModel != null) {
                // Uses the model's float icon link when present, and otherwise the comment route
                // built in setTopicData. When rankStatus is "1" it appends "from=clock"; otherwise
                // an empty parameter string is appended.
                String linkUrl = bookTopicModel.floatIconLinkUrl;
                if(StringUtils.isEmpty(linkUrl)) {
                    linkUrl = addBookComment;
                }

                String eventParams = "";
                if("1".equals(bookTopicModel.rankStatus)){
                    eventParams ="from=clock";
                }
                UrlDispatcher.getInstance().resolveAction(mContext,linkUrl)
                        .appendParams(eventParams).start();
            }

        } else if (v == rlActivityContainer) {
            showActivityInfoPup();
        } else if (v == etvAttention) {
            attention();
        } else if (v == etvBookTopicShare) {
            toShare();
        }else if (imgRank == v && bookTopicModel != null) {
            String rankLinkUrl = bookTopicModel.rankLinkUrl;
            AppLogger.logEvent(mContext, 2405, 8610,"");
            if(!StringUtils.isEmpty(rankLinkUrl)) {
                UrlDispatcher.getInstance().resolveAction(mContext, rankLinkUrl).start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void toShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31473, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // shareEntry is only non-null after initShareEntity saw a model with share data, which is
        // why bookTopicModel can be read directly in the log call.
        if (shareEntry != null) {
            AppLogger.logEvent(this, 2405, 7405, "title=" + bookTopicModel.topicTitle);
            MobaShareFragment shareFragment = MobaShareFragment.newInstance(null, false);
            // The bitmap is whatever the asynchronous picture load has produced so far, and may be
            // null if it has not completed.
            shareEntry.shareBitmap = wxFriendBitmap;
            shareFragment.selectDefaultChannel(shareEntry, this);
        }
    }

    private void initShareEntity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without share data the share button is hidden and shareEntry keeps its previous value,
        // which is null on a first load.
        if (bookTopicModel == null || bookTopicModel.shareModel == null) {
            etvBookTopicShare.setVisibility(View.GONE);
            return;
        }
        etvBookTopicShare.setVisibility(View.VISIBLE);
        shareEntry = new ShareInfo();
        // The share title doubles as the share text.
        shareEntry.title = bookTopicModel.shareModel.getShareTitle();
        shareEntry.text = bookTopicModel.shareModel.getShareTitle();
        shareEntry.minaShareUrl = bookTopicModel.shareModel.getMinaShareUrl();
        shareEntry.minaAppId = bookTopicModel.shareModel.getMinaAppId();

        ImageLoader.getInstance().loadCallbackOnly(this, bookTopicModel.shareModel.getShareDialoguePic(), new LoadListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadCompleted(Drawable drawable) {
                if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 31485, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a successfully loaded drawable sets the share bitmap and image path; when
                // the callback receives null, both stay as they were.
                if (drawable != null) {

                    wxFriendBitmap = StringUtils.drawableToBitmap(drawable);
                    shareEntry.imagePath = ImageFileHelper.getValue("share_image");
                }
            }
        });
    }


    private void attention() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31475, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Following needs both a loaded model and a logged-in user. Status 1 goes through the
        // confirmation dialog, and any other status follows at once.
        if (bookTopicModel == null) {
            return;
        }
        if (!checkLogin()) {
            return;
        }
        if (bookTopicModel.focusStatus != 1) {
            AppLogger.logEvent(this, 2405, 7164, "type=关注");
            attentionTopic();
        } else {
            AppLogger.logEvent(this, 2405, 7164, "type=取消关注");
            showConfirmDialog();
        }
    }

    /**
     * When the user is not logged in, this opens the login route and returns false. The caller
     * simply stops, so the user has to tap again after logging in.
     */
    private boolean checkLogin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31476, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (!DataHelper.isUserLoggedIn(this)) {
            UrlDispatcher.getInstance().resolveAction(this, "login://").start();
            return false;
        }
        return true;
    }

    private void showActivityInfoPup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31477, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // Each tap is logged when a model exists, even if the sheet is already showing.
        if (bookTopicModel != null) {
            AppLogger.logEvent(this, 2405, 8002, "title=" + bookTopicModel.topicTitle);
        }
        // The details sheet is built once from activityInfo, with height mode 0, and reused on
        // later taps; if no model exists yet, nothing is built or shown.
        if (activeInfoFragment == null && bookTopicModel != null) {
            activeInfoFragment = CombineActiveInfoFragment.newInstance(bookTopicModel.activityInfo);
            activeInfoFragment.setHeightModeState(0);
        }
        // showNow is skipped while the fragment is already added, so repeated taps do not add it
        // twice.
        if (activeInfoFragment != null && !activeInfoFragment.isAdded()) {
            activeInfoFragment.showNow(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onStop() {
        // The state monitor is told about the stop before the PatchProxy check, so this happens
        // even when the body is skipped.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31478, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Each stop increases the TaskTimeManager count while the timer view is attached here;
        // onDestroy resets that count.
        if (this.isAddTaskView) {
            TaskTimeManager.getInstance().increaseCount();
        }
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31479, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (this.isAddTaskView) {
            TaskTimeManager.getInstance().resetCount();
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the Context for IBookTopicNotify callers.
        return this;
    }


    @NBSInstrumented
    public static class MyOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        private List<BookTopicIndicatorItem> list;
        private Context context;

        MyOnPageChangeListener(Context context) {
            this.context = context;
        }

        public void setData(List<BookTopicIndicatorItem> lists) {
            list = lists;
        }

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31486, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onPageSelectedExit();
                return;
            }
            // Logs nothing until setData has supplied a list, or when the item at that position is
            // null.
            if (list != null && list.get(position) != null) {
                BookTopicIndicatorItem indicatorItem = list.get(position);
                String tabTitle = indicatorItem.tabTitle;
                AppLogger.logEvent(context, 2405, 6403, "#tab=" + tabTitle);
            }

            NBSActionInstrumentation.onPageSelectedExit();
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Reports the key press to the instrumentation, then leaves handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(i,getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
        // onRestart, onResume and onStart only wrap the superclass calls with instrumentation
        // begin and end calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

}
