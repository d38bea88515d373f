/*
 * Runs a live-stream viewing screen for the host view. It builds the video view and a two-page
 * fragment adapter, then asks the room controller to enter the channel. When viewer data is ready,
 * loadData pushes chat history, render mode, counts and the product icon into the interaction
 * fragment and starts the chat presenter. Room messages arrive through onUserInfo and go by type
 * to the fragment, the host, the room controller or the mute manager, and one DialogManager shows
 * every dialog. The shared state is viewerEntity, channelEntity, the paused flag and the lazily
 * created controllers: onDestroy releases and nulls the controllers, and the ensure methods
 * re-create them on demand.
 */
package com.dangdang.live.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.vh.common.DDCommonViewPagerAdapter;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.Md5Utils;
import com.dangdang.live.activity.LivePlayView;
import com.dangdang.live.animation.LiveStreamValidator;
import com.dangdang.live.animation.RateLimiter;
import com.dangdang.live.chat.ChatHost;
import com.dangdang.live.chat.ChatPresenter;
import com.dangdang.live.chat.MuteCallback;
import com.dangdang.live.chat.MuteManager;
import com.dangdang.live.fragment.DDLiveEmptyFragment;
import com.dangdang.live.fragment.DDLiveMutualFragment;
import com.dangdang.live.fragment.LiveMutualView;
import com.dangdang.live.im.DialogManager;
import com.dangdang.live.im.ViewerPresenter;
import com.dangdang.live.model.DDLiveCouponEntity;
import com.dangdang.live.model.DDLiveDialogData;
import com.dangdang.live.model.DDLiveProductEntity;
import com.dangdang.live.model.DDLiveViewerEntity;
import com.dangdang.live.model.LiveChannelEntity;
import com.dangdang.live.model.TCIMMsgEntity;
import com.dangdang.live.model.TCSimpleUserInfo;
import com.dangdang.live.view.DDLiveVideoView;
import com.dangdang.live.view.LiveVideoListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: ddlivevideoactivity的逻辑类
 */
