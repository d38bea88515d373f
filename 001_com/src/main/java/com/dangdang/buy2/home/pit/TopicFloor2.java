/*
 * Parses the topic object of a topic floor into title, subtitle, label, link, title style and two
 * background gradient colors.
 */
package com.dangdang.buy2.home.pit;

import android.graphics.Color;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * Title: TopicFloor2
 * Description: 楼层数据结构
 */
public final class TopicFloor2 extends BaseFloor {
    public static ChangeQuickRedirect patchRedirect;
    /** 背景渐变 1 */
    public int bgGradient1;
    /** 背景渐变 2 */
    public int bgGradient2;
    /** 标签图URL */
    public String labelImgUrl;
    /** 跳转链接 */
    public String linkUrl;
    /** 标题图URL */
    public String titleImgUrl;
    /** 标题内容 */
    public String titleText;
    /** 副标题内容 */
    public String subTitle2;
    /** 标题样式 */
    public int titleStyle;

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14222, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(json);
        if (json != null) {
            // A missing or non-object topic leaves every field at its default, with both gradients
            // 0.
            JSONObject topic = json.optJSONObject("topic");
            if (topic != null) {
                titleImgUrl = topic.optString("titleImgUrl");
                titleText = topic.optString("titleText");
                // Titles longer than eight characters are cut to the first eight, so ABCDEFGHIJ
                // becomes ABCDEFGH; the subtitle below is cut the same way.
                if (!StringUtils.isEmpty(titleText) && titleText.length() > 8) {
                    titleText = titleText.substring(0, 8);
                }
                // Stored in subTitle2, apart from the subTitle kept by BaseFloor.
                subTitle2 = topic.optString("subTitle");
                if (!StringUtils.isEmpty(subTitle2) && subTitle2.length() > 8) {
                    subTitle2 = subTitle2.substring(0, 8);
                }
                labelImgUrl = topic.optString("labelImgUrl");
                titleStyle = topic.optInt("titleStyle");
                linkUrl = topic.optString("linkUrl");
                // The white default applies only when the key is absent; a present value that
                // Color.parseColor cannot read makes it throw IllegalArgumentException and stops
                // the parse here.
                bgGradient1 = Color.parseColor(topic.optString("bgGradient1", "#ffffff"));
                bgGradient2 = Color.parseColor(topic.optString("bgGradient2", "#ffffff"));
            }
        }
    }
}
