/*
 * Live-stream card holder. The constructor sizes the cover image to 0.56 of the width left after
 * 24dp is taken off the screen width. onBind logs an exposure, sets the anchor name, picks the
 * state badge from liveState (1 live, 2 replay, 3 ended), loads the avatar and cover, and sets a
 * TrackClickListener on the root view. CoverImageCallback, TrackClickListener and
 * LiveResponseCallback each receive this holder; requestLiveStatus, handleLiveStatus and
 * isContextValid are package-private.
 */
package com.dangdang.business.vh;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.business.discovery2.LiveInfo;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.LiveStatusRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LiveVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    CustomRoundAngleImageView backgroundView;
    private CircleImageView avatarView;
    private TextView anchorNameView;
    private TextView leftTextView;
    private ImageView iconView;
    private TextView rightTextView;
    private View leftLayout;

    public LiveVH(Context context, View itemView) {
        super(context, itemView);

        avatarView = (CircleImageView) itemView.findViewById(R.id.iv_anchor);
        anchorNameView = (TextView) itemView.findViewById(R.id.tv_anchor);
        leftTextView = (TextView) itemView.findViewById(R.id.tv_left);
        iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        rightTextView = (TextView) itemView.findViewById(R.id.tv_right);
        leftLayout = itemView.findViewById(R.id.rl_left);
        backgroundView = (CustomRoundAngleImageView) itemView.findViewById(R.id.img_background);

        //设置高度
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) backgroundView.getLayoutParams();
        // For example, a 1080px screen where 24dp is 72px gives (1080 - 72) * 0.56 = 564.48, which
        // is cut to 564px. The cast requires the cover's parent to be a LinearLayout.
        layoutParams.height = (int) ((screenWidth - StringUtils.dpToPx(context, 24)) * 0.56d);
        backgroundView.setLayoutParams(layoutParams);
    }

    @Override
    public void onBind(int position, Object item) {
        // liveInfo must be non-null, because it is read for the exposure log right after the proxy
        // check.
        LiveInfo liveInfo = (LiveInfo) item;
        if (!(PatchProxy.proxy(new Object[]{position, liveInfo}, this, changeQuickRedirect, false, 2518, new Class[]{int.class, LiveInfo.class}, Void.TYPE).isSupported)) {

            //曝光
            AppLogger.logEvent(context, liveInfo.pageId, 6403, "", "",0, "position="+position+"#liveTitle="+liveInfo.liveTitle+"#"+liveInfo.pointInfo);

            anchorNameView.setText(liveInfo.anchorName);
            backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
            //设置显示状态
            leftTextView.setText(liveInfo.getStateText());
            // A liveState other than 1, 2 or 3 changes none of the badge views, so a recycled
            // holder keeps the badge of the item it showed before.
            switch (liveInfo.liveState) {
                case 3:
                    //结束
                    ViewUtils.show(leftLayout);

                    ImageLoader.getInstance().loadResource(context, R.drawable.live_bottom_end, iconView);
                    leftLayout.setBackgroundResource(R.drawable.live_bottom_left);
                    rightTextView.setBackgroundResource(R.drawable.live_bottom_right);
                    rightTextView.setText(liveInfo.spectatorNum + "观看");

                    break;
                case 2:
                    //回看
                    ViewUtils.hide(leftLayout);

                    rightTextView.setBackgroundResource(R.drawable.live_bottom_replay);
                    rightTextView.setText(liveInfo.getStateText());
                    break;
                case 1:
                    //直播中
                    ViewUtils.show(leftLayout);
                    ImageLoader.getInstance().loadResource(context, R.drawable.live_bottom_playing, iconView);
                    leftLayout.setBackgroundResource(R.drawable.live_bottom_playing_bg);
                    rightTextView.setBackgroundResource(R.drawable.live_bottom_playing_num);
                    rightTextView.setText(liveInfo.spectatorNum + "观看");
                    break;
            }

            ImageLoader.getInstance().load(context, liveInfo.anchorImgUrl, avatarView);
            ImageLoader.getInstance().loadWithListener(context, liveInfo.liveBgImageUrl, backgroundView, new CoverImageCallback(this));

            // A new listener carrying the current liveInfo replaces the previous one on every
            // bind, so a click always refers to the item bound most recently.
            root.setOnClickListener(new TrackClickListener(this, liveInfo));
        }
    }

    //请求直播状态
    void requestLiveStatus(LiveInfo liveInfo) {
        // Skipped when the context is null or is an Activity that is finishing, so no request or
        // loading indicator starts on a closing screen. The request shows loading but no error
        // toast.
        if (!(PatchProxy.proxy(new Object[]{liveInfo}, this, changeQuickRedirect, false, 2519, new Class[]{LiveInfo.class}, Void.TYPE).isSupported) && isContextValid()) {
            LiveStatusRequest request = new LiveStatusRequest(context, liveInfo.channelId);
            request.setShowToast(false);
            request.setShowLoading(true);
            request.asyncJsonRequest(new LiveResponseCallback(this, request, liveInfo));
        }
    }

    //根据直播状态跳转或提示
    void handleLiveStatus(String status, String extra, LiveInfo liveInfo) {
        // "1" opens jumpUrl and "2" opens jumpUrl with "&push_version=2" appended. "3" and "4"
        // show an ended toast. Blank or any other status does nothing. The '&' suffix expects
        // jumpUrl to already carry a query.
        if (!(PatchProxy.proxy(new Object[]{status, extra, liveInfo}, this, changeQuickRedirect, false, 2520, new Class[]{String.class, String.class, LiveInfo.class}, Void.TYPE).isSupported) && !StringUtils.isBlank(status)) {
            switch (status) {
                case "1":
                    // Status "1" has its own nested proxy check, so this branch can be redirected
                    // on its own.
                    if (!(PatchProxy.proxy(new Object[]{extra, liveInfo}, this, changeQuickRedirect, false, 2521, new Class[]{String.class, LiveInfo.class}, Void.TYPE).isSupported)) {
                        UrlDispatcher.getInstance().resolveAction(context, liveInfo.jumpUrl).dispatch();
                    }
                    return;
                case "2":
                    UrlDispatcher.getInstance().resolveAction(context, liveInfo.jumpUrl + "&push_version=2").dispatch();
                    return;
                case "3":
                    ToastManager.with(context).show("直播已结束，请关注下次直播");
                    return;
                case "4":
                    ToastManager.with(context).show("当前直播已结束");
                    // "4" leaves through break instead of return; either way, nothing runs after
                    // the switch.
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the proxy result when the proxy handles the call. Otherwise it is false only for a
     * null context or a finishing Activity, and any context that is not an Activity counts as
     * valid.
     */
    final boolean isContextValid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2522, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else if (context == null) {
            return false;
        } else {
            return ((context instanceof Activity) && ((Activity) context).isFinishing()) ? false : true;
        }
    }
}
