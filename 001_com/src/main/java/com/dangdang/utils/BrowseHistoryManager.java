/*
 * Keeps a product browse history in the "browserhistory" SharedPreferences file, under a key of
 * the same name. The history is one string: records are joined by "@@" and their fields by "##",
 * oldest first. saveRecord builds a record and, through removeFromHistory, readHistory and
 * saveHistory, drops any older record with the same id, appends the new one and caps the list at
 * 100. removeRecord and clearRecords rewrite the same string, and BrowseHistoryStore parses it
 * back. The class also holds unrelated helpers: a cart-count broadcast, a menu icon lookup,
 * finishing an activity and a reader flag.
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
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;

import java.util.List;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BrowseHistoryManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The hook under the name the coupon list's inline reader-coupon flag check passes. */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Record layout built here is id##name##firstBigImage##price##score##reviewCount, then "##Y"
     * for e-books, then the browse time in milliseconds. Stored records therefore have 7 fields,
     * or 8 for e-books. Nothing is saved when product is null, its id is empty or it has no big
     * images.
     */
    public static void saveRecord(Context context, Product product, String price) {
        boolean isFirstRecord = false;
        if (PatchProxy.proxy(new Object[]{context, product, price}, null, changeQuickRedirect, true, 33273, new Class[]{Context.class, Product.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (product == null) {
            return;
        }
        // Half a star adds 0.5, so full_star 4 with has_half_star gives 4.5.
        double score = product.full_star + (product.has_half_star ? 0.5 : 0.0);
        if (!product.id.equals("") && product.bigImages.size() > 0) {
            String imageUrl = product.bigImages.get(0);
            // The browse time is also written back onto the product object the caller passed in.
            product.browseTime = System.currentTimeMillis();
            String baseRecord = product.id + "##" + product.name + "##" + imageUrl + "##" + price + "##" + score + "##" + product.total_review_count;
            String record = (product.is_ebook ? baseRecord + "##Y" : baseRecord) + "##" + product.browseTime;
            String id = product.id;
            // Hook 33274 can replace the whole save below; hook 33280 can decide only whether this
            // counts as a first record.
            if (!PatchProxy.proxy(new Object[]{context, record, id}, null, changeQuickRedirect, true, 33274, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context, record, id}, null, changeQuickRedirect, true, 33280, new Class[]{Context.class, String.class, String.class}, Boolean.TYPE);
                if (result.isSupported) {
                    isFirstRecord = (Boolean) result.result;
                } else if (TextUtils.isEmpty(readHistory(context))) {
                    isFirstRecord = true;
                } else {
                    // Removing the same id first means re-browsing a product moves it to the end
                    // with a fresh time, instead of storing it twice.
                    String remaining = removeFromHistory(context, record, id);
                    String history;
                    // If the removal emptied the history, this branch stops it from beginning with
                    // "@@", which would leave an empty leading entry.
                    if (TextUtils.isEmpty(remaining)) {
                        history = remaining + record;
                    } else {
                        history = remaining + "@@" + record;
                    }
                    saveHistory(context, history, false);
                    // Over 100 records: drop the oldest one.
                    if (history.split("@@").length > 100) {
                        // The oldest record is the first one, so cutting up to and including the
                        // first "@@" keeps the newest 100; 101 records leave 100. One trim per
                        // save holds the cap, because each save adds at most one record.
                        saveHistory(context, history.substring(history.indexOf("@@") + 2, history.length()), false);
                    }
                }
                if (isFirstRecord) {
                    // isCheck true makes saveHistory append the record after any stored history
                    // with "@@". In the unpatched path the history is empty at this point, so the
                    // record is stored alone.
                    saveHistory(context, record, true);
                }
            }
        }
    }

    /**
     * Removes the stored record whose id is info.id. removeFromHistory matches only on the "id##"
     * prefix, so the other fields joined here do not affect which record goes. info must not be
     * null.
     */
    public static void removeRecord(Context context, BaseProductInfo info) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{context, info}, null, changeQuickRedirect2, true, 33275, new Class[]{Context.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
            saveHistory(context, removeFromHistory(context, info.id + "##" + info.name + "##" + info.image_url + "##" + info.price + "##" + info.score + "##" + info.total_review_count, info.id), false);
        }
    }

    public static void clearRecords(Context context) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect2, true, 33276, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // An empty string reads back the same as no history: BrowseHistoryStore returns an
            // empty list for it.
            saveHistory(context, "", false);
        }
    }

    /**
     * Returns the stored string with every record that starts with id + "##" cut out, together
     * with its "@@" joint; the result is not saved here. The "##" suffix keeps id "12" from
     * matching a record for id "123".
     */
    private static String removeFromHistory(Context context, String history, String id) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, history, id}, null, changeQuickRedirect2, true, 33277, new Class[]{Context.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String cache = readHistory(context);
        String[] historys = cache.split("@@");
        for (int i = 0; i < historys.length; i++) {
            if (historys[i].startsWith(id + "##")) {
                // The first record has no "@@" before it, so its trailing joint is removed
                // instead; a lone record leaves "".
                if (i == 0) {
                    if (historys.length == 1) {
                        cache = "";
                    } else {
                        cache = cache.replace(historys[i] + "@@", "");
                    }
                } else {
                    // Later records lose the "@@" before them: removing b from
                    // "a##..@@b##..@@c##.." gives "a##..@@c##..".
                    cache = cache.replace("@@" + historys[i], "");
                }
            }
        }
        return cache;
    }

    /**
     * Overwrites the key with params. When isCheck is true and something is already stored, params
     * is appended after the stored string with "@@" instead. apply() writes to disk in the
     * background but updates the in-memory preferences at once, so a readHistory right after sees
     * the new value.
     */
    private static void saveHistory(Context context, String params, boolean isCheck) {
        if (!PatchProxy.proxy(new Object[]{context, params, new Byte(isCheck ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 33278, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            SharedPreferences sp = context.getSharedPreferences("browserhistory", Context.MODE_PRIVATE);
            String string = readHistory(context);
            if (!TextUtils.isEmpty(string) && isCheck) {
                params = string + "@@" + params;
            }
            SharedPreferences.Editor mEditor = sp.edit();
            mEditor.putString("browserhistory", params);
            mEditor.apply();
        }
    }

    private static String readHistory(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 33279, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        SharedPreferences sp = context.getSharedPreferences("browserhistory", Context.MODE_PRIVATE);
        return sp.getString("browserhistory", "");
    }

    /**
     * Sends cartnum, with isAnimation false, under action com.dangdang.buy2.action.MAINTAB_UPDATE.
     * setPackage limits delivery to receivers in this app's own package.
     */
    public static void sendCartBroadcast(Context context, int cartNum) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{context, new Integer(cartNum), new Byte((byte) 0)}, null, changeQuickRedirect2, true, 33282, new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            Bundle bundle = new Bundle();
            bundle.putInt("cartnum", cartNum);
            bundle.putBoolean("isAnimation", false);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setAction("com.dangdang.buy2.action.MAINTAB_UPDATE");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    /**
     * Maps a remote icon URL to a bundled drawable by its file name: the text after the last "/",
     * up to the first ".". For example, ".../lishi_newa80.png" gives "lishi_newa80" and the
     * history icon. Returns true when a drawable was set; for an empty URL or an unknown name it
     * returns false and leaves imageView unchanged.
     */
    public static boolean setMagicIcon(String imaUrl, ImageView imageView) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imaUrl, imageView, new Byte((byte) 1)}, null, changeQuickRedirect2, true, 33283, new Class[]{String.class, ImageView.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (TextUtils.isEmpty(imaUrl)) {
            return false;
        } else {
            String[] url = imaUrl.split("/");
            String fileName = "imagePng";
            if (url.length > 0) {
                fileName = url[url.length - 1];
            }
            if (TextUtils.isEmpty(fileName)) {
                return false;
            }
            // "\\." escapes the regex dot so the split cuts at literal dots; "a.b.png" gives "a".
            String[] fileNames = fileName.split("\\.");
            String realName = "";
            if (fileNames.length > 0) {
                realName = fileNames[0];
            }
            // Names must match exactly, including case and the _newa80 suffix.
            if (realName.equals("xiadan_newa80")) {
                imageView.setImageResource(R.drawable.magic_my_order);
            } else if (realName.equals("shoucang_newa80")) {
                imageView.setImageResource(R.drawable.magic_my_wish);
            } else if (realName.equals("wuliu_newa80")) {
                imageView.setImageResource(R.drawable.magic_express);
            } else if (realName.equals("shouhuodizhi_newa80")) {
                imageView.setImageResource(R.drawable.magic_address);
            } else if (realName.equals("pinglun_newa80")) {
                imageView.setImageResource(R.drawable.magic_my_review);
            } else if (realName.equals("lishi_newa80")) {
                imageView.setImageResource(R.drawable.magic_history);
            } else if (realName.equals("xihuan_newa80")) {
                imageView.setImageResource(R.drawable.magic_reco);
            } else if (realName.equals("rexian_newa80")) {
                imageView.setImageResource(R.drawable.magic_kefu);
            } else if (realName.equals("yijianfankui_newa80")) {
                imageView.setImageResource(R.drawable.magic_feedback);
            } else if (realName.equals("bangzhu_newa80")) {
                imageView.setImageResource(R.drawable.magic_help);
            } else if (realName.equals("banbengengxin_newa80")) {
                imageView.setImageResource(R.drawable.magic_update);
            } else if (realName.equals("guanyu_newa80")) {
                imageView.setImageResource(R.drawable.magic_about);
            } else if (realName.equals("dangdangdushu_newa80")) {
                imageView.setImageResource(R.drawable.magic_shuzi);
            } else if (realName.equals("xitong_newa80")) {
                imageView.setImageResource(R.drawable.magic_setup);
            } else if (realName.equals("yuanbaoshuoming_newa80")) {
                imageView.setImageResource(R.drawable.magic_yuanbaoshuoming);
            } else if (realName.equals("yuanbao_newa80")) {
                imageView.setImageResource(R.drawable.magic_yuanbao);
            } else if (realName.equals("renwu_newa80")) {
                imageView.setImageResource(R.drawable.magic_renwu);
            } else if (realName.equals("liquan_newa80")) {
                imageView.setImageResource(R.drawable.magic_coupon);
            } else if (realName.equals("lipinka_newa80")) {
                imageView.setImageResource(R.drawable.magic_ddmoney);
            } else if (realName.equals("yue_newa80")) {
                imageView.setImageResource(R.drawable.magic_accountbalance);
            } else if (realName.equals("jifen_newa80")) {
                imageView.setImageResource(R.drawable.magic_my_credit);
            } else {
                return false;
            }
            return true;
        }
    }

    /**
     * Finishes ctx only when it is an Activity and name is non-empty; name is tested but not
     * otherwise used.
     */
    public static void finishActivity(Context ctx, String name) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{ctx, name}, null, changeQuickRedirect2, true, 33285, new Class[]{Context.class, String.class}, Void.TYPE).isSupported && name != null && !TextUtils.isEmpty(name) && (ctx instanceof Activity)) {
            ((Activity) ctx).finish();
        }
    }

    /** The stored browse history as saved: records joined by "@@", fields by "##". */
    public static String getBrowseHistory(Context context) {
        return readHistory(context);
    }

    /** The browsed products, newest first as stored. */
    public static List<BaseProductInfo> getHistory(Context context) {
        return BrowseHistoryStore.loadBrowseHistory(context);
    }

    public static void addProduct(Context context, Product product, String price) {
        saveRecord(context, product, price);
    }

    public static void finishIfActivity(Context ctx, String name) {
        finishActivity(ctx, name);
    }

    /** Marks a one-time reader promotion as shown, in the "dd_reader" preferences. */
    public static void setReadFlag(Context context, String key) {
        context.getSharedPreferences("dd_reader", Context.MODE_PRIVATE).edit().putBoolean(key, true).apply();
    }
}
