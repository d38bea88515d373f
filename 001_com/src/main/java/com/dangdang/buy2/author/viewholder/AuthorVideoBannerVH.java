/*
 * Binds one author video card, either as a single full-width banner or as a fixed-width card in a
 * horizontal row. onBind picks the card size from the item's layout type, stores the position in
 * the item, loads the cover and shows the play button and title only when they have content. A
 * play click passes a 500 ms filter and needs both a play URL and a title. It then tags the play
 * button with the video, calls the holder's onClickListener, and dispatches the video jump URL
 * with the title and play URL in a Bundle.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.floor.VideoItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 作者视频宫格banner
 */

public class AuthorVideoBannerVH extends DDCommonVH {
    private ImageView bgImage;
    private ImageView playButton;
    private TextView titleView;
    private long lastClickTime;
    private View cardRoot;
    /**
     * Layout params read once in the constructor and changed in place on every bind.
     */
    private RecyclerView.LayoutParams cardLayoutParams;
    /**
     * Robust redirect hook checked at the start of each method below.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onBind(int position, Object item) {
        // 平铺样式下固定宽高比(16 ：9)
        final VideoItem video = (VideoItem) item;
        if (PatchProxy.proxy(new Object[]{new Integer(position), video}, this, patchRedirect, false, 8093, new Class[]{Integer.TYPE, VideoItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Layout type "single" spans the screen minus two 18 dp margins; height is 0.563 of that
        // width, about 16:9, e.g. 972 px usable width gives (int)(972 * 0.563) = 547 px.
        if (video.getLayoutType().equals("single")) {
            // 默认固定文章页宽36dp(左右18dp各)；
            // 需要动态根据屏幕宽度自适应
            this.cardLayoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            int screenWith = context.getResources().getDisplayMetrics().widthPixels;
            this.cardLayoutParams.height = (int) ((screenWith - StringUtils.dpToPx(context, 36)) * 0.563);
            this.cardLayoutParams.setMargins(StringUtils.dpToPx(context, 18), 0, StringUtils.dpToPx(context, 18), 0);
            cardRoot.setLayoutParams(this.cardLayoutParams);
        } else if (video.getLayoutType().equals("normal")) {
            this.cardLayoutParams.width = StringUtils.dpToPx(context, 296);
            this.cardLayoutParams.height = (int) (this.cardLayoutParams.width * 0.563);
            this.cardLayoutParams.setMargins(StringUtils.dpToPx(context, 16), 0, video.isLast() ? StringUtils.dpToPx(context, 16) : 0, 0); // 设置非平铺视频banner margin
            // Any other layout type leaves the params as the previous bind set them.
            cardRoot.setLayoutParams(this.cardLayoutParams);
        }
        // The bind position is written into the item itself.
        video.setIndex(position);
        if (!StringUtils.isEmpty(video.getVideoBannerUrl())) {
            ImageLoader.getInstance().loadImage(context, video.getVideoBannerUrl(), bgImage);
        } else {
            // An empty cover URL clears the image so a recycled holder does not show the previous
            // cover.
            bgImage.setImageDrawable(null);
        }
        // Hidden views use INVISIBLE, so the card layout does not shift when the play URL or title
        // is missing.
        ViewUtils.setVisibility(playButton, !TextUtils.isEmpty(video.getVideoPlayUrl()) ? View.VISIBLE : View.INVISIBLE);
        ViewUtils.setVisibility(titleView, !TextUtils.isEmpty(video.getVideoTitle()) ? View.VISIBLE : View.INVISIBLE);
        titleView.setText(video.getVideoTitle());
        // Only the play button gets a click handler; the rest of the card has none.
        playButton.setOnClickListener(v -> onPlayClick(video, v));
    }

    public AuthorVideoBannerVH(Context context, View itemView) {
        super(context, itemView);
        bgImage = itemView.findViewById(R.id.img_author_video_banner_bg);
        playButton = itemView.findViewById(R.id.img_author_video_banner_play);
        titleView = itemView.findViewById(R.id.tv_author_video_banner_title);
        cardRoot = itemView.findViewById(R.id.card_root);
        this.cardLayoutParams = (RecyclerView.LayoutParams) cardRoot.getLayoutParams();
    }

    // 快速点击时间过滤
    private boolean isClickThrottled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8094, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        long now = System.currentTimeMillis();
        long interval = Math.abs(now - lastClickTime);
        // Throttled only when the gap is strictly between 0 and 500 ms; a throttled click leaves
        // lastClickTime unchanged.
        if (0 < interval && interval < 500) return true;

        lastClickTime = now;
        return false;
    }

    @SensorsDataInstrumented
    private void onPlayClick(VideoItem video, View view) {
        if (PatchProxy.proxy(new Object[]{video, view}, this, patchRedirect, false, 8095, new Class[]{VideoItem.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        boolean isQuickClick = isClickThrottled();
        if (isQuickClick) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Both the play URL and the title are required; if either is empty the click only records
        // the analytics event.
        if (StringUtils.isEmpty(video.getVideoPlayUrl()) || StringUtils.isEmpty(video.getVideoTitle())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("video_title", video.getVideoTitle());
        bundle.putString("video_play_url", video.getVideoPlayUrl());
        // The video is stored under the Integer.MAX_VALUE tag key so that onClickListener can read
        // it from the button it receives.
        playButton.setTag(Integer.MAX_VALUE, video);
        if (onClickListener != null) {
            onClickListener.onClick(playButton);
        }
        // Navigation runs after the listener callback, with the Bundle built above attached to the
        // action.
        UrlDispatcher.getInstance().resolveAction(context, video.getVideoJump()).setBundle(bundle).execute();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
