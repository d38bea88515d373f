/*
 * Groups stateless helpers: masking a string, converting between dp and px using the display
 * density, checking whether a view holder still has its context reference, and loading an image
 * through Md5Task and AgileImageCallback.
 */
package com.dangdang.buy2.agilemydang.support;

import android.content.Context;
import android.widget.ImageView;

import com.dangdang.buy2.agilemydang.viewholder.AgileComponentVH;
import com.dangdang.utils.network.Md5Task;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 每当首页相关的工具方法
 */
public final class AgileUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String maskString(final String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 6568,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // message must not be null. A string longer than six characters keeps its first and last
        // three: "abcdefghij" becomes "abc***hij", and the 7-character "abcdefg" becomes
        // "abc***efg". Strings of six or fewer are returned unchanged.
        if (message.length() > 6) {
            return message.substring(0, 3) + "***" + message.substring(message.length() - 3, message.length());
        }
        return message;
    }

    public static int dpToPx(Context context, float dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dp}, null, changeQuickRedirect, true, 6569,
                new Class[]{Context.class, float.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds non-negative results to the nearest pixel. For
        // example, 10dp at density 2.75 is 27.5, plus 0.5 is 28.0, giving 28.
        return (int) (dp * scale + 0.5f);
    }

    public static int pxToDp(Context context, int px) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, px}, null, changeQuickRedirect, true, 6570,
                new Class[]{Context.class, int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction. 100px at density 2.75 is about 36.36, plus 0.5 is
        // 36.86, giving 36.
        return (int) (px / scale + 0.5f);
    }

    public static boolean isEmptyHolder(AgileComponentVH holder) {
        if (holder == null) {
            return true;
        }
        // A holder counts as empty when it is null or when its contextRef is null.
        return holder.contextRef == null;
    }

    /**
     * 显示图片
     */
    public static void loadImage(Context context, String url, ImageView view) {
        if (PatchProxy.proxy(new Object[]{context, url, view}, null, changeQuickRedirect, true, 6571,
                new Class[]{Context.class, String.class, ImageView.class}, void.class).isSupported) {
            return;
        }
        // Each call makes a new Md5Task. Its result goes to AgileImageCallback, which loads either
        // the url or the default drawable into view.
        Md5Task loadImg = new Md5Task();
        loadImg.setListener(new AgileImageCallback(view, context, url));
        loadImg.execute(new String[]{url});
    }
}
