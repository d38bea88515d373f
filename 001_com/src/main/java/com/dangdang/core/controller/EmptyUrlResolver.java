/*
 * A UrlResolver that ignores both of its arguments and resolves every URL to null.
 */
package com.dangdang.core.controller;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public final class EmptyUrlResolver implements UrlResolver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String resolveUrl(Context paramContext, String paramString)
    {
        return null;
    }
}
