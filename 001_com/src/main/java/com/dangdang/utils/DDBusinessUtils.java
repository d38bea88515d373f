/*
 * Gathers app-wide helpers: nickname masking, level badge and menu icon lookup, list title lookup,
 * cart badge updates, reader flags, and a browsing history kept as one delimited string in the
 * "browserhistory" preferences. Every method first offers its arguments to PatchProxy with
 * changeQuickRedirect and returns the patch result when isSupported is true, so each body below
 * runs only when no patch answers. History moves from recordInfo to addHistory, which uses
 * removeHistoryEntry and saveHistory, and all of them read through loadHistory; entries are joined
 * by "@@" and fields by "##". setDDreaderValue writes the "dd_reader" flags that the two
 * isShoud... getters read.
 */
package com.dangdang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * App内通用工具类
 */
public class DDBusinessUtils {
    /**
     * Redirect handed to PatchProxy at the top of every method; when the proxy reports
     * isSupported, the method returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 处理昵称
     */
    public static String handleNickName(Context context, String name) {
        String str = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, name}, null, changeQuickRedirect, true, 38632, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The default is the no_nick_name string, kept for empty names and for names equal to that
        // same string.
        StringBuffer stringBuffer = new StringBuffer(context.getString(R.string.no_nick_name));
        if (!StringUtils.isEmpty(name) && !context.getString(R.string.no_nick_name).equals(name)) {
            // Names over four chars are cut to their first four plus "**", e.g. "abcdefg" becomes
            // "abcd**"; names of one to four chars come back unchanged through str.
            if (name.length() > 4) {
                stringBuffer = new StringBuffer(name.substring(0, 4));
                stringBuffer.append("**");
            } else {
                str = name;
            }
        }
        return str == null ? stringBuffer.toString() : str;
    }

    /**
     * Maps "v1" to "v7", ignoring case, to the matching drawable; empty or unknown values fall
     * back to v1, e.g. "V3" gives R.drawable.v3 and "v9" gives R.drawable.v1.
     */
    public static int getLevelDrawableId(String str) {
        int i = R.drawable.v1;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 38633, new Class[]{String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (!StringUtils.isEmpty(str) && !"v1".equalsIgnoreCase(str)) {
            if ("v2".equalsIgnoreCase(str)) {
                i = R.drawable.v2;
            } else if ("v3".equalsIgnoreCase(str)) {
                i = R.drawable.v3;
            } else if ("v4".equalsIgnoreCase(str)) {
                i = R.drawable.v4;
            } else if ("v5".equalsIgnoreCase(str)) {
                i = R.drawable.v5;
            } else if ("v6".equalsIgnoreCase(str)) {
                i = R.drawable.v6;
            } else if ("v7".equalsIgnoreCase(str)) {
                i = R.drawable.v7;
            }
        }
        return i;
    }

    /**
     * Builds one history entry for the product and passes it to addHistory; null products, empty
     * ids and products with no big image record nothing.
     */
    public static void recordInfo(Context context, Product product, String str) {
        if (PatchProxy.proxy(new Object[]{context, product, str}, null, changeQuickRedirect, true, 38634, new Class[]{Context.class, Product.class, String.class}, void.class).isSupported) {
            return;
        }
        if (product == null) {
            return;
        }
        double d = product.full_star;
        // The score is full stars plus 0.5 for a half star, e.g. 4 full stars and a half give 4.5.
        double d2 = d * 1.0d;
        if (product.has_half_star) {
            d2 += 0.5d;
        }
        if (!product.id.equals("")) {
            if (product.bigImages.size() > 0) {
                String imageUrl = product.bigImages.get(0);
                // browseTime is stamped on the product itself and also becomes the last field of
                // the entry.
                product.browseTime = System.currentTimeMillis();
                // Entry layout is id##name##firstBigImage##str##score##reviewCount, then "##Y" for
                // e-books, then ##browseTime.
                String entryHead = (((product.id + "##") + product.name + "##") + imageUrl + "##") + str + "##";
                String entry = (entryHead + d2) + "##" + product.total_review_count;
                if (product.is_ebook) {
                    entry = entry + "##Y";
                }
                addHistory(context, (entry + "##") + product.browseTime, product.id);
            }
        }
    }

    /**
     * Makes the entry the newest item of the history, removing any older entry for the same
     * product id first.
     */
    public static void addHistory(Context context, String entry, String productId) {
        if (PatchProxy.proxy(new Object[]{context, entry, productId}, null, changeQuickRedirect, true, 38635, new Class[]{Context.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        boolean isFirstKeywords = false;
        // A second proxy lookup can supply the first-entry flag directly instead of deciding it
        // from the stored history.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, entry, productId}, null, changeQuickRedirect, true, 38641, new Class[]{Context.class, String.class, String.class}, boolean.class);
        if (result.isSupported) {
            isFirstKeywords = (Boolean) result.result;
        } else if (TextUtils.isEmpty(loadHistory(context))) {
            isFirstKeywords = true;
        } else {
            // 先去掉同一商品的旧记录, 再追加到末尾
            String history = removeHistoryEntry(context, entry, productId);
            // Removal can leave the history empty, and then the entry is added without a leading
            // "@@".
            if (TextUtils.isEmpty(history)) {
                history = history + entry;
            } else {
                history = history + "@@" + entry;
            }
            saveHistory(context, history, false);
            // Caps the list at 100 entries by dropping the first, oldest one; one entry is added
            // per call, so dropping one is enough, e.g. 101 entries become 100. The second save
            // overwrites the first.
            if (history.split("@@").length > 100) {
                saveHistory(context, history.substring(history.indexOf("@@") + 2, history.length()), false);
            }
        }
        if (isFirstKeywords) {
            saveHistory(context, entry, true);
        }
    }

    /**
     * Only the id matters for removal, because removeHistoryEntry matches entries on the "id##"
     * prefix and never reads the built entry string.
     */
    public static void deleteOneHistory(Context context, BaseProductInfo baseProductInfo) {
        if (PatchProxy.proxy(new Object[]{context, baseProductInfo}, null, changeQuickRedirect, true, 38636, new Class[]{Context.class, BaseProductInfo.class}, void.class).isSupported) {
            return;
        }
        saveHistory(context, removeHistoryEntry(context, ((((((baseProductInfo.id + "##") + baseProductInfo.name + "##") + baseProductInfo.image_url + "##") + baseProductInfo.price + "##") + baseProductInfo.score + "##") + baseProductInfo.total_review_count) + "", baseProductInfo.id), false);
    }

    public static void deleteAllHistory(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 38637, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // An empty string with append off overwrites, and so clears, the whole history.
        saveHistory(context, "", false);
    }

    /**
     * Returns the stored history with every entry starting with "productId##" removed; it doesn't
     * save, and callers must pass the result to saveHistory.
     */
    private static String removeHistoryEntry(Context context, String entry, String productId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, entry, productId}, null, changeQuickRedirect, true, 38638, new Class[]{Context.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String loadHistory = loadHistory(context);
        String[] split = loadHistory.split("@@");
        for (int i = 0; i < split.length; i++) {
            // Matching on "id##" keeps id 12 from matching an entry whose id is 123.
            if (split[i].startsWith(productId + "##")) {
                // A first entry is removed with its trailing "@@" and a later one with its leading
                // "@@", so no stray separator is left; e.g. removing 2 from "1##a@@2##b" gives
                // "1##a", and a sole entry gives "".
                if (i == 0) {
                    if (split.length == 1) {
                        loadHistory = "";
                    } else {
                        loadHistory = loadHistory.replace(split[i] + "@@", "");
                    }
                } else {
                    loadHistory = loadHistory.replace("@@" + split[i], "");
                }
            }
        }
        return loadHistory;
    }

    /**
     * With z true, str is appended after the existing history with "@@" (or stored alone when the
     * history is empty); with z false, str replaces the history.
     */
    private static void saveHistory(Context context, String str, boolean z) {
        if (PatchProxy.proxy(new Object[]{context, str, z ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 38639, new Class[]{Context.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("browserhistory", Context.MODE_PRIVATE);
        String loadHistory = loadHistory(context);
        if (!TextUtils.isEmpty(loadHistory) && z) {
            str = loadHistory + "@@" + str;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("browserhistory", str);
        // apply updates the in-memory preferences at once, so a following loadHistory in the same
        // call chain already sees the new value.
        edit.apply();
    }

    /**
     * Returns "" when nothing is stored, so callers can split and compare without null checks.
     */
    private static String loadHistory(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 38640, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return context.getSharedPreferences("browserhistory", Context.MODE_PRIVATE).getString("browserhistory", "");
    }

    public static void setCartCount(Context context, int i, boolean z) {
        if (PatchProxy.proxy(new Object[]{context, i, z ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 38642, new Class[]{Context.class, int.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // The badge is updated only when the context is the main tab activity; any other context
        // makes this a no-op.
        if (context instanceof ActivityMainTab) {
            ((ActivityMainTab) context).updateCartBadge(i, z);
        }
    }

    /**
     * Broadcasts the count instead, for places where the main tab activity isn't the context at
     * hand; receivers read the "cartnum" and "isAnimation" extras.
     */
    public static void sendCartCountMsg(Context context, int i, boolean z) {
        if (PatchProxy.proxy(new Object[]{context, i, z ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 38643, new Class[]{Context.class, int.class, boolean.class}, void.class).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("cartnum", i);
        bundle.putBoolean("isAnimation", z);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setAction("com.dangdang.buy2.action.MAINTAB_UPDATE");
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Takes the last path segment of str, keeps the text before its first dot and maps known names
     * to local drawables; e.g. ".../lishi_newa80.png" gives "lishi_newa80" and magic_history.
     * Returns true only when an image was set; empty input, an empty file name or an unknown name
     * return false and leave the view untouched.
     */
    public static boolean setMagicIcon(String str, ImageView imageView, boolean z) {
        ImageView imageView2 = imageView;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, imageView2, z ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 38644, new Class[]{String.class, ImageView.class, boolean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            String[] split = str.split("/");
            // The "imagePng" default survives only when the split yields no parts, e.g. str "/"
            // gives an empty array; that name matches no icon, so the method returns false.
            String fileName = "imagePng";
            if (split.length > 0) {
                fileName = split[split.length - 1];
            }
            if (TextUtils.isEmpty(fileName)) {
                return false;
            }
            // The dot is escaped because split takes a regular expression, where a bare "."
            // matches any char.
            String[] split2 = fileName.split("\\.");
            String iconName = "";
            if (split2.length > 0) {
                iconName = split2[0];
            }
            if (iconName.equals("xiadan_newa80")) {
                imageView2.setImageResource(R.drawable.magic_my_order);
            } else if (iconName.equals("shoucang_newa80")) {
                imageView2.setImageResource(R.drawable.magic_my_wish);
            } else if (iconName.equals("wuliu_newa80")) {
                imageView2.setImageResource(R.drawable.magic_express);
            } else if (iconName.equals("shouhuodizhi_newa80")) {
                imageView2.setImageResource(R.drawable.magic_address);
            } else if (iconName.equals("pinglun_newa80")) {
                imageView2.setImageResource(R.drawable.magic_my_review);
            } else if (iconName.equals("lishi_newa80")) {
                imageView2.setImageResource(R.drawable.magic_history);
            } else if (iconName.equals("xihuan_newa80")) {
                imageView2.setImageResource(R.drawable.magic_reco);
            } else if (iconName.equals("rexian_newa80")) {
                imageView2.setImageResource(R.drawable.magic_kefu);
            } else if (iconName.equals("yijianfankui_newa80")) {
                imageView2.setImageResource(R.drawable.magic_feedback);
            } else if (iconName.equals("bangzhu_newa80")) {
                imageView2.setImageResource(R.drawable.magic_help);
            } else if (iconName.equals("banbengengxin_newa80")) {
                imageView2.setImageResource(R.drawable.magic_update);
            } else if (iconName.equals("guanyu_newa80")) {
                imageView2.setImageResource(R.drawable.magic_about);
            } else if (iconName.equals("dangdangdushu_newa80")) {
                imageView2.setImageResource(R.drawable.magic_shuzi);
            } else if (iconName.equals("xitong_newa80")) {
                imageView2.setImageResource(R.drawable.magic_setup);
            } else if (iconName.equals("yuanbaoshuoming_newa80")) {
                imageView2.setImageResource(R.drawable.magic_yuanbaoshuoming);
            } else if (iconName.equals("yuanbao_newa80")) {
                imageView2.setImageResource(R.drawable.magic_yuanbao);
            } else if (iconName.equals("renwu_newa80")) {
                imageView2.setImageResource(R.drawable.magic_renwu);
            } else if (iconName.equals("liquan_newa80")) {
                imageView2.setImageResource(R.drawable.magic_coupon);
            } else if (iconName.equals("lipinka_newa80")) {
                imageView2.setImageResource(R.drawable.magic_ddmoney);
            } else if (iconName.equals("yue_newa80")) {
                imageView2.setImageResource(R.drawable.magic_accountbalance);
            } else if (iconName.equals("jifen_newa80")) {
                imageView2.setImageResource(R.drawable.magic_my_credit);
            } else {
                return false;
            }
            return true;
        }
    }

    /**
     * Three list codes get their own titles; every other code gets the generic dangdang_list
     * title.
     */
    public static String getBangTitle(Context context, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 38645, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (str.equals("list_5s")) {
            return context.getString(R.string.wuxingbang);
        } else {
            if (str.equals("list_bastsell")) {
                return context.getString(R.string.changxiaobang);
            }
            if (str.equals("list_newhot")) {
                return context.getString(R.string.xinshubang);
            }
            return context.getString(R.string.dangdang_list);
        }
    }

    public static void destroyActivity(Context context, String str) {
        // Finishes the activity only when str is non-empty and the context is an Activity;
        // otherwise it does nothing.
        if (!PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 38646, new Class[]{Context.class, String.class}, void.class).isSupported && str != null && !TextUtils.isEmpty(str) && (context instanceof Activity)) {
            ((Activity) context).finish();
        }
    }

    public static boolean isShoudShowIndexReader(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 38647, new Class[]{Context.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reader flags read false until setDDreaderValue stores true under the same key.
        return context.getSharedPreferences("dd_reader", Context.MODE_PRIVATE).getBoolean("dd_reader_has_index", false);
    }

    public static boolean isShoudShowCouponReader(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 38648, new Class[]{Context.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return context.getSharedPreferences("dd_reader", Context.MODE_PRIVATE).getBoolean("dd_reader_has_coupon", false);
    }

    /**
     * str is the key, e.g. "dd_reader_has_index" or "dd_reader_has_coupon" for the two getters
     * above.
     */
    public static void setDDreaderValue(Context context, String str, boolean z) {
        if (PatchProxy.proxy(new Object[]{context, str, z ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 38649, new Class[]{Context.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("dd_reader", Context.MODE_PRIVATE).edit();
        edit.putBoolean(str, z);
        // commit writes synchronously, so the flag is on disk when this returns.
        edit.commit();
    }
}
