/*
 * Keeps recent search keywords as one comma-joined string under "key" in the private
 * SharedPreferences file "matches", oldest entry first. saveHistory decodes the keyword, drops any
 * earlier copy of it, trims the old list and appends the keyword at the end. loadHistory splits
 * that string and walks it backwards, so callers get the newest keyword first. Both methods first
 * offer the call to the PatchProxy redirect and skip their own body when it reports the call
 * handled.
 */
package com.dangdang.buy2.mastersearch.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryCache {
    public static ChangeQuickRedirect redirect;

    public static List<String> loadHistory(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, redirect, true, 20138, new Class[]{Context.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("matches", Context.MODE_PRIVATE);
        List<String> arrayList = new ArrayList<>(20);
        String str = "";
        String string = sharedPreferences.getString("key", str);
        String[] entries = new String[0];
        if (string != null) {
            entries = string.split(",");
        }
        // Walking from the last index gives newest first: stored "a,b,c" yields [c, b, a]. Blank
        // entries are skipped, including the single "" that splitting an empty string gives.
        for (int length = entries.length - 1; length >= 0; length--) {
            if (entries[length] != null && !entries[length].trim().equals(str)) {
                // saveHistory stores the keyword decoded already, so it is not decoded again.
                arrayList.add(entries[length]);
            }
        }
        return arrayList;
    }

    public static void saveHistory(Context context, String str) {
        String str2;
        if (!PatchProxy.proxy(new Object[]{context, str}, null, redirect, true, 20140, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            int i;
            if (!StringUtils.isEmpty(str)) {
                str2 = "";
                try {
                    str2 = URLDecoder.decode(str).trim();
                } catch (Exception e) {
                    // an undecodable keyword is stored as an empty string
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("matches", Context.MODE_PRIVATE);
                // The parameter is reused for the stored string from here on, so the keyword now
                // lives only in str2.
                str = sharedPreferences.getString("key", "");
                StringBuilder stringBuilder = new StringBuilder();
                if (!StringUtils.isEmpty(str)) {
                    String[] split = str.split(",");
                    i = 0;
                    // Keeps only the newest 19 old entries so that adding the new one makes at
                    // most 20: with 25 stored, copying starts at index 6 (25 - 20 + 1).
                    if (split.length >= 20) {
                        i = (split.length - 20) + 1;
                    }
                    while (i < split.length) {
                        // An old entry equal to the decoded keyword is skipped, so a repeated
                        // search moves to the end instead of appearing twice.
                        if (!str2.equals(split[i])) {
                            stringBuilder.append(split[i]);
                            stringBuilder.append(",");
                        }
                        i++;
                    }
                }
                str = stringBuilder.toString();
                // The rebuilt string ends with a comma, so appending gives "a,b,new"; if it is
                // empty, the keyword is stored alone.
                if (!TextUtils.isEmpty(str)) {
                    if (str.split(",").length > 49) {
                        // Cuts off the first, oldest entry together with its comma before the
                        // keyword is appended.
                        i = (str.split(",")[0] + ",").length();
                        str2 = str.substring(i) + str2;
                    } else {
                        str2 = str + str2;
                    }
                }
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("key", str2);
                edit.apply();
            }
        }
    }
}
