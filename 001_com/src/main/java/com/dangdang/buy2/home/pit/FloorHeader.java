/*
 * Holds a floor header's texts, links, colors and timing read from snake_case JSON keys, and
 * derives strings and a countdown from them. handleJson also stamps the local clock, which
 * getRemainingMillis needs to count elapsed time. getAddressInfo combines the address set through
 * setAddress with the floor id, and getTraceKey puts trace in front of that; BaseFloor builds its
 * header texts from these two.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.display.HomeDataCallback;
import com.dangdang.core.util.ColorParser;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * <p>
 * Title: FloorHeader
 * 楼层 头部信息封装类。
 */
public class FloorHeader implements HomeDataCallback {

    public static ChangeQuickRedirect patchRedirect;
    public String backgroundColor;
    public String backgroundImg;
    public String floorId;
    public String linkUrl;
    /**
     * 更多文案
     */
    public String moreText;
    public String moreLinkUrl;
    public String moreTextColor;
    public int displayFlag;

    public String titleImg;
    public String titleText;
    public String trace;
    /**
     * handleJson sets none of the fields from filterText through bgStyle, nor displayFlag, so they
     * keep their defaults unless assigned directly.
     */
    public String filterText;
    public String displayStyle;
    public String extraText;
    /** Pit header only (PitConfig): "1" is the light top font style, bgStyle 1 is bgColor and 2 backgroundImg. */
    public String topFontStyle;
    public String userType;
    public String bgColor;
    public int bgStyle;

    private String address;
    private long localTime;
    private long sectionDate;
    private long serverTime;

    @Override
    public void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14204, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        linkUrl = json.optString("link_url");
        titleText = json.optString("title_text");
        titleImg = json.optString("title_img");
        floorId = json.optString("floor_identification");
        serverTime = json.optLong("server_time");
        sectionDate = json.optLong("section_date");
        // Local receive time for the server timestamps above; getRemainingMillis subtracts it from
        // the current clock.
        localTime = System.currentTimeMillis();
        moreText = json.optString("more_text");
        moreTextColor = json.optString("more_text_color");
        moreLinkUrl = json.optString("more_link_url");
        backgroundImg = json.optString("background_img");
        backgroundColor = json.optString("background_color");
        trace = json.optString("trace");
    }

    /**
     * @return a time millis
     */
    public final long getRemainingMillis() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14205, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Example: server_time 1000 and section_date 1060 give 60000 ms, and 5000 ms after
        // handleJson the result is 55000; it turns negative once the section date passes. Before
        // handleJson runs, localTime is 0.
        long remainTime = (sectionDate - serverTime) * 1000;
        long passTime = System.currentTimeMillis() - localTime;
        return remainTime - passTime;
    }

    public final int getFloorValue(int defaultColor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(defaultColor)}, this, patchRedirect, false, 14207, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ColorParser.parseColor(backgroundColor, defaultColor);
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    /**
     * 位置相关的信息。
     *
     * @return a position info String. @NonNull
     */
    public final String getAddressInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14208, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null address prints as address=null; with address a1 and floor id f2 the result is
        // address=a1#floor=f2.
        return "address=" + this.address + "#" + "floor=" + floorId;
    }

    /**
     * trace 与位置信息的组合
     *
     * @return floorTraceKey @NonNull
     */
    public final String getTraceKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14209, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (StringUtils.isEmpty(trace)) {
            return getAddressInfo();
        } else {
            return trace + "#" + getAddressInfo();
        }
    }
}
