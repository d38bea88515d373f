package com.dangdang.helper;

import android.content.Context;
import android.preference.PreferenceManager;

import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Login state and the user's personal-recommendation choice.
 */
public final class LoginHelper {

    /** Hot-fix hooks that callers pass to PatchProxy for this class's inlined methods. */
    public static ChangeQuickRedirect quickRedirect;
    public static ChangeQuickRedirect changeQuickRedirect;

    private LoginHelper() {
    }

    public static boolean isLogin(Context context) {
        return DataHelper.isUserLoggedIn(context);
    }

    public static boolean isLoggedIn(Context context) {
        return isLogin(context);
    }

    /** The "recommend" switch of the settings screen, on until the user turns it off. */
    public static boolean isShowRecommend(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("IS_SHOW_RECOMMEND", true);
    }

    public static boolean isRecommendEnabled(Context context) {
        return isShowRecommend(context);
    }

    public static boolean hasValidAccount(Context context) {
        return isLogin(context);
    }

    /** The signed-in customer's id, "0" when there is none. */
    public static String getCustId(Context context) {
        return DataHelper.getCostomId(context);
    }

    /** The head image stored at login. */
    public static String getAvatarUrl(Context context) {
        return DataHelper.getLoginImgUrl(context);
    }

    /** A switch stored by the init request under the given key, off when missing. */
    public static boolean getBoolean(Context context, String key) {
        return KvStore.getInstance().getBoolean(key, false);
    }

    public static boolean isConfigEnabled(Context context, String key) {
        return getBoolean(context, key);
    }

    public static boolean isFeatureEnabled(Context context, String key) {
        return getBoolean(context, key);
    }

    /** The user id is the customer id. */
    public static String getUserId(Context context) {
        return getCustId(context);
    }

    public static String getAccountName(Context context) {
        return DataHelper.getLoginName(context);
    }

    /** After an H5 third-party login the account name stands in for the nickname. */
    public static boolean shouldShowAccountName(Context context) {
        return DataHelper.isH5ThirdLoginFlag(context);
    }

    public static boolean preferAccountName(Context context) {
        return shouldShowAccountName(context);
    }

    public static boolean isEnabled(Context context, String key) {
        return getBoolean(context, key);
    }

    public static boolean getBooleanFlag(Context context, String key) {
        return getBoolean(context, key);
    }

    /** Whether a user is signed in, e.g. on return from the login screen. */
    public static boolean isEnabled(Context context) {
        return isLogin(context);
    }

    public static boolean isTestGroup(Context context) {
        return isLogin(context);
    }
}
