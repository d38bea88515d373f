/*
 * Runs the viewer screen of a broadcast room. It loads the room detail, chooses preview, live or
 * replay handling from detail.status, plays the stream through a TXLivePlayer drawn into the cloud
 * video view, and joins the room's chat group to exchange messages, likes and danmaku. Setup runs
 * in getLayoutId, initViews and initData, and loadDetail requests the detail asynchronously;
 * showDetail then sets playUrl, and joinChatGroup starts playback. Player events arrive in
 * onPlayEvent and group events in onUserEvent, and both change shared fields such as isPlaying,
 * isPaused, replayIndex and seekPosition. Most methods first offer the call to PatchProxy and skip
 * their own body when it reports the call as supported.
 */
package com.dangdang.live.viewer.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.TabsView;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.live.LiveResourceIds;
import com.dangdang.live.activity.BaseActivity;
import com.dangdang.live.adapter.ChatMessageAdapter;
import com.dangdang.live.animation.RateLimiter;
import com.dangdang.live.colorSize.ColorSizeEntity2;
import com.dangdang.live.dialog.ReplyInputDialog;
import com.dangdang.live.im.DanmakuController;
import com.dangdang.live.im.GroupChatManager;
import com.dangdang.live.im.LoginManager;
import com.dangdang.live.model.TCIMMsgEntity;
import com.dangdang.live.model.TCReplyEntity;
import com.dangdang.live.model.TCSimpleUserInfo;
import com.dangdang.live.model.ViewerDetailEntity;
import com.dangdang.live.request.BroadcasterChatsRequest;
import com.dangdang.live.request.PraiseRequest;
import com.dangdang.live.request.PushStatusRequest;
import com.dangdang.live.request.ViewerDetailRequest;
import com.dangdang.live.view.MyBottomControlView;
import com.dangdang.live.view.TCHeartLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import master.flame.danmaku.controller.IDanmakuView;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as the click listener for the chat, like, play, rotate and share buttons, as
 * the reply dialog's submit listener, as the group chat message listener and as the live player's
 * listener, so all four kinds of callback land on the same fields.
 */
