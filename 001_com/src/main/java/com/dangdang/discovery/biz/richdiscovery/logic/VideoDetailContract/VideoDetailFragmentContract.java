/*
 * Declares the contract between a single video detail page and its presenter. The presenter holds
 * one bound model and toggle state for play, mute and hidden controls. It pushes changes back to
 * the view through show, refreshContent, mute, play and hide.
 */
package com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;

public class VideoDetailFragmentContract {

    public interface V{
        void show(VideoDetialListModel model);
        void mute(boolean isMute);
        void play(boolean play);
        /**
         * VideoDetailFragmentPresenterImp calls this with the changed model after a successful
         * like, follow or want-read request.
         */
        void refreshContent(VideoDetialListModel content);
        void refreshControl(VideoDetialListModel content);
        void showToast(String toast);
        void share(ShareInfo shareInfo);
        void loadPlayUrl(String url);
        void resetTimer();
        void jump(String url, String source);
        void hide(boolean show);
    }

    public interface P{
        void bindData(VideoDetialListModel model);
        VideoDetialListModel getData();
        void like();
        void share(VideoDetialListModel model);
        void play(boolean play);
        boolean isPlay();
        void savePrepared(long prepared);
        long getPrepared();

        /**
         * In VideoDetailFragmentPresenterImp each call inverts the hidden state and passes it to
         * hide.
         */
        void pageSwitch();
        void savePlayStatus(boolean isPlay);
        boolean getPlayStatus();
        boolean isHide();

        void fullPlay(boolean isFullPlay);

        void wantRead(VideoDetialListModel.RecommendProductsEntity model);

        void follow();

        void jump(String url,String source);

        void showToast(String toast);

        boolean isMute();

        void mute();
    }
}
