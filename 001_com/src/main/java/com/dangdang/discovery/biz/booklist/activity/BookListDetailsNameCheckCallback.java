package com.dangdang.discovery.biz.booklist.activity;

import androidx.annotation.Nullable;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookListDetailsNameCheckCallback implements ResultCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListDetailsActivity activity;

    BookListDetailsNameCheckCallback(BookListDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(@Nullable Object result, int code) {
        // The result is cast before the patch hook, so a patch receives the name as a String.
        String name = (String) result;
        if (PatchProxy.proxy(new Object[]{name, code}, this, changeQuickRedirect, false, 30355, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A share made (a non-empty platform name came back) flags the share report that onResume
        // sends; a null or empty result does nothing.
        if (!StringUtils.isEmpty(name)) {
            activity.needRefresh = true;
        }
    }
}
