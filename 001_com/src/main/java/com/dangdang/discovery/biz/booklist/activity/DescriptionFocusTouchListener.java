/*
 * Touch listener that marks the description field as the active one in CreateBookListActivity. It
 * gives descEdit the shape_bg_theme_desc background and titleEdit the shape_bg_theme_info
 * background, the reverse of TitleFocusTouchListener.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DescriptionFocusTouchListener
    implements android.view.View.OnTouchListener
{

    public static ChangeQuickRedirect patchRedirect;
    final CreateBookListActivity activity;

    DescriptionFocusTouchListener(CreateBookListActivity createbooklistactivity)
    {
        activity = createbooklistactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        PatchProxyResult patchproxyresult = PatchProxy.proxy(new Object[] {
            view, motionevent
        }, this, patchRedirect, false, 30492, new Class[] {
            View.class, MotionEvent.class
        }, Boolean.TYPE);
        if (patchproxyresult.isSupported)
        {
            // A Robust patch supplies the return value, and the backgrounds are left unchanged.
            return ((Boolean)patchproxyresult.result).booleanValue();
        } else
        {
            activity.descEdit.setBackgroundResource(R.drawable.shape_bg_theme_desc);
            activity.titleEdit.setBackgroundResource(R.drawable.shape_bg_theme_info);
            // Returning false leaves the touch unconsumed, so the EditText still handles it, takes
            // focus and places the cursor.
            return false;
        }
    }
}
