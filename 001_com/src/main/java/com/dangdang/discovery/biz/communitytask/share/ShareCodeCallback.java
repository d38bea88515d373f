/*
 * Fills the off-screen share card once the share-code request answers, then starts the capture
 * step. ShareCodePopup builds it with the card's views, the target file path and the loading key.
 * onSuccess loads the avatar and three thumbnails, sets the code and a shortened nickname line,
 * and submits a ShareCodeRunnable that reads these same fields. onFailure only shows a toast.
 */
package com.dangdang.discovery.biz.communitytask.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.communitytask.model.CommunityTaskShareCodeInfo;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description: 获取到分享码信息后
 */
public final class ShareCodeCallback implements BasicOperate.Callback2 {
    /**
     * Gives access to the activity through its weak reference, so activityRef.get() may be null
     * once the activity is gone.
     */
    final ShareCodePopup owner;
    final CircleImageView avatar;
    final ImageView image1;
    final ImageView image2;
    final ImageView image3;
    final TextView codeText;
    final TextView nameText;
    final View contentView;
    final String filePath;
    /**
     * Key of the ShowLoadingEvent posted by ShareCodePopup; ShareCodeRunnable posts the matching
     * hide event under it.
     */
    final String loadingKey;

    ShareCodeCallback(ShareCodePopup owner,
                      final CircleImageView avatar,
                      final ImageView image1,
                      final ImageView image2,
                      final ImageView image3,
                      final TextView codeText,
                      final TextView nameText,
                      final View contentView,
                      final String filePath,
                      final String loadingKey) {
        this.owner = owner;
        this.avatar = avatar;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.codeText = codeText;
        this.nameText = nameText;
        this.contentView = contentView;
        this.filePath = filePath;
        this.loadingKey = loadingKey;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast comes before the patch guard, so the guard receives the typed object, and a
        // response of any other type throws ClassCastException here.
        CommunityTaskShareCodeInfo shareCodeInfo = (CommunityTaskShareCodeInfo) response;
        if (PatchProxy.proxy(new Object[]{shareCodeInfo}, this, changeQuickRedirect, false, 26531, new Class[]{CommunityTaskShareCodeInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().loadThumbnail(owner.activityRef.get(),shareCodeInfo.getUserIcon(),avatar);
        // Indexes 0 to 2 are read, so the URL list must hold at least three entries, one per image
        // slot.
        ImageLoader.getInstance().loadThumbnail(owner.activityRef.get(),shareCodeInfo.getImgUrls().get(0),image1);
        ImageLoader.getInstance().loadThumbnail(owner.activityRef.get(),shareCodeInfo.getImgUrls().get(1),image2);
        ImageLoader.getInstance().loadThumbnail(owner.activityRef.get(),shareCodeInfo.getImgUrls().get(2),image3);
        codeText.setText(shareCodeInfo.getUniqueCode());
        // Names longer than five characters are cut to five plus "...": "ABCDEFG" becomes
        // "ABCDE...", while "ABCDE" stays as it is.
        String nickName = shareCodeInfo.getNickName().length() > 5?shareCodeInfo.getNickName().substring(0,5)+"...":shareCodeInfo.getNickName();
        nameText.setText("使用"+nickName+"的领取码，领取电子书租阅时长1天");
        // Capture is submitted only after every view has its data, so the runnable works on the
        // filled card rather than the empty layout.
        BackgroundExecutor.getInstance().submit(new ShareCodeRunnable(this));
    }

    @Override
    public void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows a fixed error text; no capture or share follows on this path.
        ToastManager.getInstance(owner.activityRef.get()).showText("请求出错请稍后再试");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
