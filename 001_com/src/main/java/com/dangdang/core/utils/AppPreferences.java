/*
 * Keeps small pieces of app state as static get/set pairs, mostly over three kinds of store: a
 * private SharedPreferences file named after its own key, the app's default SharedPreferences, and
 * the CommonPrefs singleton. The state includes cart counts, user and token ids, login flags,
 * refresh and express timestamps, the address-database update date, and assorted one-way flags. A
 * getter only sees what was written to the same store and key, so pairs that share a key name but
 * use different stores do not see each other's values. Every method except the two one-line
 * aliases first calls PatchProxy.proxy with the shared patchRedirect hook. When that call reports
 * isSupported, the method returns the proxied result instead of touching storage. Writes use
 * commit(), which writes synchronously, or apply(), which updates memory at once and writes to
 * disk later, depending on the method.
 */
package com.dangdang.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 应用偏好设置.
 */
public final class AppPreferences {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class. Whether a method runs its
     * own body depends on the isSupported answer that call returns.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Single shared formatter that getAddressDateCode uses both to write today's date and to parse
     * the stored one. Values written through it always have three dash-separated parts.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd");


    /**
     * Uses "cartcount" as both the file name and the key. apply() means a getCartCount right after
     * this call already sees the new value, even before it reaches disk.
     */
    public static void setCartCount(final Context context,
                                    final String cartCount) {
        if (PatchProxy.proxy(new Object[]{context, cartCount}, null, patchRedirect, true, 25433, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("cartcount",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("cartcount", cartCount);
        editor.apply();
    }

    /**
     * Returns the string "0", not null or an empty string, when nothing was stored, so callers can
     * parse the result as a number without a null check.
     */
    public static String getCartCount(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25434, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = context.getSharedPreferences("cartcount",
                Context.MODE_PRIVATE);
        return sp.getString("cartcount", "0");
    }

    /**
     * Writes to the dedicated "costom_id" file with a synchronous commit(). This is not the
     * default preferences that saveUserInfo uses for the same key name.
     */
    public static void setCustomId(final Context context, final String customId) {
        if (PatchProxy.proxy(new Object[]{context, customId}, null, patchRedirect, true, 25435, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("costom_id",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("costom_id", customId);
        editor.commit();
    }

    /**
     * Goes through CommonUtils.unwrapContext before opening the file. It returns "0" when no id
     * has been stored.
     */
    public static String getCustomId(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25436, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = CommonUtils.unwrapContext(context).getSharedPreferences("costom_id",
                Context.MODE_PRIVATE);
        return sp.getString("costom_id", "0");
    }

    /**
     * Puts four strings into the default preferences and saves them with a single commit(), so
     * they are written together. getUserNickname reads user_nickname from this store, but
     * getCustomId and getTokenId read their own named files and do not return the ids stored here.
     */
    public static void saveUserInfo(Context context, String custId,
                                    String tokenId, String nickName, String payTicket) {
        if (PatchProxy.proxy(new Object[]{context, custId, tokenId, nickName, payTicket}, null, patchRedirect, true, 25437, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString("costom_id", custId);// 用户id
        editor.putString("token_id", tokenId);// token
        editor.putString("user_nickname", nickName);// 用户昵称
        editor.putString("vip_type", payTicket);// vip类型
        editor.commit();
    }

    /**
     * Each item name becomes its own key inside the shared "costom_cart" file, so two callers
     * using the same item string overwrite each other.
     */
    public static void setCartItem(Context context, String item, String value) {
        if (PatchProxy.proxy(new Object[]{context, item, value}, null, patchRedirect, true, 25438, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("costom_cart",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(item, value);
        editor.apply();
    }

    /**
     * Returns "0" for any item name that was never set, the same default as the cart count.
     */
    public static String getCartItem(Context context, String item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, item}, null, patchRedirect, true, 25439, new Class[]{Context.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = context.getSharedPreferences("costom_cart",
                Context.MODE_PRIVATE);
        return sp.getString(item, "0");
    }

    /**
     * Stores the token in its own "token_id" file, which is the file getTokenId reads.
     * saveUserInfo writes the same key name to the default preferences instead.
     */
    public static void setTokenId(Context context, String tokenId) {
        if (PatchProxy.proxy(new Object[]{context, tokenId}, null, patchRedirect, true, 25440, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("token_id",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("token_id", tokenId);
        editor.apply();
    }

    /**
     * Reads through the unwrapped context and returns "0" when no token has been saved.
     */
    public static String getTokenId(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25441, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = CommonUtils.unwrapContext(context).getSharedPreferences("token_id",
                Context.MODE_PRIVATE);
        return sp.getString("token_id", "0");
    }

    /**
     * With nothing stored under "update_user_3.5.0" in its file, this returns "yes". No method in
     * this class writes that key.
     */
    public static String getUpdateUserFlag(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25447, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = context.getSharedPreferences("update_user_3.5.0",
                Context.MODE_PRIVATE);
        return sp.getString("update_user_3.5.0", "yes");
    }

    /**
     * Saved with apply() into its own "permanent_id" file.
     */
    public static void setPermanentId(Context context, String permanentId) {
        if (PatchProxy.proxy(new Object[]{context, permanentId}, null, patchRedirect, true, 25448, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("permanent_id",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("permanent_id", permanentId);
        editor.apply();
    }

    /**
     * Defaults to the empty string, unlike the "0" default of the customer and token ids. A check
     * for "unset" must compare against "".
     */
    public static String getPermanentId(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25449, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = CommonUtils.unwrapContext(context).getSharedPreferences("permanent_id",
                Context.MODE_PRIVATE);
        return sp.getString("permanent_id", "");
    }

    /**
     * Stores a long under server_time in the default preferences.
     */
    public static void setServerTime(Context context, long time) {
        if (PatchProxy.proxy(new Object[]{context, new Long(time)}, null, patchRedirect, true, 25450, new Class[]{Context.class, long.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putLong("server_time", time);
        editor.apply();
    }

    /**
     * Returns 0 when no server time was stored. Unlike getTimeStamp, it has no null-context check
     * of its own.
     */
    public static long getServerTime(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25451, new Class[]{Context.class}, Long.TYPE);
        if (proxy.isSupported) {
            return (long) proxy.result;
        }
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        return sp.getLong("server_time", 0);
    }


    /**
     * Writes time_stamp into the default preferences with apply().
     */
    public static void setTimeStamp(Context context, long time) {
        if (PatchProxy.proxy(new Object[]{context, new Long(time)}, null, patchRedirect, true, 25452, new Class[]{Context.class, long.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putLong("time_stamp", time);
        editor.apply();
    }

    /**
     * Both a null context and a never-stored value produce 0, so the caller cannot tell the two
     * apart.
     */
    public static long getTimeStamp(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25453, new Class[]{Context.class}, Long.TYPE);
        if (proxy.isSupported) {
            return (long) proxy.result;
        }
        if (context != null) {
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(context);
            return sp.getLong("time_stamp", 0);
        }
        return 0;
    }


    /**
     * The only write to msg_time_stamp in this class, done synchronously. The constant 0 it stores
     * is also handed to PatchProxy as a second argument.
     */
    public static void resetMsgTimeStamp(Context context) {
        if (PatchProxy.proxy(new Object[]{context, new Long(0)}, null, patchRedirect, true, 25454, new Class[]{Context.class, long.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putLong("msg_time_stamp", 0);
        editor.commit();
    }


    /**
     * Writes user_login_status to the default preferences. isUserLoggedIn does not read this key
     * itself; it defers to DataHelper.
     */
    public static void setUserLoginStatus(Context context, boolean status) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(status ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 25456, new Class[]{Context.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putBoolean("user_login_status", status);
        editor.commit();
    }

    /** Same as isUserLoggedIn. */
    public static boolean isLogin(Context context) {
        return isUserLoggedIn(context);
    }

    /**
     * Shared by isLogin. The answer comes from DataHelper, not from the keys this class writes.
     */
    public static boolean isUserLoggedIn(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25457, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        Context meituanContext = CommonUtils.unwrapContext(context);
        // A context that cannot be unwrapped counts as logged out rather than raising an error.
        if (meituanContext == null) {
            return false;
        }
        // read from the store the login writes to (the key-value store once it is in use)
        return com.dangdang.core.util.DataHelper.isUserLoggedIn(meituanContext);
    }


    /**
     * Written with the caller's context, while isThirdLoggedIn reads the default preferences of
     * the unwrapped context.
     */
    public static void setThirdLoginStatus(Context context, boolean status) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(status ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 25458, new Class[]{Context.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putBoolean("third_login_status", status);
        editor.commit();
    }

    /**
     * Independent of third_login_status. Setting one of the two flags never changes the other.
     */
    public static void setThirdLoginWxStatus(Context context, boolean status) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(status ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 25459, new Class[]{Context.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putBoolean("third_login_wx_status", status);
        editor.commit();
    }

    /**
     * Returns false until setThirdLoginStatus has stored true.
     */
    public static boolean isThirdLoggedIn(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25460, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(CommonUtils.unwrapContext(context));
        return sp.getBoolean("third_login_status", false);
    }

    /**
     * Returns false until setThirdLoginWx has stored true under third_login_wx_status.
     */
    public static boolean isThirdLoginWx(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25461, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(CommonUtils.unwrapContext(context));
        return sp.getBoolean("third_login_wx_status", false);
    }


    /**
     * Same key and store that saveUserInfo uses for the nickname, so either method updates what
     * getUserNickname returns.
     */
    public static void setUserNickname(Context context, String nickname) {
        if (PatchProxy.proxy(new Object[]{context, nickname}, null, patchRedirect, true, 25462, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString("user_nickname", nickname);
        editor.apply();
    }

    /**
     * Returns "" when no nickname is stored.
     */
    public static String getUserNickname(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25463, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(CommonUtils.unwrapContext(context));
        return sp.getString("user_nickname", "");
    }

    /**
     * Stored under "loginname" with a synchronous commit().
     */
    public static void setLoginName(Context context, String loginable) {
        if (PatchProxy.proxy(new Object[]{context, loginable}, null, patchRedirect, true, 25464, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString("loginname", loginable);
        editor.commit();
    }

    /**
     * A null context returns "" before unwrapping is attempted, which matches the value returned
     * when nothing is stored.
     */
    public static String getLoginName(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25465, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (context == null) {
            return "";
        }
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(CommonUtils.unwrapContext(context));
        return sp.getString("loginname", "");
    }

    /**
     * Stored in the default preferences under third_cust_id.
     */
    public static void setThirdCustId(Context context, String thirdCustId) {
        if (PatchProxy.proxy(new Object[]{context, thirdCustId}, null, patchRedirect, true, 25466, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString("third_cust_id", thirdCustId);
        editor.commit();
    }

    /**
     * Returns "" when no third-party id was saved.
     */
    public static String getThirdCustId(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25467, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(CommonUtils.unwrapContext(context));
        return sp.getString("third_cust_id", "");
    }

    /**
     * Reads the key "sp_h5_lolgin_flag", which no method in this class writes, so it is separate
     * from is_h5_third_login_flag. It returns false when unset.
     */
    public static boolean isH5LoginFlag(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25469, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(CommonUtils.unwrapContext(context));
        return sp.getBoolean("sp_h5_lolgin_flag", false);
    }

    /**
     * Any string is stored as is. The default applied when nothing is stored lives in
     * getDomainFlag.
     */
    public static void setDomainFlag(Context context, String flag) {
        if (PatchProxy.proxy(new Object[]{context, flag}, null, patchRedirect, true, 25470, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("domain_flag", flag);
        editor.commit();
    }

    /**
     * When nothing is stored, the default depends on the build: "1" when AppConfig.isDebug reports
     * true for the unwrapped context, "4" otherwise. A stored value always wins over either
     * default.
     */
    public static String getDomainFlag(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25471, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Context meituanContext = CommonUtils.unwrapContext(context);
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(meituanContext);
        return sp.getString("domain_flag", AppConfig.isDebug(meituanContext) ? "1" : "4");
    }

    /**
     * Saved synchronously so that a read right after returns the new path.
     */
    public static void setPushPath(Context context, String path) {
        if (PatchProxy.proxy(new Object[]{context, path}, null, patchRedirect, true, 25472, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("push_path", path);
        editor.commit();
    }

    /**
     * Returns "" when no push path was set.
     */
    public static String getPushPath(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25473, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(CommonUtils.unwrapContext(context));
        return sp.getString("push_path", "");
    }
    /********************************地址库下载使用功能************************************************/
	
	/*自定义日期用于存储上次更新时间戳*/

    public static void setAddressDate(Context context, String date) {//更新日期存储
        // Stores the string exactly as given. getAddressDateCode writes it in yyyy-MM-dd form, and
        // a value in any other form makes its next parse fail, which resets the date.
        if (PatchProxy.proxy(new Object[]{context, date}, null, patchRedirect, true, 25476, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("addressdate", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("addressdate", date);
        editor.apply();
    }

    /**
     * The empty-string default is what getAddressDateCode treats as "no update recorded yet".
     */
    public static String getAddressDate(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25477, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = CommonUtils.unwrapContext(context).getSharedPreferences("addressdate", Context.MODE_PRIVATE);
        return sp.getString("addressdate", "");
    }

    public static String getAddressDateCode(Context context)  //无记录或日期无法解析时记录当前日期并返回“all”；距上次更新不足一周返回“-1”；否则记录当前日期并返回 yyyyMMdd 格式的日期
    {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25478, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The current instant is captured once and used both for the day gap and for the date
        // written back, so the stored date matches the moment that was compared.
        Date date = new Date();
        Date preData = new Date();
        String result = "";
        // First run: nothing stored, so today is recorded and the whole address set is requested.
        if (getAddressDate(context).equals("")) {
            setAddressDate(context, dateFormat.format(date));
            result = "all";
        } else {
            try {
                preData = dateFormat.parse(getAddressDate(context));
                // parse gives midnight at the start of the stored day, and the millisecond gap is
                // divided by 86,400,000 and truncated. For a date stored 7 days back, the gap is 7
                // days plus today's elapsed hours, giving 7 and a refresh. For 6 days back in the
                // late evening, the gap is 6 days plus about 23 hours, giving 6.
                int day = (int) ((date.getTime() - preData.getTime()) / (1000 * 60 * 60 * 24));
                // Only a gap of a week or more refreshes. A count of 0 and every negative count
                // fall through to "-1". Each refresh
                // overwrites the stored date with today, so the next call within seven days
                // returns "-1". Calling this method is therefore not a pure query; it uses up the
                // update window.
                if (day >= 7) {
                    setAddressDate(context, dateFormat.format(date));
                    // apply() has already updated the in-memory value, so this read returns
                    // today's freshly formatted date and not the older one.
                    String[] addressdate = getAddressDate(context).split("-");
                    try {
                        // A date formatted by dateFormat splits into three parts, so this branch
                        // is reached only if the stored value has some other form. In that case it
                        // rewrites today and returns "all".
                        if (addressdate.length != 3) {
                            setAddressDate(context, dateFormat.format(date));
                            return "all";
                        }
                        // The three parts are joined without separators, so a stored YYYY-MM-DD
                        // becomes YYYYMMDD. Because of the write just above, this is today's date,
                        // not the previous one.
                        result = addressdate[0] + addressdate[1] + addressdate[2];
                    } catch (Exception ee) {
                        ee.printStackTrace();
                        result = "all";
                    }
                } else {
                    result = "-1";
                }
            } catch (ParseException e) {
                // An unparseable stored value is replaced with today before "all" is returned, so
                // a second call on the same day gets "-1" instead of another full download.
                setAddressDate(context, dateFormat.format(date));
                e.printStackTrace();
                result = "all";
            }

        }
        return result;

    }

    /*后台执行地址库任务*/
    public static void runSaveTask(Context context, String targetPath) {
        // Each call builds a new AddressDbCopyTask for the given target path and starts it with
        // execute(). Nothing is returned, and no result is recorded here.
        if (PatchProxy.proxy(new Object[]{context, targetPath}, null, patchRedirect, true, 25479, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        com.dangdang.core.util.AddressDbCopyTask task = new com.dangdang.core.util.AddressDbCopyTask(context, targetPath);
        task.execute();
    }

    /**
     * Reads the "limit_refresh" file and returns "" when it is unset.
     */
    public static String getLimitRefresh(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25485, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = context.getSharedPreferences("limit_refresh",
                Context.MODE_PRIVATE);
        return sp.getString("limit_refresh", "");
    }

    /**
     * Saved synchronously with commit().
     */
    public static void setLimitRefresh(Context context, String limit_refresh) {
        if (PatchProxy.proxy(new Object[]{context, limit_refresh}, null, patchRedirect, true, 25486, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("limit_refresh",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("limit_refresh", limit_refresh);
        editor.commit();
    }

    /**
     * Returns "" when no charge number was saved.
     */
    public static String getLastChargeNo(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25487, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = context.getSharedPreferences("last_charge_no",
                Context.MODE_PRIVATE);
        return sp.getString("last_charge_no", "");
    }

    /**
     * Written with commit(), so the value is on disk before the method returns.
     */
    public static void setLastChargeNo(Context context, String last_charge_no) {
        if (PatchProxy.proxy(new Object[]{context, last_charge_no}, null, patchRedirect, true, 25488, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("last_charge_no",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("last_charge_no", last_charge_no);
        editor.commit();
    }

    /**
     * The refresh time is kept as an opaque string. This class never parses it.
     */
    public static void setIndexRefreshTime(Context context, String index_refresh_time) {
        if (PatchProxy.proxy(new Object[]{context, index_refresh_time}, null, patchRedirect, true, 25489, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("index_refresh_time",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("index_refresh_time", index_refresh_time);
        editor.apply();
    }

    /**
     * Returns "" when unset.
     */
    public static String getIndexRefreshTime(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25490, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = context.getSharedPreferences("index_refresh_time",
                Context.MODE_PRIVATE);
        return sp.getString("index_refresh_time", "");
    }

    /**
     * 重置购物车标记
     */
    public static void resetCartLogin(Context context) {
        // Writes int 0 to cart_login in its own file. No method in this class reads it back, so
        // readers must call getInt on the same file and key.
        if (PatchProxy.proxy(new Object[]{context, new Integer(0)}, null, patchRedirect, true, 25491, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("cart_login",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt("cart_login", 0);
        editor.apply();
    }

    /**
     * Writes int 1 into the "mytask" file. No method here clears it back to another value.
     */
    public static void setMyTaskFlag(Context context) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(1)}, null, patchRedirect, true, 25497, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("mytask",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt("mytask", 1);
        editor.commit();
    }

    /**
     * Same pattern as setMyTaskFlag, using a "balance" file and key.
     */
    public static void setBalanceFlag(Context context) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(1)}, null, patchRedirect, true, 25498, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("balance",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt("balance", 1);
        editor.commit();
    }

    /**
     * Same pattern, using a "coupon" file and key.
     */
    public static void setCouponFlag(Context context) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(1)}, null, patchRedirect, true, 25499, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("coupon",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt("coupon", 1);
        editor.commit();
    }

    /**
     * Same pattern, using a "ddmoney" file and key.
     */
    public static void setDdMoneyFlag(Context context) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(1)}, null, patchRedirect, true, 25500, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("ddmoney",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt("ddmoney", 1);
        editor.commit();
    }

    /**
     * Returns false until setDouble11 has stored true.
     */
    public static boolean isDouble11(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25501, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        return sp.getBoolean("double11", false);
    }

    /**
     * Written with apply() to the default preferences.
     */
    public static void setDouble11(Context context, boolean flag) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(flag ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 25502, new Class[]{Context.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putBoolean("double11", flag);
        editor.apply();
    }

    /**
     * Returns "" when no value is stored under "guan".
     */
    public static String getGuan(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25503, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        return sp.getString("guan", "");
    }

    /**
     * Stored synchronously in the default preferences.
     */
    public static void setGuan(Context context, String guan) {
        if (PatchProxy.proxy(new Object[]{context, guan}, null, patchRedirect, true, 25504, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString("guan", guan);
        editor.commit();
    }

    /**
     * The int is stored as given under sensor_int_date.
     */
    public static void setSensorIntDate(Context context, int date) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(date)}, null, patchRedirect, true, 25507, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putInt("sensor_int_date", date);
        editor.commit();
    }

    /**
     * The default of -1 lets a caller tell "never set" apart from a stored 0.
     */
    public static int getSensorIntDate(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25508, new Class[]{Context.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        return sp.getInt("sensor_int_date", -1);
    }

    /**
     * Written synchronously under is_h5_third_login_flag.
     */
    public static void setH5ThirdLoginFlag(Context context, boolean flag) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(flag ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 25509, new Class[]{Context.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putBoolean("is_h5_third_login_flag", flag);
        editor.commit();
    }

    /**
     * Returns false when unset. This key is independent of the one isH5LoginFlag reads.
     */
    public static boolean isH5ThirdLoginFlag(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25510, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        return sp.getBoolean("is_h5_third_login_flag", false);
    }

    /**
     * Stores the URL string as given, with apply().
     */
    public static void setLoginImgUrl(Context context, String url) {
        if (PatchProxy.proxy(new Object[]{context, url}, null, patchRedirect, true, 25515, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString("login_img_url", url);
        editor.apply();
    }

    /**
     * Returns "" when no image URL was saved.
     */
    public static String getLoginImgUrl(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25516, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        return sp.getString("login_img_url", "");
    }

    public static void setDatabaseUpdated(Context context) {
        if (PatchProxy.proxy(new Object[]{context, new Byte((byte) 1)}, null, patchRedirect, true, 25524, new Class[]{Context.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // One-way marker: this class only ever writes TRUE under flag_updata_database2 and has no
        // method to clear it.
        CommonPrefs.getInstance(context).put("flag_updata_database2", Boolean.TRUE);
    }

    public static boolean isDatabaseUpdated(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25525, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Reads with CommonPrefs.getBoolean2, while the other CommonPrefs booleans in this class use
        // getBoolean.
        return CommonPrefs.getInstance(context).getBoolean2("flag_updata_database2");
    }

    /**
     * Stored in the default preferences with commit().
     */
    public static void setShoppingToken(Context context, String token) {
        if (PatchProxy.proxy(new Object[]{context, token}, null, patchRedirect, true, 25526, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString("shoppingToken", token);
        editor.commit();
    }

    /**
     * Returns "" when no token was saved.
     */
    public static String getShoppingToken(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25527, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        return sp.getString("shoppingToken", "");
    }

    /**
     * Only ever stores true. Once set, isGuideShown stays true unless something outside this class
     * clears show_guide.
     */
    public static void setGuideShown(Context context) {
        if (PatchProxy.proxy(new Object[]{context, new Byte((byte) 1)}, null, patchRedirect, true, 25528, new Class[]{Context.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putBoolean("show_guide", true);
        editor.apply();
    }

    /**
     * Returns false until setGuideShown has run.
     */
    public static boolean isGuideShown(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25529, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        return sp.getBoolean("show_guide", false);
    }

    /**
     * Stores an int in its own "vip_type" file. saveUserInfo keeps a string under the same key
     * name in the default preferences, and the two values are separate.
     */
    public static void setVipType(Context context, int vipType) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(vipType)}, null, patchRedirect, true, 25530, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("vip_type",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt("vip_type", vipType);
        editor.apply();
    }

    /**
     * Each key is its own entry in "order_express_info", so one file holds a timestamp per key.
     */
    public static void setOrderExpressTime(Context context, String key, long time) {
        if (PatchProxy.proxy(new Object[]{context, key, new Long(time)}, null, patchRedirect, true, 25532, new Class[]{Context.class, String.class, long.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("order_express_info",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putLong(key, time);
        editor.apply();
    }

    /** Same as setOrderExpressTime. */
    public static void setOrderExpressInfo(Context context, String key, long time) {
        setOrderExpressTime(context, key, time);
    }

    /**
     * Returns 0 for a key that was never written.
     */
    public static long getOrderExpressTime(Context context, String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, key}, null, patchRedirect, true, 25533, new Class[]{Context.class, String.class}, Long.TYPE);
        if (proxy.isSupported) {
            return (long) proxy.result;
        }
        SharedPreferences sp = context.getSharedPreferences("order_express_info",
                Context.MODE_PRIVATE);
        return sp.getLong(key, 0);
    }

    /**
     * Same per-key scheme as the order express times, but in "express_exclusive_recommend".
     */
    public static void setExpressRecommendTime(Context context, String key, long time) {
        if (PatchProxy.proxy(new Object[]{context, key, new Long(time)}, null, patchRedirect, true, 25534, new Class[]{Context.class, String.class, long.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("express_exclusive_recommend",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putLong(key, time);
        editor.apply();
    }

    /**
     * Returns 0 for any key without a stored time.
     */
    public static long getExpressRecommendTime(Context context, String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, key}, null, patchRedirect, true, 25535, new Class[]{Context.class, String.class}, Long.TYPE);
        if (proxy.isSupported) {
            return (long) proxy.result;
        }
        SharedPreferences sp = context.getSharedPreferences("express_exclusive_recommend",
                Context.MODE_PRIVATE);
        return sp.getLong(key, 0);
    }

    /**
     * Reads through CommonPrefs, not SharedPreferences directly. Its default for a missing key is
     * decided there.
     */
    public static boolean isHelloHome(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25536, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return CommonPrefs.getInstance(context).getBoolean("dd_hello_home");
    }

    /**
     * The primitive flag is boxed before CommonPrefs.put stores it.
     */
    public static void setHelloHome(Context context, boolean flag) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(flag ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 25537, new Class[]{Context.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        CommonPrefs.getInstance(context).put("dd_hello_home", Boolean.valueOf(flag));
    }

    /**
     * Stored through CommonPrefs under cash_coupon_error.
     */
    public static void setCashCouponError(Context context, String error) {
        if (PatchProxy.proxy(new Object[]{context, error}, null, patchRedirect, true, 25538, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        CommonPrefs.getInstance(context).put("cash_coupon_error", error);
    }

    /**
     * Whatever CommonPrefs.getString returns for a missing key is passed straight through.
     */
    public static String getCashCouponError(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25539, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return CommonPrefs.getInstance(context).getString("cash_coupon_error");
    }

    /**
     * Only ever records agreement as TRUE. This class offers no way to withdraw it.
     */
    public static void setPrivacyPolicyAgreed(Context context) {
        if (PatchProxy.proxy(new Object[]{context, new Byte((byte) 1)}, null, patchRedirect, true, 25540, new Class[]{Context.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        CommonPrefs.getInstance(context).put("flag_privacy_policy", Boolean.TRUE);
    }

    /**
     * Reads flag_privacy_policy through CommonPrefs.getBoolean.
     */
    public static boolean isPrivacyPolicyAgreed(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25541, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return CommonPrefs.getInstance(context).getBoolean("flag_privacy_policy");
    }

    /**
     * Returns the CommonPrefs string stored under first_enter_app.
     */
    public static String getFirstEnterApp(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25542, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return CommonPrefs.getInstance(context).getString("first_enter_app");
    }

    /**
     * Stores the given value through CommonPrefs under first_enter_app.
     */
    public static void setFirstEnterApp(Context context, String value) {
        if (PatchProxy.proxy(new Object[]{context, value}, null, patchRedirect, true, 25543, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        CommonPrefs.getInstance(context).put("first_enter_app", value);
    }

    /**
     * Returns the current count from CommonPrefs.
     */
    public static int getBookShelfCounter(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25544, new Class[]{Context.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        return CommonPrefs.getInstance(context).getInt("book_shelf_counter");
    }

    public static void incrementBookShelfCounter(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25545, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the current count, adds one and writes it back. For example, a stored 3 becomes 4.
        // The read and the write are separate CommonPrefs calls.
        int time = CommonPrefs.getInstance(context).getInt("book_shelf_counter") + 1;
        CommonPrefs.getInstance(context).put("book_shelf_counter", Integer.valueOf(time));
    }

    /**
     * Returns the CommonPrefs string stored under is_notch_screen.
     */
    public static String getNotchScreen(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25546, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return CommonPrefs.getInstance(context).getString("is_notch_screen");
    }

    /**
     * The flag is stored as a string, not a boolean.
     */
    public static void setNotchScreen(Context context, String flag) {
        if (PatchProxy.proxy(new Object[]{context, flag}, null, patchRedirect, true, 25547, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        CommonPrefs.getInstance(context).put("is_notch_screen", flag);
    }

    public static String getReadPlan(Context context, String product_id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, product_id}, null, patchRedirect, true, 25548, new Class[]{Context.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null or empty product id returns "" without touching storage.
        if (TextUtils.isEmpty(product_id)) return "";
        // Each product has its own key, so id "123" is read from "dd_read_plan_123".
        return CommonPrefs.getInstance(context).getString("dd_read_plan_" + product_id);
    }

    public static void setReadPlan(Context context, String product_id, String readPlan) {
        if (PatchProxy.proxy(new Object[]{context, product_id, readPlan}, null, patchRedirect, true, 25549, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty product id is silently ignored and nothing is written.
        if (TextUtils.isEmpty(product_id)) return;
        // Uses the same per-product key as getReadPlan, so a read right after this call returns
        // readPlan.
        CommonPrefs.getInstance(context).put("dd_read_plan_" + product_id, readPlan);
    }
}
