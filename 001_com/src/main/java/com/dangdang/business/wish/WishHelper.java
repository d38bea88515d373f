/*
 * Static entry points for adding a book to the wish list or removing it. Each builds the matching
 * request, starts it asynchronously and passes a callback holding that same request, the book id,
 * the caller's count and the context. The callback can then read the parsed error code once the
 * reply arrives.
 */
package com.dangdang.business.wish;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 心愿单增删操作
 *
 */
public final class WishHelper {

    public static ChangeQuickRedirect patchRedirect;

    public static void addWish(Context context, String str, int i) {
        if (!PatchProxy.proxy(new Object[]{context, str, Integer.valueOf(i)}, null, patchRedirect, true, 1268, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AddWishRequest addWishRequest = new AddWishRequest(context, str);
            addWishRequest.asyncRequest(new AddWishCallback(addWishRequest, str, i, context));
        }
    }

    public static void cancelWish(Context context, String str, int i) {
        if (!PatchProxy.proxy(new Object[]{context, str, Integer.valueOf(i)}, null, patchRedirect, true, 1269, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            CancelWishRequest cancelWishRequest = new CancelWishRequest(context);
            // The id is set before asyncRequest because the cancel request's constructor takes
            // only a context.
            cancelWishRequest.setBookId(str);
            cancelWishRequest.asyncRequest(new CancelWishCallback(cancelWishRequest, str, i, context));
        }
    }
}
