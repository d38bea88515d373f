/*
 * A Runnable that asks the input method manager of the field's own context to show the soft
 * keyboard for one EditText. It does nothing else.
 */
package com.dangdang.buy2.checkout.callback2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowKeyboardRunnable
    implements Runnable
{

    ShowKeyboardRunnable(CheckoutPresenter presenter, EditText input)
    {
        this.presenter = presenter;
        this.input = input;
    }

    @Override
    public final void run()
    {
        // If the patch proxy does not handle the call, showSoftInput is called with flags 0,
        // without SHOW_IMPLICIT or SHOW_FORCED. The request only takes effect when the field can
        // receive input focus.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8700, new Class[0], Void.TYPE).isSupported)
        {
            return;
        } else
        {
            ((InputMethodManager)input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
            return;
        }
    }

    final CheckoutPresenter presenter;
    final EditText input;
    public static ChangeQuickRedirect changeQuickRedirect;
}
