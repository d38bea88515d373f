/*
 * Reads the browse history string that BrowseHistoryManager writes to the "browserhistory"
 * preferences and turns it into BaseProductInfo objects. loadBrowseHistory gets the raw string
 * from readHistoryString and splits it into records and fields. It walks the records backwards so
 * the newest comes first. When the PatchProxy hook reports isSupported, the hook's result is
 * returned instead.
 */
package com.dangdang.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class BrowseHistoryStore {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Records are separated by "@@" and their fields by "##"; the newest record is stored last.
    public static List<BaseProductInfo> loadBrowseHistory(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 33257, new Class[]{Context.class}, List.class);
        if (!result.isSupported) {
            // An empty list, not null, is returned when nothing is stored.
            List<BaseProductInfo> viewHistory = new ArrayList<>();
            String cache = readHistoryString(context);
            if (TextUtils.isEmpty(cache)) {
                return viewHistory;
            }
            String[] records = cache.split("@@");
            for (int i = records.length - 1; i >= 0; i--) {
                String record = records[i];
                String[] params = record.split("##");
                // Records with any other field count are skipped without notice.
                if (params.length == 6 || params.length == 7 || params.length == 8) {
                    BaseProductInfo bpi = new BaseProductInfo();
                    bpi.id = params[0];
                    bpi.name = params[1];
                    bpi.image_url = params[2];
                    // Field order is id, name, image URL, price, score and review count, then the
                    // optional e-book flag and browse time.
                    bpi.setPrice(params[3]);
                    bpi.score = NumberParser.toDouble(params[4]);
                    bpi.total_review_count = NumberParser.toInt(params[5]);
                    // With seven fields, the last is either the "Y" e-book flag or the browse
                    // time. Any other text must parse as a long; otherwise Long.parseLong throws
                    // NumberFormatException and the whole load fails.
                    if (params.length == 7) {
                        if (params[6].equals("Y")) {
                            bpi.is_ebook = true;
                        } else {
                            bpi.browseTime = Long.parseLong(params[6]);
                        }
                    }
                    // Eight fields are read as the e-book form, "Y" then the time, so params[6] is
                    // not checked.
                    if (params.length == 8) {
                        bpi.is_ebook = true;
                        bpi.browseTime = Long.parseLong(params[7]);
                    }
                    viewHistory.add(bpi);
                }
            }
            return viewHistory;
        }
        return (List) result.result;
    }

    public static String readHistoryString(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 33258, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns "" when nothing has been stored yet.
        SharedPreferences settings = context.getSharedPreferences("browserhistory", Context.MODE_PRIVATE);
        String browserhistory = settings.getString("browserhistory", "");
        return browserhistory;
    }
}
