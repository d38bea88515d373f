/*
 * Process-wide store for login state: two status flags, the current account's LoginInfo fields, a
 * list of history strings and a login background string. Every read and write first asks
 * DataHelper.isDdkvEnabled() and then goes either to KvStore or to the default SharedPreferences,
 * using the same key names in both. Each public method first offers the call to PatchProxy with
 * the static redirector; when that reports isSupported, its result is used and the body is
 * skipped. getPlatformKeyInfo reads no storage and only copies ThirdPartyConfig settings.
 */
package com.dangdang.loginplug.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.loginplug.model.PlatformKeyInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 本地储存类
 *
 */
public class LoginStore {
    /**
     * Read by every PatchProxy.proxy call in this class to decide whether a method body is taken
     * over.
     */
    public static ChangeQuickRedirect redirector;

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static LoginStore instance = null;
    private SharedPreferences prefs = null;

    /**
     * Private, so instances come only from getInstance; it uses the app's default preferences file
     * for the given context.
     */
    private LoginStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance. Only the application
     * context is used, and the context passed to any later call is ignored.
     */
    public static synchronized LoginStore getInstance(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 36534, new Class[]{Context.class}, LoginStore.class);
        if (result.isSupported) {
            return (LoginStore) result.result;
        }
        if (instance == null) {
            instance = new LoginStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Only ever sets third_login_status to true; nothing in this class sets it back to false.
     */
    public final void saveThirdLoginStatus() {
        Object[] args = {(byte) 1};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 36535, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (DataHelper.isDdkvEnabled()) {
            KvStore.getInstance().putBoolean("third_login_status", true);
            return;
        }
        // commit() writes synchronously, unlike the apply() used by saveLoginInfo, saveUserHistory
        // and saveLoginBackground.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("third_login_status", true);
        editor.commit();
    }

    public final void saveUserLoginStatus() {
        Object[] args = {(byte) 1};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 36537, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (DataHelper.isDdkvEnabled()) {
            KvStore.getInstance().putBoolean("user_login_status", true);
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("user_login_status", true);
        editor.commit();
    }

    /**
     * Returns false when user_login_status was never written, in either backend.
     */
    public final boolean isUserLoggedIn() {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36538, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (DataHelper.isDdkvEnabled()) {
            return KvStore.getInstance().getBoolean("user_login_status", false);
        }
        return prefs.getBoolean("user_login_status", false);
    }

    /**
     * Writes all eight LoginInfo fields under fixed keys. getLoginInfo reads the same eight keys
     * back, so a key renamed here must be renamed there too.
     */
    public final void saveLoginInfo(LoginInfo loginInfo) {
        Object[] args = {loginInfo};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 36539, new Class[]{LoginInfo.class}, void.class).isSupported) {
            return;
        }
        if (DataHelper.isDdkvEnabled()) {
            KvStore.getInstance().putString("costom_id", loginInfo.getCustid());
            KvStore.getInstance().putString("token_id", loginInfo.getToken_id());
            KvStore.getInstance().putString("user_nickname", loginInfo.getNickname());
            KvStore.getInstance().putString("vip_type", loginInfo.getViptype());
            KvStore.getInstance().putString("email", loginInfo.getEmail());
            KvStore.getInstance().putString("phone", loginInfo.getPhone());
            KvStore.getInstance().putString("mdd_code", loginInfo.getMdd_code());
            KvStore.getInstance().putString("cust_img", loginInfo.getCust_img());
            return;
        }
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // an immediate getLoginInfo already sees the new values.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("costom_id", loginInfo.getCustid());
        editor.putString("token_id", loginInfo.getToken_id());
        editor.putString("user_nickname", loginInfo.getNickname());
        editor.putString("vip_type", loginInfo.getViptype());
        editor.putString("email", loginInfo.getEmail());
        editor.putString("phone", loginInfo.getPhone());
        editor.putString("mdd_code", loginInfo.getMdd_code());
        editor.putString("cust_img", loginInfo.getCust_img());
        editor.apply();
    }

