/*
 * Builds and runs one share. Built from a query string, parseAndShare splits the query into icon,
 * title, link, channel, content and mini-program fields, checks the channel and loads the icon.
 * ShareRequestCallback then delivers a ShareContent through ShareResultCallback. Built from a
 * ShareContent, getShareResult either finishes locally or, for a personalized request with a
 * logged-in user, fetches share info whose callback tags shareContent and notifies ShareCallback.
 * share() parses the query at once, or after such a fetch. Fields are package-visible because
 * those callbacks read and write them.
 */
package com.dangdang.business.share;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.constants.Constants;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.Map;

public class ShareRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the comma-separated channel value, so "1,3" gives ["1","3"], which is passed on
     * to ShareContent.fromFields.
     */
    String[] channels;
    String pageTitle;
    String pageDesc;
    ShareCallback listener;
    String miniShareUrl;
    String miniAppId;
    /**
     * Null when built by create() or the query constructor. getShareResult and the fetch callbacks
     * dereference it.
     */
    ShareContent shareContent;
    int shareTypeCode;
    String sourceType;
    /**
     * Set only by the query constructor. ShareRequestCallback calls it without a null check.
     */
    ShareResultCallback callback;
    String iconUrl = null;
    String titleText = null;
    String linkUrl = null;
    String channelCode = null;
    String contentText = null;
    private String productCode;
    private String channelKey;
    private String productId;
    private String requestUrl;
    /**
     * With a logged-in user, true sends share() and getShareResult() through fetchShareInfo.
     */
    private boolean personalized = false;
    private String unionId;
    private int productQuantity = 0;
    private Context context;
    /**
     * The query text after its first eight characters, which is the input to parseAndShare.
     */
    private String rawQuery;
    /** The page's own share parameters (tab ids and titles) for a typed share. */
    public Map<String, String> params;

    public interface ShareCallback {
        void onShared(ShareContent shareContent);
    }

    public interface ShareResultCallback {
        void onSuccess(ShareContent shareContent);
        void onSuccessWithChannel(ShareContent shareContent, String channelCode);
    }

    /**
     * No listener is set here. setListener can add one before getShareResult or a fetch reply
     * needs it.
     */
    public ShareRequest(ShareContent shareContent, Context context) {
        this.shareContent = shareContent;
        this.context = context;
    }

    public ShareRequest(ShareContent shareContent, Context context, ShareCallback listener) {
        this.shareContent = shareContent;
        this.context = context;
        this.listener = listener;
    }

    public ShareRequest(String query, Context context, ShareResultCallback callback) {
        // A query shorter than eight characters throws StringIndexOutOfBoundsException, and a null
        // query throws NullPointerException.
        this.rawQuery = query.substring(8, query.length());
        this.context = context;
        this.callback = callback;
    }

    /**
     * Items that match no prefix are ignored, and a key seen twice keeps its last value.
     */
    final void parseAndShare() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1457, new Class[0], Void.TYPE).isSupported) {
            String[] params = rawQuery.split("&");
            for (String param : params) {
                // Keys are tested with startsWith, so any key beginning with "icon" is taken as
                // the icon.
                if (param.startsWith("icon")) {
                    this.iconUrl = extractParam(param);
                } else if (param.startsWith("title")) {
                    this.titleText = extractParam(param);
                } else if (param.startsWith("link")) {
                    this.linkUrl = extractParam(param);
                    // When unionId is non-empty, the link gets "&unionId=" plus the id.
                    if (!CommonUtils.isEmptyString(this.unionId)) {
                        this.linkUrl += "&unionId=" + this.unionId;
                    }
                } else if (param.startsWith("channel")) {
                    this.channelCode = extractParam(param);
                    // channelCode keeps the whole list text, so the single-code checks below and
                    // in ShareRequestCallback match only when exactly one code is given.
                    this.channels = this.channelCode.split(",");
                } else if (param.startsWith("content")) {
                    this.contentText = extractParam(param);
                } else if (param.startsWith("mina_share_url")) {
                    this.miniShareUrl = extractParam(param);
                } else if (param.startsWith("mina_app_id")) {
                    this.miniAppId = extractParam(param);
                }
            }
            // If any of the four core fields is missing or empty, the method stops here with an
            // error toast. The channel and mini-program fields are optional.
            if (TextUtils.isEmpty(this.titleText) || TextUtils.isEmpty(this.linkUrl) || TextUtils.isEmpty(this.iconUrl)
                    || TextUtils.isEmpty(this.contentText)) {
                ToastManager.getInstance(this.context).showText("没有获取到分享链接，请稍后再试");
                return;
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1458, new Class[0], Void.TYPE).isSupported) {
                // Channel "2" only shows a not-supported toast. "3" and "4" need the app with
                // package com.tencent.mm installed. Anything else, including a null channel, goes
                // on to load the icon.
                if ("2".equals(this.channelCode)) {
                    ToastManager.getInstance(this.context).showText("暂不支持腾讯微博分享");
                } else if (("4".equals(this.channelCode) || "3".equals(this.channelCode)) && !CommonUtils.isAppInstalled(this.context, "com.tencent.mm")) {
                    ToastManager.getInstance(this.context).showText("你还未安装微信客户端");
                } else {
                    // The icon loads asynchronously, and ShareRequestCallback builds the content
                    // from the fields parsed above.
                    ImageUrlManager.getInstance().loadImageWithCallback(this.context, this.iconUrl, new ShareRequestCallback(this));
                }
            }
        }
    }

    /**
     * Splits the item on "=" and URL-decodes the second piece as UTF-8. "title=Hello%20World"
     * gives "Hello World", "title=" gives "", and a decode error gives null.
     */
    private String extractParam(String item) {
        String param;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 1459, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String[] kv = item.split("=");
        if (kv.length > 1) {
            try {
                param = URLDecoder.decode(kv[1], "utf-8");
            } catch (Throwable th) {
                param = null;
            }
            return param;
        }
        return "";
    }

    /**
     * Factory that sets only the context and the type code, leaving shareContent null.
     */
    public static ShareRequest create(Context context, int shareTypeCode) {
        return new ShareRequest((ShareContent) null, context).setShareTypeCode(shareTypeCode);
    }

    public final void setListener(ShareCallback listener) {
        this.listener = listener;
    }

    public final ShareRequest setShareTypeCode(int typeCode) {
        this.shareTypeCode = typeCode;
        return this;
    }

    public final ShareRequest setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public final ShareRequest setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public final ShareRequest setProductCode(String productCode) {
        this.productCode = productCode;
        return this;
    }

    public final ShareRequest setChannelKey(String channelKey) {
        this.channelKey = channelKey;
        return this;
    }

    /**
     * With requestUrl set, asks BookShareRequest for a union id; otherwise asks ShareInfoRequest for
     * product share data. retry is passed to the callback, which then runs parseAndShare.
     */
    private void fetchShareInfo(boolean retry) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(retry ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1461, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // requestUrl has no setter in this class, and setPersonalized empties it.
            if (!CommonUtils.isEmptyString(this.requestUrl)) {
                BookShareRequest bookShareRequest = new BookShareRequest(this.context, this.requestUrl);
                bookShareRequest.setShowLoading(true);
                bookShareRequest.asyncRequest(new UnionIdCallback(this, bookShareRequest, retry));
                return;
            }
            ShareInfoRequest payUrlBuilder = new ShareInfoRequest(this.context);
            payUrlBuilder.setShowLoading(true);
            payUrlBuilder.sourceType = this.sourceType;
            payUrlBuilder.productId = this.productId;
            payUrlBuilder.productCode = this.productCode;
            payUrlBuilder.requestFlag = "1";
            payUrlBuilder.asyncRequest(new ProductShareCallback(this, payUrlBuilder, retry));
        }
    }

    /**
     * Returns this for chaining. When the request is not personalized or the user is logged out,
     * the query is parsed and shared right away. Otherwise share info is fetched with retry true,
     * so the callback runs parseAndShare after the reply.
     */
    public final ShareRequest share() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1462, new Class[0], ShareRequest.class);
        if (result.isSupported) {
            return (ShareRequest) result.result;
        }
        // The outer and inner PatchProxy checks let a patch replace either the whole method or
        // just this dispatch step.
        if (!PatchProxy.proxy(new Object[]{(byte) 1}, this, changeQuickRedirect, false, 1465, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (!this.personalized || !AppPreferences.isUserLoggedIn(this.context)) {
                parseAndShare();
            } else {
                fetchShareInfo(true);
            }
        }
        return this;
    }

    /**
     * Returns shareContent at once. In the fetch branch the callback updates that same object
     * later, so a caller holding it sees the tagged URLs only after the reply.
     */
    public final ShareContent getShareResult() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1463, new Class[0], ShareContent.class);
        if (result.isSupported) {
            return (ShareContent) result.result;
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1464, new Class[0], Void.TYPE).isSupported) {
            if (!this.personalized || !AppPreferences.isUserLoggedIn(this.context)) {
                // With the new-share switch on, the listener gets the content unchanged and no tag
                // is added.
                if (AppSwitches.isNewShare()) {
                    if (this.listener != null) {
                        this.listener.onShared(this.shareContent);
                    }
                } else if (!CommonUtils.isEmptyString(this.channelKey) && this.channelKey.equals(Constants.TypeCodes.CODE_3.getValue())) {
                    this.shareContent.shareUrl += "&unionid=-:-dd_2";
                    if (!CommonUtils.isEmptyString(this.shareContent.wxMiniPath) && this.shareContent.wxMiniPath.contains("?")) {
                        this.shareContent.wxMiniPath += "&unionid=-:-dd_2";
                    }
                }
            } else {
                // With false, the callback tags shareContent and notifies the listener but does
                // not run parseAndShare.
                fetchShareInfo(false);
            }
        }
        return this.shareContent;
    }

    /**
     * Returns the page-variant parameter used in share logging: "sharePage=B" with the new-share
     * switch on, otherwise "sharePage=A".
     */
    public static String getSharePageParam(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1466, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppSwitches.isNewShare() ? "sharePage=B" : "sharePage=A";
    }

    /**
     * Returns this for chaining, or a patch's result when a patch handles the call.
     */
    public final ShareRequest setPersonalized(boolean personalized) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(personalized ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1460, new Class[]{Boolean.TYPE}, ShareRequest.class);
        if (result.isSupported) {
            return (ShareRequest) result.result;
        }
        this.personalized = personalized;
        // Clearing requestUrl sends fetchShareInfo down the ShareInfoRequest path.
        this.requestUrl = "";
        return this;
    }

    /**
     * The fixed suffix added after union id tags. getShareResult writes the same text literally.
     */
    public static String getUnionIdSuffix() {
        return "-:-dd_2";
    }
}
