/*
 * Declares the operations a live-stream screen offers its presenter: video and fragment setup,
 * loading and refreshing the live, sharing, chat, coupons, praise, follow state, reporting users
 * and danmu updates, plus pause, resume, background, foreground and release. It also inherits the
 * share-channel and danmu listener callbacks, so one implementer takes both presenter commands and
 * those events.
 */
package com.dangdang.live.presenter;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.vh.common.DDCommonViewPagerAdapter;
import com.dangdang.live.model.DDLiveCouponEntity;
import com.dangdang.live.model.DDLiveViewerEntity;
import com.dangdang.live.view.DDLiveDanmuView;
import com.dangdang.live.view.DDLiveVideoView;

import java.util.List;
import java.util.Map;

public interface LivePresenterView extends MobaShareFragment.ChannelListener, DDLiveDanmuView.DanmuListener {
    void initVideoView();

    void closeLive();

    void loadLive();

    void setupFragments();

    void refreshLiveInfo();

    void shareLive();

    boolean isActivityFinished();

    /**
     * Like showMixPage, updateFollowState and updateDanmu, this receives the response as a plain
     * String.
     */
    void updatePraise(String response);

    void showCouponDialog(List<DDLiveCouponEntity> response, Map<String, String> stringStringMap);

    void showMixPage(String response);

    void registerNetworkReceiver();

    void sendMessage(String chatDesc);

    void updateFollowState(String response);

    void enterChannel();

    void showProductDialog();

    DDLiveVideoView getVideoView();

    DDLiveViewerEntity getViewerEntity();

    DDCommonViewPagerAdapter getPagerAdapter();

    void onPauseLive();

    void onResumeLive();

    void setBackground();

    void setForeground();

    void reportUser(String customId);

    void release();

    void updateDanmu(String response);
}
