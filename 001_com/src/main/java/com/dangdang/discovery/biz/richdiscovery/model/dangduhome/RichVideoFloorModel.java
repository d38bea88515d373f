/*
 * Holds one video floor. parser copies the raw URLs, duration, rate and view count from JSON.
 * setVideoData must run after it, because it derives the display time and cover layout from those
 * strings and the screen width. videoProgress and isGetPlayTime hold playback state that callers
 * set and read through the accessors.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.dangdang.business.util.ViewUtils;
import com.dangdang.utils.TimeUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * <p/>
 * 主页
 * <p/>
 * 视频 楼层model
 */
public class RichVideoFloorModel extends RichBaseFloorModel implements ResponseParser<JSONObject> {

	public static ChangeQuickRedirect changeQuickRedirect;

	public String videoImgUrl;

	public String videoUrl;

	public String videoDuration;

	public String videoTime;

	public String videoRate;

	public String videoBgImageUrl;

	public String videoBrowseNum;

	public int vesselHeight;

	public int videoCoverWidth;

	public ImageView.ScaleType videoCoverScaleType;

	public int videoCoverRadius;

	public int showMode;

	public int videoProgress = 0;

	public boolean isGetPlayTime = false;

	public RichVideoFloorModel() {
		// showMode starts at 0, the same value setVideoData uses for rates of 1.0 or more, so an
		// empty rate keeps that mode.
		showMode = 0;
	}

	@Override
	public void parser(JSONObject obj) {
		if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32628, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		videoImgUrl = obj.optString("videoImgUrl", "");
		videoUrl = obj.optString("videoUrl", "");
		videoDuration = obj.optString("videoDuration", "");
		videoRate = obj.optString("videoRate", "");
		// The JSON key here is browseCount, not videoBrowseNum, and videoId is an inherited field.
		videoBrowseNum = obj.optString("browseCount", "");
		videoBgImageUrl = obj.optString("videoBgImageUrl", "");
		videoId = obj.optString("videoId", "");
	}

	public void setVideoData(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32629, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int width = dm.widthPixels;

		if (!TextUtils.isEmpty(videoDuration)) {
			// videoDuration must hold whole seconds; a non-integer string makes parseInt throw
			// NumberFormatException.
			videoTime = TimeUtils.formatSeconds(Integer.parseInt(videoDuration));
		}

		if (!TextUtils.isEmpty(videoRate)) {
			// At a rate of 1.0 or more, the container height is screen width minus 54 dp, the
			// cover is 80 dp narrower and corners are square. Below 1.0, the height is 0.5625
			// (9/16) of that span, the cover width is -1 and the radius is 4 dp. Example: width
			// 1080 with dpToPx(54) at 162 gives a span of 918, so the height is 918, or 516 after
			// the 0.5625 cast.
			if (Double.parseDouble(videoRate) >= 1.0) {
				vesselHeight = width - ViewUtils.dpToPx(context, 54.0f);
				videoCoverWidth = vesselHeight - ViewUtils.dpToPx(context, 80.0f);
				videoCoverRadius = 0;
				showMode = 0;
				videoCoverScaleType = ImageView.ScaleType.CENTER_CROP;
			} else {
				vesselHeight = (int) ((width - ViewUtils.dpToPx(context, 54.0f)) * 0.5625);
				videoCoverWidth = -1;
				videoCoverScaleType = ImageView.ScaleType.CENTER_CROP;
				showMode = 1;
				videoCoverRadius = ViewUtils.dpToPx(context, 4.0f);
			}
		}

	}

	public boolean isGetPlayTime() {
		return isGetPlayTime;
	}

	public void setVideoProgress(int videoProgress) {
		this.videoProgress = videoProgress;
	}

	public void setGetPlayTime(boolean isGetPlayTime) {
		this.isGetPlayTime = isGetPlayTime;
	}

}
