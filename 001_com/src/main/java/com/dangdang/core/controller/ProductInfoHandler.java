/*
 * Unpacks a product link shaped like "prefix=a&b&c&d&e&f&g" into a Bundle of seven product fields.
 * It then logs a stat event whose tag rebuilds "prefix=PID". A link without "=", or with nothing
 * after it, calls markFinished and returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ProductInfoHandler extends BaseTransferAction {
    public static ChangeQuickRedirect redirect;
    final PagerTransferAction transferAction;
    final Context context;

    ProductInfoHandler(PagerTransferAction action, Context context, String action_url, Context paramActivity) {
        super(context, action_url);
        this.transferAction = action;
        this.context = paramActivity;
    }

    @Override
    public final Bundle buildBundle(String qs, String forwardUrl, int forwardFlag, String username) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{qs, forwardUrl, forwardFlag, username}, this, redirect, false, 28149, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle result = null;
        if (!this.url.contains("=")) {
            markFinished();
        } else {
            // Only the segment between the first "=" and any second "=" is read, so a field value
            // that contains "=" changes the part count and the method returns null.
            String[] split = this.url.split("=");
            // A link ending in "=" gives a single part, because split drops the trailing empty
            // string.
            if (split.length < 2) {
                markFinished();
            } else {
                String[] split2 = split[1].split("&");
                // Fields map in order to PID, title, img_url, product_id, product_name,
                // original_price and sale_price. Any other count returns null without markFinished
                // or logging.
                if (split2.length == 7) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PID", split2[0]);
                    bundle.putString("title", split2[1]);
                    bundle.putString("img_url", split2[2]);
                    bundle.putString("product_id", split2[3]);
                    bundle.putString("product_name", split2[4]);
                    bundle.putString("original_price", split2[5]);
                    bundle.putString("sale_price", split2[6]);
                    // For "p=1&t&i&2&n&9&8" the tag is "p=1", built from the prefix and the first
                    // field.
                    AppLogger.logEvent(this.context, forwardFlag, 5004, split[0] + "=" + split2[0], username, 0, qs, forwardUrl);
                    result = bundle;
                }
            }
        }
        return result;
    }
}
