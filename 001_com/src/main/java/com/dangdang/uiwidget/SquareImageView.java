/*
 * Measures the image view as a square. onMeasure passes the width spec in place of the height
 * spec, so the height follows whatever width the parent allows. For example, an exact width of 300
 * px also becomes an exact height of 300 px.
 */
package com.dangdang.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SquareImageView extends ImageView {
    public static ChangeQuickRedirect patchRedirect;

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override // android.widget.ImageView, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object[] objArr = {new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = {Integer.TYPE, Integer.TYPE};
        Class cls = Void.TYPE;
        // When the redirect handles the call, this returns without calling super.onMeasure, so the
        // measured size comes only from that handler.
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 38524, clsArr, cls).isSupported) {
            return;
        }
        // The width spec is used for both dimensions so the view stays square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
