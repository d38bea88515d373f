/*
 * Click handler for the extra switch-login text view that JiguangLoginProvider adds to the
 * JVerification auth page. A click sends the user to the regular login page through the owning
 * provider's openLoginPage, unless a PatchProxy redirect takes the call.
 */
package com.dangdang.loginplug.quicklogin;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class JiguangClickListener
        implements JVerifyUIClickCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final JiguangLoginProvider owner;

    JiguangClickListener(JiguangLoginProvider jiguangloginprovider)
    {
        owner = jiguangloginprovider;
    }

    public final void onClicked(Context context, View view)
    {
        if (PatchProxy.proxy(new Object[]{
                context, view
        }, this, patchRedirect, false, 31591, new Class[]{
                Context.class, View.class
        }, Void.TYPE).isSupported)
        {
            return;
        } else
        {
            owner.openLoginPage();
            return;
        }
    }
}
