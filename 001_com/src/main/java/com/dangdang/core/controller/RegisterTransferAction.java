/*
 * Sends the user to registration only when not logged in; a logged-in user gets no bundle and the
 * action is marked finished.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RegisterTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;

    final Context context;
    final PagerTransferAction transferAction;

    RegisterTransferAction(PagerTransferAction pagerTransferAction, Context context, String url, Context context2) {
        super(context, url);
        transferAction = pagerTransferAction;
        this.context = context2;
    }

    @Override
    public final Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        Object[] objArr = { params, extra, pageId, subjectId };
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 28123, new Class[] {
				String.class, String.class, Integer.TYPE, String.class
		}, Bundle.class);
		
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // Login state is read with the stored context, not the one given to the base constructor.
        if (!DataHelper.isUserLoggedIn(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("ACTION", "reg://");
            return bundle;
        }
        // The logged-in case ends here with null after markFinished.
        markFinished();
        return null;
    }
}
