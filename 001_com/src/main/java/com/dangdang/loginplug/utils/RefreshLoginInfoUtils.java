/*
 * Static steps that follow a successful login, called from the login screens and from an H5
 * hand-over. saveLoginInfo is the main path: it stores the login fields, puts the account first in
 * the history and marks the user logged in. It then checks for new messages, opens the
 * new-password page, dispatches an action or returns RESULT_OK, and finally broadcasts a login
 * flag within the app. cartSync and setupPush are separate calls; saveLoginInfoFromBaseWeb calls
 * all three in order. The steps share state through DataHelper, LoginStore and KvStore.
 */
package com.dangdang.loginplug.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dangdang.buy2.agilemydang.model.AgileUserInfo;
import com.dangdang.buy2.im.sdk.socket.util.ChatUtil;
import com.dangdang.buy2.push.PushManager;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.loginplug.request.CartSyncRequest;
import com.dangdang.loginplug.request.DeviceClientUpdateRequest;
import com.dangdang.loginplug.request.NewMessageCheckRequest;
import com.dangdang.loginplug.request.PushTokenUpdateRequest;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CartCountRequest;
import com.dangdang.utils.DDBusinessUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 登录成功后的公共处理：保存登录信息、同步购物车、开启推送、清理 IM 连接
 */
public final class RefreshLoginInfoUtils {

    /**
     * Holds only static members and is never instantiated.
     */
    private RefreshLoginInfoUtils() {
    }

    /**
     * Drops the IM connection info of the previous account.
     */
    public static void clearIM(Context context) {
        ChatUtil.clear();
    }

