/*
 * Closes the ImageFolderPopup when it reports a touch outside its window. Returning true consumes
 * that event; every other event returns false, so the popup's content handles it as usual. If a
 * patch handles onTouch, the patch's boolean is returned instead.
 */
package com.dangdang.buy2.widget;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PopupDismissTouchListener
        implements View.OnTouchListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final ImageFolderPopup popup;

    PopupDismissTouchListener(ImageFolderPopup paramImageFolderPopup)
    {
        this.popup = paramImageFolderPopup;
    }
    
    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramView, paramMotionEvent}, this, changeQuickRedirect, false, 25577, new Class[]{View.class, MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean)result.result;
        }
        // ACTION_OUTSIDE arrives because the popup called setOutsideTouchable(true) before
        // installing this interceptor.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_OUTSIDE)
        {
            this.popup.dismiss();
            return true;
        }
        return false;
    }
}
