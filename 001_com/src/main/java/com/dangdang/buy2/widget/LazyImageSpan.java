/*
 * Image span that draws its current drawable centred on the text line. When it has both an image
 * URL and a TextView, requesting the drawable starts a callback-only load through ImageLoader,
 * handing this span to a SpanDrawableLoadCallback. markLoaded sets the loaded flag; while that
 * flag is false, each getDrawable call starts another load.
 */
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

public final class LazyImageSpan extends ImageSpan {
    public static ChangeQuickRedirect patchRedirect;
    boolean loaded;
    private String imageUrl;
    TextView textView;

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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24578, new Class[0], Drawable.class);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        } else if (TextUtils.isEmpty(this.imageUrl) || this.textView == null) {
            return super.getDrawable();
        } else {
            // Start the remote image load only once
            if (!this.loaded) {
                // The load runs against the text view's context; the method returns the existing
                // drawable right away without waiting for it.
                ImageLoader.getInstance().loadCallbackOnly(this.textView.getContext(), this.imageUrl, new SpanDrawableLoadCallback(this));
            }
            return super.getDrawable();
        }
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int lineTop, int y, int lineBottom, @NonNull Paint paint) {
        if (!PatchProxy.proxy(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(lineTop), Integer.valueOf(y), Integer.valueOf(lineBottom), paint}, this, patchRedirect, false, 24579, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Midpoint of ascent and descent around baseline y; e.g. y=100, ascent=-30, descent=8
            // gives (108+70)/2 = 89.
            int textCenterY = ((fontMetricsInt.descent + y) + (y + fontMetricsInt.ascent)) / 2;
            int drawableHeight = drawable.getBounds().bottom;
            canvas.save();
            // bounds.bottom serves as the height, which holds for bounds starting at top 0; e.g.
            // height 20 puts the image top at 89-10 = 79.
            canvas.translate(x, (float) (textCenterY - (drawableHeight / 2)));
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
