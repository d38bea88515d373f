/*
 * Receives the string an Md5Task produces for an image url and decides what the ImageView shows.
 * An empty result changes nothing. A result ending with one of three fixed hex values shows the
 * default my_dd_icon_default drawable. Any other result loads the original url.
 */
package com.dangdang.buy2.agilemydang.support;

import android.content.Context;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.network.Md5Task;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AgileImageCallback implements Md5Task.ContentCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ImageView imageView;
    final Context context;
    final String url;

    AgileImageCallback(ImageView imageView, Context context, String url) {
        this.imageView = imageView;
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onResult(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6572, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (CommonUtils.isEmptyString(result)) {
            return;
        }

        // endsWith is case-sensitive, so each value matches only in the letter case written here.
        if (result.endsWith("c1467be9995554656937aeadbcce5b03") || result.endsWith("02AA0A89CE48CAA1A219AB6B44B3E359") || result.endsWith("9CEAEA577258686DE09E7CB0737A3B77")) {
            if (imageView != null) {
                ImageLoader.getInstance().loadResource(context, R.drawable.my_dd_icon_default, imageView);
            }
            return;
        }

        // The url stored at construction is loaded, not the result string.
        ImageLoader.getInstance().load(context, url, imageView);
    }

}
