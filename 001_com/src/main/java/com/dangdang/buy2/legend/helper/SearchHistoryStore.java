/*
 * Keeps a comma-separated keyword history in the private "matches" preferences file, under the
 * "key" entry.
 */
package com.dangdang.buy2.legend.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchHistoryStore {
    public static ChangeQuickRedirect redirectHolder;

    /**
     * Moves the keyword to the end of the stored comma-separated history,
     * dropping the oldest entry once 50 entries are kept.
     */
    public static void save(Context context, String str) {
        if (PatchProxy.proxy(new Object[]{context, str}, null, redirectHolder, true, 17189, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("matches", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("key", "");
        StringBuilder sb = new StringBuilder();
        // Every stored copy of the keyword is dropped first: with "a,b,c" saved and "b" given, the
        // kept text is "a,c,", and the result becomes "a,c,b".
        if (!TextUtils.isEmpty(string)) {
            String[] split = string.split(",");
            for (int i = 0; i < split.length; i++) {
                if (!str.equals(split[i])) {
                    sb.append(split[i]).append(",");
                }
            }
        }
        String history = sb.toString();
        // When nothing else is kept, the keyword is stored alone.
        if (!TextUtils.isEmpty(history)) {
            String[] entries = history.split(",");
            if (entries.length > 49) {
                // With 50 or more older entries, the text up to and including the first comma is
                // cut, which removes the oldest entry.
                str = history.substring(entries[0].length() + 1) + str;
            } else {
                str = history + str;
            }
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("key", str);
        // commit writes to storage before returning.
        edit.commit();
    }
}
