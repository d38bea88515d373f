/*
 * Holds one video floor. parser copies the video, author and link fields from a JSON object.
 * setVideoData then turns the raw duration and aspect-rate strings into display text and layout
 * sizes based on screen width. Call parser first, because setVideoData reads videoDuration and
 * videoRate, and it leaves the layout fields untouched when videoRate is empty. setPlay and
 * setVideoProgress record playback state on the instance.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dangdang.business.util.ViewUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.TimeUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class VideoFloorModel extends RichBaseDangDuFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String videoTitle;
    public String videoUrl;
    public String videoCover;
    public String videoDuration;
    public String videoRate;
    public String videoId;
    public String videoTime;
    public boolean isPlay = false;
    public int videoProgress = 0;
    public int showMode = 0;//0:横屏  1:竖屏
    public String authorName;
    public String authorId;
    public String accountCategory;
    public boolean isAttention;//是否关注
    public String authorJumpUrl;
    public String contentJumpUrl;
    public int  vesselHeight;
    public ImageView.ScaleType videoCoverScaleType;//图片
    public int  videoCoverWidth;
    public int  videoCoverRadius;

    public String releaseTime;//时间

    @Override
    public void parser(JSONObject obj) {
        // When the patch proxy reports the call as handled, the body is skipped entirely; the same
        // guard opens setVideoData.
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32599, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // optString and optBoolean return an empty string or false for missing keys, so absent
        // fields are overwritten with those defaults rather than left alone. An object that
        // StringUtils.isEmpty reports as empty leaves every field as it was.
        if (!StringUtils.isEmpty(obj)) {
            videoTitle = obj.optString("videoTitle");
            videoUrl = obj.optString("videoUrl");
            videoCover = obj.optString("videoCover");
            videoDuration = obj.optString("videoDuration");
            videoRate = obj.optString("videoRate");
            videoId = obj.optString("videoId");
            authorId = obj.optString("authorId");
            authorName = obj.optString("authorName");
            accountCategory = obj.optString("accountCategory");
            isAttention =obj.optBoolean("isAttention");
            releaseTime = obj.optString("releaseTime");
            authorJumpUrl  = obj.optString("authorJumpUrl");
            contentJumpUrl = obj.optString("contentJumpUrl");
        }
    }

    public void setVideoData(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32600, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        if (!TextUtils.isEmpty(videoDuration)) {
            // A non-integer videoDuration makes parseInt throw NumberFormatException; an empty one
            // leaves videoTime unchanged.
            videoTime =  TimeUtils.formatSeconds(Integer.parseInt(videoDuration));
        }
        if (!TextUtils.isEmpty(videoRate)) {
            // Example: with width 1080, dpToPx 54 returning 162 and dpToPx 80 returning 240, a
            // rate of 1.5 yields vesselHeight 918 and videoCoverWidth 678. A rate of 0.8 yields
            // vesselHeight (int)(918 * 0.5625) = 516 and videoCoverWidth -1. A rate of exactly 1
            // takes the first branch, and a non-numeric rate makes parseDouble throw.
            if (Double.parseDouble(videoRate) >= 1) { //横屏
                vesselHeight = width - ViewUtils.dpToPx(context, 54);
                videoCoverWidth = vesselHeight - ViewUtils.dpToPx(context, 80);
                videoCoverRadius=0;
                showMode=0;
                videoCoverScaleType=ImageView.ScaleType.CENTER_CROP;
            } else { //竖屏
                vesselHeight = (int) ((width - ViewUtils.dpToPx(context, 54)) * 0.5625);//容器高
                videoCoverWidth =-1;
                videoCoverScaleType=ImageView.ScaleType.CENTER_CROP;
                showMode=1;
                videoCoverRadius=ViewUtils.dpToPx(context,4);
            }
        }
    }

    @Override
    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setVideoProgress(int videoProgress) {
        this.videoProgress = videoProgress;
    }
}
