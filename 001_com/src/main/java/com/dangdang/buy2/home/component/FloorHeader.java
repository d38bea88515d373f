/*
 * Holds a floor's header settings parsed from JSON: title text or image, a "more" link with text
 * and color, a background image and color, a shared click link, and a floor id. It also stores the
 * server time, the section end time and the local load time. From these it derives a countdown
 * that stays right even when the device clock differs from the server's. getDebugInfo joins the
 * address set through setAddress with the floor id.
 */
package com.dangdang.buy2.home.component;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * 楼层头部配置
 */
public class FloorHeader {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 楼层标题
     */
    public String titleText;
    public String titleImg;

    /**
     * 更多跳转文字
     */
    public String moreText;
    public String moreTextColor;
    public String moreLinkUrl;

    /**
     * 背景图
     */
    public String backgroundImg;
    private String backgroundColor;

    /**
     * 公共点击跳转链接
     */
    public String linkUrl;
    /**
     * 楼层标识
     */
    public String floorIdentification;

    /**
     * 服务器时间戳
     */
    private long serverTime;
    /**
     * 客户端加载数据时间
     */
    private long loadTime;
    /**
     * 结束时间
     */
    private long sectionDate;
    private String address;

    /**
     * Each call overwrites every field read here. optString yields "" and optLong yields 0 for
     * missing keys, so nothing is left null after a parse.
     */
    public final void parse(JSONObject jo) {
        if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 11832, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        linkUrl = jo.optString("link_url");

        titleText = jo.optString("title_text");
        titleImg = jo.optString("title_img");
        
        floorIdentification = jo.optString("floor_identification");

        serverTime = jo.optLong("server_time");
        sectionDate = jo.optLong("section_date");
        // The load moment is taken on the device clock, so later elapsed time is measured on one
        // clock only.
        loadTime = System.currentTimeMillis();

        moreText = jo.optString("more_text");
        moreTextColor = jo.optString("more_text_color");
        moreLinkUrl = jo.optString("more_link_url");

        backgroundImg = jo.optString("background_img");
        backgroundColor = jo.optString("background_color");
    }

    public final long getRemainingMillis() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11833, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // Treats both server values as seconds. For example, section_date 1000 and server_time 940
        // give 60000 ms; 5000 ms after load that leaves 55000. The result goes negative once the
        // end has passed, and both values at 0 give minus the elapsed time.
        return ((sectionDate - serverTime) * 1000) - (System.currentTimeMillis() - loadTime);
    }

    public final int getBackgroundColor(int defaultColor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(defaultColor)}, this, changeQuickRedirect, false, 11835, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Uses defaultColor when backgroundColor cannot be parsed, including the "" left by a
        // missing key.
        return CommonUtils.parseColorOr(backgroundColor, defaultColor);
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getDebugInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11836, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A missing address prints as "null", because string concatenation turns a null reference
        // into that text.
        return "address=" + address + "#floor=" + floorIdentification;
    }
}
