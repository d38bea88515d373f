/*
 * Holds the parsed pay-for-another details that the info request fills and the info callback
 * renders. The lists start empty rather than null, so readers can iterate over them without
 * checks.
 */
package com.dangdang.buy2.checkout.replacepay;

import com.dangdang.model.ColorRange;

import java.util.ArrayList;
import java.util.List;

/**
 * 代付详情
 */
public final class ReplacePayInfo {
    /** 文案提示, 包含可代付商品个数以及天数 */
    public String topTips;
    /** 支付是否可用的标识 */
    public boolean isValid;
    /** 代付总价 */
    public String payableAmount;
    /** 剩余支付时间,单位秒 */
    public int remainingPayDuration;
    /** 剩余分享次数 */
    public String remainingTimes;
    /** 不可用原因说明 */
    public String invalidReasonTips;
    /** 描述说明 */
    public List<String> descriptions = new ArrayList<>();
    /** 代付商品  */
    public List<ReplacePayProductInfo> products = new ArrayList<>();
    public List<ColorRange> colorRanges = new ArrayList<>();

    /**
     * Package-private nested type; each instance is one product row built from an element of the
     * products array.
     */
    static class ReplacePayProductInfo {
        /* 商品图片: */
        public String imageUrl;
        /* 商品标题 */
        public String productName;
        /* 商品数量 */
        public String productCount;
    }
}
