/*
 * Puts the segment of url after the first "//" into a Bundle as "content", with type 0, and logs
 * nothing. A link without "//", or where the split leaves a single part, calls markFinished and
 * returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TextContentHandler extends BaseTransferAction {
    public static ChangeQuickRedirect redirect;
    final PagerTransferAction transferAction;

    TextContentHandler(PagerTransferAction action, Context context, String action_url) {
        super(context, action_url);
        this.transferAction = action;
    }

    @Override
    public final Bundle buildBundle(String qs, String forwardUrl, int forwardFlag, String username) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{qs, forwardUrl, forwardFlag, username}, this, redirect, false, 28145, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle result = null;
        if (!this.url.contains("//")) {
            markFinished();
        } else {
            // For "t//hello" the content is "hello", and for "t//a//b" it is "a". For "t//" the
            // trailing empty part is dropped, so that link is finished instead.
            String[] split = this.url.split("//");
            if (split.length < 2) {
                markFinished();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("content", split[1]);
                result = bundle;
            }
        }
        return result;
    }
}
