/*
 * Dialog button handler on the register-password screen. It sends one of two events to the
 * fragment's listener, depending on the fragment's fromSource. It has no return value, and which
 * button was pressed is ignored.
 */
package com.dangdang.loginplug.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// Dialog click listener: exits when opened from login, else goes back to account registration
public final class RegisterPwdDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RegisterPwdFragment fragment;

    RegisterPwdDialogClickListener(RegisterPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is boxed only for the patch check and plays no part in the choice
        // below.
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, 31513, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The constant sits on the left, so a null fromSource does not throw. It takes the
        // FRAGMENT_REGISTER_ACCOUNT branch, like any value other than "login".
        if ("login".equals(this.fragment.fromSource)) {
            this.fragment.fragmentListener.onEvent("FRAGMENT_EXIT", null);
        } else {
            this.fragment.fragmentListener.onEvent("FRAGMENT_REGISTER_ACCOUNT", null);
        }
    }
}
