/*
 * An image view whose two shorter constructors chain into the three-argument one, passing null
 * attributes and a zero default style. It keeps the context it was created with.
 */
package com.dangdang.business.share;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ShareIconView extends AppCompatImageView {

    private final Context context;

    public ShareIconView(Context context) {
        this(context, null);
    }

    public ShareIconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }
}
