/*
 * Holds a video card. parseJson copies raw strings from JSON, and then computeLayout derives the
 * display fields from the screen width. The two must run in that order, because computeLayout
 * reads the duration and rate that parsing sets.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dangdang.discovery.biz.richdiscovery.util.ViewUtils;
import com.dangdang.utils.ResultParser;
import com.dangdang.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class VideoCard extends BaseCard implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public String bgImageUrl;//背景地址
    public int cardHeight;//高
    public int cardWidth;//宽
    public String duration;//视频播放时间
    public String durationText;//视频播放时长
    public boolean hasCover = false;
    public int layoutType2 = 0;//布局类型
    public int padding = 0;
    public String rate;//视频比例
    public ImageView.ScaleType scaleType;//图片缩放类型
    public String videoImgUrl;//视频图片地址
    public String videoUrl;//视频地址
    public String videoId;//视频id
    public String browseCount;//浏览次数
    public int topMargin;//顶部边距

    @Override
    public void parser(Object o) {
        parseJson((JSONObject) o);
    }

    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 28007, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.videoImgUrl = jsonObject.optString("videoImgUrl", "");
        this.videoUrl = jsonObject.optString("videoUrl", "");
        this.duration = jsonObject.optString("videoDuration", "");
        this.rate = jsonObject.optString("videoRate", "");
        this.browseCount = jsonObject.optString("browseCount", "");
        this.bgImageUrl = jsonObject.optString("videoBgImageUrl", "");
        this.videoId = jsonObject.optString("videoId", "");
    }

    public final void computeLayout(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, redirect, false, 28008, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // duration must hold a whole number of seconds as text; any other value makes
        // Integer.parseInt throw NumberFormatException out of this method before any layout field
        // is set.
        if (!TextUtils.isEmpty(this.duration)) {
            this.durationText = TimeUtils.formatSeconds(Integer.parseInt(this.duration));
        }
        // With an empty rate no layout field changes, so the sizes, margin and layout type keep
        // their current values (0 on a new card).
        if (!TextUtils.isEmpty(this.rate)) {
            // A rate of 1.0 or more gives layout type 0: the width is the screen minus 54dp, and
            // the height is that width minus 80dp. Example: with a 1080px screen and 3px per dp,
            // the width is 1080 - 162 = 918 and the height is 918 - 240 = 678.
            if (Double.parseDouble(this.rate) >= 1.0d) {
                this.cardWidth = screenWidth - ViewUtils.dpToPx(context, 54.0f);
                this.cardHeight = this.cardWidth - ViewUtils.dpToPx(context, 80.0f);
                this.topMargin = 0;
                this.layoutType2 = 0;
                this.scaleType = ImageView.ScaleType.CENTER_CROP;
                return;
            }
            // Below 1.0, layout type 1 sets the width to 9/16 of the same available width, the
            // height to -1, and a 4dp top margin. Example: 918 * 0.5625 = 516.375, truncated to
            // 516.
            double availableWidth = screenWidth - ViewUtils.dpToPx(context, 54.0f);
            Double.isNaN(availableWidth);
            this.cardWidth = (int) (availableWidth * 0.5625d);
            this.cardHeight = -1;
            this.scaleType = ImageView.ScaleType.CENTER_CROP;
            this.layoutType2 = 1;
            this.topMargin = ViewUtils.dpToPx(context, 4.0f);
        }
    }
}
