/*
 * Parses a video floor from JSON and then computes layout values for showing it. fromJson copies
 * the shared FloorBase fields, counts, flags and video links and returns the same instance;
 * applyLayout must run afterwards because it reads videoDuration and videoRatio to fill the public
 * durationText, imageHeight, textWidth, paddingTop, ratioLayout and scaleType fields. The praise
 * count and flag can then be updated locally through setPraiseNum and markPraised.
 */
package com.dangdang.buy2.homepage.floor;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dangdang.business.util.ViewUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.TimeUtils;

import org.json.JSONObject;

public class FloorVideo extends FloorBase {
    private String releaseTime;
    private String praiseNum;
    private boolean praised;
    private boolean collected;
    private String collectNum;
    private String commentNum;
    private String commentJumpUrl;
    private String isSelf;
    private String videoImageUrl;
    private String videoUrl;
    private String videoDuration;
    private String videoRatio;
    private String videoJumpUrl;
    private String videoTitle;
    public boolean wonderful;
    public String checkStatusDesc;

    /**
     * Public fields with no accessors; durationText, imageHeight, textWidth, paddingTop,
     * ratioLayout and scaleType hold their defaults until applyLayout sets them.
     */
    public int offsetTop = 0;
    public String durationText;//视频长度文本
    public int imageHeight;
    public int textWidth;
    public int paddingTop;
    public int ratioLayout = 0;
    public ImageView.ScaleType scaleType;
    public boolean pinned;
    public boolean expanded = false;

    private boolean detached = false;

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public boolean isPraised() {
        return praised;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getCommentJumpUrl() {
        return commentJumpUrl;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoJumpUrl() {
        return videoJumpUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public FloorVideo fromJson(JSONObject floor) {
        // When StringUtils.isEmpty reports the input empty, the object is returned with every
        // field unchanged.
        if (StringUtils.isEmpty(floor))
            return this;
        this.floorType = floor.optString("floorType");
        this.floorTitle = floor.optString("floorTitle");
        this.floorContentId = floor.optString("floorContentId");
        // optString gives "" for a missing key, so absent fields become empty strings; applyLayout
        // treats an empty duration or ratio as not given.
        this.releaseTime = floor.optString("releaseTime");
        this.praiseNum = floor.optString("praiseNum");
        this.collectNum = floor.optString("collectNum");
        this.collected = floor.optBoolean("isCollect");
        this.commentNum = floor.optString("commentNum");
        this.commentJumpUrl = floor.optString("commentJumpUrl");
        this.isSelf = floor.optString("isSelf");
        this.videoImageUrl = floor.optString("videoImageUrl");
        this.videoUrl = floor.optString("videoUrl");
        this.videoDuration = floor.optString("videoDuration");
        this.videoRatio = floor.optString("videoRatio");
        this.videoJumpUrl = floor.optString("videoJumpUrl");
        this.videoTitle = floor.optString("videoTitle");
        this.praised = floor.optBoolean("isPraise");
        // Only the integer 1 counts as wonderful; a missing key or any other number gives false.
        this.wonderful = 1 == floor.optInt("isWonderful", 0);
        this.checkStatusDesc = floor.optString("checkStatusDesc", "");
        return this;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    /**
     * Sets the flag only; praiseNum keeps its old text until setPraiseNum is called.
     */
    public void markPraised() {
        this.praised = true;
    }

    public void applyLayout(Context context) {
        // Screen width in pixels; each size below is derived from it minus a fixed 54 dp margin.
        int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;

        if (!TextUtils.isEmpty(videoDuration)) {
            // videoDuration must hold a whole number of seconds here, since Integer.parseInt
            // throws NumberFormatException on text such as "12.5"; when the duration is empty,
            // durationText keeps its earlier value.
            durationText = TimeUtils.formatSeconds(Integer.parseInt(videoDuration));
        }
        // A ratio below 1 picks this layout; an empty ratio, or one of 1 or more, falls to the
        // else branch. A non-empty ratio must parse as a number, or parseDouble throws.
        if (!TextUtils.isEmpty(videoRatio) && !(Double.parseDouble(videoRatio) >= 1)) {
            // Height is 0.5625 of the usable width. If the screen is 1080 px wide and
            // dpToPx(context, 54) returns 162, the width is 918 and the height is (int) 516.375 =
            // 516.
            imageHeight = (int) (0.5625 * (deviceWidth - ViewUtils.dpToPx(context, 54)));
            textWidth = -1;
            scaleType = ImageView.ScaleType.CENTER_CROP;
            paddingTop = ViewUtils.dpToPx(context, 4);
            // ratioLayout is 1 only in this branch; the else branch resets it to 0, so the value
            // always matches the last applyLayout call.
            ratioLayout = 1;
        } else {
            // Square image: the height equals the usable width, 918 on the screen above, and
            // textWidth is 80 dp narrower than that.
            imageHeight = deviceWidth - ViewUtils.dpToPx(context, 54);
            textWidth = imageHeight - ViewUtils.dpToPx(context, 80);
            paddingTop = 0;
            ratioLayout = 0;
            scaleType = ImageView.ScaleType.CENTER_CROP;
        }
    }
}
