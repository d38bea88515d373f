/*
 * Holds price, promotion and banner data for a product and exposes part of it through
 * Product.IFloatData. getTitle, getContent and getFloatButtonType pass title, message and dataType
 * through StringUtils.nullToEmpty, and getFontSize returns bannerFontSize directly. Each of the
 * three string getters first lets PatchProxy supply the result and returns that result when it is
 * supported. FontStyle is a nested start and length pair filled from JSON by its own parser.
 */
package com.dangdang.model;

import com.dangdang.utils.ResponseParser;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class ProductPriceInfo implements Product.IFloatData, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String dataType;
    public String title;
    public String message;

    @Override
    public String getTitle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36699, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return StringUtils.nullToEmpty(title);
    }

    @Override
    public String getContent() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36700, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return StringUtils.nullToEmpty(message);
    }

    @Override
    public int getFontSize() {
        // Not routed through PatchProxy, unlike the three string getters; returns 0 when
        // bannerFontSize was never set.
        return bannerFontSize;
    }

    @Override
    public String getFloatButtonType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36701, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return StringUtils.nullToEmpty(dataType);
    }

    public static class FontStyle implements ResponseParser<JSONObject>, Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        public int start;
        public int length;

        /**
         * Missing keys read as 0 because optInt defaults to 0, so a style without them covers an
         * empty range at index 0. A null jsonObject throws NullPointerException once PatchProxy
         * declines the call.
         */
        @Override
        public void parser(JSONObject jsonObject) {
            if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 36702, new Class[]{JSONObject.class}, void.class).isSupported) {
                return;
            }
            start = jsonObject.optInt("start");
            length = jsonObject.optInt("length");
        }
    }

    /**
     * Same name and value layout as Product's price fields; the values are strings, not parsed
     * amounts.
     */
    public String price_1;
    public String price_2;
    public String price_3;
    public String price1_name;
    public String price2_name;
    public String price3_name;

    public String discount;

    public String is_have_dimesion;

    public String is_show_discount;
    public String login_note;
    public String login_url;
    public PromInfo shopPromo;
    /**
     * Starts null, unlike Product.proList, which starts as an empty list.
     */
    public List<PromInfo> proList;
    public String product_tag_one;
    public String product_tag_two;
    public String product_tag_three;
    public String count_down_time;
    public String count_down_name;
    public String vip_name;

    /*降价了链接跳转*/
    public String link_url_app;

    /*降价了活动提示信息*/
    public String price_type_name;
    /*多连续次数字样式*/
    public List<FontStyle> fontStyles;
    /*连续多个数字的大小*/
    public int bannerFontSize;

    /*拼团降价T型resmessage字段*/
    public String pintuanBannerContent;

    /*拼团降价T型参数字段*/
    public int min_buy_n;
    public int limit_buy_num;

}
