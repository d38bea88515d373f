/*
 * Touch listener that marks the title field as the active one in CreateBookListActivity. titleEdit
 * gets shape_bg_theme_desc and descEdit gets shape_bg_theme_info, the swap of what
 * DescriptionFocusTouchListener sets.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TitleFocusTouchListener
    implements android.view.View.OnTouchListener
{

    public static ChangeQuickRedirect patchRedirect;
    final CreateBookListActivity activity;

    TitleFocusTouchListener(CreateBookListActivity createbooklistactivity)
    {
        activity = createbooklistactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        PatchProxyResult patchproxyresult = PatchProxy.proxy(new Object[] {
            view, motionevent
        }, this, patchRedirect, false, 30486, new Class[] {
            View.class, MotionEvent.class
        }, Boolean.TYPE);
        if (patchproxyresult.isSupported)
        {
            // A Robust patch supplies the return value, and the backgrounds are left unchanged.
            return ((Boolean)patchproxyresult.result).booleanValue();
        } else
        {
            activity.titleEdit.setBackgroundResource(R.drawable.shape_bg_theme_desc);
            activity.descEdit.setBackgroundResource(R.drawable.shape_bg_theme_info);
            // Not consuming the touch lets the EditText receive it and gain focus as usual.
            return false;
        }
    }
}