    /**
     * Always returns a new LoginInfo, never null. With SharedPreferences a missing field comes
     * back as an empty string; the KvStore branch uses its one-argument getString and whatever
     * default that applies.
     */
    public final LoginInfo getLoginInfo() {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36540, new Class[0], LoginInfo.class);
        if (result.isSupported) {
            return (LoginInfo) result.result;
        }
        if (DataHelper.isDdkvEnabled()) {
            LoginInfo loginInfo = new LoginInfo();
            loginInfo.setCustid(KvStore.getInstance().getString("costom_id"));
            loginInfo.setToken_id(KvStore.getInstance().getString("token_id"));
            loginInfo.setNickname(KvStore.getInstance().getString("user_nickname"));
            loginInfo.setViptype(KvStore.getInstance().getString("vip_type"));
            loginInfo.setEmail(KvStore.getInstance().getString("email"));
            loginInfo.setPhone(KvStore.getInstance().getString("phone"));
            loginInfo.setMdd_code(KvStore.getInstance().getString("mdd_code"));
            loginInfo.setCust_img(KvStore.getInstance().getString("cust_img"));
            return loginInfo;
        }
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setCustid(prefs.getString("costom_id", ""));
        loginInfo.setToken_id(prefs.getString("token_id", ""));
        loginInfo.setNickname(prefs.getString("user_nickname", ""));
        loginInfo.setViptype(prefs.getString("vip_type", ""));
        loginInfo.setEmail(prefs.getString("email", ""));
        loginInfo.setPhone(prefs.getString("phone", ""));
        loginInfo.setMdd_code(prefs.getString("mdd_code", ""));
        loginInfo.setCust_img(prefs.getString("cust_img", ""));
        return loginInfo;
    }

    /**
     * Stores the list length under user_history_list and item i under user_history_list_i. Keys
     * above the new length are not removed: saving three items and then two leaves
     * user_history_list_2 behind. getUserHistory stops at the stored count of 2, so that key is
     * never read.
     */
    public final void saveUserHistory(ArrayList<String> userHistory) {
        Object[] args = {userHistory};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 36542, new Class[]{ArrayList.class}, void.class).isSupported) {
            return;
        }
        if (DataHelper.isDdkvEnabled()) {
            KvStore.getInstance().putInt("user_history_list", userHistory.size());
            for (int i = 0; i < userHistory.size(); i++) {
                KvStore.getInstance().remove2("user_history_list_" + i);
                KvStore.getInstance().putString("user_history_list_" + i, userHistory.get(i));
            }
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("user_history_list", userHistory.size());
        for (int i = 0; i < userHistory.size(); i++) {
            editor.remove("user_history_list_" + i);
            editor.putString("user_history_list_" + i, userHistory.get(i));
        }
        editor.apply();
    }

    /**
     * Rebuilds the list from the stored count, so with nothing saved the count is 0 and an empty
     * list comes back. A missing item key yields an empty string in its slot, keeping the list
     * length equal to the count.
     */
    public final ArrayList<String> getUserHistory() {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36543, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        if (DataHelper.isDdkvEnabled()) {
            ArrayList<String> history = new ArrayList<>();
            int count = KvStore.getInstance().getInt("user_history_list", 0);
            for (int i = 0; i < count; i++) {
                history.add(KvStore.getInstance().getString("user_history_list_" + i, ""));
            }
            return history;
        }
        ArrayList<String> history = new ArrayList<>();
        int count = prefs.getInt("user_history_list", 0);
        for (int i = 0; i < count; i++) {
            history.add(prefs.getString("user_history_list_" + i, ""));
        }
        return history;
    }

    public final void saveLoginBackground(String bg) {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.proxy(new Object[]{bg}, this, changeQuickRedirect, false, 36546, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (DataHelper.isDdkvEnabled()) {
            KvStore.getInstance().putString("login_bg", bg);
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("login_bg", bg);
        editor.apply();
    }

    /**
     * Builds a fresh PlatformKeyInfo on each call from the static ThirdPartyConfig values, so it
     * reflects that config at call time. Each platform gets an enable flag plus its ids, and the
     * Weibo redirect URL is taken from ThirdPartyConfig.homeUrl.
     */
    public final PlatformKeyInfo getPlatformKeyInfo() {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36548, new Class[0], PlatformKeyInfo.class);
        if (result.isSupported) {
            return (PlatformKeyInfo) result.result;
        }
        PlatformKeyInfo platformKeyInfo = new PlatformKeyInfo();
        platformKeyInfo.isUseAlipay = ThirdPartyConfig.enableAlipay;
        platformKeyInfo.alipayPid = ThirdPartyConfig.alipayPartnerId;
        platformKeyInfo.alipayAppId = ThirdPartyConfig.alipayAppId;
        platformKeyInfo.alipayProduceId = ThirdPartyConfig.alipayProductCode;
        platformKeyInfo.isUseTencent = ThirdPartyConfig.enableQq;
        platformKeyInfo.tencentAppId = ThirdPartyConfig.qqAppId;
        platformKeyInfo.isUseSina = ThirdPartyConfig.enableWeibo;
        platformKeyInfo.sinaAppKey = ThirdPartyConfig.weiboAppKey;
        platformKeyInfo.sinaRedirectUrl = ThirdPartyConfig.homeUrl;
        platformKeyInfo.sinaScope = ThirdPartyConfig.weiboScope;
        platformKeyInfo.isUseWeChat = ThirdPartyConfig.enableWechat;
        platformKeyInfo.weChatAppId = ThirdPartyConfig.wxAppId;
        platformKeyInfo.weChatAppSecrect = ThirdPartyConfig.wxAppSecret;
        return platformKeyInfo;
    }
}