@NBSInstrumented
public class DDPlayLivePresenter implements ChatHost, MuteCallback, PlayLiveView, LiveVideoListener {
    /**
     * Static hook checked at the top of many methods. When it is non-null and PatchProxy.proxy
     * reports the call as supported, the proxied result is returned and the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One instance for the presenter's lifetime. It is passed to roomController.requestViewerEnter, and
     * loadData, sharing and the dialogs all read from it, so replacing it would detach those
     * readers.
     */
    final DDLiveViewerEntity viewerEntity = new DDLiveViewerEntity();
    // fragment切换
    private DDCommonViewPagerAdapter pagerAdapter;
    // 视频播放view
    private DDLiveVideoView videoView;
    // 网络监听
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        // Listens for connectivity changes so the viewer re-enters the room once a network
        // connection is back.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registering for a sticky action delivers the last broadcast straight away. Skipping
            // it stops enterRoom from firing at the moment the receiver is registered.
            if (isInitialStickyBroadcast()) {
                return;
            }
            // 网络恢复后重新进入直播间
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Both the manager and the active network can be missing, for example when offline;
            // either case gives null, which the next check treats as not connected.
            NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
            // Only a connected network triggers enterRoom; disconnect events are ignored.
            if (networkInfo != null && networkInfo.isConnected()) {
                enterRoom();
            }
        }
    };
    // 刷新前的检查
    private RateLimiter guard;
    // moba直播相关业务
    private LiveStreamValidator streamController;
    /**
     * Receives this presenter as its callback. It is created in the constructor, released and
     * nulled in onDestroy, and re-created by ensureRoomController when a caller needs it again.
     */
    private ViewerPresenter roomController;
    /**
     * Handles ban-list refreshes and additions, the isMuted/isBanned checks, and sending chat text
     * through mute. Like roomController, it is released in onDestroy and re-created by
     * ensureMuteManager.
     */
    private MuteManager muteManager;
    // 对应的activity
    final LivePlayView host;
    // 直播间中一些信息的mvp presenter
    private ChatPresenter dataPresenter;
    // dialog调起器
    private DialogManager dialogLauncher;
    // 界面容器
    private LiveMutualView mutualFragment;
    // activity的当前频道
    private LiveChannelEntity channelEntity;
    // 记录activity是否pause
    private boolean paused = false;
    // 已经拿过历史弹幕
    private boolean historyLoaded = false;

    /**
     * Private, so instances come from newInstance. host must be non-null, because its context is
     * read before the field is assigned; the room controller and mute manager receive this
     * presenter as their callback.
     */
    private DDPlayLivePresenter(LivePlayView host) {
        this.streamController = LiveStreamValidator.create(host.getContext());
        this.roomController = ViewerPresenter.create(host.getContext(), this);
        this.muteManager = new MuteManager(host.getContext(), this);
        this.host = host;
    }

    /**
     * Factory used in place of the private constructor. When the static hook supports the call,
     * the proxied instance is returned instead of a new one.
     */
    public static DDPlayLivePresenter newInstance(LivePlayView host) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{host}, null, changeQuickRedirect, true, 35532, new Class[]{LivePlayView.class}, DDPlayLivePresenter.class);
            if (proxyResult.isSupported) {
                return (DDPlayLivePresenter) proxyResult.result;
            }
        }
        return new DDPlayLivePresenter(host);
    }

    /**
     * @return void
     * @Description: 初始化videoview
     */
    @Override
    public final void initVideoView() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35533, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // An existing view is kept, so repeated calls do not replace it. The playback listener is
        // set again each time.
        if (videoView == null) {
            videoView = new DDLiveVideoView(host.getContext());
        }
        videoView.setPlaybackListener(this);
    }

    /**
     * @return void
     * @Description: 退出详情页
     */
    @Override
    public final void exit() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35534, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        if (host != null) {
            host.getActivity().finish();
        }
    }

    /**
     * @return void
     * @Description: 进入直播间
     */
    @Override
    public final void enterRoom() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35535, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // All three calls use host.getChannelId(). The ensure calls matter because onDestroy nulls
        // roomController and muteManager, and enterRoom can still be reached from the receiver.
        ensureRoomController();
        // The room is entered with the host's channel id and the shared viewerEntity, so later
        // readers of viewerEntity see whatever the controller puts there.
        roomController.requestViewerEnter(host.getChannelId(), viewerEntity);
        ensureMuteManager();
        muteManager.refreshBanList(host.getChannelId());
        // Channel info is requested after the ban list refresh. showChannel is the presenter
        // method that stores a LiveChannelEntity and shows it.
        roomController.requestChannelInfo(host.getChannelId());
    }

    /**
     * @return void
     * @Description: 确保room controller实例存在
     */
    private void ensureRoomController() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35536, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Re-creation after onDestroy happens here, so enterRoom, refreshRoom, dispatchRoomCommand
        // and onShareClick never use a null controller.
        if (roomController == null) {
            roomController = ViewerPresenter.create(host.getContext(), this);
        }
    }

    /**
     * @return void
     * @Description: 保证禁言管理器实例有效
     */
    private void ensureMuteManager() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35537, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Used by enterRoom, sendDanmu, showInputDialog, onMessageClicked and updateMuteSyncParams
        // before they touch muteManager.
        if (muteManager == null) {
            muteManager = new MuteManager(host.getContext(), this);
        }
    }

    /**
     * @return void
     * @Description: 初始化几个fragment, 设置几个listener, 初始化fragment的监听
     */
    @Override
    public final void initFragments() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35538, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // The page order is fixed: the interaction fragment at index 0 and an empty fragment at
        // index 1.
        List<NormalFragment> fragments = new ArrayList();
        DDLiveMutualFragment mutualFragment = DDLiveMutualFragment.newInstance();
        // The field is set here, and onMessage, setPraise, markAttention, updateHistory and
        // initLiveDetailData dereference it without a null check, so initFragments must run before
        // them.
        this.mutualFragment = mutualFragment;
        mutualFragment.setPresenter(this);
        fragments.add(mutualFragment);
        fragments.add(DDLiveEmptyFragment.newInstance());
        // The adapter uses the activity's support fragment manager and is exposed through
        // getPagerAdapter.
        pagerAdapter = new DDCommonViewPagerAdapter(host.getActivity().getSupportFragmentManager(), fragments);
    }

    /**
     * @return void
     * @Description: 直播间的一些数据加载
     */
    @Override
    public final void loadData() {
        // Requires initFragments and initVideoView to have run first, because updateHistory and
        // initLiveDetailData use mutualFragment and initViewWithDirection uses videoView. The
        // stream is validated with the push address, pull address and channel id read from
        // viewerEntity.
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35539, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // moba层 进入频道
        streamController.validate(viewerEntity.getPush_stream_address(), viewerEntity.getPull_stream_address(), viewerEntity.getChannel_id());
        // 更新历史弹幕
        updateHistory();
        // 根据direction方向， 设定视频横竖屏
        initViewWithDirection();
        // 更改控制栏title
        host.refreshStatus();
        // 设置直播间产品的点赞
        initLiveDetailData();
        // 获取观看列表
        updateViewCount();
    }

    /**
     * @return void
     * @Description: 根据视频实际方向适配新页面
     */
    private void initViewWithDirection() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35546, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Direction "0" selects render mode 0 and "1" selects render mode 1. An empty value or any
        // other string leaves the current mode unchanged.
        if (!StringUtils.isEmpty(viewerEntity.getLiveDirection())) {
            if (viewerEntity.getLiveDirection().equals("0")) {
                videoView.setRenderMode(0);
            } else if (viewerEntity.getLiveDirection().equals("1")) {
                videoView.setRenderMode(1);
            }
        }
    }

    /**
     * @return void
     * @Description: 更新历史弹幕
     */
    private void updateHistory() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35547, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Set once per presenter, so if loadData runs again the history list is not shown a second
        // time.
        if (historyLoaded) {
            return;
        }
        historyLoaded = true;
        mutualFragment.showDanmuList(viewerEntity.getHostTCIMMsgEntitys());
    }

    /**
     * @param
     * @return void
     * @Description: 获取channel
     */
    @Override
    public final void showChannel(LiveChannelEntity channelEntity) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{channelEntity}, this, changeQuickRedirect, false, 35541, new Class[]{LiveChannelEntity.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Kept for followShop, markAttention, showCollectDialog and getChannel. The host and the
        // fragment, if it exists, both receive the new channel.
        this.channelEntity = channelEntity;
        host.showRoomId(channelEntity);
        if (null != mutualFragment) {
            mutualFragment.showChannelInfo(channelEntity);
        }
    }

    /**
     * @return void
     * @Description: 关注店铺
     */
    @Override
    public final void followShop() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35542, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Follows only when the channel is known, isAttention is 0 and a shop id exists. Once
        // markAttention sets isAttention to 1, later calls do nothing.
        if (null != channelEntity && channelEntity.isAttention == 0 && !TextUtils.isEmpty(channelEntity.getShopId())) {
            roomController.followShop(channelEntity.getShopId(), channelEntity.isDDShop());
        }
    }

    /**
     * @return void
     * @Description: 已经关注该店铺
     */
    @Override
    public final void markAttention() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35543, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        if (channelEntity != null) {
            // The flag is set locally, without a new request, and the icon switches to its
            // followed state.
            channelEntity.isAttention = 1;
        }
        mutualFragment.setAttentionIcon(1);
    }

    /**
     * @param
     * @return void
     * @Description: 设置直播间商品
     */
    @Override
    public final void setProducts(List<DDLiveProductEntity> list) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 35544, new Class[]{List.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        if (viewerEntity != null) {
            viewerEntity.setProducts(list);

        }
    }

    /**
     * @return void
     * @Description: 展示收藏及收藏的店铺的dialog
     */
    @Override
    public final void showCollectDialog() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35545, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // No dialog opens without a shop id. The dialog data bundles the current products, the
        // channel and the viewer's channel id.
        if (channelEntity != null && !TextUtils.isEmpty(channelEntity.getShopId())) {
            DDLiveDialogData liveDialogData = new DDLiveDialogData();
            liveDialogData.setDdLiveProductEntities(viewerEntity.getProducts());
            liveDialogData.setLiveChannelEntity(channelEntity);
            liveDialogData.setmChannelId(viewerEntity.getChannel_id());
            showDialog(liveDialogData, "DIALOG_COLLECT");
        }
    }

    /**
     * @return void
     * @Description: 点击分享按钮， 展示dialog
     */
    @Override
    public final void shareLive() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35549, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        if (null == viewerEntity) {
            return;
        }
        // Sharing needs a name, a picture and a share URL; if any of them is empty, nothing is
        // shown.
        if (StringUtils.isEmpty(viewerEntity.getName()) || StringUtils.isEmpty(viewerEntity.getPic()) || StringUtils.isEmpty(viewerEntity.getShare_url())) {
            return;
        }
        // The share title wraps the room name in a fixed promotional sentence, and the third
        // ShareInfo argument is passed as an empty string.
        MobaShareFragment fragment = MobaShareFragment.newInstance(ShareInfo.create("当当热门直播【" + viewerEntity.getName() + "】，精彩内容不容错过！", viewerEntity.getPic(), "", viewerEntity.getShare_url(), 21003), false);
        // Registering this presenter means a platform tap reaches onShareClick.
        fragment.setShareClickListener(this);
        fragment.show(host.getActivity().getSupportFragmentManager(), "moba_share");
    }

    /**
     * @param
     * @return android.content.Context
     * @Description: 提供一层context
     */
    @Override
    public final Context getContext3() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35550, new Class[0], Context.class);
            if (proxyResult.isSupported) {
                return (Context) proxyResult.result;
            }
        }
        // Every context in this class comes from the host.
        return host.getContext();
    }

    /**
     * @param messageType
     * @param userInfo
     * @param data
     * @return void
     * @Description: 处理收到的直播间消息
     */
    @Override
    public final void onUserInfo(int messageType, final TCSimpleUserInfo userInfo, final String data) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{messageType, userInfo, data}, this, changeQuickRedirect, false, 35551, new Class[]{int.class, TCSimpleUserInfo.class, String.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Every message is dropped until initFragments has created the interaction fragment.
        if (null == mutualFragment || host == null) {
            return;
        }
        switch (messageType) {
            case 1:// 文本消息
                // Type 1 shows the user's text, and type 2 shows a fixed "arrived" text for the
                // joining user.
                mutualFragment.showMessage(new TCIMMsgEntity().creatTextMsgEntity(userInfo, data, 1));
                break;
            case 2:// 用户加入直播
                mutualFragment.showMessage(new TCIMMsgEntity().creatTextMsgEntity(userInfo, "来了", 2));
                break;
            case 4:// 主播离开
                // Type 4 only shows the host's error view; playback is left untouched.
                host.showErrorView();
                break;
            case 6:// 回复消息
                mutualFragment.showMessage(new TCIMMsgEntity().creatReplyTextMsgEntity(userInfo, data));
                break;
            case 8:// 互动信息相关
                updateInteractParams(data);
                break;
            case 9:// 停止直播
                // Type 9 moves to more live rooms only while the screen is not paused. Type 11
                // below moves there regardless of the paused flag.
                if (!paused) {
                    jumpToMoreLive();
                }
                break;
            case 10:// 交给room controller处理
                dispatchRoomCommand(data);
                break;
            case 11:// 跳转更多直播
                jumpToMoreLive();
                break;
            case 13:// 禁言指令
                updateMuteSyncParams(data);
                break;
            case 14:// 获取互动信息
                getInteractiveInfo();
                break;
            default:
                break;
        }
    }

    private void updateInteractParams(String data) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 35555, new Class[]{String.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        try {
            // data must be a JSON object string; malformed input throws JSONException, which is
            // printed and otherwise ignored.
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data);
            if (StringUtils.isEmptyJson(jsonObject)) {
                return;
            }
            // Missing keys give empty strings through optString, so the fragment can receive ""
            // for praise or shareNum.
            mutualFragment.setCounts(jsonObject.optString("praise"), jsonObject.optString("shareNum"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 交给room controller处理的消息
     *
     * @param data
     */
    private void dispatchRoomCommand(String data) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 35579, new Class[]{String.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        ensureRoomController();
        // The raw message string is passed on unparsed.
        roomController.submitJsonParams(data);
    }

    /**
     * 获取直播间被禁言的用户消息
     *
     * @param data
     * @return void
     * @method updateMuteSyncParams
     */
    private void updateMuteSyncParams(String data) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 35553, new Class[]{String.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data);
            if (StringUtils.isEmptyJson(jsonObject)) {
                return;
            }
            // A message without disableSendMsgId, or with an empty value, adds no one to the list.
            String customerId = jsonObject.optString("disableSendMsgId");
            if (StringUtils.isEmpty(customerId)) {
                return;
            }
            ensureMuteManager();
            // Ban-list entries are stored as the MD5 string of the customer id.
            muteManager.addToBanList(Md5Utils.md5String(customerId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取互动信息
     */
    private void getInteractiveInfo() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35554, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // After onDestroy this does nothing, unlike the handlers that re-create the controller.
        if (roomController != null) {
            roomController.requestRoomInfo(host.getChannelId());
        }
    }

    /**
     * @param
     * @return boolean
     * @Description: 检查当前用户是否已经禁言
     */
    public final boolean isMuted() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35552, new Class[0], Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
        }
        // After onDestroy no one is reported as muted; otherwise the current customer id is
        // checked against the ban list.
        if (muteManager == null) {
            return false;
        }
        return muteManager.isBanned(DataHelper.getCostomId(host.getContext()));
    }

    /**
     * 展示一条消息
     *
     * @param content
     * @return void
     */
    @Override
    public final void onMessage(TCIMMsgEntity content) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 35556, new Class[]{TCIMMsgEntity.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        mutualFragment.showMessage(content);
    }

    /**
     * @Description:直播间是否已经销毁
     */
    @Override
    public final boolean isActivityFinished() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35557, new Class[0], Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
        }
        // A missing host or context counts as finished. Otherwise the result is true only for an
        // Activity context that is finishing, so a non-Activity context gives false.
        if (host == null) {
            return true;
        }
        if (host.getContext() == null) {
            return true;
        }
        return host.getContext() instanceof Activity && ((Activity) host.getContext()).isFinishing();
    }

    /**
     * 更新点赞数
     *
     * @param praice
     * @return void
     * @method setPraise
     */
    @Override
    public final void setPraise(String praice) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{praice}, this, changeQuickRedirect, false, 35558, new Class[]{String.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // The entity is updated first, so later readers of viewerEntity see the same praise count
        // the fragment shows.
        viewerEntity.setPraise(praice);
        mutualFragment.setPraiseCount(praice);
    }

    /**
     * @return void
     * @Description: 展示可领取的优惠券
     */
    @Override
    public final void showCoupons(List<DDLiveCouponEntity> ddLiveCouponEntities, Map<String, String> map) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ddLiveCouponEntities, map}, this, changeQuickRedirect, false, 35559, new Class[]{List.class, Map.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // The coupons and the extra map travel together in one dialog data object.
        DDLiveDialogData liveDialogData = new DDLiveDialogData();
        liveDialogData.setDdLiveCouponEntities(ddLiveCouponEntities);
        liveDialogData.setmMap(map);
        showDialog(liveDialogData, "DIALOG_COUPON");

    }

    /**
     * 更新title
     *
     * @param title
     * @return void
     * @method updateTitle
     */
    @Override
    public final void updateTitle(String title) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 35560, new Class[]{String.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Sets the activity title directly; the control bar title is refreshed elsewhere through
        // host.refreshStatus.
        host.getActivity().setTitle(title);
    }

    /**
     * @return void
     * @Description: 注册网络变化广播接收者
     */
    @Override
    public final void registerNetworkReceiver() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35561, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // onDestroy unregisters this receiver unconditionally, and Android throws
        // IllegalArgumentException when unregistering a receiver that was never registered, so
        // this call must run before onDestroy.
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        host.getActivity().registerReceiver(networkReceiver, networkFilter);
    }

    /**
     * @Description: 显示输入对话框
     */
    @Override
    public final void showInputDialog(String hint) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 35562, new Class[]{String.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // A logged-in user who is not banned gets the input dialog, a banned user gets a toast,
        // and a logged-out user is sent to login with request code 4132.
        ensureMuteManager();
        if (DataHelper.isUserLoggedIn(host.getContext())) {
            if (muteManager.isBanned(DataHelper.getCostomId(host.getContext()))) {
                ToastManager.getInstance(host.getContext()).show("您已被禁言");
                return;
            }
            DDLiveDialogData liveDialogData = new DDLiveDialogData();
            liveDialogData.setInputHintString(hint);
            showDialog(liveDialogData, "DIALOG_INPUT");
        } else {
            UrlDispatcher.getInstance().resolveAction(host.getContext(), "login://").setRequestCode(4132).start();
        }

    }

    /**
     * @Description: 直播流旋转屏幕
     */
    @Override
    public final void switchOrientation(String direction) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{direction}, this, changeQuickRedirect, false, 35564, new Class[]{String.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // The value returned by startPlay selects the overlay: 0 calls setPlaying(false), which
        // hides the error view and the background, and any other value calls setPlaying(true),
        // which shows them.
        int orientation = videoView.startPlay(direction, viewerEntity.getChannel_id());

        if (orientation == 0) {
            setPlaying(false);
        } else {
            setPlaying(true);
        }

    }

    /**
     * @Description: 定时刷新直播间数据
     */
    @Override
    public final void refreshData() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35565, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // The rate limiter decides whether to refresh; when it refuses, nothing happens. When it
        // allows, the room is entered again and the chat presenter is paused.
        if (!checkGardInfo()) {
            return;
        }
        refreshRoom();
        if (dataPresenter != null) {
            dataPresenter.pause();
        }
    }

    /**
     * @return void
     * @Description: 刷新房间信息
     */
    private void refreshRoom() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35569, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        ensureRoomController();
        // Unlike enterRoom, this uses the channel id stored in viewerEntity rather than the
        // host's.
        roomController.requestViewerEnter(viewerEntity.getChannel_id(), viewerEntity);
    }

    /**
     * @return boolean
     * @Description: 检查是否需要刷新
     */
    private boolean checkGardInfo() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35568, new Class[0], Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
        }
        // The limiter is created and reset only on the first check; every later check reuses it,
        // so its state persists across calls.
        if (null == guard) {
            guard = new RateLimiter();
            guard.reset();
        }
        return guard.tryAcquire();
    }

    /**
     * @return void
     * @Description: 显示直播间商品列表
     */
    @Override
    public final void showProductList() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35566, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // The product dialog opens only when there is at least one product.
        if (!hasProducts()) {
            return;
        }
        DDLiveDialogData liveDialogData = new DDLiveDialogData();
        liveDialogData.setDdLiveProductEntities(viewerEntity.getProducts());
        showDialog(liveDialogData, "DIALOG_PRODUCT");

    }

    /**
     * @return boolean
     * @Description: 检查是否有产品可展示
     */
    private boolean hasProducts() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35567, new Class[0], Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
        }
        // A null list and an empty list both count as having no products.
        if (viewerEntity == null || viewerEntity.getProducts() == null || viewerEntity.getProducts().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * @param width
     * @param height
     * @return void
     * @Description: 修改视频尺寸
     */
    @Override
    public final void setSize(int width, int height) {

    }

    /**
     * @return com.dangdang.live.view.DDLiveVideoView
     * @Description: 获取视频播放view
     */
    @Override
    public final DDLiveVideoView getVideoView() {
        return videoView;
    }

    /**
     * @return com.dangdang.live.model.DDLiveViewerEntity
     * @Description: 获取视频相关信息展示
     */
    @Override
    public final DDLiveViewerEntity getViewerEntity() {
        return viewerEntity;
    }

    /**
     * @return com.dangdang.business.vh.common.DDCommonViewPagerAdapter
     * @Description: 获取分页fragment的容器
     */
    @Override
    public final DDCommonViewPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    /**
     * @param videoState
     * @return void
     * @Description: 视频监听事件, 主要用于添加和移除浮层
     */
    @Override
    public final void setVideoListener(DDLiveVideoView.PlayState videoState) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{videoState}, this, changeQuickRedirect, false, 35570, new Class[]{DDLiveVideoView.PlayState.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Loading is hidden for every state, including ones the switch ignores.
        if (videoView != null) {
            videoView.hideLoading();
        }

        // PREPARED hides the error overlay, ERROR shows a toast and the overlay, and END moves to
        // more live rooms.
        switch (videoState) {
            case PREPARED:
                videoPrepared();
                break;
            case ERROR:
                videoError();
                break;
            case END:
                jumpToMoreLive();
                break;
            default:
                break;
        }
    }

    private void videoPrepared() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35575, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // 播放成功
        if (videoView != null) {
            // setPlaying(false) removes the error view and the video background once playback is
            // ready.
            setPlaying(false);
        }
    }

    private void videoError() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35563, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // 播放失败，播放浮层+toast
        ToastManager.getInstance(host.getContext()).show("当前直播已中断，请稍后再尝试");
        // Sets the error view and the background after the toast.
        setPlaying(true);
    }

    @Override
    public final void onPauseLive() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35571, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        AppLogger.debug("DDPlayLivePresenter", "onPauseLive");
        if (videoView != null) {
            // Both pause and resume do nothing before initVideoView or after onDestroy.
            videoView.pause();
        }
    }

    @Override
    public final void onResumeLive() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35572, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        AppLogger.debug("DDPlayLivePresenter", "onResumeLive");
        if (videoView != null) {
            videoView.resume();
        }
    }

    /** The room is active while its screen is in front: the chat tells the room when the user leaves it. */
    @Override
    public final boolean isActive() {
        // Inverse of the flag that markPaused and markResumed set.
        return !paused;
    }

    /** The shares the room counts, after the user shared it. */
    @Override
    public final void setShareCount(String shareCount) {
        // Share counts that arrive before initFragments are dropped.
        if (mutualFragment != null) {
            mutualFragment.setShareCount(shareCount);
        }
    }

    /**
     * paused is read by the stop-live message (type 9) and by isActive.
     */
    @Override
    public final void markPaused() {
        paused = true;
    }

    @Override
    public final void markResumed() {
        // Clearing the flag lets a later stop-live message (type 9) move to more live rooms again.
        paused = false;
    }

    /**
     * 发送弹幕相关
     *
     * @param content
     */
    @Override
    public final void sendDanmu(String content) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 35573, new Class[]{String.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // The text and the viewer's channel id are handed to the mute manager's mute call.
        ensureMuteManager();
        muteManager.mute(viewerEntity.getChannel_id(), content);
    }

    /**
     * 消息发送后关闭当前弹窗
     *
     * @param message
     * @return void
     */
    @Override
    public final void onMuteSucceeded(String message) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 35574, new Class[]{String.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Dismisses whatever dialog the shared launcher shows; if no dialog has ever been shown,
        // there is no launcher and nothing happens.
        if (null != dialogLauncher) {
            dialogLauncher.dismissDialog();
        }
    }

    /**
     * @Description: 切换出错浮层与播放状态
     */
    private void setPlaying(boolean isErrorState) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{isErrorState ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 35576, new Class[]{Boolean.TYPE}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // true shows the host's error view and the video background, and false hides both.
        // videoView must be non-null here.
        if (isErrorState) {
            host.showErrorView();
            videoView.showBackground();
        } else {
            host.hideErrorView();
            videoView.hideBackground();
        }
    }

    private void jumpToMoreLive() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35577, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Playback stops before the host opens more live rooms with the jump URL and picture from
        // viewerEntity.
        videoView.stopPlay(false);
        host.showMoreLive(viewerEntity.getMoreLiveJumpUrl(), viewerEntity.getPic());
    }

    /**
     * @param groupId
     * @return void
     * @Description: 更新groupid
     */
    @Override
    public final void updateGroup(String groupId) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId}, this, changeQuickRedirect, false, 35578, new Class[]{String.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Forwarded only while the chat presenter exists, which is after loadData's
        // updateViewCount and before onDestroy.
        if (dataPresenter != null) {
            dataPresenter.sendMessage(groupId);
        }
    }

    /**
     * @return void
     * @Description: 更新观众数量
     */
    private void updateViewCount() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35548, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // 获取观看列表
        if (dataPresenter == null) {
            // The presenter is created with the group id present at the first call; later calls
            // reuse it even if the group id has changed, but start runs every time.
            dataPresenter = ChatPresenter.create(this, viewerEntity.getGroup_id());
        }
        dataPresenter.start();
    }

    /**
     * @return void
     * @Description: 初始化直播间产品的点赞和点赞数据
     */
    private void initLiveDetailData() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35540, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Praise and share counts come from viewerEntity, as does the product icon and its URL.
        mutualFragment.setCounts(viewerEntity.getPraise(), viewerEntity.getShareNum());
        // 商品相关的数据
        mutualFragment.showProductIcon(viewerEntity.getMixPageIcon(), viewerEntity.getMixPageUrl());
    }

    /**
     * @param data
     * @param colorType
     * @return void
     * @Description: 弹出对应类型的弹窗
     */
    private void showDialog(DDLiveDialogData data, String colorType) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, colorType}, this, changeQuickRedirect, false, 35580, new Class[]{DDLiveDialogData.class, String.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // One launcher is reused for every dialog type, so onMuteSucceeded can dismiss whichever
        // dialog is showing.
        if (null == dialogLauncher) {
            // The launcher is created lazily with the host context and released in onDestroy.
            dialogLauncher = new DialogManager(host.getContext());
        }
        dialogLauncher.showDialog(colorType, data);
    }

    /**
     * @param platformName
     * @return void
     * @Description: 点击了某个分享view
     */
    @Override
    public void onShareClick(String platformName) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{platformName}, this, changeQuickRedirect, false, 35581, new Class[]{String.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        ensureRoomController();
        // After any share tap, the praise list for the viewer's channel is requested, whatever
        // platform name was chosen.
        roomController.requestPraiseList(viewerEntity.getChannel_id());
    }

    /**
     * @param item
     * @return void
     * @Description: message点击事件
     */
    @Override
    public final void onMessageClicked(TCIMMsgEntity item) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 35582, new Class[]{TCIMMsgEntity.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }

        // The action dialog needs three conditions: isMuted is true for the current user's id,
        // isMuted is false for the clicked user's id, and the clicked user is not banned; a banned
        // user gets a toast instead.
        if (null == viewerEntity || host == null) {
            return;
        }
        ensureMuteManager();
        // 只有管理员可以操作
        if (!muteManager.isMuted(DataHelper.getCostomId(host.getContext()))) {
            return;
        }
        // 不会对管理员进行操作
        if (muteManager.isMuted(item.getUserId())) {
            return;
        }
        // 该用户已被禁言
        if (muteManager.isBanned(item.getUserId())) {
            ToastManager.getInstance(host.getContext()).show("该用户本场已被禁言");
            return;
        }
        DDLiveDialogData liveDialogData = new DDLiveDialogData();
        // The channel id here comes from the host, while most other dialogs use viewerEntity's
        // channel id.
        liveDialogData.setmChannelId(host.getChannelId());
        liveDialogData.setTcimMsgEntity(item);
        showDialog(liveDialogData, "DIALOG_DSM");

    }

    /**
     * 回收内存
     *
     * @return void
     */
    @Override
    public final void onDestroy() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35583, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // The receiver is removed first. Each collaborator is then released and nulled; afterwards
        // getInteractiveInfo, isMuted and onMuteSucceeded skip their work, while the ensure
        // methods re-create controllers on demand.
        host.getActivity().unregisterReceiver(networkReceiver);
        if (null != dataPresenter) {
            // The chat presenter is stopped with the group id; an empty string is used when there
            // is no entity.
            dataPresenter.stop(viewerEntity != null ? viewerEntity.getGroup_id() : "");
            dataPresenter = null;
        }
        if (null != videoView) {
            videoView.release();
            videoView = null;
        }
        if (null != streamController) {
            streamController.release();
            streamController = null;
        }
        if (null != dialogLauncher) {
            dialogLauncher.release();
            dialogLauncher = null;
        }
        if (null != roomController) {
            roomController.release();
            roomController = null;
        }
        if (null != muteManager) {
            muteManager.release();
            muteManager = null;
        }
    }

    /**
     * 供外部获取频道实体类
     *
     * @return the channelEntity
     */
    @Override
    public final LiveChannelEntity getChannel() {
        // Null until showChannel has stored a channel.
        return channelEntity;
    }

}
