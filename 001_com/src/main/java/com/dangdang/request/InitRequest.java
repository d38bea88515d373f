/*
 * Builds the app's startup init call and turns its JSON reply into client configuration. request
 * adds device and address-check parameters to the map and hands it to the base class, which is set
 * to use HTTPS and the fixed gateway path. hanler then takes one of two paths. When errorCode is
 * 99, it fills only the update fields of timestampInfo. Otherwise it copies many flags, limits and
 * URLs into the shared KvStore and AppConfig and into static holders such as
 * PopDispatcher.popList, ApiHostResolver.prefixCache and DownloadDDReaderService, and keeps some
 * results on this instance for the caller to read afterwards.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.index.IndexCache;
import com.dangdang.buy2.model.StartLoadImage;
import com.dangdang.buy2.service.DownloadDDReaderService;
import com.dangdang.core.request.ApiHostResolver;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.DeviceIdentifier;
import com.dangdang.core.util.AppConfig;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.model.BootVideo;
import com.dangdang.model.HomePop;
import com.dangdang.model.TimestampInfo;
import com.dangdang.model.VideoAD;
import com.dangdang.utils.PopDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import dranelio.analytics.DDTracker;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class InitRequest extends ApiRequest2 {
    /**
     * Static hook checked by PatchProxy at the start of request and hanler; when it reports the
     * call as supported, the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Both device identifiers are fetched again on every request call and are sent only when
     * non-empty.
     */
    private String oaid = "";
    private String androidId = "";
    /**
     * Created once per instance. hanler fills its update fields from the top level when errorCode
     * is 99, and otherwise from the "update" object; timestamp and permanentId are set only on the
     * normal path.
     */
    public TimestampInfo timestampInfo = new TimestampInfo();
    public int status = 0;
    /**
     * Stays null unless a reply carries a loading_image object; each such reply replaces it with a
     * new instance.
     */
    public StartLoadImage loadingImage;
    public long custId;
    /**
     * Raw string from the reply, "" when the key is absent.
     */
    public String hongbaoyuEnabled;
    private String voiceSearch;
    private String umtrace;
    private String loginStatus;
    private String jumpLinkUrl;
    public String refreshImgUrl = "";
    /**
     * Created lazily on the first reply with a non-empty index_video array and only appended to
     * afterwards.
     */
    public List<BootVideo> indexVideos;

    /**
     * The four getters return values set by hanler; they are null before the first normal reply
     * and "" when the key is absent.
     */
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
     * Marks the call to go over HTTPS before request is ever invoked.
     */
    public InitRequest(Context context) {
        super(context);
        setUseHttps(true);
    }

    @Override
    public void request(Map<String, String> params) {
        // When a patch claims this method, the whole body is skipped, including the call to
        // super.request.
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 36777, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "init");
        params.put("model", StringUtils.model);
        params.put("os_version", StringUtils.osVersion);
        params.put("imei", StringUtils.imei);
        params.put("phonenum", StringUtils.phoneNumber);
        // Only a y/n flag for whether a SIM serial is known is sent, not the serial itself.
        params.put("sim", TextUtils.isEmpty(StringUtils.simSerial) ? "n" : "y");
        // The same refresh key is sent under two parameter names. The value "-1" means there is no
        // key, and then both are left out; key must not be null, since equals is called on it.
        String key = DataHelper.getAddressRefreshKey(mContext);
        if (!key.equals("-1")) {
            params.put("address_check", key);
            params.put("category_check", key);
        }
        oaid = StringUtils.getOaid(mContext);
        androidId = DeviceIdentifier.getAndroidId(mContext);
        // An empty identifier is left out of the map instead of being sent as an empty parameter.
        if (!TextUtils.isEmpty(androidId)) {
            params.put("androidid", androidId);
        }
        if (!TextUtils.isEmpty(oaid)) {
            params.put("oaid", oaid);
        }
        // Runs after every put, so the base class sees the complete map.
        super.request(params);
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        // The params argument is ignored, so every init call uses this one path.
        return "/mapi7/mobile/init?";
    }

    @Override
    public void hanler(JSONObject responseData) {
        // Patch hook, as in request.
        if (PatchProxy.proxy(new Object[]{responseData}, this, patchRedirect, false, 36778, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handler runs before the null check, so it also receives a null reply.
        super.hanler(responseData);
        AppLogger.info("getConfig-response:" + responseData);
        if (responseData == null) {
            return;
        }
        // errorCode 99 is a forced-update reply. Only the update fields are read from the top
        // level and the method returns, so no flags, promo data or pop lists are touched and
        // earlier stored values stay as they were. updateMsgBoxStyle defaults to 1 and
        // updateOnlyWifi to true.
        if (responseData.optInt("errorCode") == 99) {
            timestampInfo.version = responseData.optString("version");
            timestampInfo.msg = responseData.optString("updateMsg");
            timestampInfo.url = responseData.optString("updateUrl");
            timestampInfo.updateMsgBoxStyle = responseData.optInt("updateMsgBoxStyle", 1);
            timestampInfo.updateButtonConfirm = responseData.optString("updateButtonConfirm");
            timestampInfo.updateButtonCancel = responseData.optString("updateButtonCancel");
            timestampInfo.updateOnlyWifi = responseData.optBoolean("updateOnlyWifi", true);
            return;
        }
        hongbaoyuEnabled = responseData.optString("hongbaoyu_enabled");
        // From here on, absent keys give "" for strings and 0 for numbers, so custId is 0 when
        // cust_id is missing.
        custId = responseData.optLong("cust_id");
        timestampInfo.timestamp = responseData.optString("timestamp");
        timestampInfo.permanentId = responseData.optString("permanent_id");
        JSONObject mUpdateJson = responseData.optJSONObject("update");
        // optJSONObject returns null for a missing or non-object value, and
        // JSONObject.NULL.equals(null) is true, so this test skips a missing block; the other
        // optional blocks below use the same idiom.
        if (!JSONObject.NULL.equals(mUpdateJson)) {
            timestampInfo.version = mUpdateJson.optString("version");
            timestampInfo.msg = mUpdateJson.optString("updateMsg");
            timestampInfo.url = mUpdateJson.optString("updateUrl");
            timestampInfo.updateMsgBoxStyle = mUpdateJson.optInt("updateMsgBoxStyle", 1);
            timestampInfo.updateButtonConfirm = mUpdateJson.optString("updateButtonConfirm");
            timestampInfo.updateButtonCancel = mUpdateJson.optString("updateButtonCancel");
            timestampInfo.updateOnlyWifi = mUpdateJson.optBoolean("updateOnlyWifi", true);
        }
        KvStore.getInstance().putBoolean("cash_coupon_native", responseData.optBoolean("cash_coupon_native"));
        // coupon_limit_time is stored under the key cash_coupon_limit and defaults to 1.
        KvStore.getInstance().putInt("cash_coupon_limit", responseData.optInt("coupon_limit_time", 1));

        JSONObject searchObject = responseData.optJSONObject("search_enter");
        if (searchObject != null) {
            // Each entry flag is true only when optString gives exactly "1". A numeric 1 also
            // becomes "1", but a JSON true gives "true" and so false.
            KvStore.getInstance().putBoolean("search_enter_product", searchObject.optString("product").equals("1"));
            KvStore.getInstance().putBoolean("search_enter_mydd", searchObject.optString("mydangdang").equals("1"));
            KvStore.getInstance().putBoolean("search_enter_cart", searchObject.optString("cart").equals("1"));
            KvStore.getInstance().putBoolean("search_enter_bang", searchObject.optString("bang").equals("1"));
            KvStore.getInstance().putBoolean("search_enter_find", searchObject.optString("faxian").equals("1"));
        }
        //优惠信息，包含linkurl，imgurl
        JSONObject mPromoInfo = responseData.optJSONObject("promo_info");
        // Promo data is kept only when both link_url and img_url are non-empty. Otherwise both are
        // cleared to "" and hasPromo is set to false, so half-filled promo data is never stored.
        // The NULL test comes first so optString is never called on a null object.
        if (JSONObject.NULL.equals(mPromoInfo) || TextUtils.isEmpty(mPromoInfo.optString("link_url")) || TextUtils.isEmpty(mPromoInfo.optString("img_url"))) {
            KvStore.getInstance().putString("promo_link_url", "");
            KvStore.getInstance().putString("promo_img_url", "");
            KvStore.getInstance().putBoolean("hasPromo", false);
        } else {
            KvStore.getInstance().putString("promo_link_url", mPromoInfo.optString("link_url"));
            KvStore.getInstance().putString("promo_img_url", mPromoInfo.optString("img_url"));
            KvStore.getInstance().putBoolean("hasPromo", true);
        }

        JSONObject abtestJson = responseData.optJSONObject("abtest");
        // The A/B flags are written only when the abtest object is present; when it is absent, the
        // stored values are kept. optBoolean without a default gives false, while login_https,
        // search_ab, order_detail_ab, logistics_map_ab and is_new_message_domain default to true.
        if (!JSONObject.NULL.equals(abtestJson)) {
            // These two are read as integers, so only the value 1 turns them on; a JSON true is
            // not a number, so optInt falls back to 0.
            KvStore.getInstance().putBoolean("is_new_order", abtestJson.optInt("is_new_order", 0) == 1);//新订单列表
            KvStore.getInstance().putBoolean("FLAG_IS_NEW_PINTUAN_", abtestJson.optInt("group_buy_home", 0) == 1);//新拼团主页
            KvStore.getInstance().putBoolean("FLAG_IS_NEW_PAY_CENTER", abtestJson.optBoolean("payment_org"));//新支付中心
            KvStore.getInstance().putBoolean("FLAG_IS_NEW_CHECKOUT_", abtestJson.optBoolean("android_payment_ab"));//新版checkout
            KvStore.getInstance().putBoolean("FLAG_IS_NEW_CHECKOUT_API", abtestJson.optBoolean("pay_app_type"));//新版收银台ab
            KvStore.getInstance().putBoolean("FLAG_IS_CHECKOUT_COUPON_", abtestJson.optBoolean("payment_coupon_android"));//checkout优惠券View
            KvStore.getInstance().putBoolean("FLAG_IS_GESTURE_", abtestJson.optBoolean("gesture_control"));//是否做密码验证接口
            KvStore.getInstance().putBoolean("dd_cart_multi_coupon", abtestJson.optBoolean("android_shop_cart", false));//多店铺优惠券AB
            KvStore.getInstance().putBoolean("dd_cart_add_cart", abtestJson.optBoolean("cart_add", false));//购物车加车提示
            KvStore.getInstance().putBoolean("dd_cart_discount_detail", abtestJson.optBoolean("cart_coupon_new", false));//购物车优惠明细
            KvStore.getInstance().putBoolean("add_on_item", abtestJson.optBoolean("promotion_alter", false));//加价购详情
            KvStore.getInstance().putBoolean("FLAG_NEW_HTTP_TO_HTTPS", abtestJson.optBoolean("app_http_to_https", false));//http-https
            KvStore.getInstance().putBoolean("new_discount_coupon", abtestJson.optBoolean("my_coupon_ab", false));//全场券

            // Stored as an int (1 when bang_cancel_btn is true, else 0), unlike the boolean flags
            // around it; comment_center_ab below follows the same pattern.
            KvStore.getInstance().putInt("book_bang_cancel", abtestJson.optBoolean("bang_cancel_btn") ? 1 : 0);//图书订单列表 ，当当填单去掉单独购买按钮，只显示参加电子书即可

            KvStore.getInstance().putBoolean("FLAG_NEW_GET_COUPON", abtestJson.optBoolean("coupon_center", false));//领券中心奖品

            KvStore.getInstance().putBoolean("cloth_product", abtestJson.optBoolean("cloth_product", false));//商详取消禁售

            KvStore.getInstance().putBoolean("modify_button", abtestJson.optBoolean("modify_button", false));//地址编辑改版

            KvStore.getInstance().putBoolean("dd_community_comment_detail", abtestJson.optBoolean("android_comment_detail", false));//评论落地页改版

            int comment_center_ab = abtestJson.optBoolean("android_comment_center", false) ? 1 : 0;
            KvStore.getInstance().putInt("comment_center_ab", comment_center_ab);//晒购分离


            KvStore.getInstance().putBoolean("login_https", abtestJson.optBoolean("login_https", true));//https登陆

            KvStore.getInstance().putBoolean("dd_open_notifications", abtestJson.optBoolean("app_push_ab", false));//引导用户开通系统消息推送功能


            KvStore.getInstance().putBoolean("sign_dialog_ab", abtestJson.optBoolean("sign_dialog_ab", false));//sign_dialog_ab 签到下发活动领券


            KvStore.getInstance().putBoolean("mypointab", abtestJson.optBoolean("mypointab"));//mypointab我的钱包改版全量

            KvStore.getInstance().putBoolean("msg_center", abtestJson.optBoolean("msg_center", false));//msg_center消息中心新版
            KvStore.getInstance().putBoolean("is_new_share", abtestJson.optBoolean("is_new_share", false));//is_new_share 详情页分享改版

            KvStore.getInstance().putBoolean("product_down_bang_price_android", abtestJson.optBoolean("product_down_bang_price_android", false));//必比登ab
            KvStore.getInstance().putBoolean("search_ab", abtestJson.optBoolean("search_ab", true));//新版搜索
            KvStore.getInstance().putBoolean("search_page_ver", abtestJson.optBoolean("search_page_ver", false));//新版搜索结果页

            KvStore.getInstance().putBoolean("dd_home_price_off_ab", abtestJson.optBoolean("product_down_index_tips_android", false));//首页必比登
            KvStore.getInstance().putBoolean("product_down_seckill_android", abtestJson.optBoolean("product_down_seckill_android", false));// 首页秒杀标签必比登

            KvStore.getInstance().putBoolean("dd_main_tab_recommend_ab", abtestJson.optBoolean("tab_home_recommand", false));//首页频道优化（新） - AB

            KvStore.getInstance().putBoolean("order_detail_ab", abtestJson.optBoolean("order_detail_ab", true));//新订单详情
            KvStore.getInstance().putBoolean("logistics_map_ab", abtestJson.optBoolean("logistics_map_ab", true));//物流地图AB

            KvStore.getInstance().putBoolean("hot_promotion_atmosphere", abtestJson.optBoolean("hot_promotion_atmosphere", false));//商详热促氛围

            KvStore.getInstance().putBoolean("product_add_cart_layer", abtestJson.optBoolean("product_add_cart_layer"));//商详加车层AB
            KvStore.getInstance().putBoolean("product_optimize", abtestJson.optBoolean("product_optimize"));//商品详情页优化组AB测
            KvStore.getInstance().putBoolean("is_flutter_feedback", abtestJson.optBoolean("flutter_advice_feedback", false));//Flutter意见反馈页
            KvStore.getInstance().putBoolean("product_height_ab", abtestJson.optBoolean("product_height_ab"));//商详页高度优化ab
            KvStore.getInstance().putBoolean("address_recognize_ab_android", abtestJson.optBoolean("address_recognize_ab_android", false));//地址编辑地址识别
            KvStore.getInstance().putBoolean("product_spot_price_android", abtestJson.optBoolean("product_spot_price_android"));
            KvStore.getInstance().putBoolean("product_spot_price_android_show", abtestJson.optBoolean("product_spot_price_android_show"));
            KvStore.getInstance().putBoolean("is_new_safety", abtestJson.optBoolean("NewSecurityCenter_abtest"));//安全中心改版
            KvStore.getInstance().putBoolean("key_cart_curprice_ab", abtestJson.optBoolean("cart_curprice_ab"));//当当api优化-购物车金额现价处理
            KvStore.getInstance().putBoolean("android_product_detail_ab", abtestJson.optBoolean("android_product_detail_ab"));//当当api优化-新版商品详情
            KvStore.getInstance().putBoolean("product_search_ab", abtestJson.optBoolean("product_search_ab"));//当当api优化-搜索业务改版
            KvStore.getInstance().putBoolean("fingerprintAB", abtestJson.optBoolean("fingerprintAB"));//指纹AB
            AppLogger.debug("Init DraneLioSdk" + abtestJson.optBoolean("dd_all_track_ab"));
            // The flag is stored whatever its value, but the tracking SDK is started only when it
            // is true, and it is given the application context rather than mContext.
            KvStore.getInstance().putBoolean("all_track_ab", abtestJson.optBoolean("dd_all_track_ab"));
            if (abtestJson.optBoolean("dd_all_track_ab")) {
                DDTracker.startSdk(mContext.getApplicationContext());
            }
            KvStore.getInstance().putBoolean("red_order_ab", abtestJson.optBoolean("red_order_ab"));// 长单AB测
            KvStore.getInstance().putBoolean("address_auto_location", abtestJson.optBoolean("address_auto_location", false));//是否用腾讯ab
            KvStore.getInstance().putBoolean("is_new_message_domain", abtestJson.optBoolean("is_new_message_domain", true));//是否用新消息域名

            KvStore.getInstance().putBoolean("slide_vcode_ab", abtestJson.optBoolean("slide_vcode_ab", false));//是否显示滑动验证码

            KvStore.getInstance().putBoolean("dang_red_order_ab", abtestJson.optBoolean("dang_red_order_ab", false));// 长单AB测

            KvStore.getInstance().putBoolean("shop_promo_tab", abtestJson.optBoolean("shop_promo_tab", false));// 店铺优惠券陈列位tab

            KvStore.getInstance().putBoolean("home_version_2021_03", abtestJson.optBoolean("new_home_page"));// 新版首页
            // Read as a string, so this flag is true only for "1" (or a numeric 1), while its
            // neighbours use optBoolean.
            KvStore.getInstance().putBoolean("write_evaluate_video_ab", abtestJson.optString("write_evaluate_video_ab").equals("1"));

            KvStore.getInstance().putBoolean("shop_promo_tab", abtestJson.optBoolean("shop_promo_tab", false));// 店铺优惠券陈列位tab
            KvStore.getInstance().putBoolean("rich_double_feed", abtestJson.optBoolean("rich_double_feed", false));// 双栏信息流红包AB
            KvStore.getInstance().putBoolean("secureLinksHttps", abtestJson.optBoolean("secureLinksHttps", false));// 安全中心https

        }

        JSONObject imageJsonObject = responseData.optJSONObject("loading_image");
        // The image fields, including show_time and the validity dates, are kept as strings, and
        // absent ones become "".
        if (!JSONObject.NULL.equals(imageJsonObject)) {
            loadingImage = new StartLoadImage();
            loadingImage.imageUrl = imageJsonObject.optString("image_url");
            loadingImage.linkUrl = imageJsonObject.optString("app_link");
            loadingImage.startDate = imageJsonObject.optString("valid_start_date");
            loadingImage.endDate = imageJsonObject.optString("valid_end_date");
            // 运营广告透传
            loadingImage.ddSrc = imageJsonObject.optString("dd_src");
            loadingImage.showSecond = imageJsonObject.optString("show_time");
            loadingImage.appComponentType = imageJsonObject.optString("app_component_type");
            // The reply's timestamp is taken from the top level, not from the image object, and
            // multiplied from seconds to milliseconds; for example, 1234 becomes 1234000.
            loadingImage.currentsServerTime = responseData.optLong("timestamp") * 1000L;
        }
        voiceSearch = responseData.optString("voice_search");
        umtrace = responseData.optString("umtrace");
        loginStatus = responseData.optString("login_status");
        jumpLinkUrl = responseData.optString("jump_link_url");
        refreshImgUrl = responseData.optString("refresh_img_url");
        // True only when imip_customer_service reads as the string "1".
        KvStore.getInstance().putBoolean("flag_customer", "1".equals(responseData.optString("imip_customer_service")));
        //初始化登陆背景图
        String pic = responseData.optString("loginreg_img_url");
        // Called even when loginreg_img_url is absent, in which case it receives "", since
        // optString does not return null.
        LoginStore.getInstance(mContext).saveLoginBackground(pic);

        //首页灰色模式
        KvStore.getInstance().putBoolean("hello_home_gray_style", responseData.optBoolean("sad_mode", false));

        //首页弹窗
        JSONArray commonPop = responseData.optJSONArray("home_pop_activity");
        // popList is a static shared with PopDispatcher. It is created on first use and cleared
        // before refilling, so afterwards it holds exactly this reply's pops in array order; when
        // home_pop_activity is absent, the earlier list is left unchanged.
        if (!JSONObject.NULL.equals(commonPop)) {
            AppLogger.debugWithCaller("____home pop:   " + commonPop.toString());

            if (PopDispatcher.popList == null) {
                PopDispatcher.popList = new ArrayList<HomePop>();
            } else {
                PopDispatcher.popList.clear();
            }
            for (int i = 0; i < commonPop.length(); i++) {
                JSONObject popJsonObj = commonPop.optJSONObject(i);
                HomePop pop = new HomePop();
                pop.img_url = popJsonObj.optString("img_url");         //弹出活动图片
                pop.btn_text = popJsonObj.optString("btn_text");       //按钮文字
                pop.link_url = popJsonObj.optString("link_url");       //[活动图片]点击之后跳转的链接
                pop.id = popJsonObj.optString("pop_identification");   //活动标识
                pop.pop_type = popJsonObj.optString("pop_type");       //活动类型：1、每次必现；2、当天只展现一次；3、本次app周期展现一次
                pop.priority = popJsonObj.optString("priority");       //优先级
                pop.ddSrc = popJsonObj.optString("dd_src");            //活动透传
                // Both size ratios default to 0 when missing.
                pop.width_percent_of_screen = popJsonObj.optDouble("width_percentage_of_screen", 0);   //图片宽度占比
                pop.height_percent_of_width = popJsonObj.optDouble("height_percent_of_width", 0);      //图片高宽比
                pop.version = popJsonObj.optString("version");         //图片版本
                PopDispatcher.popList.add(pop);
            }
        }

        // Still applies only when abtest is present. Each key and value in https_maps is put into
        // ApiHostResolver.prefixCache, so a key sent again in a later reply overwrites its earlier
        // prefix, and keys not sent again keep their old value.
        if (!JSONObject.NULL.equals(abtestJson)) {
            JSONObject httpsMaps=abtestJson.optJSONObject("https_maps");
            if(httpsMaps!=null) {
                Iterator iterator = httpsMaps.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    String url = null;
                    try {
                        url = httpsMaps.getString(key);//value
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiHostResolver.prefixCache.put(key, url);
                }
            }
        }
        //首页楼层替换flag
        KvStore.getInstance().putBoolean("home_floor_modify", responseData.optBoolean("home_floor_modify", false));
        //调整刊登页协议开关
        KvStore.getInstance().putInt("switch_h5_protocol", responseData.optInt("ebook_https_enabled", 0));

        KvStore.getInstance().putBoolean("enable_encrypt", responseData.optBoolean("enable_encrypt", false));

        KvStore.getInstance().putInt("pwd_encrypt", responseData.optInt("use_code_encrypted", 0));

        KvStore.getInstance().putInt("id_combine_open_close", responseData.optInt("id_combine_open_close", 0));

        /**广告法开关 1=开启，0=关闭**/
        KvStore.getInstance().putInt("showadflag", responseData.optInt("guang_gao_fa", 0));
        //是否展示电子书下载进入口
        KvStore.getInstance().putBoolean("showbookdownload", responseData.optInt("ddreader_download_entrance", 0) == 1);
        //是否展示服装店铺页
        KvStore.getInstance().putInt("cloth_shop", responseData.optInt("picture_search_enabled", 1));
        //图书评论上限字数
        KvStore.getInstance().putInt("book_comment_up_limit", responseData.optInt("publish_word_num", 2000));
        //商品评论上限字数
        KvStore.getInstance().putInt("mall_comment_up_limit", responseData.optInt("mall_word_num", 200));
        //长评标题字数
        JSONObject longCommentLen = responseData.optJSONObject("long_comment_title_len");
        // When the object is present but lacks a bound, min defaults to 4 and max to 40; when it
        // is absent, neither stored value is rewritten.
        if (!JSONObject.NULL.equals(longCommentLen)) {
            KvStore.getInstance().putInt("long_comment_title_max_len", longCommentLen.optInt("max", 40));
            KvStore.getInstance().putInt("long_comment_title_min_len", longCommentLen.optInt("min", 4));
        }
        //长评内容字数
        KvStore.getInstance().putInt("long_comment_content_min_len", responseData.optInt("long_comment_content_min_len", 300));
        //长评上传图片张数
        KvStore.getInstance().putInt("long_comment_content_img_max_len", responseData.optInt("long_comment_content_img_max_len", 20));
        //机器人客服flag
        KvStore.getInstance().putBoolean("flag_robot", responseData.optInt("robot_service", 0) == 1);

        String downloadInfoStr = responseData.optString("download_read_app_tips");
        String downloadTitle = responseData.optString("download_read_app_tips_title");
        // The tips go into static fields of DownloadDDReaderService rather than KvStore, and are
        // overwritten with "" when absent.
        DownloadDDReaderService.downloadTips = downloadInfoStr;
        DownloadDDReaderService.downloadTipsTitle = downloadTitle;


        //APP启动全屏视频广告
        JSONObject appBootVideo = responseData.optJSONObject("home_video");
        if (!JSONObject.NULL.equals(appBootVideo)) {
            VideoAD videoAd = new VideoAD();
            videoAd.gifUrl = appBootVideo.optString("gif_img");
            videoAd.labelUrl = appBootVideo.optString("static_img");
            videoAd.bigImageUrl = appBootVideo.optString("guide_img");
            videoAd.videoUrl = appBootVideo.optString("video_link");
            videoAd.linkUrl = appBootVideo.optString("link_url");

            // The video ad is cached only when video_link is non-empty.
            if (!TextUtils.isEmpty(videoAd.videoUrl)) {
                IndexCache indexCache = IndexCache.getInstance();
                // This check uses IndexCache's own patch hook, so a patch there can take over both
                // the assignment and the preload of guide_img.
                if (!PatchProxy.proxy(new Object[]{videoAd}, indexCache, IndexCache.patchRedirect, false, 15885,
                        new Class[]{VideoAD.class}, Void.TYPE).isSupported) {
                    indexCache.videoAd = videoAd;
                    // 预先加载引导大图
                    ImageLoader.getInstance().preload(null, videoAd.bigImageUrl);
                }
            }
        }

        //首页广告开关
        JSONArray majAdJson = responseData.optJSONArray("index_video");
        // Only the first element of index_video is read. It is appended to indexVideos, which this
        // method does not clear, so repeated replies on the same instance add more entries.
        if (majAdJson != null && majAdJson.length() > 0) {
            if (indexVideos == null) {
                indexVideos = new ArrayList<BootVideo>();
            }
            JSONObject appMajVideo = majAdJson.optJSONObject(0);
            if (appMajVideo != null) {
                BootVideo bootVideo = new BootVideo();
                bootVideo.display_mode = appMajVideo.optString("display_mode", "");
                bootVideo.title = appMajVideo.optString("title", "");
                bootVideo.video_address = appMajVideo.optString("video_address", "");
                bootVideo.video_url = appMajVideo.optString("video_url", "");
                // page_fit has no explicit default, but optString still gives "" when it is
                // missing.
                bootVideo.page_fit = appMajVideo.optString("page_fit");
                bootVideo.start_time = appMajVideo.optString("start_time", "");
                bootVideo.end_time = appMajVideo.optString("end_time", "");
                indexVideos.add(bootVideo);
            }
        }

        KvStore.getInstance().putBoolean("home_recommend_pop", responseData.optInt("home_recommend_pop", 0) == 1);
        // The pop position defaults to 3 when absent.
        KvStore.getInstance().putInt("home_recommend_pop_position", responseData.optInt("home_recommend_pop_position", 3));

        KvStore.getInstance().putBoolean("home_social_message_pop", responseData.optInt("home_social_message_pop", 0) == 1);

        KvStore.getInstance().putString("url_order", responseData.optString("url_order"));
        KvStore.getInstance().putString("url_reverse", responseData.optString("url_reverse"));
        String specImg = responseData.optString("faxian_spec_img", "");
        KvStore.getInstance().putString("flag_discovery_spec_img", specImg);
        JSONArray emailSuffixs = responseData.optJSONArray("login_email_suffix");
        // Suffixes keep array order, and LinkedHashSet drops repeats; for example, ["a","b","a"]
        // becomes [a, b].
        LinkedHashSet<String> set = new LinkedHashSet<>();
        if (emailSuffixs != null) {
            for (int i = 0; i < emailSuffixs.length(); i++) {
                try {
                    String jo = (String) emailSuffixs.get(i);
                    set.add(jo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Saved even when login_email_suffix is absent, so the stored set becomes empty in that
        // case.
        AppConfig.saveStringSet("login_email_suffix", set);

        int newShop = responseData.optInt("newshop");
        int newDdShop = responseData.optInt("newddshop");
        // Each shop flag is true only for 1; a missing key reads as 0 and gives false.
        KvStore.getInstance().putBoolean("is_new_shop", newShop == 1);
        KvStore.getInstance().putBoolean("is_new_dd_shop", newDdShop == 1);

    }

}
