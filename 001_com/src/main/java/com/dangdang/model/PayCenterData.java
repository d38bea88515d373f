/*
 * Carries what a client needs to start a payment: raw third-party data, URLs, ids, a nested WXData
 * parameter set and a map of amounts that getPayPrice totals.
 */
package com.dangdang.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayCenterData extends Entry {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 2460849634635229714L;
    public boolean isJson = false;

    public String data = "";// 第三方需要的用于调起客户端的原始值
    public String contentUrl = "";// 微信支付 或 支付宝的第三方（微动不需传入）
    public String paymentId = "";
    public String payType = "";
    public String payUrl = "";// 微动支付URL,若为货到支付，则为成功页html
    public WXData wData;
    public HashMap<String, String> payMap = new HashMap<String, String>();
    public String aliMsg = "";
    public String aliResultMsg = "";

    /**
     * Adds every non-empty map value parsed as BigDecimal, skipping values that fail to parse,
     * then rounds half-up to 3 places and returns the double's string form: values "10.5", "bad"
     * and "2.25" give "12.75".
     */
    public String getPayPrice()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36695, new Class[0], String.class);
        if (result.isSupported)
        {
            return (String) result.result;
        }
        // Only an empty map yields "0"; a map whose values are all empty or unparsable sums to
        // zero and returns "0.0".
        if (payMap.isEmpty()) {
            return "0";
        }
        List<BigDecimal> list = new ArrayList<BigDecimal>();
        for (String key : payMap.keySet()) {
            String value = payMap.get(key);
            if (!TextUtils.isEmpty(value)) {
                try {
                    list.add(new BigDecimal(value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        int count = list.size();
        BigDecimal priceBigDecimal = new BigDecimal(0);
        for (int i = 0; i < count; i++) {
            priceBigDecimal = priceBigDecimal.add(list.get(i));
        }
        BigDecimal scb = priceBigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP);
        // Double's string form switches to exponent notation from 10^7 up, so a total of 10000000
        // comes back as "1.0E7".
        return String.valueOf(scb.doubleValue());
    }

    public static class WXData extends Entry {

        public String appId = "";
        public String partnerId = "";
        public String prepayId = "";
        public String nonceStr = "";
        public String timeStamp = "";
        public String packageValue = "";
        public String sign = "";
    }


}