    /**
     * Stores a login and leaves the login screen the way the caller asked: dispatches action when
     * transferFlag is set, otherwise returns RESULT_OK to the caller. fromLoginTag asks for the new
     * password page when the account has no 11-digit phone; skipBind leaves that page out.
     */
    public static void saveLoginInfo(Activity activity, LoginInfo loginInfo, String account,
            boolean transferFlag, String action, boolean pushMsg, boolean fromLoginTag, boolean skipBind) {
        // The application context serves storage, requests and the broadcast; the activity itself
        // is still needed to start the next screen or set its result.
        Context context = activity.getApplicationContext();
        updateLocalLoginInfo(loginInfo, context);
        // refreshLoginAccounts reads the login name back from DataHelper, so saving it here first
        // is what puts this account at the top of the history.
        DataHelper.saveLoginName(context, account);
        refreshLoginAccounts(context);
        onLoginSuccess(activity);

        // The new-message check is sent without a callback, and with caching, the loading view and
        // toasts turned off, so nothing is shown.
        NewMessageCheckRequest newMessageRequest = new NewMessageCheckRequest(context);
        newMessageRequest.setCacheEnable(false);
        newMessageRequest.setShowLoading(false);
        newMessageRequest.setShowToast(false);
        newMessageRequest.asyncRequest(null);

        String phone = loginInfo.getPhone();
        // Example: with fromLoginTag true, skipBind false and platform "android", a null or
        // 10-digit phone opens the new-password page, while an 11-digit phone goes on to
        // transferFlag.
        if (fromLoginTag && !skipBind && NetworkUtils.getPlatform(context).equals("android")
                && (phone == null || phone.length() != 11)) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_FRAGMENT", "FRAGMENT_REPASSWORD_NEW_PWD");
            bundle.putString("KEY_SECCUSS_FLAG", activity.getResources().getString(R.string.login_success));
            // In this branch the action is neither dispatched nor a result set here; transferFlag,
            // pushMsg and action are handed on to RePasswordActivity instead.
            bundle.putBoolean("LOGIN_TRANSFER_FLAG", transferFlag);
            bundle.putBoolean("IS_PUSH_MSG", pushMsg);
            bundle.putString("ACTION", action);
            Intent intent = new Intent();
            intent.setClassName(activity, "com.dangdang.loginplug.activity.RePasswordActivity");
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (transferFlag) {
            UrlDispatcher.getInstance().resolveAction(activity, action).execute(pushMsg);
        } else {
            // The caller's own intent goes back as the result data.
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
        }

        // The broadcast is sent after every branch, and setPackage keeps it inside this app.
        Intent intent = new Intent();
        intent.putExtra("action", 10001000);
        intent.setAction("dangdang.intent.push.login.flag");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Marks the user logged in and tells them so.
     */
    public static void onLoginSuccess(Context context) {
        DataHelper.setUserLoginStatus(context, true);
        LoginStore.getInstance(context).saveUserLoginStatus();
        // The customer id logged here is the one updateLocalLoginInfo has just saved when the call
        // comes from saveLoginInfo.
        AppLogger.logEvent(context, 1714, 4038, DataHelper.getCostomId(context), 0);
        ToastManager.getInstance(context).show(context.getResources().getString(R.string.login_success));
    }

    /**
     * Writes the login fields where the app reads them (login store, customer id, nickname, token, and the session
     * id the requests send).
     */
    public static void updateLocalLoginInfo(LoginInfo loginInfo, Context context) {
        // A null loginInfo leaves every stored field as it was.
        if (loginInfo == null) {
            return;
        }
        LoginStore.getInstance(context).saveLoginInfo(loginInfo);
        DataHelper.saveUserNickname(context, loginInfo.getNickname());
        DataHelper.saveCostomId(context, loginInfo.getCustid());
        // The same token_id is stored both as the token and as the session id.
        StringUtils.setTokenId(context, loginInfo.getToken_id());
        CommonUtils.setSessionId(context, loginInfo.getToken_id());
    }

    /**
     * Puts the current login name first in the stored account list, keeping the five newest.
     */
    public static void refreshLoginAccounts(Context context) {
        // The account comes from DataHelper rather than from a parameter, so the login name must
        // be saved before this call.
        String account = DataHelper.getLoginName(context);
        if (StringUtils.isEmpty(account)) {
            return;
        }
        LoginStore store = LoginStore.getInstance(context);
        ArrayList<String> history = store.getUserHistory();
        if (history == null) {
            history = new ArrayList<String>();
        }
        // Removing the old copy prevents duplicates. For example, [b,a,c,d,e] with account a
        // becomes [a,b,c,d,e]; with a new account f it becomes [f,b,a,c,d,e] and is trimmed to
        // [f,b,a,c,d].
        history.remove(account);
        history.add(0, account);
        while (history.size() > 5) {
            history.remove(history.size() - 1);
        }
        store.saveUserHistory(history);
    }

    /**
     * Merges the guest cart into the account, then shows the account's cart count on the tab bar.
     */
    public static void cartSync(final Context context) {
        final Context appContext = context.getApplicationContext();
        CartSyncRequest syncRequest = new CartSyncRequest(appContext);
        syncRequest.setShowLoading(false);
        syncRequest.setShowToast(false);
        syncRequest.asyncRequest(new ApiRequest.RequestCallback2() {
            @Override
            public void callBack() {
                // The count request starts only from the sync callback, so it follows the merge;
                // it is sent whatever the sync response was.
                final CartCountRequest countRequest = new CartCountRequest(appContext);
                countRequest.setShowLoading(false);
                countRequest.setShowToast(false);
                countRequest.asyncRequest(new ApiRequest.RequestCallback2() {
                    @Override
                    public void callBack() {
                        // Only a response that passes checkResponse updates the stored count and
                        // the tab bar; a failed one leaves the old count in place.
                        if (countRequest.checkResponse()) {
                            int count = countRequest.getProductTotal();
                            DataHelper.saveCartCount(appContext, String.valueOf(count));
                            DDBusinessUtils.sendCartCountMsg(appContext, count, false);
                        }
                    }
                }, false);
            }
        }, false);
    }

    /**
     * Turns push on for the logged-in user and registers this device with the message service.
     */
    public static void setupPush(Context context) {
        Context appContext = context.getApplicationContext();
        PushManager pushManager = PushManager.getInstance(appContext);
        pushManager.setEnabled(true);
        // The device is registered only when PushManager reports push as enabled after setEnabled.
        if (pushManager.isPushEnabled()) {
            // The KvStore flag picks the endpoint: a push token update for the new message domain,
            // otherwise a device client update for platform "android".
            if (KvStore.getInstance().getBoolean("is_new_message_domain")) {
                PushTokenUpdateRequest pushTokenRequest = new PushTokenUpdateRequest(appContext);
                pushTokenRequest.setShowLoading(false);
                pushTokenRequest.setShowToast(false);
                pushTokenRequest.asyncRequest(null);
            } else {
                DeviceClientUpdateRequest deviceClientRequest = new DeviceClientUpdateRequest(appContext, "android");
                deviceClientRequest.setShowLoading(false);
                deviceClientRequest.setShowToast(false);
                deviceClientRequest.asyncRequest(null);
            }
        }
    }

    /**
     * Login handed over from an H5 page: userInfoJson is the page's user info (AgileUserInfo as
     * JSON).
     */
    public static void saveLoginInfoFromBaseWeb(Activity activity, String userInfoJson) {
        // Gson returns null for null or empty input, which ends the call here; malformed JSON
        // throws JsonSyntaxException.
        AgileUserInfo userInfo = new Gson().fromJson(userInfoJson, AgileUserInfo.class);
        if (userInfo == null) {
            return;
        }
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setCustid(userInfo.custId);
        loginInfo.setCust_img(userInfo.faceUrl);
        loginInfo.setEmail(userInfo.email);
        loginInfo.setMdd_code(userInfo.mddCode);
        loginInfo.setNickname(userInfo.nickname);
        loginInfo.setPhone(userInfo.phone);
        loginInfo.setViptype(userInfo.viptype);
        loginInfo.setToken_id(userInfo.tokenId);
        // The phone serves as the login name; with transferFlag and fromLoginTag both false, this
        // always ends with RESULT_OK and an empty action.
        saveLoginInfo(activity, loginInfo, loginInfo.getPhone(), false, "", false, false, true);
        // The cart sync and the push setup run only after saveLoginInfo has stored the token and
        // session id.
        cartSync(activity);
        setupPush(activity);
    }
}
