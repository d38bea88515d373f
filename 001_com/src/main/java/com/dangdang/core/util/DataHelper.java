/*
 * Static accessors that save and read small pieces of app state: customer and token ids, login
 * flags, nicknames, refresh dates, counters and one-shot markers. Most accessors call
 * isDdkvEnabled on every call and use KvStore when it is true, or Android SharedPreferences when
 * it is false. Those SharedPreferences are either the default file or a file named after the
 * value. initPreferences imports the default preferences and a fixed list of named files into
 * KvStore, then sets the is_ddkv flag that flips those accessors over. The getCommon/putCommon
 * family skips that check and uses KvStore, and the status bar pair uses SharedPreferences. Most
 * public methods first offer their call to PatchProxy and return its result when it reports
 * isSupported.
 */
package com.dangdang.core.util;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.AddressDatabase;
import com.dangdang.model.CountryProvinceCity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 仅仅存放一些状态型值
 */
public final class DataHelper {

    /**
     * Passed to every guarded PatchProxy.proxy call in this class. When a call comes back with
     * isSupported set, the method returns that result, or simply returns if it is void, and its
     * own body does not run. The field is public and static so code outside this class can set it.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Day-precision pattern used by the address refresh logic. Parsing a stored day yields
     * midnight of that day in the default time zone, while "now" keeps its time of day, so day
     * counts measure from that midnight. The instance is shared by every call.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 数据全量从sharedpreference移到ddkv中
     */
    public static void initPreferences(Context context) {
        // When PatchProxy handles the call, no import runs and is_ddkv is left exactly as it was.
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29741, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context ends the call before anything is read, so is_ddkv stays unset and the
        // flag-checking accessors keep using SharedPreferences.
        if (context == null) return;
        // 数据从 default preferences 中 read 进来
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The default preferences go in under an empty id. Each named file below goes in under its
        // own file name, the same string that the file-backed accessors later pass to putWithId
        // and decodeString2 as the id.
        KvStore.importPreferences(preferences, "");

        // Every named file is opened with MODE_PRIVATE and imported before the flag write at the
        // end. By the time isDdkvEnabled first returns true, each listed file has already been
        // handed to KvStore.
        preferences = context.getSharedPreferences("cartcount", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "cartcount");

        preferences = context.getSharedPreferences("show_net_tip", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "show_net_tip");

        preferences = context.getSharedPreferences("costom_id", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "costom_id");

        preferences = context.getSharedPreferences("costom_cart", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "costom_cart");

        preferences = context.getSharedPreferences("token_id", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "token_id");

        preferences = context.getSharedPreferences("vip_type", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "vip_type");

        preferences = context.getSharedPreferences("rec_push_message", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "rec_push_message");

        // getUpdateUser and setUpdateUser350 use this same literal name as file, key and id.
        // Renaming it in one place means renaming it in all three.
        preferences = context.getSharedPreferences("update_user_3.5.0", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "update_user_3.5.0");

        preferences = context.getSharedPreferences("addressdate", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "addressdate");

        preferences = context.getSharedPreferences("firstuse", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "firstuse");

        preferences = context.getSharedPreferences("index_refresh_time", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "index_refresh_time");

        preferences = context.getSharedPreferences("welfare_refresh_time", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "welfare_refresh_time");

        preferences = context.getSharedPreferences("FROM_WELCOME", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "FROM_WELCOME");

        preferences = context.getSharedPreferences("limit_refresh", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "limit_refresh");

        preferences = context.getSharedPreferences("last_charge_no", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "last_charge_no");

        preferences = context.getSharedPreferences("cart_login", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "cart_login");

        preferences = context.getSharedPreferences("invoice_title", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "invoice_title");

        preferences = context.getSharedPreferences("install_shortcut", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "install_shortcut");

        preferences = context.getSharedPreferences("permanent_id", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "permanent_id");

        preferences = context.getSharedPreferences("short_cut", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "short_cut");

        preferences = context.getSharedPreferences("face_url", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "face_url");

        preferences = context.getSharedPreferences("balance", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "balance");

        preferences = context.getSharedPreferences("mytask", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "mytask");

        preferences = context.getSharedPreferences("coupon", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "coupon");

        preferences = context.getSharedPreferences("ddmoney", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "ddmoney");

        preferences = context.getSharedPreferences("order_express_info", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "order_express_info");

        preferences = context.getSharedPreferences("express_exclusive_recommend", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "express_exclusive_recommend");

        // Only the files listed here are imported. status_bar_support is not among them, and
        // getStatusBarSupport reads that file directly without consulting the flag.
        preferences = context.getSharedPreferences("rich_pk_dialog_show_time", Context.MODE_PRIVATE);
        KvStore.importPreferences(preferences, "rich_pk_dialog_show_time");

        // 标记数据已迁移到 ddkv
        if (!PatchProxy.proxy(new Object[]{new Byte((byte) 1)}, null, patchRedirect, true, 29742, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            // Writing true here switches every flag-checking accessor over to KvStore. No method
            // in this class ever writes false back.
            KvStore.getInstance().putBoolean("is_ddkv", true);
        }
    }

    public static boolean isDdkvEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 29743, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // The flag is read on each call rather than cached, so the switch takes effect immediately
        // after initPreferences. A missing key gives false, which keeps callers on
        // SharedPreferences.
        return KvStore.getInstance().getBoolean("is_ddkv", false);
    }

