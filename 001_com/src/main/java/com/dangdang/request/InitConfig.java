/*
 * Builds the "init" API request from device values and stored preferences, then parses the JSON
 * reply into this object's fields and several shared stores. request() fills the parameter map and
 * hands it to the base class. hanler() reads the reply, and an errorCode of 99 short-circuits to
 * only the update-prompt fields of timestampInfo. Otherwise most switches go to the KvStore
 * singleton, home pop-ups to the static HomePopManager.homePops list, host prefixes to
 * ApiHostResolver.prefixCache, and reader download tips to static fields of
 * DownloadDDReaderService. Callers read the rest through the public fields and getters after
 * hanler() has run.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.index.IndexCache;
import com.dangdang.buy2.model.StartLoadImage;
import com.dangdang.buy2.service.DownloadDDReaderService;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.request.ApiHostResolver;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.DeviceIdentifier;
import com.dangdang.core.utils.KvStore;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.model.BootVideo;
import com.dangdang.model.HomePop;
import com.dangdang.model.TimestampInfo;
import com.dangdang.model.VideoAD;
import com.dangdang.utils.HomePopManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitConfig extends ApiRequest {
    public int status = 0;
    /**
     * Stays null until a reply carries a non-empty index_video array; it is created once per
     * instance and only appended to afterwards.
     */
    public List<BootVideo> indexVideos;
    /**
     * Stays null unless the reply has a loading_image object, so callers must check it before use.
     */
    public StartLoadImage loadingImage;
    /**
     * Starts as an empty string and is overwritten by every non-99 reply, with an empty string
     * when the key is absent.
     */
    public String refreshImgUrl = "";
    public String hongbaoyuEnabled;
    public long custId;
    /**
     * Created in the constructor and never replaced, so hanler() can write into it without a null
     * check and callers can keep a reference.
     */
    public TimestampInfo timestampInfo;
    //语音语音入口开关
    private String voiceSearch;
    private String umtrace;
    private String loginStatus;
    private String jumpLinkUrl;
    /**
     * Holds the last value sent by request(); the empty initial value means nothing has been sent
     * yet.
     */
    private String oaid = "";
    private String androidId = "";

    public final String getJumpLinkUrl() {
        return jumpLinkUrl;
    }

    public final String getVoiceSearch() {
        return voiceSearch;
    }

    public final String getUmtrace() {
        return umtrace;
    }

    public final String getLoginStatus() {
        return loginStatus;
    }

    /**
     * timestampInfo must exist before hanler() runs, because both the errorCode 99 branch and the
     * normal branch assign into it.
     */
    public InitConfig(Context ctx) {
        super(ctx);
        timestampInfo = new TimestampInfo();
    }

    @Override
    public void request(Map<String, String> params) {

        // Every parameter must be put into the map before super.request(params) at the end, since
        // that call receives the map as it stands.
        params.put("action", "init");
        params.put("model", CommonUtils.encodedBrandModel);
        params.put("os_version", CommonUtils.osVersion);
        params.put("imei", CommonUtils.imei);
        params.put("phonenum", CommonUtils.phoneNumber);
        // Only whether a SIM serial is known is sent, as "y" or "n", never the serial itself.
        params.put("sim", TextUtils.isEmpty(CommonUtils.simSerial) ? "n" : "y");
        String dateCode = AppPreferences.getAddressDateCode(mContext);
        // "-1" is treated as "no stored code": then both check parameters are left out. Otherwise
        // the same code is sent under both address_check and category_check.
        if (!dateCode.equals("-1")) {
            params.put("address_check", dateCode);
            params.put("category_check", dateCode);
        }

        // oaid and androidId are kept on the instance as well as being sent, and each is added
        // only when non-empty, so the server sees no key rather than a blank value.
        oaid = CommonUtils.getOaid(mContext);
        if (!TextUtils.isEmpty(oaid)) {
            params.put("oaid", oaid);
        }
        androidId = DeviceIdentifier.getAndroidId(mContext);
        if (!TextUtils.isEmpty(androidId)) {
            params.put("androidid", androidId);
        }
        super.request(params);
    }

    @Override
    public void hanler(JSONObject data) {
        super.hanler(data);
        DebugLog.info("getConfig-response:" + data);
        if (data == null) {
            return;
        }
        // errorCode 99 carries the update fields at the top level rather than under "update".
        // After filling them the method returns, so no flag, pop-up or video from this reply is
        // stored. Defaults are box style 1 and Wi-Fi-only true.
        if (data.optInt("errorCode") == 99) {
            timestampInfo.version = data.optString("version");
            timestampInfo.msg = data.optString("updateMsg");
            timestampInfo.url = data.optString("updateUrl");
            timestampInfo.updateMsgBoxStyle = data.optInt("updateMsgBoxStyle", 1);
            timestampInfo.updateButtonConfirm = data.optString("updateButtonConfirm");
            timestampInfo.updateButtonCancel = data.optString("updateButtonCancel");
            timestampInfo.updateOnlyWifi = data.optBoolean("updateOnlyWifi", true);
            return;
        }
        hongbaoyuEnabled = data.optString("hongbaoyu_enabled");
        custId = data.optLong("cust_id");
        // timestamp is read here as a string; the loading-image block below reads the same key
        // again as a long.
        timestampInfo.timestamp = data.optString("timestamp");
        timestampInfo.permanentId = data.optString("permanent_id");
        JSONObject update = data.optJSONObject("update");
        // JSONObject.NULL.equals(x) is true for a null x, so this works as a null check;
        // optJSONObject gives null when "update" is missing or is not an object.
        if (!JSONObject.NULL.equals(update)) {
            timestampInfo.version = update.optString("version");
            timestampInfo.msg = update.optString("updateMsg");
            timestampInfo.url = update.optString("updateUrl");
            timestampInfo.updateMsgBoxStyle = update.optInt("updateMsgBoxStyle", 1);
            timestampInfo.updateButtonConfirm = update.optString("updateButtonConfirm");
            timestampInfo.updateButtonCancel = update.optString("updateButtonCancel");
            timestampInfo.updateOnlyWifi = update.optBoolean("updateOnlyWifi", true);
        }
        KvStore.getInstance().putBoolean("cash_coupon_native", data.optBoolean("cash_coupon_native"));
        KvStore.getInstance().putInt("cash_coupon_limit", data.optInt("coupon_limit_time", 1));
        JSONObject searchObj = data.optJSONObject("search_enter");
        // optString yields "" for a missing key, so any entry other than the string "1", including
        // a missing one, is stored as false.
        if (searchObj != null) {
            KvStore.getInstance().putBoolean("search_enter_product", searchObj.optString("product").equals("1") ? true : false);
            KvStore.getInstance().putBoolean("search_enter_mydd", searchObj.optString("mydangdang").equals("1") ? true : false);
            KvStore.getInstance().putBoolean("search_enter_cart", searchObj.optString("cart").equals("1") ? true : false);
            KvStore.getInstance().putBoolean("search_enter_bang", searchObj.optString("bang").equals("1") ? true : false);
            KvStore.getInstance().putBoolean("search_enter_find", searchObj.optString("faxian").equals("1") ? true : false);
        }
        JSONObject promo = data.optJSONObject("promo_info");
        // The || short-circuits, so a null promo never reaches optString. A promo counts only when
        // both link_url and img_url are non-empty; otherwise both URLs are cleared and hasPromo is
        // false.
        if (JSONObject.NULL.equals(promo) || TextUtils.isEmpty(promo.optString("link_url")) || TextUtils.isEmpty(promo.optString("img_url"))) {
            KvStore.getInstance().putString("promo_link_url", "");
            KvStore.getInstance().putString("promo_img_url", "");
            KvStore.getInstance().putBoolean("hasPromo", false);
        } else {
            KvStore.getInstance().putString("promo_link_url", promo.optString("link_url"));
            KvStore.getInstance().putString("promo_img_url", promo.optString("img_url"));
            KvStore.getInstance().putBoolean("hasPromo", true);
        }
        JSONObject abtestObj = data.optJSONObject("abtest");
        // When abtest is absent, none of these flags is written, so the values from an earlier
        // reply stay in KvStore. Keys without an explicit default read as false; login_https,
        // search_ab, order_detail_ab and express_detail_ab default to true.
        if (!JSONObject.NULL.equals(abtestObj)) {
            KvStore.getInstance().putBoolean("is_new_order", abtestObj.optInt("is_new_order", 0) == 1);
            KvStore.getInstance().putBoolean("FLAG_IS_NEW_PINTUAN_", abtestObj.optInt("group_buy_home", 0) == 1);
            KvStore.getInstance().putBoolean("FLAG_IS_NEW_PAY_CENTER", abtestObj.optBoolean("payment_org"));
            KvStore.getInstance().putBoolean("FLAG_IS_NEW_CHECKOUT_", abtestObj.optBoolean("android_payment_ab"));
            KvStore.getInstance().putBoolean("FLAG_IS_NEW_CHECKOUT_API", abtestObj.optBoolean("pay_app_type"));
            KvStore.getInstance().putBoolean("FLAG_IS_CHECKOUT_COUPON_", abtestObj.optBoolean("payment_coupon_android"));
            KvStore.getInstance().putBoolean("FLAG_IS_GESTURE_", abtestObj.optBoolean("gesture_control"));
            KvStore.getInstance().putBoolean("is_zenbedex_verify", abtestObj.optBoolean("zenbedex_login_valid", false));
            KvStore.getInstance().putBoolean("is_zenbedex_reg_verify", abtestObj.optBoolean("zenbedex_register_valid", false));
            KvStore.getInstance().putBoolean("dd_cart_multi_coupon", abtestObj.optBoolean("android_shop_cart", false));
            KvStore.getInstance().putBoolean("dd_cart_add_cart", abtestObj.optBoolean("cart_add", false));
            KvStore.getInstance().putBoolean("dd_cart_discount_detail", abtestObj.optBoolean("cart_coupon_new", false));
            KvStore.getInstance().putBoolean("add_on_item", abtestObj.optBoolean("promotion_alter", false));
            KvStore.getInstance().putBoolean("FLAG_NEW_HTTP_TO_HTTPS", abtestObj.optBoolean("app_http_to_https", false));
            KvStore.getInstance().putBoolean("new_discount_coupon", abtestObj.optBoolean("my_coupon_ab", false));
            // This flag and comment_center_ab are stored as ints, 1 for true and 0 for false, so
            // readers must use the int getter.
            KvStore.getInstance().putInt("book_bang_cancel", abtestObj.optBoolean("bang_cancel_btn") ? 1 : 0);
            KvStore.getInstance().putBoolean("FLAG_NEW_GET_COUPON", abtestObj.optBoolean("coupon_center", false));
            KvStore.getInstance().putBoolean("cloth_product", abtestObj.optBoolean("cloth_product", false));
            KvStore.getInstance().putBoolean("modify_button", abtestObj.optBoolean("modify_button", false));
            KvStore.getInstance().putBoolean("dd_community_comment_detail", abtestObj.optBoolean("android_comment_detail", false));
            KvStore.getInstance().putInt("comment_center_ab", abtestObj.optBoolean("android_comment_center", false) ? 1 : 0);
            KvStore.getInstance().putBoolean("login_https", abtestObj.optBoolean("login_https", true));
            KvStore.getInstance().putBoolean("dd_open_notifications", abtestObj.optBoolean("app_push_ab", false));
            KvStore.getInstance().putBoolean("sign_dialog_ab", abtestObj.optBoolean("sign_dialog_ab", false));
            KvStore.getInstance().putBoolean("mypointab",abtestObj.optBoolean("mypointab"));
            KvStore.getInstance().putBoolean("msg_center", abtestObj.optBoolean("msg_center", false));
            KvStore.getInstance().putBoolean("is_new_share", abtestObj.optBoolean("is_new_share", false));
            KvStore.getInstance().putBoolean("product_down_bang_price_android", abtestObj.optBoolean("product_down_bang_price_android", false));
            KvStore.getInstance().putBoolean("search_ab", abtestObj.optBoolean("search_ab", true));
            KvStore.getInstance().putBoolean("search_ab_2", abtestObj.optBoolean("search_ab_2", false));
            KvStore.getInstance().putBoolean("search_page_ver", abtestObj.optBoolean("search_page_ver", false));
            KvStore.getInstance().putBoolean("dd_home_price_off_ab", abtestObj.optBoolean("product_down_index_tips_android", false));
            KvStore.getInstance().putBoolean("product_down_seckill_android", abtestObj.optBoolean("product_down_seckill_android", false));
            KvStore.getInstance().putBoolean("dd_main_tab_recommend_ab", abtestObj.optBoolean("tab_home_recommand", false));
            KvStore.getInstance().putBoolean("order_detail_ab", abtestObj.optBoolean("order_detail_ab", true));//订单详情ab
            KvStore.getInstance().putBoolean("express_detail_ab", abtestObj.optBoolean("express_detail_ab", true));//查看物流详情ab
            KvStore.getInstance().putBoolean("hot_promotion_atmosphere", abtestObj.optBoolean("hot_promotion_atmosphere", false));//首页大促氛围
            KvStore.getInstance().putBoolean("product_add_cart_layer", abtestObj.optBoolean("product_add_cart_layer"));// 商品加车层
            KvStore.getInstance().putBoolean("product_optimize", abtestObj.optBoolean("product_optimize"));// 商品详情优化
            KvStore.getInstance().putBoolean("checkout_bottom_style_ab_android", abtestObj.optBoolean("checkout_bottom_style_ab_android", false));//结算页底部样式优化
            KvStore.getInstance().putBoolean("is_flutter_feedback", abtestObj.optBoolean("flutter_advice_feedback", false));//意见反馈Flutter
            KvStore.getInstance().putBoolean("product_height_ab", abtestObj.optBoolean("product_height_ab"));//商品详情卡片高度ab
            KvStore.getInstance().putBoolean("address_recognize_ab_android", abtestObj.optBoolean("address_recognize_ab_android", false));// 地址智能识别
            KvStore.getInstance().putBoolean("product_202006_ab",abtestObj.optBoolean("product_202006_ab"));

        }
        JSONObject loadingImageJson = data.optJSONObject("loading_image");
        if (!JSONObject.NULL.equals(loadingImageJson)) {
            loadingImage = new StartLoadImage();
            loadingImage.imageUrl = loadingImageJson.optString("image_url");
            loadingImage.linkUrl = loadingImageJson.optString("app_link");
            loadingImage.startDate = loadingImageJson.optString("valid_start_date");
            loadingImage.endDate = loadingImageJson.optString("valid_end_date");
            loadingImage.ddSrc = loadingImageJson.optString("dd_src");
            loadingImage.showSecond = loadingImageJson.optString("show_time");
            loadingImage.appComponentType = loadingImageJson.optString("app_component_type");
            // The server timestamp is in seconds and is turned into milliseconds: for example 5
            // becomes 5000. It is taken from the top-level reply, not from loading_image.
            loadingImage.currentsServerTime = data.optLong("timestamp") * 1000;
        }
        // These strings are always overwritten, becoming "" when the key is missing, because
        // optString defaults to an empty string.
        voiceSearch = data.optString("voice_search");
        umtrace = data.optString("umtrace");
        loginStatus = data.optString("login_status");
        jumpLinkUrl = data.optString("jump_link_url");
        refreshImgUrl = data.optString("refresh_img_url");
        // Only the string "1" turns the customer-service flag on; a numeric 1 in the JSON is also
        // read as "1" by optString.
        KvStore.getInstance().putBoolean("flag_customer", "1".equals(data.optString("imip_customer_service")));
        String loginBGUrl = data.optString("loginreg_img_url");
        LoginStore.getInstance(mContext).saveLoginBackground(loginBGUrl);
        KvStore.getInstance().putBoolean("hello_home_gray_style", data.optBoolean("sad_mode", false));

        // 处理弹窗数据
        JSONArray homePops = data.optJSONArray("home_pop_activity");
        // The static list is reused: it is created on first use and cleared afterwards, so it
        // holds only this reply's pop-ups. When home_pop_activity is absent, the previous list
        // stays untouched.
        if (!JSONObject.NULL.equals(homePops)) {
            if (HomePopManager.homePops == null) {
                HomePopManager.homePops = new ArrayList<HomePop>();
            } else {
                HomePopManager.homePops.clear();
            }
            for (int i = 0; i < homePops.length(); i++) {
                JSONObject homePopItem = homePops.optJSONObject(i);
                HomePop popData = new HomePop();
                popData.img_url = homePopItem.optString("img_url");
                popData.btn_text = homePopItem.optString("btn_text");
                popData.link_url = homePopItem.optString("link_url");
                popData.id = homePopItem.optString("pop_identification");
                popData.pop_type = homePopItem.optString("pop_type");
                popData.priority = homePopItem.optString("priority");
                popData.ddSrc = homePopItem.optString("dd_src");
                // Both ratios default to 0 when missing, which readers have to treat as "not set"
                // rather than as a size.
                popData.width_percent_of_screen = homePopItem.optDouble("width_percentage_of_screen", 0);//宽度占屏幕宽度的百分比
                popData.height_percent_of_width = homePopItem.optDouble("height_percent_of_width", 0);//高度占宽度的百分比
                popData.version = homePopItem.optString("version");
                HomePopManager.homePops.add(popData);
            }
        }

        // Every key in https_maps is copied into the shared prefix cache. If getString fails,
        // value stays null and the key is still put with that null.
        if (!JSONObject.NULL.equals(abtestObj)) {
            JSONObject httpsMaps = abtestObj.optJSONObject("https_maps");
            if (httpsMaps != null) {
                Iterator<String> httpsKeys = httpsMaps.keys();
                while (httpsKeys.hasNext()) {
                    String key = httpsKeys.next();
                    String value = null;
                    try {
                        value = httpsMaps.getString(key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiHostResolver.prefixCache.put(key, value);
                }

            }
        }
        // Unlike the abtest block, these top-level keys are written on every non-99 reply. A
        // missing key therefore resets the stored value to the default shown, for example 2000 for
        // publish_word_num.
        KvStore.getInstance().putBoolean("home_floor_modify", data.optBoolean("home_floor_modify", false));
        KvStore.getInstance().putInt("switch_h5_protocol", data.optInt("ebook_https_enabled", 0));
        KvStore.getInstance().putBoolean("enable_encrypt", data.optBoolean("enable_encrypt", false));
        KvStore.getInstance().putInt("pwd_encrypt", data.optInt("use_code_encrypted", 0));
        KvStore.getInstance().putInt("id_combine_open_close", data.optInt("id_combine_open_close", 0));
        KvStore.getInstance().putInt("showadflag", data.optInt("guang_gao_fa", 0));
        KvStore.getInstance().putBoolean("showbookdownload", data.optInt("ddreader_download_entrance", 0) == 1);
        KvStore.getInstance().putInt("cloth_shop", data.optInt("picture_search_enabled", 1));

        KvStore.getInstance().putInt("book_comment_up_limit",  data.optInt("publish_word_num", 2000));
        KvStore.getInstance().putInt("mall_comment_up_limit",  data.optInt("mall_word_num", 200));

        JSONObject commentLimitData = data.optJSONObject("long_comment_title_len");
        // The title limits, default max 40 and min 4, are written only when the object exists. The
        // content limits below are always written, defaulting to 300 and 20.
        if (!JSONObject.NULL.equals(commentLimitData)){
            KvStore.getInstance().putInt("long_comment_title_max_len", commentLimitData.optInt("max",40));
            KvStore.getInstance().putInt("long_comment_title_min_len",commentLimitData.optInt("min",4));
        }
        KvStore.getInstance().putInt("long_comment_content_min_len",data.optInt("long_comment_content_min_len", 300));
        KvStore.getInstance().putInt("long_comment_content_img_max_len",data.optInt("long_comment_content_img_max_len", 20));

        // 是否开启机器人客服入口
        KvStore.getInstance().putBoolean("flag_robot", data.optInt("robot_service", 0) == 1);
        // 电子书下载阅读的默认海报
        String imageUrl = data.optString("download_read_app_tips");
        String imageTitle = data.optString("download_read_app_tips_title");
        // These static fields are shared with DownloadDDReaderService and receive "" when the
        // reply lacks the keys.
        DownloadDDReaderService.downloadTips = imageUrl;
        DownloadDDReaderService.downloadTipsTitle = imageTitle;
        // 首页视频
        JSONObject videoObject = data.optJSONObject("home_video");
        // The VideoAD object is built in full before the check below, so a reply with an empty
        // video_link changes nothing in IndexCache.
        if (!JSONObject.NULL.equals(videoObject)) {
            VideoAD videoAd = new VideoAD();
            videoAd.gifUrl = videoObject.optString("gif_img");
            videoAd.labelUrl = videoObject.optString("static_img");
            videoAd.bigImageUrl = videoObject.optString("guide_img");
            videoAd.videoUrl = videoObject.optString("video_link");
            videoAd.linkUrl = videoObject.optString("link_url");
            // The index cache is updated only when a video URL is present; otherwise any earlier video
            // ad stays.
            if (!TextUtils.isEmpty(videoAd.videoUrl)) {
                IndexCache.getInstance().videoAd = videoAd;
            }
        }

        JSONArray videoArray = data.optJSONArray("index_video");
        // Only the first element of index_video is used, and it is appended, so a second hanler()
        // call on the same instance adds a second entry instead of replacing the first.
        if (videoArray != null && videoArray.length() > 0) {
            if (indexVideos == null) {
                indexVideos = new ArrayList<BootVideo>();
            }
            JSONObject indexVideoOb = videoArray.optJSONObject(0);
            if (indexVideoOb != null) {
                BootVideo indexVideo = new BootVideo();
                indexVideo.display_mode = indexVideoOb.optString("display_mode", "");
                indexVideo.title = indexVideoOb.optString("title", "");
                indexVideo.video_address = indexVideoOb.optString("video_address", "");
                indexVideo.video_url = indexVideoOb.optString("video_url", "");
                indexVideo.page_fit = indexVideoOb.optString("page_fit");
                indexVideo.start_time = indexVideoOb.optString("start_time", "");
                indexVideo.end_time = indexVideoOb.optString("end_time", "");
                indexVideos.add(indexVideo);
            }
        }
        KvStore.getInstance().putBoolean("home_recommend_pop", data.optInt("home_recommend_pop", 0) == 1);
        // The pop position defaults to 3 when the key is missing.
        KvStore.getInstance().putInt("home_recommend_pop_position", data.optInt("home_recommend_pop_position", 3));
        KvStore.getInstance().putBoolean("home_social_message_pop", data.optInt("home_social_message_pop", 0) == 1);
        KvStore.getInstance().putString("url_order", data.optString("url_order"));
        KvStore.getInstance().putString("url_reverse", data.optString("url_reverse"));
        String specImg = data.optString("faxian_spec_img", "");
        KvStore.getInstance().putString("flag_discovery_spec_img", specImg);

        JSONArray emailArray = data.optJSONArray("login_email_suffix");
        // A LinkedHashSet keeps the first-seen order and drops repeats: ["a","b","a"] is saved as
        // {a,b}. A missing array saves an empty set.
        LinkedHashSet<String> emailSuffixSet = new LinkedHashSet<>();
        if (emailArray != null) {
            for (int i = 0; i < emailArray.length(); i++) {
                try {
                    String emailSuffix = (String) emailArray.get(i);
                    emailSuffixSet.add(emailSuffix);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        AppSwitches.saveStringSet("login_email_suffix", emailSuffixSet);


        // optInt gives 0 for a missing key, so each shop flag is true only when the reply sends
        // exactly 1.
        int isNewShop = data.optInt("newshop");
        int isNewDDShop = data.optInt("newddshop");
        KvStore.getInstance().putBoolean("is_new_shop", isNewShop == 1 ? true : false);
        KvStore.getInstance().putBoolean("is_new_dd_shop", isNewDDShop == 1 ? true : false);
    }

}
