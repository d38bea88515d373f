/*
 * Static helpers: an expiry check on a hexadecimal seconds string, parsing of URL query parameters
 * into a map, and two slide animations for showing and hiding a view. parseQueryParams relies on
 * extractQuery to cut out the query text first; the animation helpers start at once on the given
 * view.
 */
package com.dangdang.live.url;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class LiveViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reads the string as hexadecimal seconds since the epoch, e.g. "ff" is 255 seconds, and is
     * true only while the current time is strictly before it; an empty or null string gives false,
     * and non-hex text throws NumberFormatException.
     */
    public static boolean isNotExpired(final String expiredTimeStr){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{expiredTimeStr, 16}, null, changeQuickRedirect, true, 30772, new Class[]{String.class, int.class}, boolean.class);
        if (result.isSupported)
            return (Boolean) result.result;
        if (TextUtils.isEmpty(expiredTimeStr))
            return false;

        // 过期时间为十六进制的秒数
        Date expiredDate = new Date(Long.valueOf(expiredTimeStr, 16) * 1000);
        Date currentDate = new Date(System.currentTimeMillis());
        if (currentDate.before(expiredDate))
            return true;
        return false;
    }

    public static Map<String, String> parseQueryParams(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 30773, new Class[]{String.class}, Map.class);
        if (result.isSupported)
            return (Map<String, String>) result.result;
        Map<String, String> resultMap = new HashMap<String, String>();
        final String query = extractQuery(url);
        if (query == null)
            return resultMap;
        // Pieces are split on '&' and then '='; only the first two parts are kept, so "a=b=c" maps
        // a to b, a later duplicate key overwrites an earlier one, and a piece with no '=' maps to
        // an empty value unless CommonUtils.isEmptyOrNull rejects it.
        String[] paramsArray = query.split("[&]");
        for (String param : paramsArray) {
            String[] keyValue = param.split("[=]");
            if (keyValue.length > 1)
                resultMap.put(keyValue[0], keyValue[1]);
            else if (!CommonUtils.isEmptyOrNull(keyValue[0]))
                resultMap.put(keyValue[0], "");
        }
        return resultMap;
    }

    private static String extractQuery(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 30774, new Class[]{String.class}, String.class);
        if (result.isSupported)
            return (String) result.result;
        String regex = "[?]";
        String lowerUrl = url.trim().toLowerCase();
        String[] strings = lowerUrl.split(regex);
        String queryStr = null;
        if (lowerUrl.length() > 1 && strings.length > 1) {
            for (int i = 1; i < strings.length; i++) {
                queryStr = strings[i];
            }
        }
        return queryStr;
    }


    public static void slideUp(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 30777, new Class[]{View.class}, void.class).isSupported)
            return;
        // Moves the view up from one own height below into place over 250 ms; fill-after keeps it
        // at the end position.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(250);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        view.startAnimation(animation);
        animation.setInterpolator(new LinearInterpolator());
    }

    public static void slideDown(View view, Animation.AnimationListener listener) {
        if (PatchProxy.proxy(new Object[]{view, listener}, null, changeQuickRedirect, true, 30778, new Class[]{View.class, Animation.AnimationListener.class}, void.class).isSupported)
            return;
        // Moves the view down by one own height in 200 ms; without fill-after it is drawn back in
        // place when the animation ends unless the listener changes it.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(200);
        view.startAnimation(animation);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(listener);
    }
}
