/*
 * Turns the keyboard's search action in the shop search box into a "link_search" presenter action
 * that carries the trimmed keyword. The return value tells the TextView whether the editor action
 * was consumed. When a Robust patch handles the call, its boxed Boolean result is returned
 * instead.
 */
package com.dangdang.buy2.shop.core.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SearchEditorActionListener
        implements android.widget.TextView.OnEditorActionListener
{
    public static ChangeQuickRedirect redirector;
    final ShopMainViewDelegate delegate;

    SearchEditorActionListener(ShopMainViewDelegate delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        Object obj;
        Object obj1[] = new Object[3];
        obj1[0] = textview;
        obj1[1] =Integer.valueOf(i);
        obj1[2] = keyevent;
        PatchProxyResult result = PatchProxy.proxy(obj1, this, redirector, false,
                19517, new Class[] {
                        TextView.class, Integer.TYPE, KeyEvent.class
                }, Boolean.TYPE);
        if(!result.isSupported)
        {
            boolean handled;
            // Action id 3 is EditorInfo.IME_ACTION_SEARCH. Only that action is consumed; any other
            // action id returns false and gets default handling.
            if(i == 3)
            {
                String keyword = delegate.searchEditText.getText().toString().trim();
                // A blank or whitespace-only entry trims to an empty string and is not dispatched,
                // yet the search action is still reported as handled.
                if(!TextUtils.isEmpty(keyword))
                {
                    delegate.presenter.dispatchAction("link_search", "", keyword);
                }
                handled = true;
            } else
            {
                handled = false;
            }
            obj = Boolean.valueOf(handled);
        } else
        {
            obj = result.result;
        }
        return ((Boolean) (obj)).booleanValue();
    }
}
