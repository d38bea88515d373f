/*
 * Contract between the live viewing screen and its presenter, covering setup, lifecycle hooks,
 * user actions and data pushed back from room callbacks. It extends the share-click and
 * danmu-message listeners, so one object receives those events too. DDPlayLivePresenter implements
 * it.
 */
package com.dangdang.live.presenter;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.vh.common.DDCommonViewPagerAdapter;
import com.dangdang.live.model.DDLiveCouponEntity;
import com.dangdang.live.model.DDLiveProductEntity;
import com.dangdang.live.model.DDLiveViewerEntity;
import com.dangdang.live.model.LiveChannelEntity;
import com.dangdang.live.view.DDLiveDanmuView;
import com.dangdang.live.view.DDLiveVideoView;

import java.util.List;
import java.util.Map;

public interface PlayLiveView extends MobaShareFragment.ShareClickListener, DDLiveDanmuView.DanmuMessageListener {

    DDLiveVideoView getVideoView();

    DDLiveViewerEntity getViewerEntity();

    LiveChannelEntity getChannel();

    DDCommonViewPagerAdapter getPagerAdapter();

    void initFragments();

    /**
     * In DDPlayLivePresenter, initFragments and initVideoView must run before this.
     */
    void loadData();

    void updateTitle(String title);

    void initVideoView();

    void exit();

    void switchOrientation(String direction);

    void updateGroup(String groupId);

    void onResumeLive();

    void onPauseLive();

    void showProductList();

    void enterRoom();

    void registerNetworkReceiver();

    void showInputDialog(String hint);

    boolean isActivityFinished();

    void onDestroy();

    void refreshData();

    void showCollectDialog();

    void showCoupons(List<DDLiveCouponEntity> coupons, Map<String, String> extra);

    void setPraise(String praise);

    void setShareCount(String shareCount);

    void followShop();

    void markAttention();

    void showChannel(LiveChannelEntity channel);

    void shareLive();

    void sendDanmu(String message);

    void setProducts(List<DDLiveProductEntity> products);

    /**
     * These set the paused flag that isActive and stop-live handling read.
     */
    void markPaused();

    void markResumed();
}
