/*
 * Parses a seckill card's display fields from camelCase JSON and records how far the server clock
 * is from the device clock. It also derives a two-colour background gradient and a key.
 * gradientColors reads the bgGradient strings that handleJson stores, so it returns null until
 * handleJson has filled both.
 */
package com.dangdang.buy2.home.floor;

import android.graphics.Color;
import android.text.TextUtils;

import com.dangdang.core.util.ColorParser;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class SeckillCard extends BaseHomeItem {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * type and titleStyle default to -1 when their keys are absent; cardLabel defaults to 0.
     */
    public int type;
    public int titleStyle;
    public String title;
    public String titleImgUrl;
    public String titleBgGradient1;
    public String titleBgGradient2;
    public int cardLabel;
    public String labelImgUrl;
    public String labelText;
    public String labelTextColor;
    public String imgUrl;
    public String smallImgUrl;
    public String bgGradient1;
    public String bgGradient2;
    public String groupNumber;
    public String linkUrl;
    public long todayKillTime;
    public String killPrice;
    public String logoImgUrl;
    public String labelBgColor;
    public long countdownSeconds;// 服务器时间与本地时间的差值（秒）
    public String trace;
    public String productName;
    public boolean newBookSwitch;

    /**
     * get 背景渐变颜色
     *
     * @return 背景渐变颜色
     */
    public final int[] gradientColors() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14292, new Class[0], int[].class);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        // Both gradient strings must be non-empty, otherwise null is returned and callers must
        // cope with it.
        if (!TextUtils.isEmpty(bgGradient1) && !TextUtils.isEmpty(bgGradient2)) {
            int colors[] = new int[2];
            StringBuilder sb = new StringBuilder(bgGradient1);
            if (sb.length() > 1) {
                // Inserting two hex digits after the leading character turns "#RRGGBB" into
                // Android's "#AARRGGBB" form, e.g. "#ff6600" becomes "#00ff6600", which is fully
                // transparent; a one-character string is left as it is.
                sb.insert(1, "00");
            }
            StringBuilder sb2 = new StringBuilder(bgGradient2);
            if (sb2.length() > 1) {
                // The second stop gets alpha 0x14, i.e. 20 of 255, e.g. "#ff6600" becomes
                // "#14ff6600".
                sb2.insert(1, "14");
            }
            // Each colour is parsed with a white fallback of the same alpha passed as the second
            // argument to ColorParser.
            colors[0] = ColorParser.parseColor(sb.toString(), Color.parseColor("#00ffffff"));
            colors[1] = ColorParser.parseColor(sb2.toString(), Color.parseColor("#14ffffff"));
            return colors;
        }

        return null;
    }

    /**
     * 秒杀 floor handle json.
     */
    @Override
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14295, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        this.type = jSONObject.optInt("type", -1);
        this.titleStyle = jSONObject.optInt("titleStyle", -1);
        this.title = jSONObject.optString("title");
        this.titleImgUrl = jSONObject.optString("titleImgUrl");
        this.titleBgGradient1 = jSONObject.optString("titleBgGradient1");
        this.titleBgGradient2 = jSONObject.optString("titleBgGradient2");
        this.cardLabel = jSONObject.optInt("cardLabel");
        this.labelImgUrl = jSONObject.optString("labelImgUrl");
        this.labelText = jSONObject.optString("labelText");
        this.labelTextColor = jSONObject.optString("labelTextColor");
        this.imgUrl = jSONObject.optString("imgUrl");
        this.smallImgUrl = jSONObject.optString("smallImgUrl");
        this.bgGradient1 = jSONObject.optString("bgGradient1");
        this.bgGradient2 = jSONObject.optString("bgGradient2");
        this.groupNumber = jSONObject.optString("groupNumber");
        this.linkUrl = jSONObject.optString("linkUrl");
        this.todayKillTime = jSONObject.optLong("todayKillTime");
        this.killPrice = jSONObject.optString("killPrice");
        this.logoImgUrl = jSONObject.optString("logoImgUrl");
        this.labelBgColor = jSONObject.optString("labelBgColor");

        // nowTime is in seconds, so the local millisecond clock is divided by 1000 first; e.g.
        // nowTime 1000 and local time 990 s give 10. A missing nowTime reads as 0 and yields the
        // negative of the local epoch seconds.
        countdownSeconds = jSONObject.optLong("nowTime") - (System.currentTimeMillis() / 1000);
        trace = jSONObject.optString("trace");
        productName = jSONObject.optString("productName");
        newBookSwitch = jSONObject.optBoolean("newBookSwitch");
    }

    @Override
    public final String getKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14296, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A non-empty trace goes in front: trace "t", type 2 and titleStyle 1 give
        // "t#type=2#titleStyle=1#" followed by the base key. Without a trace the key starts at
        // "type=".
        if (!StringUtils.isEmpty(trace)) {
            return trace + "#type=" + type + "#titleStyle=" + titleStyle + "#" + super.getKey();
        }
        return "type=" + type + "#titleStyle=" + titleStyle + "#" + super.getKey();
    }
}
