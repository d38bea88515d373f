/*
 * An EditText that keeps touch gestures for itself by asking its parent not to intercept them, so
 * a scrolling container does not take drags meant for the text field.
 */
package com.dangdang.discovery.biz.booklist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 智能输入框,摈除父布局事件
 */
public class CreateBookListEditText extends EditText{
    public static ChangeQuickRedirect changeQuickRedirect;

    public CreateBookListEditText(Context context) {
        super(context);
    }

    public CreateBookListEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateBookListEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 30729,
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Called on every event, not only the first, because ViewGroup clears the disallow flag
        // when a new gesture starts; the request also passes up to further ancestors. getParent()
        // is non-null while the view is attached.
        getParent().requestDisallowInterceptTouchEvent(true);

        return super.dispatchTouchEvent(event);
    }
}
