/*
 * Handles the keyboard action key of the order search box. On the search action it trims the typed
 * text and, if anything is left, passes it to the activity's searchOrders.
 */
package com.dangdang.buy2.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SearchEditorActionListener
        implements TextView.OnEditorActionListener
{
    public static ChangeQuickRedirect patchRedirect;
    final EditText editText;

    final OrderListActivity activity;

    SearchEditorActionListener(OrderListActivity orderListActivity, EditText searchEditText)
    {
        activity = orderListActivity;
        editText = searchEditText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textView, Integer.valueOf(actionId), keyEvent}, this, patchRedirect, false, 5829, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            // A Robust redirect supplies the boolean result itself, in place of the logic below.
            return ((Boolean) result.result).booleanValue();
        }
        // 3 is the IME search action
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            String keyword = editText.getText().toString().trim();
            // Whitespace-only input trims to an empty string and starts no search, yet the action
            // is still reported as handled.
            if (!keyword.equals("")) {
                activity.searchOrders(keyword);
            }
            // Returning true consumes the search action; any other action returns false so the
            // editor's default handling runs.
            return true;
        }
        return false;
    }
}
