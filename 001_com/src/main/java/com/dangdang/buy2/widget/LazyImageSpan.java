package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Shows its local drawable until an image URL and host TextView are set. After that, drawing asks
 * the image loader for the remote picture.
 */
public final class LazyImageSpan extends ImageSpan {
    public static ChangeQuickRedirect patchRedirect;
    boolean loaded;
    private String imageUrl;
    TextView textView;

    /**
     * Only the load callback sets loaded. Until it runs, every getDrawable call sends another load
     * request.
     */
    static boolean markLoaded(LazyImageSpan span) {
        span.loaded = true;
        return true;
    }

    public LazyImageSpan(Context context, @DrawableRes int i) {
        super(context, i);
    }

    public LazyImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final Drawable getDrawable() {
        // When a patch redirect handles the call, its result replaces the whole body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24578, new Class[0], Drawable.class);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        } else if (TextUtils.isEmpty(this.imageUrl) || this.textView == null) {
            return super.getDrawable();
        } else {
            // Start the remote image load only once
            if (!this.loaded) {
                ImageLoader.getInstance().loadCallbackOnly(this.textView.getContext(), this.imageUrl, new SpanDrawableLoadCallback(this));
            }
            return super.getDrawable();
        }
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, @NonNull Paint paint) {
        if (!PatchProxy.proxy(new Object[]{canvas, charSequence, Integer.valueOf(i), Integer.valueOf(i2), Float.valueOf(f), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), paint}, this, patchRedirect, false, 24579, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            // This calls the override above, so drawing the span is what starts the remote load.
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // This is the vertical center of the text. With baseline 100, ascent -30 and descent
            // 10 it is (110 + 70) / 2 = 90.
            int i6 = ((fontMetricsInt.descent + i4) + (i4 + fontMetricsInt.ascent)) / 2;
            // The image height is read as bounds.bottom, which assumes the bounds start at 0. A
            // 20px image is placed at 90 - 10 = 80.
            int i7 = drawable.getBounds().bottom;
            canvas.save();
            canvas.translate(f, (float) (i6 - (i7 / 2)));
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
