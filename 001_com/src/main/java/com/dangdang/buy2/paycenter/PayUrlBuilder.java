/*
 * Turns order ids and amounts into the semicolon-separated order_info strings the pay center
 * expects, builds the pay center URL around such a string, and opens the pay center or pay result
 * screen. Ordinary orders become "id,amount" pairs, and presale orders become "id,amount,stage"
 * triples where stage 1 is the deposit and stage 2 the balance. Each public format method copies
 * its input into a fresh PayCenterInfo and hands it to formatOrderMap or one of the two
 * formatPresaleMap overloads, so calls share no state. startPayCenter reads the order string from
 * an intent, wraps it in PayExtData, runs it through buildPayCenterUrl and restarts the same
 * intent at DDPayCenterActivity.
 */
package com.dangdang.buy2.paycenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.PayExtData;
import com.dangdang.buy2.model.PresalePay;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.PayCenterInfo;
import com.dangdang.model.RechargeOrder;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Payment Url Builder
 */
public final class PayUrlBuilder {
    /**
     * Every method except handlePayCallback passes this to PatchProxy.proxy first, and when the
     * returned result reports isSupported, that result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 格式化单个订单
    public static String formatRechargeOrder(RechargeOrder rechargeOrder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rechargeOrder}, null, changeQuickRedirect, true, 17262, new Class[]{RechargeOrder.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null order gives null, while formatOrderMap gives an empty string for an empty map, so
        // callers can tell missing input from an empty result.
        if (rechargeOrder == null)
            return null;
        PayCenterInfo payCenterInfo = new PayCenterInfo();
        payCenterInfo.orderMap.put(rechargeOrder.getOrderId(), rechargeOrder.getOrderPrice());
        payCenterInfo.shopId = "0";// 充值的店号
        // The result is a single "orderId,price" pair with no trailing separator, because
        // formatOrderMap strips the last semicolon.
        return formatOrderMap(payCenterInfo);
    }

    // 格式化单个订单
    public static String formatOrderEntry(String orderId, String orderPrice) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderId, orderPrice}, null, changeQuickRedirect, true, 17263, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Both id and price must be non-empty, otherwise no order string is built and null is
        // returned.
        if (TextUtils.isEmpty(orderPrice) || TextUtils.isEmpty(orderId))
            return null;
        PayCenterInfo payCenterInfo = new PayCenterInfo();
        payCenterInfo.orderMap.put(orderId, orderPrice);
        return formatOrderMap(payCenterInfo);
    }

    // 格式化多个订单
    public static String formatOrders(Map<String, String> orders) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orders}, null, changeQuickRedirect, true, 17264, new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty map yields null. A null map is not checked, so it fails on this call.
        if (orders.isEmpty())
            return null;
        PayCenterInfo payCenterInfo = new PayCenterInfo();
        // Entries are copied one by one into the PayCenterInfo map, so the caller's map is not
        // handed on to the formatter.
        for (String key : orders.keySet()) {
            payCenterInfo.orderMap.put(key, orders.get(key));
        }
        return formatOrderMap(payCenterInfo);
    }

    // 格式化多个订单（普通订单+预售订单）
    public static String formatOrdersWithPresale(Map<String, String> ordinaryOrders, Map<String, PresalePay> presaleOrders) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ordinaryOrders, presaleOrders}, null, changeQuickRedirect, true, 17265, new Class[]{Map.class, Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null is returned only when both maps are empty. If just one is empty, its part
        // contributes an empty string to the join below.
        if (ordinaryOrders.isEmpty() && presaleOrders.isEmpty())
            return null;

        String url_process1;
        String url_process2;

        // 普通订单
        PayCenterInfo payCenterInfo1 = new PayCenterInfo();
        for (String key : ordinaryOrders.keySet()) {
            payCenterInfo1.orderMap.put(key, ordinaryOrders.get(key));
        }
        url_process1 = formatOrderMap(payCenterInfo1);
        // The separator is added only when ordinary orders produced text, so "A,10;B,5" and
        // "P1,30,1" join as "A,10;B,5;P1,30,1", and with no ordinary orders the presale part
        // stands alone.
        if (!TextUtils.isEmpty(url_process1)) {
            url_process1 += ";";
        }

        // 预售订单
        PayCenterInfo payCenterInfo2 = new PayCenterInfo();
        for (String key : presaleOrders.keySet()) {
            payCenterInfo2.orderMapPresale.put(key, presaleOrders.get(key));
        }
        // This overload reads each order's own presaleType and payment_parse, unlike
        // formatPresaleOrders, which applies one pair to all orders.
        url_process2 = formatPresaleMap(payCenterInfo2);

        return url_process1 + url_process2;
    }

    // 格式化预售订单
    public static String formatPresaleOrders(Map<String, PresalePay> orders, String payment_parse, String presaleType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orders, payment_parse, presaleType}, null, changeQuickRedirect, true, 17266, new Class[]{Map.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Any missing piece (no orders, no payment stage or no presale type) yields null instead
        // of a partial string.
        if (orders.isEmpty() || TextUtils.isEmpty(payment_parse) || TextUtils.isEmpty(presaleType))
            return null;
        PayCenterInfo payCenterInfo = new PayCenterInfo();
        for (String key : orders.keySet()) {
            payCenterInfo.orderMapPresale.put(key, orders.get(key));
        }
        return formatPresaleMap(payCenterInfo, payment_parse, presaleType);
    }

    // 拼接普通订单：订单号,金额;订单号,金额
    public static String formatOrderMap(PayCenterInfo payCenterInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{payCenterInfo}, null, changeQuickRedirect, true, 17269, new Class[]{PayCenterInfo.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (payCenterInfo == null || payCenterInfo.orderMap.isEmpty())
            return "";
        // Each entry is appended as "key,value;" in the map's iteration order. For {A=10.00, B=5}
        // this builds "A,10.00;B,5;" and the deletion below turns it into "A,10.00;B,5".
        StringBuffer stringBuffer = new StringBuffer();
        for (String key : payCenterInfo.orderMap.keySet()) {
            stringBuffer.append(key + "," + payCenterInfo.orderMap.get(key) + ";");
        }
        // StringBuffer删除最后一个字符";"
        stringBuffer.deleteCharAt(stringBuffer.lastIndexOf(";"));
        return stringBuffer.toString();
    }

    // 按每个预售订单自身的类型拼接定金(1)/尾款(2)
    private static String formatPresaleMap(PayCenterInfo payCenterInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{payCenterInfo}, null, changeQuickRedirect, true, 17270, new Class[]{PayCenterInfo.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // An empty presale map yields "", so formatOrdersWithPresale can concatenate the result
        // directly.
        if (payCenterInfo.orderMapPresale.isEmpty())
            return "";
        StringBuffer stringBuffer = new StringBuffer();
        for (String key : payCenterInfo.orderMapPresale.keySet()) {
            PresalePay presalePay = payCenterInfo.orderMapPresale.get(key);
            String payment_parse = presalePay.payment_parse;
            String presaleType = presalePay.presaleType;
            // Orders missing either field are skipped without output and do not make the whole
            // string fail.
            if (TextUtils.isEmpty(payment_parse) || TextUtils.isEmpty(presaleType)) {
                continue;
            }
            // Type "1" always emits both stages, e.g. order P1 with deposit 30 and balance 70
            // gives "P1,30,1;P1,70,2;".
            if (presaleType.equals("1")) {
                stringBuffer.append(key + "," + payCenterInfo.orderMapPresale.get(key).presalePriceDeposit + ",1;");
                stringBuffer.append(key + "," + payCenterInfo.orderMapPresale.get(key).presalePriceBalance + ",2;");
            } else if (presaleType.equals("2")) {
                // For type "2" only one stage is sent: payment_parse "10" sends the deposit as
                // stage 1, "30" sends the balance as stage 2, and any other value emits nothing
                // for that order.
                if (payment_parse.equals("10")) {  // 在线支付定金
                    stringBuffer.append(key + "," + payCenterInfo.orderMapPresale.get(key).presalePriceDeposit + ",1;");
                } else if (payment_parse.equals("30")) {  // 全款
                    stringBuffer.append(key + "," + payCenterInfo.orderMapPresale.get(key).presalePriceBalance + ",2;");
                }
            }
        }
        // StringBuffer删除最后一个字符";"
        int index = stringBuffer.lastIndexOf(";");
        // If every order was skipped the buffer is empty and lastIndexOf returns -1, so nothing is
        // deleted and "" is returned.
        if (stringBuffer.length() > 0 && index != -1) {
            stringBuffer.deleteCharAt(index);
        }
        return stringBuffer.toString();
    }

    // 按统一的预售类型和支付阶段拼接定金(1)/尾款(2)
    private static String formatPresaleMap(PayCenterInfo payCenterInfo, String payment_parse, String presaleType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{payCenterInfo, payment_parse, presaleType}, null, changeQuickRedirect, true, 17271, new Class[]{PayCenterInfo.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Unlike the per-order overload, here one presaleType and payment_parse decide the stage
        // for every order in the map.
        if (payCenterInfo.orderMapPresale.isEmpty() || TextUtils.isEmpty(payment_parse) || TextUtils.isEmpty(presaleType))
            return "";
        StringBuffer stringBuffer = new StringBuffer();
        if (presaleType.equals("1")) {
            for (String key : payCenterInfo.orderMapPresale.keySet()) {
                stringBuffer.append(key + "," + payCenterInfo.orderMapPresale.get(key).presalePriceDeposit + ",1;");
                stringBuffer.append(key + "," + payCenterInfo.orderMapPresale.get(key).presalePriceBalance + ",2;");
            }
        } else if (presaleType.equals("2")) {
            if (payment_parse.equals("10")) {
                for (String key : payCenterInfo.orderMapPresale.keySet()) {
                    stringBuffer.append(key + "," + payCenterInfo.orderMapPresale.get(key).presalePriceDeposit + ",1;");
                }
            } else if (payment_parse.equals("30")) {
                for (String key : payCenterInfo.orderMapPresale.keySet()) {
                    stringBuffer.append(key + "," + payCenterInfo.orderMapPresale.get(key).presalePriceBalance + ",2;");
                }
            }
        }
        // StringBuffer删除最后一个字符";"
        int index = stringBuffer.lastIndexOf(";");
        // The guard covers type "2" with a payment_parse other than "10" or "30" and any unknown
        // presaleType, where the loops append nothing and the buffer holds no semicolon.
        if (index != -1) {
            stringBuffer.deleteCharAt(index);
        }
        return stringBuffer.toString();
    }

    // 拼接支付中心url
    static String buildPayCenterUrl(Context context, String flag, final PayExtData extData) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, flag, extData}, null, changeQuickRedirect, true, 17272, new Class[]{Context.class, String.class, PayExtData.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The URL is built in a fixed order: payment host, the caller's flag, the common request
        // fields, then order_info and the optional fields. The flag therefore has to end so that
        // the common fields can follow it directly; startPayCenter passes
        // "/paycenter.php?hasweixin=1&".
        StringBuilder stringBuilder = new StringBuilder();
        ApiRequest apiRequest = new ApiRequest(context);
        stringBuilder.append(CommonUtils.getPaymentUrl(context));

        stringBuilder.append(flag);
        // 拼接公共字段
        stringBuilder.append(apiRequest.fetchBaseUrl());
        // 拼接订单等字段
        stringBuilder.append("&order_info=");
        stringBuilder.append(extData.getOrderInfo());
        // 判断是否能拼接pageId
        if (context instanceof NormalActivity && flag.contains("/paycenter.php?")) {
            stringBuilder.append("&sourcePageId=");
            stringBuilder.append(((NormalActivity) context).getPageID());
        }
        stringBuilder.append("&order_type=");
        stringBuilder.append(extData.getOrderType());
        stringBuilder.append("&kmerger=");
        stringBuilder.append(extData.getKmerger());
        if (!TextUtils.isEmpty(extData.getOther())) {
            // getOther() is appended as is, with no "&" added, so its value must already start
            // with its own separator.
            stringBuilder.append(extData.getOther());
        }
        if (!TextUtils.isEmpty(extData.getOneyuanbuy())) {
            // The value "1" is sent on as oneyuanbuy. Any other non-empty value instead sends the
            // sign and the customer id fields.
            if (extData.getOneyuanbuy().equals("1")) {
                stringBuilder.append("&oneyuanbuy=");
                stringBuilder.append(extData.getOneyuanbuy());
            } else {
                stringBuilder.append("&sign=");
                stringBuilder.append(extData.getSign());
                stringBuilder.append("&custIdCryptOneyuanbuy=");
                stringBuilder.append(extData.getCustId());
            }
        }
        if (!TextUtils.isEmpty(extData.getAlipayCode())) {
            stringBuilder.append("&fail_code=");
            stringBuilder.append(extData.getAlipayCode());
        }
        return stringBuilder.toString();
    }

    /**
     * Starts the pay center only when the intent carries "pay_center_flag"; without it the method
     * returns and nothing is launched.
     */
    public static void startPayCenter(Context context, Intent data) {
        if (PatchProxy.proxy(new Object[]{context, data}, null, changeQuickRedirect, true, 17273, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        //提取bundle值
        String orderInfo = data.getStringExtra("pay_center_flag");
        String finishFlag = data.getStringExtra("pay_center_finish_flag");
        int orderType = data.getIntExtra("pay_center_type", 0);
        boolean isFromeEBook = data.getBooleanExtra("is_ebook_extra", false);
        String ebookId = data.getStringExtra("ProductId");
        int EBookType = data.getIntExtra("EBookType", 1);
        boolean isFromDetailForPayCenter = data.getBooleanExtra("isFromDetailForPayCenter", false);
        if (orderInfo != null) {
            // kmerger is chosen in this order: an explicit PAY_CENTER_KMERGER extra wins,
            // otherwise "1" when the finish flag names SettleH5Activity, otherwise "0".
            String kmerger = "0";
            // 进入支付页传递的kmerger，默认为0
            if (data.getStringExtra("PAY_CENTER_KMERGER") != null) {
                kmerger = data.getStringExtra("PAY_CENTER_KMERGER");
            } else {
                if (finishFlag != null) {
                    if (finishFlag.equals("com.dangdang.buy2.activities.SettleH5Activity")) {
                        kmerger = "1";
                    }
                }
            }

            // 是否安装微信的标签。1：安装；0：没安装
            String hasWeixinFlag = "hasweixin=" + "1";
            PayExtData payExtData = new PayExtData();
            payExtData.setKmerger(kmerger);
            payExtData.setOrderInfo(orderInfo);
            payExtData.setOrderType(String.valueOf(orderType));
            // The trailing "&" lets the common fields from fetchBaseUrl follow the hasweixin
            // parameter, and the "/paycenter.php?" prefix is what makes buildPayCenterUrl add
            // sourcePageId.
            String extra = "/paycenter.php?" + hasWeixinFlag + "&";
            String payCenterUrl = buildPayCenterUrl(context, extra, payExtData);

            // The incoming intent is reused and retargeted, so any extras not rewritten below also
            // reach DDPayCenterActivity.
            data.setClass(context, DDPayCenterActivity.class);
            data.putExtra("pay_center_url_flag", payCenterUrl);
            data.putExtra("pay_center_finish_flag", finishFlag);
            data.putExtra("is_ebook_extra", isFromeEBook);
            data.putExtra("ProductId", ebookId);
            data.putExtra("EBookType", EBookType);
            // pay_center_type was read as an int above but is written back as a String, so code
            // reading this intent after the restart must read it as a string.
            data.putExtra("pay_center_type", String.valueOf(orderType));
            data.putExtra("PAY_CENTER_ORDER_INFO", orderInfo);
            data.putExtra("PAY_CENTER_KMERGER", kmerger);
            data.putExtra("isFromDetailForPayCenter", isFromDetailForPayCenter);
            context.startActivity(data);
        }

    }

    /** Opens the pay result page with the pay center's answer and the e-book extras that data carries. */
    public static void handlePayCallback(Context context, Intent data) {
        // The same intent is redirected, so every extra the caller put on it passes to
        // DDPayResultActivity unchanged.
        data.setClass(context, DDPayResultActivity.class);
        context.startActivity(data);
    }

    public static void postPayCenterStart(final Context context, final PayExtData extData) {
        if (PatchProxy.proxy(new Object[]{context, extData}, null, changeQuickRedirect, true, 17274, new Class[]{Context.class, PayExtData.class}, Void.TYPE).isSupported) {
            return;
        }
        // The launch is delayed 1000 ms when the build display id matches the ROM check in
        // isFlymeRom; otherwise it is posted with no delay.
        long delay = 0;
        if (isFlymeRom()) {
            delay = 1000;
        }
        // Posting to the main looper runs H5LaunchRunnable on the UI thread even when this method
        // is called from another thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new H5LaunchRunnable(context, extData), delay);
    }

    private static boolean isFlymeRom() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17275, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            String displayId = getSystemProperty("ro.build.display.id", "");
            // getSystemProperty returns null when its reflective lookup fails, and
            // TextUtils.isEmpty treats that like an empty id, giving false.
            if (TextUtils.isEmpty(displayId))
                return false;
            if (displayId.toLowerCase().contains("flyme")) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static String getSystemProperty(String propName, String defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{propName, defaultValue}, null, changeQuickRedirect, true, 17276, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String value = null;

        try {
            // android.os.SystemProperties is not public SDK API, so it is reached by reflection
            // through its static get(String, String) method.
            Class spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class, String.class);
            // The method is static, so the receiver argument passed to invoke is ignored.
            value = (String) method.invoke(spClz, propName, defaultValue);
        } catch (ClassNotFoundException e1) {
        } catch (NoSuchMethodException e1) {
        } catch (IllegalAccessException e1) {
        } catch (IllegalArgumentException e1) {
        } catch (InvocationTargetException e) {
        } catch (Exception e1) {
        }
        // On any reflection failure value stays null and is returned, so defaultValue applies only
        // when the lookup itself succeeds.
        return value;
    }

    /**
     * 获取支付流程对应的支付渠道号(测试环境支持配置)
     * <p/>
     * 正式域名：0010000302
     * 外网测试域名：0010000438
     *
     * @return 支付渠道号
     */
    public static String getPayChannelCode(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 17277, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String payChannelCode = "0010000302";
        // Release builds always get the first code. Only debug builds whose stored domain flag is
        // "1" switch to the second.
        if ((AppConfig.isDebug(context))) {
            if (AppPreferences.getDomainFlag(CommonUtils.unwrapContext(context)).equals("1")) {
                // 外网
                payChannelCode = "0010000438";
            }
        }
        return payChannelCode;
    }

}
