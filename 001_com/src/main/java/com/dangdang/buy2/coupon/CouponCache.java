/*
 * Stores small integer values per string key in two separate places. One is an in-memory static
 * map used through put, get and remove. The other is an append-only text file on external storage
 * used through saveToFile and loadFromFile. The two stores are never synced with each other, and
 * both report -1 when a key is not found. Most methods let the patch proxy handle the call first.
 */
package com.dangdang.buy2.coupon;

import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public final class CouponCache {
    public static ChangeQuickRedirect redirect;
    /**
     * Process-wide, so its contents are lost when the process ends; keys are category ids.
     */
    private static Map<String, Integer> cache = new HashMap<>();

    // Entries are appended to a single line as "key:value##"
    public static void saveToFile(String key, int value) {
        if (PatchProxy.proxy(new Object[]{key, value}, null, redirect, true, 9918, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String data = key + ":" + value + "##";
        String file = Environment.getExternalStorageDirectory().getPath() + "/shopapp/data.txt";
        File temp = new File(file);
        // Opening in append mode keeps earlier entries, so saving a key again adds a second entry
        // instead of replacing the first.
        try (FileOutputStream os = new FileOutputStream(temp, true)) {
            os.write(data.getBytes());
            os.flush();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int loadFromFile(String key){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, redirect, true, 9919, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        String file = Environment.getExternalStorageDirectory().getPath() + "/shopapp/data.txt";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
            // Only the first line is read; it holds all entries because saves never write a
            // newline.
            String data = reader.readLine();
            String[] split = data.split("##");
            if (split.length > 0){
                Map<String, String> tmp = new HashMap<>();
                for (int i = 0; i < split.length; i++) {
                    String item = split[i];
                    String[] strings = item.split(":");
                    // Later entries overwrite earlier ones, so for "a:1##b:2##a:5##" the key a
                    // loads as 5.
                    tmp.put(strings[0], strings[1]);
                }
                if (tmp.containsKey(key)){
                    return Integer.parseInt(tmp.get(key));
                }
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
        // This is also returned when the file cannot be read or a value does not parse, so it
        // cannot be told apart from a missing key.
        return -1;
    }

    public static void put(String categoryId, int openRedPackage) {
        if (PatchProxy.proxy(new Object[]{categoryId, Integer.valueOf(openRedPackage)}, null, redirect, true, 9920, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Either branch leaves the new value stored under the key.
        if (cache.containsKey(categoryId)){
            remove(categoryId);
            cache.put(categoryId, openRedPackage);
        } else {
            cache.put(categoryId, openRedPackage);
        }
    }

    public static void remove(String categoryId) {
        if (PatchProxy.proxy(new Object[]{categoryId}, null, redirect, true, 9921, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        cache.remove(categoryId);
    }

    public static int get(String categoryId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{categoryId}, null, redirect, true, 9922, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (cache.containsKey(categoryId)){
            return cache.get(categoryId);
        } else {
            return -1;
        }
    }

    public static long absDiff(int v1, int v2){
        // Example: absDiff(3, 7) and absDiff(7, 3) both give 4.
        return v1 < v2 ? v2 - v1 : v1 - v2;
    }
}
