/*
 * Sets the app's bundled icon font as the typeface of a compat TextView. Each constructor loads
 * the font, so every glyph the view shows is drawn with it, and a failed load leaves the default
 * typeface in place.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * TextView that renders its text with the icon font bundled in the app's assets.
 */

public class IconFontTextView extends AppCompatTextView {
    /**
     * Checked by PatchProxy at the top of initTypeface. When it reports the call as supported, the
     * font is not set.
     */
    public static ChangeQuickRedirect patchRedirect;

    public IconFontTextView(Context context) {
        super(context);
        initTypeface();
    }

    public IconFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypeface();

    }

    public IconFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeface();
    }


    private void initTypeface() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25225, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // A new Typeface is created from the asset for each view instance.
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf"));
        } catch (Exception e) {
            // font asset unavailable: keep the default typeface
        }
    }


}
