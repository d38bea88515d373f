/*
 * On any focus change of the search box, moves the cursor to the end of the existing text. The
 * hasFocus flag is not read, so losing focus does the same thing.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchFocusListener
        implements View.OnFocusChangeListener
{
    public static ChangeQuickRedirect patchRedirect;
    final EditText editText;

    final OrderListActivity activity;

    SearchFocusListener(OrderListActivity orderListActivity, EditText searchEditText)
    {
        activity = orderListActivity;
        editText = searchEditText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        if (PatchProxy.proxy(new Object[]{view, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5826, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Empty text is skipped. For text of length 5 the cursor is placed at index 5, after the
        // last character.
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            editText.setSelection(editText.getText().length());
        }
    }
}
