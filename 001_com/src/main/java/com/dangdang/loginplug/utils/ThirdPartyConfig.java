package com.dangdang.loginplug.utils;

/**
 * Which third-party logins are offered and the keys they use. The keys are set per build; as
 * elsewhere in the code (PayDispatchTask), the placeholders stand until then.
 */
public final class ThirdPartyConfig {
    public static boolean enableAlipay = true;
    public static String alipayPartnerId = "YOUR_ALIPAY_PARTNER_ID";
    public static String alipayAppId = "YOUR_ALIPAY_APP_ID";
    public static String alipayProductCode = "YOUR_ALIPAY_PRODUCT_CODE";
    public static boolean enableQq = true;
    public static String qqAppId = "YOUR_QQ_APP_ID";
    public static boolean enableWeibo = true;
    public static String weiboAppKey = "YOUR_WEIBO_APP_KEY";
    public static String homeUrl = "YOUR_WEIBO_REDIRECT_URL";
    public static String weiboScope = "";
    public static boolean enableWechat = true;
    public static String wxAppId = "YOUR_WX_APP_ID";
    public static String wxAppSecret = "YOUR_WX_APP_SECRET";

    private ThirdPartyConfig() {
    }
}