    public static void saveCartCount(Context context, String cartcountString) {
        if (PatchProxy.proxy(new Object[]{context, cartcountString}, null, patchRedirect, true, 29744, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // isDdkvEnabled is evaluated twice in this method, once for the log text and once for the
        // branch below.
        AppLogger.debug("DataHelper===>", "saveCartCount" + isDdkvEnabled());
        if (isDdkvEnabled()) {
            // The id and the key are both "cartcount", mirroring the SharedPreferences file
            // "cartcount" that holds the key "cartcount".
            KvStore.putWithId("cartcount", "cartcount", cartcountString);
        } else {
            SharedPreferences.Editor editor = context.getSharedPreferences("cartcount", Context.MODE_PRIVATE).edit();
            editor.putString("cartcount", cartcountString);
            // apply() updates the in-memory preferences immediately and writes the file in the
            // background, so a getCartCount right after this call already sees the new string.
            editor.apply();
        }
    }

    public static String getCartCount(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29745, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (isDdkvEnabled()) {
            // Both branches pass "0" as the default, so callers get a numeric-looking string when
            // no count has been saved.
            return KvStore.decodeString2("cartcount", "cartcount", "0");
        } else {
            return context.getSharedPreferences("cartcount", Context.MODE_PRIVATE).getString("cartcount", "0");
        }
    }

    public static void saveCostomId(Context context, String costomId) {
        if (PatchProxy.proxy(new Object[]{context, costomId}, null, patchRedirect, true, 29746, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // saveUserInfo writes the same key name through KvStore.getInstance(), and on the
            // SharedPreferences side into the default file rather than the "costom_id" file. This
            // method and getCostomId work only with the "costom_id" file and id.
            KvStore.putWithId("costom_id", "costom_id", costomId);
        } else {
            SharedPreferences.Editor editor = context.getSharedPreferences("costom_id", Context.MODE_PRIVATE).edit();
            editor.putString("costom_id", costomId);
            // commit() writes synchronously on the calling thread. The boolean it returns is not
            // checked.
            editor.commit();
        }
    }

    public static String getCostomId(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29747, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String id;
        if (isDdkvEnabled()) {
            id = KvStore.decodeString2("costom_id", "costom_id", "0");
        } else {
            // The SharedPreferences branch opens the file through
            // StringUtils.getApplicationContext. Both branches pass "0" as the default when no id
            // has been saved.
            id = StringUtils.getApplicationContext(context).getSharedPreferences("costom_id", Context.MODE_PRIVATE).getString("costom_id", "0");
        }
        return id;
    }

    /** Another name the callers use for getCostomId. */
    public static String getCustId(Context context) {
        // This alias has no PatchProxy guard of its own and relies on the one inside getCostomId.
        return getCostomId(context);
    }

    public static void saveUserInfo(Context ctx, String customerID, String tokenId, String user, String vipType) {
        if (PatchProxy.proxy(new Object[]{ctx, customerID, tokenId, user, vipType}, null, patchRedirect, true, 29748, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // On the KvStore side the four values go in as four separate putString calls on the
            // default instance, not under the per-value ids that the single-value setters use.
            KvStore.getInstance().putString("costom_id", customerID);
            KvStore.getInstance().putString("token_id", tokenId);
            KvStore.getInstance().putString("user_nickname", user);
            KvStore.getInstance().putString("vip_type", vipType);
        } else {
            // On the SharedPreferences side one editor collects all four keys and a single
            // commit() writes them together into the default file.
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
            edit.putString("costom_id", customerID);
            edit.putString("token_id", tokenId);
            edit.putString("user_nickname", user);
            edit.putString("vip_type", vipType);
            edit.commit();
        }
    }

    /** The signed-in user is a member: saveUserInfo stored a vip type other than empty or "0". */
    public static boolean isVip(Context context) {
        // The KvStore branch uses the one-argument getString, and the SharedPreferences branch
        // defaults to "". TextUtils.isEmpty treats null as empty too. For example, "2" gives true,
        // while "0", "" and null give false.
        String vipType = isDdkvEnabled() ? KvStore.getInstance().getString("vip_type")
                : PreferenceManager.getDefaultSharedPreferences(context).getString("vip_type", "");
        return !TextUtils.isEmpty(vipType) && !"0".equals(vipType);
    }

    public static void saveCostomCart(Context context, String costomId, String cartcountString) {
        if (PatchProxy.proxy(new Object[]{context, costomId, cartcountString}, null, patchRedirect, true, 29749, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // The customer id serves as the key, under the id "costom_cart" or in the file
            // "costom_cart". One store therefore holds a separate cart string for each customer
            // that has saved one.
            KvStore.putWithId("costom_cart", costomId, cartcountString);
        } else {
            SharedPreferences.Editor editor = context.getSharedPreferences("costom_cart", Context.MODE_PRIVATE).edit();
            editor.putString(costomId, cartcountString);
            editor.apply();
        }
    }

    public static String getCostomCart(Context context, String customId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, customId}, null, patchRedirect, true, 29750, new Class[]{Context.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (isDdkvEnabled()) {
            // "0" is passed as the default for a customer with no saved entry.
            return KvStore.decodeString2("costom_cart", customId, "0");
        } else {
            return context.getSharedPreferences("costom_cart", Context.MODE_PRIVATE).getString(customId, "0");
        }
    }

    public static void saveTokenId(Context context, String tokenId) {
        if (PatchProxy.proxy(new Object[]{context, tokenId}, null, patchRedirect, true, 29751, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // Stored under the id "token_id". The SharedPreferences branch writes to the file
            // "token_id" with apply(), unlike saveCostomId, which uses commit().
            KvStore.putWithId("token_id", "token_id", tokenId);
        } else {
            SharedPreferences.Editor editor = context.getSharedPreferences("token_id", Context.MODE_PRIVATE).edit();
            editor.putString("token_id", tokenId);
            editor.apply();
        }
    }

    public static String getTokenId(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29752, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String id;
        if (isDdkvEnabled()) {
            // Both branches pass "0" as the default. The SharedPreferences side goes through
            // StringUtils.getApplicationContext, as in getCostomId.
            id = KvStore.decodeString2("token_id", "token_id", "0");
        } else {
            id = StringUtils.getApplicationContext(context).getSharedPreferences("token_id", Context.MODE_PRIVATE).getString("token_id", "0");
        }
        return id;
    }

    public static String getUpdateUser(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29758, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (isDdkvEnabled()) {
            // "yes" is the default until setUpdateUser350 stores something else under the same
            // name.
            return KvStore.decodeString2("update_user_3.5.0", "update_user_3.5.0", "yes");
        } else {
            return context.getSharedPreferences("update_user_3.5.0", Context.MODE_PRIVATE).getString("update_user_3.5.0", "yes");
        }
    }

    public static void savePermanentId(Context context, String permanentId) {
        if (PatchProxy.proxy(new Object[]{context, permanentId}, null, patchRedirect, true, 29759, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            KvStore.putWithId("permanent_id", "permanent_id", permanentId);
        } else {
            SharedPreferences.Editor editor = context.getSharedPreferences("permanent_id", Context.MODE_PRIVATE).edit();
            editor.putString("permanent_id", permanentId);
            editor.apply();
        }
    }

    public static String getPermanentId(Context ctx) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ctx}, null, patchRedirect, true, 29760, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (isDdkvEnabled()) {
            // Both branches pass "" as the default, so callers should test for emptiness rather
            // than null.
            return KvStore.decodeString2("permanent_id", "permanent_id", "");
        } else {
            return StringUtils.getApplicationContext(ctx).getSharedPreferences("permanent_id", Context.MODE_PRIVATE)
                    .getString("permanent_id", "");
        }
    }

    /**
     * 保存取的服务器时间
     */
    public static void saveServerTime(Context context, long serverTime) {
        // The primitive long is boxed for PatchProxy's argument array, while Long.TYPE in the type
        // array declares the parameter as a primitive.
        if (PatchProxy.proxy(new Object[]{context, new Long(serverTime)}, null, patchRedirect, true, 29761, new Class[]{Context.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // Stored in the default KvStore instance under "server_time". The SharedPreferences
            // side uses the default file, not a named file.
            KvStore.getInstance().putLong("server_time", serverTime);
        } else {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putLong("server_time", serverTime);
            edit.apply();
        }
    }

    /**
     * 获取保存的服务器时间
     */
    public static long getServerTime(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29762, new Class[]{Context.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        if (isDdkvEnabled()) {
            // The KvStore branch uses the one-argument getLong and takes KvStore's own default.
            // The SharedPreferences branch passes 0 explicitly.
            return KvStore.getInstance().getLong("server_time");
        } else {
            return PreferenceManager.getDefaultSharedPreferences(context).getLong("server_time", 0);
        }
    }

    /**
     * 保存取的时间戳
     */
    public static void saveTimeStamp(Context context, long timeStamp) {
        if (PatchProxy.proxy(new Object[]{context, new Long(timeStamp)}, null, patchRedirect, true, 29763, new Class[]{Context.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // Stored under "time_stamp", next to "server_time" in the same store. Nothing in this
            // class relates the two values.
            KvStore.getInstance().putLong("time_stamp", timeStamp);
        } else {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putLong("time_stamp", timeStamp);
            edit.apply();
        }
    }

    /**
     * 获取保存的时间戳
     */
    public static long getTimeStamp(Context ctx) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ctx}, null, patchRedirect, true, 29764, new Class[]{Context.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        // A null context returns 0 before isDdkvEnabled is called, so neither store is touched.
        if (ctx != null) {
            if (isDdkvEnabled()) {
                return KvStore.getInstance().getLong("time_stamp");
            } else {
                return PreferenceManager.getDefaultSharedPreferences(ctx).getLong("time_stamp", 0);
            }
        } else {
            return 0;
        }
    }

    public static void resetMsgTimeStamp(Context ctx) {
        // The guard receives a literal 0 as a second, long-typed argument, matching the value
        // written below, even though the method itself takes only a context.
        if (PatchProxy.proxy(new Object[]{ctx, new Long(0)}, null, patchRedirect, true, 29765, new Class[]{Context.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // This class only resets "msg_time_stamp"; none of its methods reads it or writes any
            // other value to it.
            KvStore.getInstance().putLong("msg_time_stamp", 0L);
        } else {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
            edit.putLong("msg_time_stamp", 0L);
            edit.commit();
        }
    }

    /**
     * user变化就记录登录状态
     */
    public static void setUserLoginStatus(Context ctx, boolean res_new_user) {
        // The boolean reaches PatchProxy as a Byte 1 or 0 and is declared as Boolean.TYPE. The
        // other boolean setters here use the same encoding.
        if (PatchProxy.proxy(new Object[]{ctx, new Byte(res_new_user ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 29767, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            KvStore.getInstance().putBoolean("user_login_status", res_new_user);
        } else {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
            edit.putBoolean("user_login_status", res_new_user);
            edit.commit();
        }
    }

    public static boolean isUserLoggedIn(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29768, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        Context applicationContext = StringUtils.getApplicationContext(context);
        // A null application context returns false before the flag is checked, so neither store is
        // read.
        if (applicationContext == null) {
            return false;
        }
        if (isDdkvEnabled()) {
            return KvStore.getInstance().getBoolean("user_login_status", false);
        } else {
            return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean("user_login_status", false);
        }
    }

    /**
     * 记录登录状态
     */
    public static void setThirdLoginStatus(Context ctx, boolean third_login_status) {
        if (PatchProxy.proxy(new Object[]{ctx, new Byte(third_login_status ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 29769, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // "third_login_status" is a separate key from "third_login_wx_status"; setting one
            // leaves the other unchanged.
            KvStore.getInstance().putBoolean("third_login_status", third_login_status);
        } else {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
            edit.putBoolean("third_login_status", third_login_status);
            edit.commit();
        }
    }

    public static void setThirdLoginWxStatus(Context ctx, boolean status) {
        if (PatchProxy.proxy(new Object[]{ctx, new Byte(status ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 29770, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // Written independently of setThirdLoginStatus, so both flags can be true at the same
            // time.
            KvStore.getInstance().putBoolean("third_login_wx_status", status);
        } else {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
            edit.putBoolean("third_login_wx_status", status);
            edit.commit();
        }
    }

    public static boolean isThirdLoggedIn(Context ctx) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ctx}, null, patchRedirect, true, 29771, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (isDdkvEnabled()) {
            return KvStore.getInstance().getBoolean("third_login_status", false);
        } else {
            // Unlike isUserLoggedIn, there is no null check on the application context before the
            // default preferences are opened.
            return PreferenceManager.getDefaultSharedPreferences(StringUtils.getApplicationContext(ctx)).getBoolean("third_login_status", false);
        }
    }

    public static boolean isThirdLoginWxStatus(Context ctx) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ctx}, null, patchRedirect, true, 29772, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // The application context is looked up on both paths but used only by the
        // SharedPreferences branch.
        Context applicationContext = StringUtils.getApplicationContext(ctx);
        if (isDdkvEnabled()) {
            return KvStore.getInstance().getBoolean("third_login_wx_status", false);
        } else {
            return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean("third_login_wx_status", false);
        }
    }

    /**
     * 记录用户昵称
     */
    public static void saveUserNickname(Context ctx, String original) {
        if (PatchProxy.proxy(new Object[]{ctx, original}, null, patchRedirect, true, 29773, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // This key is also written by saveUserInfo, so whichever of the two runs last decides
            // the stored nickname.
            KvStore.getInstance().putString("user_nickname", original);
        } else {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
            edit.putString("user_nickname", original);
            // apply() here, while saveUserInfo writes the same key with commit(). On the
            // SharedPreferences side both go into the default file.
            edit.apply();
        }
    }

    public static String getUserNickname(Context ctx) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ctx}, null, patchRedirect, true, 29774, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (isDdkvEnabled()) {
            // Both branches pass "" as the default when no nickname has been saved.
            return KvStore.getInstance().getString("user_nickname", "");
        } else {
            return PreferenceManager.getDefaultSharedPreferences(StringUtils.getApplicationContext(ctx)).getString("user_nickname", "");
        }
    }

    /**
     * 保存loginName
     */
    public static void saveLoginName(Context ctx, String loginName) {
        if (PatchProxy.proxy(new Object[]{ctx, loginName}, null, patchRedirect, true, 29775, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            KvStore.getInstance().putString("loginname", loginName);
        } else {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
            edit.putString("loginname", loginName);
            // commit() makes the name durable before this method returns on the SharedPreferences
            // path.
            edit.commit();
        }
    }

    public static String getLoginName(Context ctx) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ctx}, null, patchRedirect, true, 29776, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null context returns "" without consulting either store.
        if (ctx == null) {
            return "";
        }
        Context applicationContext = StringUtils.getApplicationContext(ctx);
        if (isDdkvEnabled()) {
            return KvStore.getInstance().getString("loginname", "");
        } else {
            return PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("loginname", "");
        }
    }

    public static void saveThirdCustId(Context ctx, String thirdCustId) {
        if (PatchProxy.proxy(new Object[]{ctx, thirdCustId}, null, patchRedirect, true, 29777, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // Stored in the default store next to "costom_id", and separate from it.
            KvStore.getInstance().putString("third_cust_id", thirdCustId);
        } else {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
            edit.putString("third_cust_id", thirdCustId);
            edit.commit();
        }
    }

    public static String getThirdCustId(Context ctx) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ctx}, null, patchRedirect, true, 29778, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (isDdkvEnabled()) {
            return KvStore.getInstance().getString("third_cust_id", "");
        } else {
            return PreferenceManager.getDefaultSharedPreferences(StringUtils.getApplicationContext(ctx)).getString("third_cust_id", "");
        }
    }

    public static boolean isH5LoginFlag(Context contaxt) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contaxt}, null, patchRedirect, true, 29780, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (isDdkvEnabled()) {
            // The key is read exactly as spelled, "sp_h5_lolgin_flag". No method in this class
            // writes it, and it is a different key from "is_h5_third_login_flag".
            return KvStore.getInstance().getBoolean("sp_h5_lolgin_flag", false);
        } else {
            return PreferenceManager.getDefaultSharedPreferences(StringUtils.getApplicationContext(contaxt)).getBoolean("sp_h5_lolgin_flag", false);
        }
    }

    public static void saveDomainFlag(Context context, String value) {
        if (PatchProxy.proxy(new Object[]{context, value}, null, patchRedirect, true, 29781, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            KvStore.getInstance().putString("domain_flag", value);
        } else {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putString("domain_flag", value);
            // The flag is stored as a string and read back by getDomainFlag and its alias
            // getTestServerFlag.
            edit.commit();
        }
    }

    public static String getDomainFlag(Context contaxt) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contaxt}, null, patchRedirect, true, 29782, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        Context applicationContext = StringUtils.getApplicationContext(contaxt);
        String def;
        if (isDdkvEnabled()) {
            // The default is recomputed from the network state on every read. With nothing stored,
            // a connected device gets "1" and a disconnected one gets "4". Once a value has been
            // saved, the stored value wins whatever the network state.
            def = NetworkUtils.isNetworkConnected(applicationContext) ? "1" : "4";
            return KvStore.getInstance().getString("domain_flag", def);
        } else {
            def = NetworkUtils.isNetworkConnected(applicationContext) ? "1" : "4";
            return PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("domain_flag", def);
        }
    }

    public static void savePushPath(Context context, String path) {
        if (PatchProxy.proxy(new Object[]{context, path}, null, patchRedirect, true, 29783, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // Stored in the default store under "push_path". getPushPath returns "" when nothing
            // has been saved.
            KvStore.getInstance().putString("push_path", path);
        } else {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putString("push_path", path);
            edit.commit();
        }
    }

    public static String getPushPath(Context contaxt) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contaxt}, null, patchRedirect, true, 29784, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (isDdkvEnabled()) {
            return KvStore.getInstance().getString("push_path", "");
        } else {
            return PreferenceManager.getDefaultSharedPreferences(StringUtils.getApplicationContext(contaxt)).getString("push_path", "");
        }
    }

    public static void saveAddressDate(Context context, String mDate) {
        if (PatchProxy.proxy(new Object[]{context, mDate}, null, patchRedirect, true, 29787, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // getAddressRefreshKey calls this with dateFormat output, a "yyyy-MM-dd" string. Other
            // callers may store any text, which that method then has to parse.
            KvStore.putWithId("addressdate", "addressdate", mDate);
        } else {
            SharedPreferences.Editor editor = context.getSharedPreferences("addressdate", Context.MODE_PRIVATE).edit();
            editor.putString("addressdate", mDate);
            editor.apply();
        }
    }

    public static String getAddressDate(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29788, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (isDdkvEnabled()) {
            // "" is the default, and getAddressRefreshKey treats that value as "never refreshed".
            return KvStore.decodeString2("addressdate", "addressdate", "");
        } else {
            return StringUtils.getApplicationContext(context).getSharedPreferences("addressdate", Context.MODE_PRIVATE).getString("addressdate", "");
        }
    }

    public static String getAddressRefreshKey(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29789, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // startDate is the current instant. endDate's first value is replaced by the parsed stored
        // day before it is used.
        Date startDate = new Date();
        Date endDate = new Date();
        // With no stored day, today is saved and "all" asks for a full refresh. getAddressDate is
        // read again below rather than cached, so it runs up to three more times per call.
        if (getAddressDate(context).equals("")) {
            saveAddressDate(context, dateFormat.format(startDate));
            return "all";
        }
        long diff;
        int days = 0;
        try {
            endDate = dateFormat.parse(getAddressDate(context));
            diff = startDate.getTime() - endDate.getTime();
            // 1000*60*60*24 is 86,400,000 ms. For example, a stored day nine days back, read at
            // 10:00 today, gives 813,600,000 ms, and dividing cuts that to 9.
            days = (int) (diff / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            saveAddressDate(context, dateFormat.format(startDate));
            e.printStackTrace();
            return "all";
        }
        // days counts whole 24-hour spans from midnight of the stored day to now, cut toward zero.
        // The stored day itself gives 0 and the seventh day after it gives 7. Values 0 to 6 return
        // "-1", meaning no refresh. 7 or more takes the else branch, which stores today and
        // returns a new key. A stored date in the future gives 0 or a negative count, and every
        // such count returns "-1".
        if (days < 7) {
            return "-1";
        } else {
            // Today is stored first and then read back. A value written by dateFormat splits on
            // "-" into three parts, and joining them gives the eight-digit yyyyMMdd key that is
            // returned.
            saveAddressDate(context, dateFormat.format(startDate));
            String[] addressArray = getAddressDate(context).split("-");
            String result = "all";
            try {
                // Any other part count stores today again and falls back to "all". The callers
                // therefore get one of three kinds of result: "all", "-1" or an eight-digit key.
                if (addressArray.length == 3) {
                    result = addressArray[0] + addressArray[1] + addressArray[2];
                } else {
                    saveAddressDate(context, dateFormat.format(startDate));
                    return "all";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "all";
            }
            return result;
        }
    }

    public static void runAddressTask(Context context, String myaddress) {
        if (PatchProxy.proxy(new Object[]{context, myaddress}, null, patchRedirect, true, 29790, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each call creates a new AddressDbCopyTask with the given context and string and calls
        // execute on it. This method does not wait for anything.
        new AddressDbCopyTask(context, myaddress).execute();
    }

    public static String getLimitRefresh(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29796, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (isDdkvEnabled()) {
            return KvStore.decodeString2("limit_refresh", "limit_refresh", "");
        } else {
            // "" is the default. saveLimitRefresh writes the same file, key and id, and nothing in
            // this class interprets the stored string.
            return context.getSharedPreferences("limit_refresh", Context.MODE_PRIVATE).getString("limit_refresh", "");
        }
    }

    public static void saveLimitRefresh(Context ctx, String mDate) {
        if (PatchProxy.proxy(new Object[]{ctx, mDate}, null, patchRedirect, true, 29797, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            KvStore.putWithId("limit_refresh", "limit_refresh", mDate);
        } else {
            SharedPreferences.Editor editor = ctx.getSharedPreferences("limit_refresh", Context.MODE_PRIVATE).edit();
            editor.putString("limit_refresh", mDate);
            // commit() here, whereas the index refresh time setter uses apply().
            editor.commit();
        }
    }

    public static String getLastChargeNo(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29798, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (isDdkvEnabled()) {
            // Both branches pass "" as the default when no number has been saved yet.
            return KvStore.decodeString2("last_charge_no", "last_charge_no", "");
        } else {
            return context.getSharedPreferences("last_charge_no", Context.MODE_PRIVATE).getString("last_charge_no", "");
        }
    }

    public static void saveLastChargeNo(Context ctx, String mDate) {
        if (PatchProxy.proxy(new Object[]{ctx, mDate}, null, patchRedirect, true, 29799, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // Despite its parameter name, the value is stored under "last_charge_no", the name
            // getLastChargeNo reads.
            KvStore.putWithId("last_charge_no", "last_charge_no", mDate);
        } else {
            SharedPreferences.Editor editor = ctx.getSharedPreferences("last_charge_no", Context.MODE_PRIVATE).edit();
            editor.putString("last_charge_no", mDate);
            editor.commit();
        }
    }

    public static void saveIndexRefreshTime(Context ctx, String value) {
        if (PatchProxy.proxy(new Object[]{ctx, value}, null, patchRedirect, true, 29800, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // Stored under the id "index_refresh_time". The string is kept as given and not
            // parsed.
            KvStore.putWithId("index_refresh_time", "index_refresh_time", value);
        } else {
            SharedPreferences share = ctx.getSharedPreferences("index_refresh_time", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putString("index_refresh_time", value);
            editor.apply();
        }
    }

    public static String getIndexRefreshTime(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29801, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (isDdkvEnabled()) {
            return KvStore.decodeString2("index_refresh_time", "index_refresh_time", "");
        } else {
            return context.getSharedPreferences("index_refresh_time", Context.MODE_PRIVATE).getString("index_refresh_time", "");
        }
    }

    public static void resetCartLogin(Context ctx) {
        // The guard receives the literal 0 as an int argument, matching the value written below.
        if (PatchProxy.proxy(new Object[]{ctx, new Integer(0)}, null, patchRedirect, true, 29802, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // An int 0 goes under the id "cart_login". This class has no reader for it and never
            // writes any other value.
            KvStore.putWithId("cart_login", "cart_login", 0);
        } else {
            SharedPreferences.Editor editor = ctx.getSharedPreferences("cart_login", Context.MODE_PRIVATE).edit();
            editor.putInt("cart_login", 0);
            editor.apply();
        }
    }

    public static void setMytaskFlag(Context ctx) {
        if (PatchProxy.proxy(new Object[]{ctx, new Integer(1)}, null, patchRedirect, true, 29808, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // These four setters each store the int 1 under their own name ("mytask", "balance",
            // "coupon", "ddmoney"). None of them has a getter or a reset in this class.
            KvStore.putWithId("mytask", "mytask", 1);
        } else {
            SharedPreferences.Editor editor = ctx.getSharedPreferences("mytask", Context.MODE_PRIVATE).edit();
            editor.putInt("mytask", 1);
            editor.commit();
        }
    }

    public static void setBalanceFlag(Context ctx) {
        if (PatchProxy.proxy(new Object[]{ctx, new Integer(1)}, null, patchRedirect, true, 29809, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            KvStore.putWithId("balance", "balance", 1);
        } else {
            SharedPreferences.Editor editor = ctx.getSharedPreferences("balance", Context.MODE_PRIVATE).edit();
            editor.putInt("balance", 1);
            editor.commit();
        }
    }

    public static void setCouponFlag(Context ctx) {
        if (PatchProxy.proxy(new Object[]{ctx, new Integer(1)}, null, patchRedirect, true, 29810, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            KvStore.putWithId("coupon", "coupon", 1);
        } else {
            SharedPreferences.Editor editor = ctx.getSharedPreferences("coupon", Context.MODE_PRIVATE).edit();
            editor.putInt("coupon", 1);
            editor.commit();
        }
    }

    public static void setDdmoneyFlag(Context ctx) {
        if (PatchProxy.proxy(new Object[]{ctx, new Integer(1)}, null, patchRedirect, true, 29811, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only this flag setter skips both stores when the context is null. The other three would
        // pass a null context to getSharedPreferences on the SharedPreferences path.
        if (ctx != null) {
            if (isDdkvEnabled()) {
                KvStore.putWithId("ddmoney", "ddmoney", 1);
            } else {
                SharedPreferences.Editor editor = ctx.getSharedPreferences("ddmoney", Context.MODE_PRIVATE).edit();
                editor.putInt("ddmoney", 1);
                editor.commit();
            }
        }
    }

    public static boolean isDouble11(Context ctx) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ctx}, null, patchRedirect, true, 29812, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (isDdkvEnabled()) {
            // Both branches default to false, so an unset flag reads as off.
            return KvStore.getInstance().getBoolean("double11", false);
        } else {
            return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("double11", false);
        }
    }

    public static void setDouble11(Context des, boolean status) {
        if (PatchProxy.proxy(new Object[]{des, new Byte(status ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 29813, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            KvStore.getInstance().putBoolean("double11", status);
        } else {
            SharedPreferences.Editor editors = PreferenceManager.getDefaultSharedPreferences(des).edit();
            editors.putBoolean("double11", status);
            // apply() here, so the value written to the default file is visible in memory at once
            // and reaches disk later.
            editors.apply();
        }
    }

    public static String getGuan(Context ctx) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ctx}, null, patchRedirect, true, 29814, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (isDdkvEnabled()) {
            // Both stores default to "". The value is kept in the default store under "guan".
            return KvStore.getInstance().getString("guan", "");
        } else {
            return PreferenceManager.getDefaultSharedPreferences(ctx).getString("guan", "");
        }
    }

    public static void saveGuan(Context ctx, String guan) {
        if (PatchProxy.proxy(new Object[]{ctx, guan}, null, patchRedirect, true, 29815, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            KvStore.getInstance().putString("guan", guan);
        } else {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
            editor.putString("guan", guan);
            editor.commit();
        }
    }

    public static void saveSensorIntDate(Context ctx, int value) {
        if (PatchProxy.proxy(new Object[]{ctx, new Integer(value)}, null, patchRedirect, true, 29818, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // An int under "sensor_int_date" in the default store. Both getter branches pass -1 as
            // the default.
            KvStore.getInstance().putInt("sensor_int_date", value);
        } else {
            SharedPreferences.Editor editors = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
            editors.putInt("sensor_int_date", value);
            editors.commit();
        }
    }

    public static int getSensorIntDate(Context ctx) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ctx}, null, patchRedirect, true, 29819, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        if (isDdkvEnabled()) {
            // -1 is the default on both sides, which lets callers tell "never saved" apart from
            // any value they store that is not negative.
            return KvStore.getInstance().getInt("sensor_int_date", -1);
        } else {
            return PreferenceManager.getDefaultSharedPreferences(ctx).getInt("sensor_int_date", -1);
        }
    }

    public static void setH5ThirdLoginFlag(Context context, boolean status) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(status ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 29820, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // This key is read by isH5ThirdLoginFlag, getH5ThirdLoginFlag and shouldShowUserName.
            KvStore.getInstance().putBoolean("is_h5_third_login_flag", status);
        } else {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("is_h5_third_login_flag", status);
            editor.commit();
        }
    }

    public static boolean isH5ThirdLoginFlag(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29821, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (isDdkvEnabled()) {
            return KvStore.getInstance().getBoolean("is_h5_third_login_flag", false);
        } else {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_h5_third_login_flag", false);
        }
    }

    public static void saveLoginImgUrl(Context context, String value) {
        if (PatchProxy.proxy(new Object[]{context, value}, null, patchRedirect, true, 29826, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // setHeadImageUrl writes through this method and getAvatarUrl reads the same key, so
            // both aliases share one stored value.
            KvStore.getInstance().putString("login_img_url", value);
        } else {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("login_img_url", value);
            editor.apply();
        }
    }

    public static String getLoginImgUrl(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29827, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (isDdkvEnabled()) {
            return KvStore.getInstance().getString("login_img_url", "");
        } else {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("login_img_url", "");
        }
    }

    public static void markDatabaseUpdated(Context ctx) {
        if (PatchProxy.proxy(new Object[]{ctx, new Byte((byte) 1)}, null, patchRedirect, true, 29835, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This method does not consult isDdkvEnabled and uses KvStore.putCommon directly. It only
        // ever writes TRUE, and isDatabaseUpdated reads the flag back the same way.
        KvStore.putCommon("flag_updata_database2", Boolean.TRUE);
    }

    public static boolean isDatabaseUpdated(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29836, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // The key is read with getCommonBoolean, which is not the OrFalse variant used by
        // isDdHelloHome and isPrivacyPolicyAccepted.
        return KvStore.getCommonBoolean("flag_updata_database2");
    }

    public static void saveShoppingToken(Context context, String value) {
        if (PatchProxy.proxy(new Object[]{context, value}, null, patchRedirect, true, 29837, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // Stored in the default store under "shoppingToken". The getter defaults to "" on both
            // sides.
            KvStore.getInstance().putString("shoppingToken", value);
        } else {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("shoppingToken", value);
            editor.commit();
        }
    }

    public static String getShoppingToken(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29838, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (isDdkvEnabled()) {
            return KvStore.getInstance().getString("shoppingToken", "");
        } else {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("shoppingToken", "");
        }
    }

    public static void setShowGuide(Context context) {
        if (PatchProxy.proxy(new Object[]{context, new Byte((byte) 1)}, null, patchRedirect, true, 29839, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // Only ever written as true. Nothing in this class clears "show_guide", so isShowGuide
            // stays true once this has run.
            KvStore.getInstance().putBoolean("show_guide", true);
        } else {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("show_guide", true);
            editor.apply();
        }
    }

    /** The version that last ran; empty until the first run has passed. */
    public static void saveInstallMark(Context context, String mark) {
        // There is no PatchProxy guard here or in getInstallMark. The value is stored in the
        // default store under "install_mark".
        if (isDdkvEnabled()) {
            KvStore.getInstance().putString("install_mark", mark);
        } else {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("install_mark", mark).apply();
        }
    }

    public static String getInstallMark(Context context) {
        if (isDdkvEnabled()) {
            return KvStore.getInstance().getString("install_mark", "");
        }
        // This is reached only when the flag is false, and "" is the default on both paths.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("install_mark", "");
    }

    public static boolean isShowGuide(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29840, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (isDdkvEnabled()) {
            // false until setShowGuide has run, on either store.
            return KvStore.getInstance().getBoolean("show_guide", false);
        } else {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("show_guide", false);
        }
    }

    public static void saveVipType(Context context, int vipType) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(vipType)}, null, patchRedirect, true, 29841, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // An int goes under the file and id "vip_type". isVip does not read this value; it
            // reads the string that saveUserInfo stores under "vip_type" in the default store.
            KvStore.putWithId("vip_type", "vip_type", vipType);
        } else {
            SharedPreferences.Editor editor = context.getSharedPreferences("vip_type", Context.MODE_PRIVATE).edit();
            editor.putInt("vip_type", vipType);
            editor.apply();
        }
    }

    public static void saveOrderExpressInfo(Context ctx, String key, long value) {
        if (PatchProxy.proxy(new Object[]{ctx, key, new Long(value)}, null, patchRedirect, true, 29843, new Class[]{Context.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // The caller chooses the key, so one store holds one long per key under the id
            // "order_express_info".
            KvStore.putWithId("order_express_info", key, value);
        } else {
            SharedPreferences.Editor editor = ctx.getSharedPreferences("order_express_info", Context.MODE_PRIVATE).edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public static long getOrderExpressInfo(Context context, String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, key}, null, patchRedirect, true, 29844, new Class[]{Context.class, String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        if (isDdkvEnabled()) {
            return KvStore.decodeLong2("order_express_info", key);
        } else {
            // The SharedPreferences branch passes 0 for a missing key. The KvStore branch uses
            // decodeLong2's own default.
            return context.getSharedPreferences("order_express_info", Context.MODE_PRIVATE).getLong(key, 0);
        }
    }

    public static void saveExpressExclusiveRecommend(Context ctx, String key, long value) {
        if (PatchProxy.proxy(new Object[]{ctx, key, new Long(value)}, null, patchRedirect, true, 29845, new Class[]{Context.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDdkvEnabled()) {
            // Same layout as the order express info: caller-chosen keys, each holding a long,
            // under the id "express_exclusive_recommend".
            KvStore.putWithId("express_exclusive_recommend", key, value);
        } else {
            SharedPreferences.Editor editor = ctx.getSharedPreferences("express_exclusive_recommend", Context.MODE_PRIVATE).edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public static long getExpressExclusiveRecommend(Context context, String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, key}, null, patchRedirect, true, 29846, new Class[]{Context.class, String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        if (isDdkvEnabled()) {
            return KvStore.decodeLong2("express_exclusive_recommend", key);
        } else {
            // 0 is the SharedPreferences default for a key that has never been saved.
            return context.getSharedPreferences("express_exclusive_recommend", Context.MODE_PRIVATE).getLong(key, 0);
        }
    }

    public static boolean isDdHelloHome(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29847, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Common KvStore value, so the result does not depend on isDdkvEnabled. The OrFalse
        // variant is used for the read.
        return KvStore.getCommonBooleanOrFalse("dd_hello_home");
    }

    public static void setDdHelloHome(Context context, boolean is) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(is ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 29848, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored as a boxed Boolean through putCommon, the same path isDdHelloHome reads.
        KvStore.putCommon("dd_hello_home", Boolean.valueOf(is));
    }

    public static void saveCashCouponError(Context context, String isError) {
        if (PatchProxy.proxy(new Object[]{context, isError}, null, patchRedirect, true, 29849, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast to Object picks the Object overload of putCommon for a String argument.
        KvStore.putCommon("cash_coupon_error", (Object) isError);
    }

    public static String getCashCouponError(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29850, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Read from the common store only. No SharedPreferences fallback exists for this key.
        return KvStore.getCommonString("cash_coupon_error");
    }

    public static void markPrivacyPolicyAccepted(Context ctx) {
        if (PatchProxy.proxy(new Object[]{ctx, new Byte((byte) 1)}, null, patchRedirect, true, 29851, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only TRUE is ever written. This class has no method that withdraws acceptance.
        KvStore.putCommon("flag_privacy_policy", Boolean.TRUE);
    }

    public static boolean isPrivacyPolicyAccepted(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29852, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Reads as false until markPrivacyPolicyAccepted has run.
        return KvStore.getCommonBooleanOrFalse("flag_privacy_policy");
    }

    public static String getFirstEnterApp(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29853, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A common string read back exactly as saveFirstEnterApp stored it.
        return KvStore.getCommonString("first_enter_app");
    }

    public static void saveFirstEnterApp(Context context, String isFirst) {
        if (PatchProxy.proxy(new Object[]{context, isFirst}, null, patchRedirect, true, 29854, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        KvStore.putCommon("first_enter_app", (Object) isFirst);
    }

    //添加加入书架的计数器
    public static int getBookShelfCounter(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29855, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Read with getCommonInt and the key "book_shelf_counter", the same pair that the
        // increment below uses.
        return KvStore.getCommonInt("book_shelf_counter");
    }

    public static void incrementBookShelfCounter(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29856, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the counter, adds one and writes it back; a counter at 3 becomes 4.
        KvStore.putCommon("book_shelf_counter", Integer.valueOf(KvStore.getCommonInt("book_shelf_counter") + 1));
    }

    public static String getNotchScreen(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 29857, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A common string, stored as given by saveNotchScreen.
        return KvStore.getCommonString("is_notch_screen");
    }

    public static void saveNotchScreen(Context context, String status) {
        if (PatchProxy.proxy(new Object[]{context, status}, null, patchRedirect, true, 29858, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        KvStore.putCommon("is_notch_screen", (Object) status);
    }

    public static String getReadPlan(Context context, String cartid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, cartid}, null, patchRedirect, true, 29859, new Class[]{Context.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // An empty or null id returns "" before any store is read.
        if (TextUtils.isEmpty(cartid)) {
            return "";
        }
        // Each id gets its own key; for example, id "42" reads "dd_read_plan_42".
        return KvStore.getCommonString("dd_read_plan_" + cartid);
    }

    public static void saveReadPlan(Context context, String cartid, String plan) {
        if (PatchProxy.proxy(new Object[]{context, cartid, plan}, null, patchRedirect, true, 29860, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or null id means nothing is stored.
        if (TextUtils.isEmpty(cartid)) {
            return;
        }
        KvStore.putCommon("dd_read_plan_" + cartid, (Object) plan);
    }

    /** Each of these values lives in its own file, whose name is also the key and the ddkv id. */
    private static void putString(Context context, String name, String value) {
        if (isDdkvEnabled()) {
            KvStore.putWithId(name, name, value);
        } else {
            // apply() on the SharedPreferences path. Neither this helper nor getString has a
            // PatchProxy guard.
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(name, value).apply();
        }
    }

    private static String getString(Context context, String name, String defaultValue) {
        if (isDdkvEnabled()) {
            // The name serves as the id and the key, matching how initPreferences imported the
            // file of that name.
            return KvStore.decodeString2(name, name, defaultValue);
        }
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(name, defaultValue);
    }

    /** The flag that getUpdateUser reads. */
    public static void setUpdateUser350(Context context, String value) {
        // Writes the file, key and id that getUpdateUser reads.
        putString(context, "update_user_3.5.0", value);
    }

    public static void setFirstUse(Context context, String value) {
        // "firstuse" is written here only; this class has no getter for it.
        putString(context, "firstuse", value);
    }

    /** "no" when push messages are turned off. */
    public static String getRecPushMessage(Context context) {
        // "yes" is the default when nothing has been stored.
        return getString(context, "rec_push_message", "yes");
    }

    public static String getFaceUrl(Context context) {
        // "" is the default when no face url has been saved.
        return getString(context, "face_url", "");
    }

    /** "0" while the offline tip is to be shown. */
    public static String getShowNetTip(Context context) {
        return getString(context, "show_net_tip", "0");
    }

    public static boolean getH5ThirdLoginFlag(Context context) {
        // Same value as isH5ThirdLoginFlag, with that method's guard and store choice.
        return isH5ThirdLoginFlag(context);
    }

    /** After an H5 third-party login the account name stands in for the nickname. */
    public static boolean shouldShowUserName(Context context) {
        return isH5ThirdLoginFlag(context);
    }

    public static void setNickname(Context context, String nickname) {
        // Delegates to saveUserNickname, so it shares the "user_nickname" key with saveUserInfo.
        saveUserNickname(context, nickname);
    }

    public static void setThirdPartyLogin(Context context, boolean status) {
        // Only "third_login_status" changes here; the WeChat flag is set separately through
        // setThirdLoginWxStatus.
        setThirdLoginStatus(context, status);
    }

    public static void setCustId(Context context, String custId) {
        // Writes the "costom_id" file and id, the value that getCostomId and getCustId read.
        saveCostomId(context, custId);
    }

    public static void setHeadImageUrl(Context context, String url) {
        saveLoginImgUrl(context, url);
    }

    /** The signed-in user's avatar, as setHeadImageUrl stores it. */
    public static String getAvatarUrl(Context context) {
        return getLoginImgUrl(context);
    }

    /** The server choice of debug builds; "1" picks the test servers. */
    public static String getTestServerFlag(Context context) {
        return getDomainFlag(context);
    }

    /** "true" or "false" once the translucent status bar was checked on this device, else "". */
    public static String getStatusBarSupport(Context context) {
        // This value is always read from SharedPreferences. It ignores isDdkvEnabled and was not
        // imported by initPreferences.
        return context.getSharedPreferences("status_bar_support", Context.MODE_PRIVATE).getString("status_bar_support", "");
    }

    public static void setStatusBarSupport(Context context, String supported) {
        // commit() writes synchronously, so the stored answer is on disk before this method
        // returns.
        context.getSharedPreferences("status_bar_support", Context.MODE_PRIVATE).edit().putString("status_bar_support", supported).commit();
    }

    /**
     * The region rows that seed AddressDatabaseHelper's table, in id order: every row of the
     * regions database the start copies from the assets (runAddressTask). Each row is available,
     * without cash on delivery or delivery to the door. Empty when that database is not there.
     */
    public static List<CountryProvinceCity> loadAddressList(Context context) {
        List<CountryProvinceCity> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Columns are read by position in the projection order: 0 is id, 1 is name and 2 is
            // parent_id. Reordering that array changes which value goes into which field.
            cursor = AddressDatabase.getInstance(context).getReadableDatabase().query("province_city",
                    new String[]{"id", "name", "parent_id"}, null, null, null, null, "id asc");
            while (cursor.moveToNext()) {
                // The last three constructor arguments are the fixed strings "1", "0" and "0" for
                // every row.
                list.add(new CountryProvinceCity(cursor.getString(0), cursor.getString(1), cursor.getString(2), "1", "0", "0"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor stays null if the query itself throws, so it is closed only when it was
            // actually opened.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
