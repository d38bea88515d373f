/*
 * Presents one video detail item. bindData stores the model and shows it, and later actions read
 * that stored model, so bindData must run before like, share or follow. Like, follow and want-read
 * each send an asynchronous request with loading and toast turned off. Only on error code 0 do
 * they flip the local flag and ask the view to redraw through refreshContent. Play, mute and
 * hidden state are plain fields here, and play and mute also ask the view to reset its timer.
 */
package com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichDiscoveryAttentionOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.VideoDetailPraiseOperate;
import com.dangdang.utils.StringUtils;

public class VideoDetailFragmentPresenterImp implements VideoDetailFragmentContract.P {
    Context mContext;
    VideoDetailFragmentContract.V mVm;
    private long mPrepared;
    /**
     * bindData sets this and mData together. getData returns this one, while the actions read
     * mData.
     */
    private VideoDetialListModel mVideoDetialListModel;
    private boolean isHide = false;
    private boolean isMute = false;
    private boolean mIsPlay = false;
    /**
     * Kept apart from mIsPlay: only savePlayStatus sets it and getPlayStatus reads it, and play()
     * leaves it unchanged.
     */
    private boolean isPlay = false;
    VideoDetialListModel mData;

    public VideoDetailFragmentPresenterImp(Context context, VideoDetailFragmentContract.V t) {
        mContext = context;
        mVm = t;
    }

    @Override
    public void bindData(VideoDetialListModel data) {
        mVideoDetialListModel = data;
        mData = data;
        mVm.show(data);
    }

    @Override
    public VideoDetialListModel getData() {
        return mVideoDetialListModel;
    }

    @Override
    public void like() {
        // Requires bindData to have run first, since mData.getInfo() is read directly.
        final VideoDetailPraiseOperate operate = new VideoDetailPraiseOperate(mContext, mData.getInfo().getVideoId());
        AppLogger.logEvent(mContext, 2119, 7123, "", "", 0, "articleId=" + mData.getInfo().getVideoId());
        operate.setShowToast(false);
        operate.setShowLoading(false);
        operate.asyncJsonRequest(() -> {
            if (operate.getErrorCode() == 0) {
                mData.getInfo().setIsPraise(true);
                // The count is raised locally instead of fetched again, so 12 becomes 13 on
                // success. A failed request leaves both the flag and the count unchanged.
                mData.getInfo().setPraiseNum(mData.getInfo().getPraiseNum() + 1);
                mVm.refreshContent(mData);
            }
        });
    }

    @Override
    public void share(VideoDetialListModel model) {
        // The event is logged with the bound model's id, while the shared text and link come from
        // the model passed in.
        AppLogger.logEvent(mContext, 2119, 6304, "", "", 0, "articleId=" + mData.getInfo().getVideoId());
        ShareInfo info = new ShareInfo();
        info.title = "来自" + DataHelper.getUserNickname(mContext) + "的购物清单";
        info.content = model.getShareInfo().getShareContent();
        info.url = model.getShareInfo().getShareH5Url();
        mVm.share(info);
    }

    @Override
    public void play(boolean play) {
        mIsPlay = play;
        mVm.play(play);
        mVm.resetTimer();
    }

    @Override
    public boolean isPlay() {
        return mIsPlay;
    }

    @Override
    public void showToast(String str) {
        if (mVm != null)
            mVm.showToast(str);
    }

    @Override
    public void savePrepared(long pre) {
        mPrepared = pre;
    }

    @Override
    public long getPrepared() {
        return mPrepared;
    }

    @Override
    public void pageSwitch() {
        isHide = !isHide;
        mVm.hide(isHide);
    }

    @Override
    public void savePlayStatus(boolean p) {
        this.isPlay = p;
    }

    @Override
    public boolean getPlayStatus() {
        return isPlay;
    }

    @Override
    public boolean isHide() {
        return isHide;
    }

    @Override
    public void fullPlay(boolean isFullPlay) {

    }

    @Override
    public boolean isMute() {
        return isMute;
    }

    @Override
    public void wantRead(VideoDetialListModel.RecommendProductsEntity data) {
        // "0" cancels the want-read mark, "1" sets it
        final SetWantReadRequest richDiscoveryWantReadOperate = new SetWantReadRequest(mContext, data.getProductId(), data.isIsWantRead() ? "0" : "1");
        richDiscoveryWantReadOperate.setShowLoading(false);
        richDiscoveryWantReadOperate.setShowToast(false);
        richDiscoveryWantReadOperate.asyncJsonRequest(() -> {
            // All handling, including the toast, is skipped when the context is null by the time
            // the response arrives.
            if (mContext == null) return;
            if (richDiscoveryWantReadOperate.getErrorCode() == 0) {
                // The flag is flipped on the entity passed in, but the redraw is of the bound
                // model mData.
                data.setIsWantRead(!data.isIsWantRead());
                mVm.refreshContent(mData);
            }
            // Unlike like and follow, the server message is shown after failure as well as
            // success.
            ToastManager.getInstance(mContext).show(richDiscoveryWantReadOperate.getErrorMsg());
        });
    }

    @Override
    public void follow() {
        AppLogger.logEvent(mContext, 2119, 7139, "", "", 0, "videoId=" + mData.getInfo().getVideoId());
        // The current attention flag is passed to the request. On success it is inverted locally,
        // and a toast appears only when the new state is followed.
        final RichDiscoveryAttentionOperate operate = new RichDiscoveryAttentionOperate(mContext, mData.getInfo().getAuthorId(), mData.getInfo().isIsAttention());
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(() -> {
            if (operate.getErrorCode() == 0) {
                mData.getInfo().setIsAttention(!mData.getInfo().isIsAttention());
                mVm.refreshContent(mData);
                if (mData.getInfo().isIsAttention())
                    ToastManager.getInstance(mContext).show("关注成功");
            }
        });
    }

    @Override
    public void jump(String url, String source) {
        // URLs that StringUtils.isEmpty rejects never reach the view.
        if (StringUtils.isEmpty(url)) return;
        mVm.jump(url, source);
    }

    @Override
    public void mute() {
        // Toggles rather than sets, so two calls restore the first state: false, then true, then
        // false.
        isMute = !isMute;
        mVm.mute(isMute);
        mVm.resetTimer();
    }
}
