/*
 * Completes a LazyImageSpan once its image arrives. The drawable is written into ImageSpan's
 * private drawable field by reflection. DynamicDrawableSpan's cached reference is then cleared, so
 * the new drawable is read on the next draw. Finally the span is marked loaded and the TextView
 * gets its own text back to redraw.
 */
package com.dangdang.buy2.widget;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

/**
 * LazyImageSpan的drawable加载完成回调类
 * 
 */
public final class SpanDrawableLoadCallback implements ImageLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final LazyImageSpan span;

    SpanDrawableLoadCallback(LazyImageSpan span) {
        this.span = span;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 24580, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null drawable and a failed load both leave the span unchanged.
        if (drawable != null) {
            try {
                Field field = ImageSpan.class.getDeclaredField("mDrawable");
                field.setAccessible(true);
                field.set(this.span, drawable);
                field = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                field.setAccessible(true);
                field.set(this.span, null);
                LazyImageSpan.markLoaded(this.span);
                this.span.textView.setText(this.span.textView.getText());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public final void onLoadFailed() {
    }
}