@NBSInstrumented
public class ViewerDetailsActivity extends BaseActivity implements View.OnClickListener,
        ReplyInputDialog.ReplySubmitListener, GroupChatManager.MessageListener, ITXLivePlayListener {

    /**
     * Redirect target that every PatchProxy.proxy call in this class consults; when the call is
     * reported as supported, the patched result is used and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String logTag = "ViewerDetailsActivity";

    RecyclerView adRecyclerView;
    TabsView tabsView;
    /**
     * Tab pages in tab order: host, chat room, recommend. switchTab indexes into this array, so
     * its order must match tabTitles and the tab view's indexes.
     */
    Fragment[] fragments;
    AdListAdapter adListAdapter;
    HostFragment hostFragment;
    ChatRoomFragment chatRoomFragment;
    RecommendFragment recommendFragment;
    View overlayView;
    private ReplyInputDialog commentDialog; // 回复对话框
    String[] tabTitles;
    /**
     * Null until the detail is loaded. showDetail, initTabs, updateInputBar, onPraiseClick and the
     * replay-end handling read it without a null check, so they must run only after it is set.
     */
    ViewerDetailEntity detail; // 直播间详情
    String extraText;
    /**
     * Only showDetail sets it, and only to true for status 1. startPlay uses it to pick the live
     * or the on-demand URL rules, and the danmaku pause and resume depend on it.
     */
    boolean isLive; // 是否是直播,true为直播，false为点播
    ChatMessageAdapter chatAdapter;
    TXLivePlayer player;
    GroupChatManager roomPresenter;
    LoginManager imManager;
    private TCHeartLayout heartLayout;
    private TCHeartLayout landscapeHeartLayout;
    /**
     * Created lazily by sendLike. Its tryAcquire result decides whether a tapped like is also sent
     * to the server.
     */
    private RateLimiter likeHelper;
    MessageCallback2 callback;
    View chatEntryView;
    private SharePopupWindow shareDialog;
    RecommendDialogFragment recommendDialog;
    View countdownView;
    private PraiseRequest joinGroupRequest;
    private View videoContainer;
    TXCloudVideoView videoView;
    View loadingView;
    View coverView;
    private DanmakuController danmakuHelper;
    private ListView messageList;
    private TextView chatButton;
    private View sideView;
    private View inputBarView;
    View replayControls;
    private ImageView playButton;
    TextView timeText;
    SeekBar progressBar;
    private View landscapeOverlay;
    TextView praiseCountLandscape;
    private ImageView shareButton;
    View orientationButton;
    View leftTools;
    View rightTools;
    TextView praiseText;
    ViewerDetailTitleBar titleBar;
    private MyBottomControlView bottomControl;
    String channelId = ""; // 直播id
    ImageUrlManager imageManager = ImageUrlManager.getInstance();
    private boolean isPlaying = false;
    String playUrl = "";
    String groupId = ""; // 聊天组id
    /**
     * Replay position that reconnect saves from the seek bar. On event 2004 the player seeks there
     * once and the value is reset to 0, so 0 means no seek is pending.
     */
    private int seekPosition = 0;
    ArrayList<TCIMMsgEntity> messages = new ArrayList<>();
    /**
     * startPlay sets it from the URL: 0 rtmp live, 1 flv live, 2 flv on demand, 3 m3u8, 4 mp4. The
     * value is passed to TXLivePlayer.startPlay together with playUrl.
     */
    private int playType = 0; // 视频播放类型
    private TXLivePlayConfig playConfig = new TXLivePlayConfig(); // 播放设置
    Handler handler = new Handler();
    /**
     * Time of the last progress update on screen, used to limit progress events to at most one UI
     * update every 500 ms.
     */
    long lastProgressTime = 0L;
    /**
     * While true, progress events leave the seek bar and time text alone, so a drag is not
     * overwritten.
     */
    boolean isSeeking = false;
    /**
     * Only the play button flips it. onResume does not resume the player while it is true, and the
     * end of the last replay address clears it.
     */
    private boolean isPaused = false; // 暂停状态
    /**
     * Set only from the new configuration in onConfigurationChanged, not from the requested
     * orientation, so it changes after the rotation has happened.
     */
    boolean isFullScreen = false; // 是否是横向全屏
    /**
     * Index into fragments of the tab on screen. Tab 2 hides the side tools and, in portrait, the
     * heart layout in updateBottomViews.
     */
    int currentTabIndex = 0;
    boolean playbackStopped = false;
    /**
     * These three maps are handed to the recommend fragment through setSelections in initTabs.
     */
    ArrayMap<String, ColorSizeEntity2.CSProduct> colorSizeProducts = new ArrayMap<>();
    ArrayMap<String, Integer> productCounts = new ArrayMap<>();
    ArrayMap<String, Object> productExtras = new ArrayMap<>();
    boolean nonWifiPrompted = false; // 是否已提示非WIFI环境
    boolean permissionGranted = false; // 是否已取得存储权限
    boolean feedbackSubmitted = false; // 是否已提交反馈
    boolean groupJoined = false; // 是否已加入聊天组
    boolean loggedIn = false; // 是否已登录 IM
    /**
     * retryPushStatus stops sending requests once this reaches 3.
     */
    int retryCount = 0;
    /**
     * Index into detail.replay_address. Each play-end event advances it, and after the last
     * address it goes back to 0.
     */
    int replayIndex = 0; // 回放地址索引
    /**
     * Registered from getLayoutId and unregistered in releaseResources. The receiver holds this
     * activity to read and set nonWifiPrompted.
     */
    private BroadcastReceiver networkReceiver = new NetworkStateReceiver(this);
    @SuppressLint("HandlerLeak")
    Handler errorLogHandler = new ErrorLogHandler(this);

    void initTabs() {
        // The whole method is skipped in full screen, so tabs are built or refreshed only in
        // portrait.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30961, new Class[0], Void.TYPE).isSupported && !this.isFullScreen) {
            this.tabsView.clearTabs();
            this.tabsView.setTextSize(16);
            this.tabsView.setIndicatorHidden(false);
            this.tabsView.setScrollable(false);
            // Sizes are given in dp and converted to pixels for the current density, e.g. 8 dp
            // becomes 16 px at density 2 and 24 px at density 3.
            int padding = DimensionUtil.dipToPx(this.mContext, 8.0F);
            this.tabsView.setTabPadding(padding, padding);
            int indicatorSize = DimensionUtil.dipToPx(this, 20.0F);
            this.tabsView.setIndicatorSize(indicatorSize, indicatorSize);
            this.tabsView.setIndicatorResource(LiveResourceIds.DrawableIds.tabIndicator);
            // The three fragments are created and added only on the first call. Later calls reuse
            // the same instances and only refresh their data at the end of this method.
            if (this.recommendFragment == null && this.chatRoomFragment == null && this.hostFragment == null) {
                this.hostFragment = new HostFragment();
                this.chatRoomFragment = new ChatRoomFragment();
                this.recommendFragment = new RecommendFragment();
                this.recommendFragment.setSelections(this.colorSizeProducts, this.productCounts, this.productExtras);
                this.recommendFragment.setNormalMode(true);
                this.fragments = new Fragment[]{this.hostFragment, this.chatRoomFragment, this.recommendFragment};
                // All three pages go into one container with the chat room and recommend pages
                // hidden, so the host page shows first. commitAllowingStateLoss lets the commit go
                // through even after the activity state has been saved.
                this.getSupportFragmentManager().beginTransaction()
                        .add(LiveResourceIds.LiveIdRes.fragmentContainer, this.hostFragment)
                        .add(LiveResourceIds.LiveIdRes.fragmentContainer, this.chatRoomFragment)
                        .add(LiveResourceIds.LiveIdRes.fragmentContainer, this.recommendFragment)
                        .hide(this.chatRoomFragment).hide(this.recommendFragment).commitAllowingStateLoss();
                // The listeners hold this activity, so messages from the two pages can reach its
                // methods.
                this.chatRoomFragment.setListener(new ChatMessageReceiver(this));
                this.hostFragment.setListener(new ViewerMessageReceiver(this));
            }
            // Titles are in the same order as fragments, so one index selects both a title and its
            // page.
            this.tabTitles = new String[]{"主播说", "大家说", "边看边买"};
            this.tabsView.setTabs(this.tabTitles, new TabSelectListener(this));
            // These lines read detail, so initTabs must run after the detail has loaded.
            this.recommendFragment.setProducts(this.detail.products);
            this.recommendFragment.setFloorId(this.getFloorName());
            this.hostFragment.setChatData(this.detail.broadcaster_name, this.detail.broadcaster_pic, this.detail.broadcast_chat);
        }
    }

    void showDetail() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30953, new Class[0], Void.TYPE).isSupported) {
            this.updateBottomViews();
            // The rotate button is only offered in portrait.
            this.orientationButton.setVisibility(this.isFullScreen ? View.GONE : View.VISIBLE);
            this.videoView.setVisibility(View.VISIBLE);
            this.replayControls.setVisibility(View.GONE);
            this.titleBar.setStatus(this.detail.status);
            // getFloorName names these statuses: 2 is preview, 1 is live and 3 is replay. Any
            // other status leaves the video view shown above with no panel and no playUrl change.
            if (this.detail.status == 2) {
                this.showPreview();
            } else if (this.detail.status == 1) {
                this.isLive = true;
                this.playUrl = this.detail.getPushUrl();
                this.showLive();
            } else if (this.detail.status == 3) {
                // Replay needs an address at replayIndex. With a null list, or with an index past
                // its end (e.g. size 2 and index 2), the no-replay panel is shown and playUrl
                // keeps its previous value.
                if (this.detail.replay_address != null && this.replayIndex < this.detail.replay_address.size()) {
                    this.playUrl = this.detail.replay_address.get(this.replayIndex);
                    this.showReplay();
                } else {
                    this.showPanel(LiveResourceIds.LiveIdRes.noReplayPanel);
                }
            }
            // groupId must be set before joinChatGroup, which joins this group and, outside
            // preview, starts playback with the playUrl chosen above.
            this.groupId = this.detail.group_id;
            if (this.videoView != null) {
                this.videoView.disableLog(true);
            }
            this.joinChatGroup();
        }
    }

    // 预告：显示封面和开播时间，倒计时结束后再处理
    private void showPreview() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30955, new Class[0], Void.TYPE).isSupported) {
            this.orientationButton.setVisibility(View.GONE);
            this.loadingView.setVisibility(View.GONE);
            this.titleBar.setStatus(2);
            this.countdownView.setVisibility(View.VISIBLE);
            // The cover view is cast to ImageView, so its layout element must be an ImageView.
            this.imageManager.displayImage(this.mContext, this.detail.pic, (ImageView) this.coverView);
            this.coverView.setVisibility(View.VISIBLE);
            ((TextView) this.countdownView.findViewById(LiveResourceIds.LiveIdRes.playTimeText)).setText(this.detail.play_time);
            // detail.counting is multiplied by 1000 for postDelayed, so counting 90 schedules
            // DetailRefreshTask after 90,000 ms.
            new Handler().postDelayed(new DetailRefreshTask(this), this.detail.counting * 1000);
        }
    }

    private void showLive() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30958, new Class[0], Void.TYPE).isSupported) {
            // Only marks the title bar; live playback itself starts later from joinChatGroup.
            this.titleBar.setStatus(1);
        }
    }

    private void showReplay() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30957, new Class[0], Void.TYPE).isSupported) {
            this.replayControls.setVisibility(View.VISIBLE);
            this.titleBar.setStatus(3);
            if (this.chatRoomFragment != null) {
                // The chat room page is hidden when replay starts; switchTab can show it again,
                // since it shows whichever page is chosen.
                this.getSupportFragmentManager().beginTransaction().hide(this.chatRoomFragment).commitAllowingStateLoss();
            }
            // Seek bar drags are handled only once a replay has been set up.
            this.progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        }
    }

    private void joinChatGroup() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30963, new Class[0], Void.TYPE).isSupported) {
            // With no roomPresenter nothing happens here, which also means startPlay is not called
            // from this path.
            if (this.roomPresenter != null) {
                // This activity is registered as the group's message listener before the join is
                // requested.
                this.roomPresenter.setListener(this);
                this.roomPresenter.joinGroup(this.groupId, this.mContext);
                // A preview neither plays nor sends the enter message; live and replay do both
                // once the join has been requested.
                if (this.detail.status != 2) {
                    this.startPlay();
                    this.roomPresenter.sendEnterMessage();
                }
            }
        }
    }

    void retryPushStatus() {
        // Gives up once retryCount reaches 3. The request shows no toast and no loading indicator,
        // and PushStatusCallback handles its result.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30956, new Class[0], Void.TYPE).isSupported && this.retryCount < 3) {
            PushStatusRequest request = new PushStatusRequest(this, this.channelId);
            request.setShowToast(false);
            request.setShowLoading(false);
            request.requestAsync(new PushStatusCallback(this));
        }
    }

    void uploadImLogs() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30948, new Class[0], Void.TYPE).isSupported) {
            // One timestamp feeds both names so the two files refer to the same moment. The first
            // name uses a two-digit year, month, day and hour separated by dots, the second a
            // four-digit year, month and day with no separators; each file is read on the
            // background executor.
            long currentTimeMillis = System.currentTimeMillis();
            this.uploadLogFile("/tencent/qalsdklogs/com/dangdang/buy2/sdk/sdk."
                    + new SimpleDateFormat("yy.MM.dd.HH").format(Long.valueOf(currentTimeMillis)) + ".log");
            this.uploadLogFile("/tencent/imsdklogs/com/dangdang/buy2/imsdk_"
                    + new SimpleDateFormat("yyyyMMdd").format(Long.valueOf(currentTimeMillis)) + ".log");
        }
    }

    void switchTab(int index) {
        if (!PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 31003, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Every page is hidden and then the chosen one shown in a single transaction, so only
            // one page is visible. index must lie within fragments (0 to 2), and initTabs must
            // have built the array first.
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : this.fragments) {
                transaction.hide(fragment);
            }
            transaction.show(this.fragments[index]).commitAllowingStateLoss();
            this.currentTabIndex = index;
            // Side tools and hearts depend on currentTabIndex, so they are refreshed after it
            // changes.
            this.updateBottomViews();
        }
    }

    void retryLoadDetail() {
        // A retry happens only when a network is connected; otherwise the overlay stays as it is.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30949, new Class[0], Void.TYPE).isSupported
                && isNetworkConnected(this.mContext)) {
            this.overlayView.setVisibility(View.GONE);
            this.loadDetail();
        }
    }

    public final void setCallback(MessageCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public final int getLayoutId() {
        // Besides returning the layout id, this puts the window in full screen, keeps the screen
        // on and registers the network receiver, all only when no patch takes the call.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30946, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Pairs with the unregister in releaseResources.
        this.registerMyReceiver();
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setCurrentId("type=old");
        return LiveResourceIds.LayoutIds.viewerDetails;
    }

    @Override
    public final void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30947, new Class[0], Void.TYPE).isSupported) {
            // 21003 is the same page id passed to DebugLog.trackEvent throughout this class.
            this.setPageId(21003);
            this.videoContainer = this.findViewById(LiveResourceIds.LiveIdRes.videoContainer);
            this.heartLayout = (TCHeartLayout)this.findViewById(LiveResourceIds.LiveIdRes.heartLayout);
            this.landscapeHeartLayout = (TCHeartLayout)this.findViewById(LiveResourceIds.LiveIdRes.landscapeHeartLayout);
            // isFullScreen is still false here, so the video container starts at the 200 dp
            // portrait height.
            this.adjustVideoHeight();
            this.videoView = (TXCloudVideoView)this.findViewById(LiveResourceIds.LiveIdRes.videoView);
            this.loadingView = this.findViewById(LiveResourceIds.LiveIdRes.loadingView);
            this.loadingView.setBackgroundResource(LiveResourceIds.DrawableIds.videoBackground);
            this.coverView = this.findViewById(LiveResourceIds.LiveIdRes.coverView);
            this.coverView.setBackgroundResource(LiveResourceIds.DrawableIds.videoBackground);
            IDanmakuView danmakuView = (IDanmakuView)this.findViewById(LiveResourceIds.LiveIdRes.danmakuView);
            danmakuView.setVisibility(View.VISIBLE);
            // Created once here. onResume, onPause and onUserEvent use it, and releaseResources
            // nulls it, which is why those callers check it for null.
            this.danmakuHelper = new DanmakuController(this);
            this.danmakuHelper.attach(danmakuView);
            this.messageList = (ListView)this.findViewById(LiveResourceIds.LiveIdRes.messageList);
            this.chatButton = (TextView)this.findViewById(LiveResourceIds.LiveIdRes.chatButton);
            this.sideView = this.findViewById(LiveResourceIds.LiveIdRes.sideView);
            this.inputBarView = this.findViewById(LiveResourceIds.LiveIdRes.inputBar);
            this.replayControls = this.findViewById(LiveResourceIds.LiveIdRes.replayControls);
            this.playButton = (ImageView)this.findViewById(LiveResourceIds.LiveIdRes.playButton);
            this.timeText = (TextView)this.findViewById(LiveResourceIds.LiveIdRes.timeText);
            this.progressBar = (SeekBar)this.findViewById(LiveResourceIds.LiveIdRes.progressBar);
            this.landscapeOverlay = this.findViewById(LiveResourceIds.LiveIdRes.landscapeOverlay);
            this.praiseCountLandscape = (TextView)this.findViewById(LiveResourceIds.LiveIdRes.praiseCountLandscape);
            this.shareButton = (ImageView)this.findViewById(LiveResourceIds.LiveIdRes.shareButton);
            this.orientationButton = this.findViewById(LiveResourceIds.LiveIdRes.orientationButton);
            this.overlayView = this.findViewById(LiveResourceIds.LiveIdRes.overlayView);
            this.titleBar = (ViewerDetailTitleBar)this.findViewById(LiveResourceIds.LiveIdRes.titleBar);
            this.titleBar.limitTitleLength();
            this.bottomControl = (MyBottomControlView)this.findViewById(LiveResourceIds.LiveIdRes.bottomControl);
            this.countdownView = this.findViewById(LiveResourceIds.LiveIdRes.countdownView);
            this.adRecyclerView = (RecyclerView)this.findViewById(LiveResourceIds.LiveIdRes.adRecyclerView);
            this.tabsView = (TabsView)this.findViewById(LiveResourceIds.LiveIdRes.tabsView);
            this.chatEntryView = this.findViewById(LiveResourceIds.LiveIdRes.chatEntryView);
            this.leftTools = this.findViewById(LiveResourceIds.LiveIdRes.leftTools);
            this.rightTools = this.findViewById(LiveResourceIds.LiveIdRes.rightTools);
            this.praiseText = (TextView)this.findViewById(LiveResourceIds.LiveIdRes.praiseText);
            // Every status panel starts hidden; showPanel later reveals one at a time.
            this.overlayView.setVisibility(View.GONE);
            this.findViewById(LiveResourceIds.LiveIdRes.noReplayPanel).setVisibility(View.GONE);
            this.findViewById(LiveResourceIds.LiveIdRes.networkErrorPanel).setVisibility(View.GONE);
            this.findViewById(LiveResourceIds.LiveIdRes.extraStatusPanel).setVisibility(View.GONE);
            this.findViewById(LiveResourceIds.LiveIdRes.spareStatusPanel).setVisibility(View.GONE);
            // The activity, feedback and floor track buttons are the three that onActionClick
            // toggles together.
            this.findViewById(LiveResourceIds.LiveIdRes.activityButton).setOnClickListener(new ActivityClickListener(this));
            this.findViewById(LiveResourceIds.LiveIdRes.feedbackButton).setOnClickListener(new FeedbackClickListener(this));
            this.findViewById(LiveResourceIds.LiveIdRes.floorTrackButton).setOnClickListener(new FloorTrackClickListener(this));
            this.chatEntryView.setOnClickListener(new BottomActionClickListener(this));
            this.titleBar.setOnBackClickListener(new BackOrExitClickListener(this));
            this.titleBar.setOnMoreClickListener(new ViewerActionClickListener(this));
            this.adRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            this.adListAdapter = new AdListAdapter(this, LiveResourceIds.LayoutIds.adItem);
            // Horizontal ad list: the adapter sizes each item from the list's measured width.
            this.adRecyclerView.addItemDecoration(new ItemDecoration1px(0));
            this.adListAdapter.setOnItemClickListener(new AdItemClickListener(this));
            this.adRecyclerView.setAdapter(this.adListAdapter);
            this.sideView.setOnClickListener(new ViewerDetailsRecommendClick(this));
            // The adapter shares the messages list, so entries added to it appear in the landscape
            // message list.
            this.chatAdapter = new ChatMessageAdapter(this, this.messages);
            this.messageList.setAdapter(this.chatAdapter);
            this.chatButton.setOnClickListener(this);
            this.bottomControl.setListener(new BottomControlVisibilityListener(this));
            // Player setup has its own patch check. Any exception inside is printed and initViews
            // still completes.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30950, new Class[0], Void.TYPE).isSupported) {
                try {
                    // An existing player is reused, so repeated setup does not create a second
                    // one.
                    if (this.player == null) {
                        this.player = new TXLivePlayer(this);
                    }

                    // The player's cache time adjusts automatically between 1 and 5.
                    this.playConfig.setMaxAutoAdjustCacheTime(5.0F);
                    this.playConfig.setMinAutoAdjustCacheTime(1.0F);
                    this.playConfig.setAutoAdjustCacheTime(true);
                    this.player.setRenderRotation(0);
                    this.player.setRenderMode(0);
                    this.player.setPlayerView(this.videoView);
                    // This activity receives onPlayEvent and onNetStatus. stopPlayer removes the
                    // listener and startPlay sets it again.
                    this.player.setPlayListener(this);
                    this.player.setConfig(this.playConfig);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public final void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30951, new Class[0], Void.TYPE).isSupported) {
            this.imManager = LoginManager.getInstance();
            // The ticket exchange and signature refresh are started first. The callback is set
            // before guestLogin, so that login's result reaches ViewerLoginCallback, and a guest
            // login starts only when not already logged in.
            this.imManager.exchangeTicket();
            this.imManager.refreshUserSig();
            this.imManager.setCallback(new ViewerLoginCallback(this));
            if (!this.imManager.isLoggedIn()) {
                this.imManager.guestLogin();
            }

        }
    }

    final void loadDetail() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30952, new Class[0], Void.TYPE).isSupported) {
            // channelId is read again from the launching intent's channelId extra on every call,
            // so retryLoadDetail reuses the same room.
            this.channelId = this.getIntent().getStringExtra("channelId");
            // The start time and the request object go to DetailLoadCallback together with this
            // activity.
            final long mRequestStartTime = System.currentTimeMillis();
            final ViewerDetailRequest request = new ViewerDetailRequest(this.mContext, this.channelId);
            request.requestAsync(new DetailLoadCallback(this, request, mRequestStartTime));
        }
    }

    final void updateBottomViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30954, new Class[0], Void.TYPE).isSupported) {
            // Side tools show on tabs 0 and 1 and hide on tab 2. The heart layout hides only on
            // tab 2 or above in portrait, so in full screen it always shows.
            this.leftTools.setVisibility(this.currentTabIndex < 2 ? View.VISIBLE : View.GONE);
            this.rightTools.setVisibility(this.currentTabIndex < 2 ? View.VISIBLE : View.GONE);
            this.heartLayout.setVisibility(this.currentTabIndex >= 2 && !this.isFullScreen ? View.GONE : View.VISIBLE);
        }
    }


    final void share() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30959, new Class[0], Void.TYPE).isSupported) {
            // The share tap is tracked before the checks, so it is logged even when nothing is
            // shared.
            DebugLog.trackEvent(this, 21003, 6304, "", "", 0, "floor=" + this.getFloorName() + "#mode=" + this.getModeName() + "&" + ShareRequest.getSharePageParam(this.mContext));
            // Sharing needs a name, picture and share URL; if any is null, nothing happens and no
            // message is shown.
            if (this.detail != null && this.detail.name != null && this.detail.pic != null && this.detail.share_url != null) {
                // A switch chooses between the share fragment and the older popup. Only the popup
                // is kept in shareDialog, which onBackPressed checks first.
                if (AppSwitches.isNewShare()) {
                    MobaShareFragment.newInstance(ShareInfo.create("当当热门直播【" + this.detail.name + "】，精彩内容不容错过！", this.detail.pic, "", this.detail.share_url, 21003), false).show(this.getSupportFragmentManager(), "moba_share");
                } else {
                    this.shareDialog = new SharePopupWindow(this, ShareContent.fromFieldsWithoutImages("当当热门直播【" + this.detail.name + "】，精彩内容不容错过！", this.detail.pic, "", this.detail.share_url, 0));
                    this.shareDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }

            }
        }
    }

    @NonNull
    private String getModeName() {
        // Tracking mode value: bigmap in full screen, normal otherwise.
        return this.isFullScreen ? "bigmap" : "normal";
    }

    @NonNull
    public final String getFloorName() {
        // Empty text when the detail is not loaded or its status is not 1, 2 or 3. The labels feed
        // tracking parameters and the recommend fragment's floor id.
        String floorName = "";
        if (this.detail != null) {
            if (this.detail.status == 1) {
                floorName = "直播中";
            } else if (this.detail.status == 2) {
                floorName = "预告";
            } else if (this.detail.status == 3) {
                floorName = "回放";
            }
        }

        return floorName;
    }

    // 显示遮罩层中指定的状态面板，隐藏其余面板
    /** The title bar's more action: shows or hides the activity, feedback and log buttons. */
    void onActionClick() {
        int[] ids = new int[]{LiveResourceIds.LiveIdRes.activityButton, LiveResourceIds.LiveIdRes.feedbackButton, LiveResourceIds.LiveIdRes.floorTrackButton};
        // The first button's visibility sets the direction for all three: if it is not visible,
        // all three are shown, otherwise all three are hidden, so they always end in the same
        // state.
        boolean show = this.findViewById(ids[0]).getVisibility() != View.VISIBLE;
        for (int id : ids) {
            this.findViewById(id).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    void dismissMorePanel() {
        // Hides the same three buttons that onActionClick toggles.
        this.findViewById(LiveResourceIds.LiveIdRes.activityButton).setVisibility(View.GONE);
        this.findViewById(LiveResourceIds.LiveIdRes.feedbackButton).setVisibility(View.GONE);
        this.findViewById(LiveResourceIds.LiveIdRes.floorTrackButton).setVisibility(View.GONE);
    }

    void showPanel(int id) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, 30960, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The overlay is shown first, then the loop keeps only the requested panel visible
            // among the six known ones.
            this.overlayView.setVisibility(View.VISIBLE);
            // If id is not one of the six, it is still shown through this lookup, while the loop
            // hides all six.
            this.overlayView.findViewById(id).setVisibility(View.VISIBLE);
            int[] ids = new int[]{LiveResourceIds.LiveIdRes.loadingView, LiveResourceIds.LiveIdRes.noReplayPanel, LiveResourceIds.LiveIdRes.playErrorPanel, LiveResourceIds.LiveIdRes.networkErrorPanel, LiveResourceIds.LiveIdRes.extraStatusPanel, LiveResourceIds.LiveIdRes.spareStatusPanel};

            // The bound 6 matches the length of ids, so adding a panel means changing both.
            for (int i = 0; i < 6; ++i) {
                this.findViewById(ids[i]).setVisibility(ids[i] == id ? View.VISIBLE : View.GONE);
            }

        }
    }

    @NonNull
    private DisplayMetrics getScreenMetrics() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30962, new Class[0], DisplayMetrics.class);
        if (result.isSupported) {
            return (DisplayMetrics)result.result;
        } else {
            // Metrics are read again from the default display on each call; openInputDialog uses
            // widthPixels to stretch the input dialog.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics;
        }
    }


    final void startPlay() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30965, new Class[0], Void.TYPE).isSupported) {
            // checkResult stays false unless a branch below accepts the URL; a rejected URL shows
            // a toast and returns before the player is touched.
            boolean checkResult = false;
            String url = this.playUrl;
            // 校验播放地址并确定播放类型
            PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 30964, new Class[]{String.class}, Boolean.TYPE);
            if (result.isSupported) {
                checkResult = (Boolean) result.result;
            } else if (TextUtils.isEmpty(url) || !url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("rtmp://")) {
                Toast.makeText(this.getApplicationContext(), "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            } else if (this.isLive) {
                if (url.startsWith("rtmp://")) {
                    this.playType = 0;
                    checkResult = true;
                } else if ((url.startsWith("http://") || url.startsWith("https://"))
                        && url.contains(".flv")) {
                    this.playType = 1;
                    checkResult = true;
                } else {
                    Toast.makeText(this.getApplicationContext(), "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
                }
            } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                Toast.makeText(this.getApplicationContext(), "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            } else if (url.contains(".flv")) {
                this.playType = 2;
                checkResult = true;
            } else if (url.contains(".m3u8")) {
                this.playType = 3;
                checkResult = true;
            } else if (url.toLowerCase().contains(".mp4")) {
                this.playType = 4;
                checkResult = true;
            } else {
                Toast.makeText(this.getApplicationContext(), "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            }
            if (!checkResult) {
                return;
            }

            // The listener is set again here because stopPlayer clears it.
            this.player.setPlayListener(this);
            // A non-zero result ends the activity. -1 gets its own message, any other value a
            // general failure message, and both set result code 100 with that message under
            // activity_result.
            int result1 = this.player.startPlay(this.playUrl, this.playType);
            if (result1 != 0) {
                Intent data = new Intent();
                if (-1 == result1) {
                    Log.d(logTag, "非腾讯云链接，若要放开限制请联系腾讯云商务团队");
                    Toast.makeText(this.getApplicationContext(), "非腾讯云链接，若要放开限制请联系腾讯云商务团队", Toast.LENGTH_SHORT).show();
                    data.putExtra("activity_result", "非腾讯云链接，若要放开限制请联系腾讯云商务团队");
                } else {
                    Log.d(logTag, "视频流播放失败，Error:");
                    Toast.makeText(this.getApplicationContext(), "视频流播放失败，Error:", Toast.LENGTH_SHORT).show();
                    data.putExtra("activity_result", "视频流播放失败，Error:");
                }

                // The view is paused and the player stopped before the activity finishes.
                this.videoView.onPause();
                this.stopPlayer(true);
                this.setResult(100, data);
                this.finish();
            } else {
                // Only a zero result marks playback as running.
                this.playbackStopped = false;
                this.isPlaying = true;
            }
        }

    }

    private void stopPlayer(boolean result) {
        if (!PatchProxy.proxy(new Object[]{result ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 30966, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (this.player != null) {
                // The listener is removed before stopping, so this activity gets no more events
                // from the stopped player. Nothing happens when there is no player.
                this.player.setPlayListener((ITXLivePlayListener) null);
                this.player.stopPlay(result);
                this.isPlaying = false;
            }

        }
    }

    private void showInputDialog(TCIMMsgEntity reply) {
        if (!PatchProxy.proxy(new Object[]{reply}, this, changeQuickRedirect, false, 30967, new Class[]{TCIMMsgEntity.class}, Void.TYPE).isSupported) {
            // The dialog is built once and reused; each call only changes the reply target. The
            // chat buttons pass null. Showing the dialog is left to openInputDialog.
            if (this.commentDialog == null) {
                this.commentDialog = new ReplyInputDialog(this, LiveResourceIds.StyleIds.inputDialog);
                this.commentDialog.setSubmitListener(this);
                this.commentDialog.setDismissListener(new DialogCloseCallback(this));
            }

            this.commentDialog.setReplyTarget(reply);
        }
    }

    final void updateInputBar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30968, new Class[0], Void.TYPE).isSupported) {
            // Brings the input bar back only in full screen and outside replay. It reads
            // detail.status, so the detail must be loaded.
            if (this.inputBarView != null && this.isFullScreen && this.detail.status != 3) {
                this.inputBarView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public final void showErrorDialog(final String info) {
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 30969, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Playback is stopped and result 100 with info under activity_result is set before the
            // base dialog appears.
            this.videoView.onPause();
            this.stopPlayer(true);
            Intent data = new Intent();
            data.putExtra("activity_result", info);
            this.setResult(100, data);
            super.showErrorDialog(info);
        }
    }


    private boolean checkLogin(String text) {
        // Returns true when the caller must stop because the user is not logged in and a login
        // prompt was shown instead. text is placed into the prompt, so 发言 gives 您需要登录才可以发言,是否登录?
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 30970, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else if (AppPreferences.isUserLoggedIn(this.mContext)) {
            return false;
        } else {
            String msg = "您需要登录才可以" + text + ",是否登录?";
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
            builder.setCancelable(true);
            builder.setMessage(msg);
            builder.setPositiveButton("确认", new LoginClickListener(this));
            builder.setNegativeButton("取消", new DismissClickListener(this));
            builder.show();
            return true;
        }
    }

    void showNetworkTipDialog(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 31005, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The continue button goes to DismissDialogClickListener and the exit button to
            // FinishDialogClickListener. The dialog is cancelable, so back just closes it.
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
            builder.setCancelable(true);
            builder.setMessage(message);
            builder.setPositiveButton("继续观看", new DismissDialogClickListener(this));
            builder.setNegativeButton("退出", new FinishDialogClickListener(this));
            builder.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Instrumentation enter and exit must pair, so the early return for the play button calls
        // exit itself.
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30971, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Likes from either orientation work only after the chat group has been joined.
            if (v.getId() == LiveResourceIds.LiveIdRes.likeButton || v.getId() == LiveResourceIds.LiveIdRes.landscapeLikeButton) {
                if (this.groupJoined) {
                    this.onPraiseClick();
                } else {
                    ToastManager.getInstance(this).showText("您加入聊天组失败，请稍后再试");
                }
            } else if (v.getId() == LiveResourceIds.LiveIdRes.leftTools || v.getId() == LiveResourceIds.LiveIdRes.inputBar || v == this.chatButton) {
                DebugLog.trackEvent(this, 21003, 24003, "", "", 0, "floor=" + this.getFloorName() + "#mode=" + this.getModeName());
                if (this.groupJoined) {
                    this.openInputDialog((TCIMMsgEntity) null);
                } else {
                    ToastManager.getInstance(this).showText("您加入聊天组失败，请稍后再试");
                }
            } else if (v.getId() == LiveResourceIds.LiveIdRes.playButton) {
                DebugLog.trackEvent(this, 21003, 24006, "", "", 0, "floor=回放#mode=normal");
                // Without a network the tap does nothing beyond the tracking event above.
                if (!isNetworkConnected(this.mContext)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // While playing, the button toggles between pause and resume and swaps the icon.
                // When not playing, e.g. after the last replay address ended, it shows the pause
                // icon and starts playUrl again.
                if (this.isPlaying) {
                    if (this.isPaused) {
                        this.player.resume();
                        if (this.playButton != null) {
                            this.playButton.setImageResource(LiveResourceIds.DrawableIds.pauseIcon);
                        }
                    } else {
                        this.player.pause();
                        if (this.playButton != null) {
                            this.playButton.setImageResource(LiveResourceIds.DrawableIds.playIcon);
                        }
                    }

                    this.isPaused = !this.isPaused;
                } else {
                    if (this.playButton != null) {
                        this.playButton.setImageResource(LiveResourceIds.DrawableIds.pauseIcon);
                    }

                    this.startPlay();
                }
            } else if (v.getId() == LiveResourceIds.LiveIdRes.orientationButton) {
                // Rotation is ignored while offline.
                if (NetworkUtils.isConnected(this.mContext)) {
                    this.toggleOrientation();
                }
            } else if (v.getId() == LiveResourceIds.LiveIdRes.shareButton) {
                this.share();
            }
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    private void onPraiseClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30972, new Class[0], Void.TYPE).isSupported) {
            DebugLog.trackEvent(this, 21003, 24004, "", "", 0, "floor=" + this.getFloorName() + "#mode=" + this.getModeName());
            // The heart animation always runs inside sendLike; the enter notice and the server
            // request go out only when the rate limiter allows it.
            if (this.sendLike()) {
                if (this.roomPresenter != null) {
                    this.roomPresenter.sendEnterNotice();
                }

                // One request object is built once and reused for every like; its channel id is
                // refreshed from the detail each time.
                if (this.joinGroupRequest == null) {
                    this.joinGroupRequest = new PraiseRequest(this.mContext);
                    this.joinGroupRequest.setShowToast(false);
                    this.joinGroupRequest.setShowLoading(false);
                }

                this.joinGroupRequest.setChannelId(this.detail.channel_id);
                this.joinGroupRequest.requestAsync(new PraiseStatusCallback(this));
            }
        }
    }

    private boolean sendLike() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30973, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else {
            // Hearts go to the landscape layout in full screen and to the portrait one otherwise.
            if (this.isFullScreen) {
                if (this.landscapeHeartLayout != null) {
                    this.landscapeHeartLayout.addHeart();
                }
            } else if (this.heartLayout != null) {
                this.heartLayout.addHeart();
            }

            // The limiter is created and reset on the first like. Like and count messages in
            // onUserEvent also call sendLike, so they use up the same limiter as taps.
            if (this.likeHelper == null) {
                this.likeHelper = new RateLimiter();
                this.likeHelper.reset();
            }

            return this.likeHelper.tryAcquire();
        }
    }


    void openInputDialog(TCIMMsgEntity reply) {
        if (!PatchProxy.proxy(new Object[]{reply}, this, changeQuickRedirect, false, 30974, new Class[]{TCIMMsgEntity.class}, Void.TYPE).isSupported) {
            // Nothing is opened when checkLogin has shown its login prompt.
            if (!this.checkLogin("发言")) {
                this.showInputDialog(reply);
                // The dialog window is stretched to the full screen width, and soft input mode 4
                // asks for the keyboard to be shown.
                WindowManager.LayoutParams params = this.commentDialog.getWindow().getAttributes();
                DisplayMetrics metrics = this.getScreenMetrics();
                params.width = metrics.widthPixels;
                this.commentDialog.getWindow().setAttributes(params);
                this.commentDialog.setCancelable(true);
                this.commentDialog.getWindow().setSoftInputMode(4);
                this.commentDialog.show();
                // The input bar and side tools are hidden while typing; onSend calls
                // updateInputBar, which brings the bar back in full screen.
                this.inputBarView.setVisibility(View.GONE);
                this.leftTools.setVisibility(View.GONE);
                this.rightTools.setVisibility(View.GONE);
            }

        }
    }

    final void toggleOrientation() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30975, new Class[0], Void.TYPE).isSupported) {
            if (this.isFullScreen) {
                // Requested orientation 1 is portrait and 0 is landscape. isFullScreen changes
                // only once onConfigurationChanged reports the new orientation.
                this.setRequestedOrientation(1);
            } else {
                this.setRequestedOrientation(0);
            }

        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());

        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30976, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            DebugLog.trackEvent(this, 21003, 6000, "", "", 0, "");
            this.videoView.onResume();
            // A pause chosen with the play button survives returning to the screen: the player
            // resumes only if that button had not paused it.
            if (!this.isPaused) {
                this.player.resume();
            }

            // Danmaku is paused and resumed only for live rooms.
            if (this.isLive && this.danmakuHelper != null) {
                this.danmakuHelper.resume();
            }

        }
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30977, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            this.videoView.onPause();
            // The player is paused unconditionally, while isPaused is left alone so onResume can
            // tell this pause from one chosen with the play button.
            this.player.pause();
            if (this.isLive && this.danmakuHelper != null) {
                this.danmakuHelper.pause();
            }

        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30978, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Releases after the base class has been destroyed.
            this.releaseResources();
        }
    }


    private void destroyImManager() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30980, new Class[0], Void.TYPE).isSupported) {
            // Leaves the group, releases the manager and clears the field, so a later
            // joinChatGroup does nothing.
            if (this.roomPresenter != null) {
                this.roomPresenter.quitGroup(this.groupId);
                this.roomPresenter.release();
                this.roomPresenter = null;
            }

        }
    }

    private void releaseResources() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30979, new Class[0], Void.TYPE).isSupported) {
            // Releases in order: network receiver, danmaku, video view, player, then the chat
            // group.
            try {
                this.unregisterReceiver(this.networkReceiver);
            } catch (Exception e) {
                // 接收器可能未注册
            }

            if (this.danmakuHelper != null) {
                this.danmakuHelper.release();
                this.danmakuHelper = null;
            }

            this.videoView.onDestroy();
            this.stopPlayer(true);
            this.destroyImManager();
        }
    }

    private void registerMyReceiver() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31004, new Class[0], Void.TYPE).isSupported) {
            IntentFilter filter = new IntentFilter();
            // Listens for the platform connectivity change action; NetworkStateReceiver reacts by
            // checking the current network type.
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            this.registerReceiver(this.networkReceiver, filter);
        }
    }

    private void reconnect() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30983, new Class[0], Void.TYPE).isSupported) {
            // For on-demand playback the seek bar position is saved, so event 2004 can seek back
            // to it after playback restarts.
            if (!this.isLive) {
                this.seekPosition = this.progressBar.getProgress();
            }

            // With a network, push status is requested and PushStatusCallback2 continues; without
            // one, the network error panel is shown.
            if (isNetworkConnected(this)) {
                (new PushStatusRequest(this, this.channelId)).requestAsync(new PushStatusCallback2(this));
            } else {
                this.showPanel(LiveResourceIds.LiveIdRes.networkErrorPanel);
            }

        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(event), param}, this, changeQuickRedirect, false, 30986, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
            DebugLog.log("onPlayEvent", "event:" + event);
            // -2305 and -2304 report an error and show the play error panel; -2301 reports and
            // calls reconnect. The codes from 2103 to 3004 only report warnings, and 2104 also
            // shows a toast. Codes not listed are ignored.
            switch(event) {
                case -2305:
                    DebugLog.reportError(this.mContext, "Play_Err_SdkErrorBack", String.format("直播观众端观看中断errcode%s,errorMsg%s,loadttime%s", "-2305", "HLS 解码 key 获取失败", "" + System.currentTimeMillis()));
                    this.showPanel(LiveResourceIds.LiveIdRes.playErrorPanel);
                    break;
                case -2304:
                    DebugLog.reportError(this.mContext, "Play_Err_SdkErrorBack", String.format("直播观众端观看中断errcode%s,errorMsg%s,loadttime%s", "-2304", "H265 解码失败", "" + System.currentTimeMillis()));
                    this.showPanel(LiveResourceIds.LiveIdRes.playErrorPanel);
                    break;
                case -2301:
                    DebugLog.reportError(this.mContext, "Play_Err_SdkErrorBack", String.format("直播观众端直播中断errcode%s,errorMsg%s,loadttime%s", "-2301", "网络断连，且连续三次无法重新连接", "" + System.currentTimeMillis()));
                    this.reconnect();
                    break;
                case 2004:
                    // Event 2004 hides the loading and cover views, then applies any seek that
                    // reconnect saved, once.
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30981, new Class[0], Void.TYPE).isSupported) {
                        this.loadingView.setVisibility(View.GONE);
                        this.coverView.setVisibility(View.GONE);
                        if (this.seekPosition > 0) {
                            this.player.seek(this.seekPosition);
                            this.seekPosition = 0;
                        }

                    }
                    break;
                case 2005:
                    // Event 2005 is skipped while the user drags the seek bar. param is read
                    // without a null check.
                    if (!PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 30982, new Class[]{Bundle.class}, Void.TYPE).isSupported && !this.isSeeking) {
                        // Times are formatted as hours, minutes and seconds: progress 3725 and
                        // duration 7384 display as 01:02:05 / 02:03:04.
                        int progress = param.getInt("EVT_PLAY_PROGRESS");
                        int duration = param.getInt("EVT_PLAY_DURATION");
                        long currentTime = System.currentTimeMillis();
                        // 进度刷新间隔至少 500ms
                        if (Math.abs(currentTime - this.lastProgressTime) >= 500L) {
                            this.lastProgressTime = currentTime;
                            if (this.progressBar != null) {
                                this.progressBar.setProgress(progress);
                                this.progressBar.setMax(duration);
                            }

                            if (this.timeText != null) {
                                this.timeText.setText(String.format(Locale.CHINA, "%02d:%02d:%02d / %02d:%02d:%02d", progress / 3600, progress % 3600 / 60, progress % 60, duration / 3600, duration % 3600 / 60, duration % 60));
                            }
                        }
                    }
                    break;
                case 2006:
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30984, new Class[0], Void.TYPE).isSupported) {
                        // Event 2006 moves to the next replay address. After the last one, e.g.
                        // index 2 of a two-address list, it stops, resets the controls and cover,
                        // and points playUrl back at address 0, so the play button restarts from
                        // the beginning.
                        ++this.replayIndex;
                        if (this.replayIndex >= this.detail.replay_address.size()) {
                            this.stopPlayer(false);
                            this.isPaused = false;
                            if (this.timeText != null) {
                                this.timeText.setText(String.format(Locale.CHINA, "%s", "00:00:00 / 00:00:00"));
                            }

                            if (this.progressBar != null) {
                                this.progressBar.setProgress(0);
                            }

                            if (this.playButton != null) {
                                this.playButton.setImageResource(LiveResourceIds.DrawableIds.playIcon);
                            }

                            this.loadingView.setVisibility(View.GONE);
                            this.imageManager.displayImage(this, this.detail.pic, (ImageView) this.coverView);
                            this.coverView.setVisibility(View.VISIBLE);
                            this.replayIndex = 0;
                            this.playUrl = this.detail.replay_address.get(this.replayIndex);
                        } else {
                            // Playback continues with the next address without user action.
                            this.playUrl = this.detail.replay_address.get(this.replayIndex);
                            this.startPlay();
                        }
                    }
                    break;
                case 2007:
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30985, new Class[0], Void.TYPE).isSupported) {
                        // Event 2007 shows the loading view and hides the cover.
                        this.loadingView.setVisibility(View.VISIBLE);
                        this.coverView.setVisibility(View.GONE);
                    }
                    break;
                case 2103:
                    DebugLog.reportWarning(this.mContext, "Play_Warning_Disconnect", String.format("直播观众端观看断开连接errcode%s,errorMsg%s,loadttime%s", "2103", "网络断连，已启动自动重连恢复", "" + System.currentTimeMillis()));
                    break;
                case 2104:
                    DebugLog.reportWarning(this.mContext, "Play_Warning_Kartun", String.format("直播观众端观看卡顿errcode%s,errorMsg%s,loadttime%s", "2104", "视频流不稳定，观看者当前网速不充裕", "" + System.currentTimeMillis()));
                    ToastManager.getInstance(this.mContext).showText("网络状况较差，直播可能卡顿");
                    break;
                case 2105:
                    DebugLog.reportWarning(this.mContext, "Play_Warning_Kartun", String.format("直播观众端观看卡顿errcode%s,errorMsg%s,loadttime%s", "2105", "当前视频播放出现卡顿", "" + System.currentTimeMillis()));
                    break;
                case 2107:
                    DebugLog.reportWarning(this.mContext, "Play_Warning_Kartun", String.format("直播观众端观看卡顿errcode%s,errorMsg%s,loadttime%s", "2107", "当前视频帧不连续，视频源有丢帧，导致画面花屏", "" + System.currentTimeMillis()));
                    break;
                case 3001:
                    DebugLog.reportWarning(this.mContext, "Play_Warning_Disconnect", String.format("直播观众端观看断开连接errcode%s,errorMsg%s,loadttime%s", "3001", "DNS 解析失败", "" + System.currentTimeMillis()));
                    break;
                case 3002:
                    DebugLog.reportWarning(this.mContext, "Play_Warning_Disconnect", String.format("直播观众端观看断开连接errcode%s,errorMsg%s,loadttime%s", "3002", "服务器连接失败", "" + System.currentTimeMillis()));
                    break;
                case 3004:
                    DebugLog.reportWarning(this.mContext, "Play_Warning_Disconnect", String.format("直播观众端观看断开链接errcode%s,errorMsg%s,loadttime%s", "3004", "RTMP 服务器主动断开", "" + System.currentTimeMillis()));
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onNetStatus(Bundle status) {
        if (!PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 30987, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // Network status is only logged.
            Log.d(logTag, "Current status: " + status.toString());
        }
    }

    private void postChatMessage(TCIMMsgEntity entity) {
        if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 30988, new Class[]{TCIMMsgEntity.class}, Void.TYPE).isSupported) {
            // Adding is posted to the handler created with this activity, so the message list
            // changes through that handler's queue whatever thread calls this; AddMessageTask does
            // the adding.
            this.handler.post(new AddMessageTask(this, entity));
        }
    }

    @Override
    public final void onError(int code, String msg) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(code), msg}, this, changeQuickRedirect, false, 30989, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            // Code 0 only logs. Code 1265 is shown as the account being logged in elsewhere and
            // ends with the error dialog. Any other code only shows a toast.
            if (code == 0) {
                Log.d(logTag, "onJoin group success" + msg);
            } else if (1265 == code) {
                TXLog.d(logTag, "onJoin group failed" + msg);
                this.showErrorDialog("您的帐号已在其它地方登录");
            } else {
                TXLog.d(logTag, "onJoin group failed" + msg);
                ToastManager.getInstance(this.mContext).showText("暂时无法加入聊天室");
            }

        }
    }

    @Override
    public final void onMessage(int code, TIMMessage msg) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(code), msg}, this, changeQuickRedirect, false, 30990, new Class[]{Integer.TYPE, TIMMessage.class}, Void.TYPE).isSupported) {
            // Send results are only logged. On success the first element's type picks the log
            // text, so msg must have at least one element when code is 0.
            if (code == 0) {
                TIMElemType elemType = msg.getElement(0).getType();
                if (elemType == TIMElemType.Text) {
                    Log.d(logTag, "onSendTextMsgsuccess:" + code);
                } else if (elemType == TIMElemType.Custom) {
                    Log.d(logTag, "onSendCustomMsgsuccess:" + code);
                }
            } else {
                Log.d(logTag, "onSendMsgfail:" + code);
            }

        }
    }

    @Override
    public final void onUserEvent(int type, TCSimpleUserInfo sender, String str) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(type), sender, str}, this, changeQuickRedirect, false, 30991, new Class[]{Integer.TYPE, TCSimpleUserInfo.class, String.class}, Void.TYPE).isSupported) {
            DebugLog.log("onReceiveMsg", "messageType: " + type);
            // Type 1 adds a chat entry, 4 plays a heart, 5 shows danmaku text, 6 adds a reply
            // parsed from JSON, 7 reloads the broadcaster's chats, and 8 updates the online and
            // praise counts from JSON. Other types are ignored.
            switch(type) {
                case 1:
                    if (!PatchProxy.proxy(new Object[]{sender, str}, this, changeQuickRedirect, false, 30996, new Class[]{TCSimpleUserInfo.class, String.class}, Void.TYPE).isSupported) {
                        TCIMMsgEntity entity = new TCIMMsgEntity();
                        entity.setUserId(sender.userid);
                        entity.setSenderName(sender.nickname);
                        entity.setPic(sender.headpic);
                        entity.setContent(str);
                        entity.setType(0);
                        // The chat time is the local arrival time, not the sender's time.
                        entity.setChatTime((new Date()).getTime());
                        this.postChatMessage(entity);
                    }
                    break;
                case 4:
                    this.sendLike();
                    break;
                case 5:
                    if (!PatchProxy.proxy(new Object[]{sender, str}, this, changeQuickRedirect, false, 30995, new Class[]{TCSimpleUserInfo.class, String.class}, Void.TYPE).isSupported) {
                        TCIMMsgEntity entity = new TCIMMsgEntity();
                        entity.setSenderName(sender.nickname);
                        entity.setContent(str);
                        entity.setType(0);
                        if (this.danmakuHelper != null) {
                            this.danmakuHelper.postMessage(sender.nickname, str);
                        }
                    }
                    break;
                case 6:
                    if (!PatchProxy.proxy(new Object[]{sender, str}, this, changeQuickRedirect, false, 30998, new Class[]{TCSimpleUserInfo.class, String.class}, Void.TYPE).isSupported) {
                        try {
                            // Parses the JSON that onReply builds: replyMsg is the answer, and
                            // userId, receiveTime, userMsg and userName describe the original
                            // message. Missing keys give empty text or 0 through the opt getters.
                            JSONObject obj = NBSJSONObjectInstrumentation.init(str);
                            TCIMMsgEntity reply = new TCIMMsgEntity();
                            reply.setUserId(sender.userid);
                            reply.setSenderName(sender.nickname);
                            reply.setPic(sender.headpic);
                            reply.setContent(obj.optString("replyMsg"));
                            reply.setType(0);
                            reply.setChatTime((new Date()).getTime());
                            TCIMMsgEntity origin = new TCIMMsgEntity();
                            origin.setUserId(obj.optString("userId"));
                            origin.setChatTime(obj.optLong("receiveTime"));
                            origin.setContent(obj.optString("userMsg"));
                            origin.setSenderName(obj.optString("userName"));
                            reply.setReply(origin);
                            this.postChatMessage(reply);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 7:
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30992, new Class[0], Void.TYPE).isSupported) {
                        Context mContext = this.mContext;
                        BroadcasterChatsRequest request = new BroadcasterChatsRequest(mContext);
                        request.setShowLoading(false);
                        request.setShowToast(false);
                        // Reads detail, so the detail must be loaded before this message arrives;
                        // ListDataCallback handles the list.
                        request.setChannelId(this.detail.channel_id);
                        request.requestAsync(new ListDataCallback(this));
                    }
                    break;
                case 8:
                    if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 30997, new Class[]{String.class}, Void.TYPE).isSupported) {
                        try {
                            JSONObject json = NBSJSONObjectInstrumentation.init(str);
                            // onlineNum goes to the subtitle and praise to both praise labels.
                            // sendLike also plays a heart for each such update and counts against
                            // the like limiter.
                            this.titleBar.setSubtitle(json.optString("onlineNum"));
                            this.praiseText.setText(json.optString("praise"));
                            this.praiseCountLandscape.setText(json.optString("praise"));
                            this.sendLike();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30993, new Class[0], Void.TYPE).isSupported) {
            // Back closes, in this order, the share popup, then the recommend dialog, then leaves
            // full screen; only in portrait with nothing open does it leave the screen.
            if (this.shareDialog != null && this.shareDialog.isShowing()) {
                this.shareDialog.dismiss();
            } else if (this.recommendDialog != null && this.recommendDialog.isVisible()) {
                this.recommendDialog.dismiss();
            } else if (this.isFullScreen) {
                this.toggleOrientation();
            } else {
                super.onBackPressed();
            }

        }
    }

    @Override
    public final void onGroupDismissed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30994, new Class[0], Void.TYPE).isSupported) {
            // The room ends with the error dialog, which also stops playback and sets the result.
            this.showErrorDialog("直播已结束");
        }
    }

    @Override
    public final void onSend(String content, boolean hideDanmaku) {
        // Runs when the input dialog submits. It brings back the full-screen input bar, applies
        // the hide-danmaku choice, then sends non-empty text.
        if (!PatchProxy.proxy(new Object[]{content, hideDanmaku ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 30999, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            DebugLog.trackEvent(this, this.getPageID(), 24009, "", "", 0, "");
            this.updateInputBar();
            if (hideDanmaku) {
                this.danmakuHelper.hide();
            } else {
                this.danmakuHelper.show();
            }

            // Empty text still applies the danmaku choice but sends nothing.
            if (!TextUtils.isEmpty(content)) {
                this.sendTextMessage(content, (TCIMMsgEntity)null);
                if (this.roomPresenter != null) {
                    this.roomPresenter.sendJoinNotice(content);
                }

            }
        }
    }

    @Override
    public final void onReply(TCReplyEntity reply) {
        if (!PatchProxy.proxy(new Object[]{reply}, this, changeQuickRedirect, false, 31000, new Class[]{TCReplyEntity.class}, Void.TYPE).isSupported) {
            // The tracking event is skipped on tab 2; otherwise tabTitles gives the tab name, so
            // initTabs must have run.
            if (this.tabsView.getSelectedIndex() != 2) {
                DebugLog.trackEvent(this, this.getPageID(), 24010, "", "", 0, "floor=" + this.getFloorName() + "#mode=" + this.getModeName() + "#tab=" + this.tabTitles[this.tabsView.getSelectedIndex()]);
            }

            // The keys match what type 6 in onUserEvent parses, so both places must change
            // together.
            JSONObject obj = new JSONObject();

            try {
                obj.put("replyMsg", reply.replyMessage);
                obj.put("userMsg", reply.replyEntity.getContent());
                obj.put("receiveTime", reply.replyEntity.getChatTime());
                obj.put("userName", reply.replyEntity.getSenderName());
                obj.put("userId", reply.replyEntity.getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The reply appears locally at once, and the JSON text goes to the group as a chat
            // message; roomPresenter is used without a null check.
            this.sendTextMessage(reply.replyMessage, reply.replyEntity);
            this.roomPresenter.sendChatMessage(NBSJSONObjectInstrumentation.toString(obj));
        }
    }

    private void sendTextMessage(String content, TCIMMsgEntity reply) {
        if (!PatchProxy.proxy(new Object[]{content, reply}, this, changeQuickRedirect, false, 31001, new Class[]{String.class, TCIMMsgEntity.class}, Void.TYPE).isSupported) {
            // Local copy of the sent text, built from the logged-in user's saved id, nickname and
            // avatar, stamped with the local time.
            TCIMMsgEntity entity = new TCIMMsgEntity();
            entity.setContent(content);
            entity.setReply(reply);
            entity.setUserId(AppPreferences.getCustomId(this.mContext));
            entity.setSenderName(AppPreferences.getUserNickname(this.mContext));
            entity.setPic(AppPreferences.getLoginImgUrl(this.mContext));
            entity.setChatTime((new Date()).getTime());
            entity.setType(0);
            this.postChatMessage(entity);
            // Unless the requested orientation is landscape (0), tab 1, the chat room page, is
            // selected so the sender sees the new message.
            if (this.getRequestedOrientation() != 0) {
                this.tabsView.selectTab(1);
            }

        }
    }

    // 超过 10 个字符时截断并追加省略号
    public static String ellipsize(String origin) {
        // Ten characters is the limit: a 12-character string returns its first 10 characters
        // followed by three dots, a 10-character string returns unchanged, and null returns null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{origin, 10}, (Object)null, changeQuickRedirect, true, 31002, new Class[]{String.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            return origin == null ? origin : (origin.length() > 10 ? origin.substring(0, 10) + "..." : origin);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (!PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 31006, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            super.onConfigurationChanged(newConfig);
            // Configuration orientation 2 is landscape, which this screen treats as full screen;
            // every visibility change below follows that flag.
            this.isFullScreen = newConfig.orientation == 2;
            View titleLayout = this.titleBar.findViewById(LiveResourceIds.LiveIdRes.titleLayout);
            titleLayout.setVisibility(this.isFullScreen ? View.GONE : View.VISIBLE);
            this.orientationButton.setVisibility(this.isFullScreen ? View.GONE : View.VISIBLE);
            this.bottomControl.setVisibility(this.isFullScreen ? View.GONE : View.VISIBLE);
            this.shareButton.setVisibility(this.isFullScreen ? View.VISIBLE : View.GONE);
            this.sideView.setVisibility(this.isFullScreen ? View.VISIBLE : View.GONE);
            this.messageList.setVisibility(this.isFullScreen ? View.VISIBLE : View.GONE);
            this.landscapeOverlay.setVisibility(this.isFullScreen ? View.VISIBLE : View.GONE);
            this.landscapeHeartLayout.setVisibility(this.isFullScreen ? View.VISIBLE : View.GONE);
            // Only replay toggles the chat button, using INVISIBLE in portrait so it still takes
            // its space.
            if (this.detail != null && this.detail.status == 3) {
                this.chatButton.setVisibility(this.isFullScreen ? View.VISIBLE : View.INVISIBLE);
            }

            // For live, the side tools give way to the input bar in full screen, then
            // updateBottomViews applies the tab rules on top.
            if (this.isLive) {
                this.leftTools.setVisibility(this.isFullScreen ? View.GONE : View.VISIBLE);
                this.rightTools.setVisibility(this.isFullScreen ? View.GONE : View.VISIBLE);
                this.inputBarView.setVisibility(this.isFullScreen ? View.VISIBLE : View.GONE);
                this.updateBottomViews();
            }

            // The video is resized after isFullScreen has been updated.
            this.adjustVideoHeight();
        }
    }

    private void adjustVideoHeight() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31007, new Class[0], Void.TYPE).isSupported) {
            // Full screen uses the display height in pixels; portrait uses a fixed 200 dp, e.g.
            // 600 px at density 3.
            int height = this.isFullScreen ? this.mContext.getResources().getDisplayMetrics().heightPixels : DimensionUtil.dipToPx(this.mContext, 200.0F);
            ViewGroup.LayoutParams layoutParams = this.videoContainer.getLayoutParams();
            layoutParams.height = height;
            this.videoContainer.setLayoutParams(layoutParams);
        }
    }

    final void uploadLogFile(String error) {
        if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 31008, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The path is handed to LogFileReaderTask, which runs on the background executor
            // rather than on the calling thread.
            BackgroundExecutor.getInstance().submit(new LogFileReaderTask(this, error));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Instrumentation wraps super.onCreate: tracing starts before it and the end of creation
        // is marked after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperateSide) {
    }

    /**
     * Receives each new chat entity; setCallback stores the implementation.
     */
    interface MessageCallback2 {
        void onNewMessage(TCIMMsgEntity entity);
    }

    class AdListAdapter extends SuperAdapter<ViewerDetailEntity.AdJsonEntity> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onBind(SuperViewHolder viewHolder, int type, int position, ViewerDetailEntity.AdJsonEntity adEntity) {
            if (!PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(type), Integer.valueOf(position), adEntity}, this, changeQuickRedirect, false, 31047, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ViewerDetailEntity.AdJsonEntity.class}, Void.TYPE).isSupported) {
                int width;
                // With more than one ad, each item is a third of the list's measured width, e.g.
                // 1080 px gives 360 px items; a single ad takes the full width. Items are always
                // 150 dp high.
                if (this.getItemCount() > 1) {
                    width = ViewerDetailsActivity.this.adRecyclerView.getMeasuredWidth() / 3;
                } else {
                    width = ViewerDetailsActivity.this.adRecyclerView.getMeasuredWidth();
                }

                View root = viewHolder.getView(LiveResourceIds.LiveIdRes.adItemRoot);
                ImageView icon = (ImageView) viewHolder.getView(LiveResourceIds.LiveIdRes.adImage);
                root.setLayoutParams(new RecyclerView.LayoutParams(width, DimensionUtil.dipToPx(ViewerDetailsActivity.this.loadingView.getContext(), 150.0F)));
                ViewerDetailsActivity.this.imageManager.displayImage(ViewerDetailsActivity.this, adEntity.pic, icon);
            }
        }

        public AdListAdapter(Context context, int layoutResId) {
            // Passes null as the starting data, so the list begins with no ads.
            super(context, null, layoutResId);
        }
    }
}
