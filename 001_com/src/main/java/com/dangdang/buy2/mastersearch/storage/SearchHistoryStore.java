/*
 * Keeps the search history as one comma-separated string under "key" in the private "matches"
 * preferences, with the oldest entry first. saveHistory decodes the new word and drops its older
 * copies. It keeps at most the 19 most recent old entries and appends the word, so at most 20
 * remain. loadHistory splits the same string and returns it reversed, newest first, with blank
 * entries skipped.
 */
package com.dangdang.buy2.mastersearch.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史的本地存储
 */
public final class SearchHistoryStore {
    public static ChangeQuickRedirect changeQuickRedirect;//代码注入工具自动添加

    public SearchHistoryStore() {
    }

    /**
     * 获取保存的历史纪录,最后保存的在前
     */
    public static List<String> loadHistory(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16925, new Class[]{Context.class}, List.class);
        if (proxyResult.isSupported) {//代码注入工具自动添加
            return (List) proxyResult.result;
        } else {
            // This is only the list's initial capacity; the loop below adds every non-blank stored
            // entry.
            int needRecent = 20;
            SharedPreferences preferences = context.getSharedPreferences("matches", Context.MODE_PRIVATE);
            List<String> result = new ArrayList<String>(needRecent);
            String past = preferences.getString("key", "");
            String[] strings = new String[0];
            if (past != null) {
                // String.split drops trailing empty strings. An empty stored value yields one
                // empty element, which the blank check below skips, so the result is an empty
                // list.
                strings = past.split(",");
            }

            // Walking backwards turns the stored oldest-first order into newest-first.
            for (int i = strings.length - 1; i >= 0; --i) {
                String item = strings[i];
                if (item != null && !item.trim().equals("")) {
                    // saveHistory stores the word decoded already, so it is not decoded again.
                    result.add(item);
                }
            }

            return result;
        }
    }

    /**
     * 保存搜索词,新词追加在末尾
     * 旧记录中与新词相同的会被去掉
     */
    public static void saveHistory(Context context, String newData) {
        if (PatchProxy.proxy(new Object[]{context, newData}, null, changeQuickRedirect, true, 16927, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {//代码注入工具自动添加
            return;
        } else if (!CommonUtils.isEmptyString(newData)) {
            String newHistory = "";

            try {
                // If decoding throws, newHistory stays the empty string.
                newHistory = URLDecoder.decode(newData).trim();
            } catch (Exception e) {
            }

            SharedPreferences preferences = context.getSharedPreferences("matches", Context.MODE_PRIVATE);
            String past = preferences.getString("key", "");

            StringBuilder old = new StringBuilder();
            if (!CommonUtils.isEmptyString(past)) {
                String[] strings = past.split(",");
                int left = 0;
                // With 25 stored entries, left is 6, so entries 6 to 24 (19 of them) are kept;
                // with 20 stored, left is 1. Below 20, every entry is kept. Appending the new word
                // then caps the stored list at 20.
                if (strings.length >= 20) {
                    left = strings.length - 20 + 1;
                }

                for (int i = left; i < strings.length; ++i) {
                    // Copies of the new word are dropped only within the kept window, so the word
                    // moves to the end instead of appearing twice.
                    if (!newHistory.equals(strings[i])) {
                        old.append(strings[i]).append(",");
                    }
                }
            }

            String oldString = old.toString();
            if (!TextUtils.isEmpty(oldString)) {
                if (oldString.split(",").length > 49) {
                    // firstString includes its trailing comma, so the substring removes the oldest
                    // entry together with its separator.
                    String firstString = oldString.split(",")[0] + ",";
                    newHistory = oldString.substring(firstString.length()) + newHistory;
                } else {
                    newHistory = oldString + newHistory;
                }
            }

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("key", newHistory);
            editor.apply();

        }
    }
}
