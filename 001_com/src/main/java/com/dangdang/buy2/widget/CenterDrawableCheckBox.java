/*
 * A CheckBox that centers its text, and any right-side drawable, horizontally within its own
 * width. onDraw measures that content, puts the leftover width into the right padding, shifts the
 * canvas by half of it, and stores the half as centerOffset. getPaddingLeft then reports that
 * offset plus the average side margin, capped at a dimension resource.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CenterDrawableCheckBox extends CheckBox {

    private int centerOffset;
    /**
     * Upper bound for the value getPaddingLeft reports.
     */
    private int maxPaddingLeft = getResources().getDimensionPixelSize(R.dimen.dd_dimen_70px);

    public CenterDrawableCheckBox(Context context, AttributeSet set) {
        super(context, set);
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public int getPaddingLeft() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24572, new Class[0], int.class);
        if (result.isSupported)
            return (int) result.result;
        // Casts the layout params, so the view must sit in a parent that gives it
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        // With centerOffset 95 and margins of 10 and 10, this gives 95 + 10 = 105, which is then
        // capped at maxPaddingLeft.
        int padding = centerOffset + (params.leftMargin + params.rightMargin) / 2;
        if (padding > maxPaddingLeft) {
            return maxPaddingLeft;
        }
        return padding;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 24573, new Class[]{Canvas.class}, Void.TYPE).isSupported)
            return;
        String text = getText().toString();
        int textWidth = (int) (getPaint().measureText(text));
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // 在文字右侧
            Drawable drawableRight = drawables[2];

            if (drawableRight != null) {
                textWidth += getCompoundDrawablePadding() + drawableRight.getIntrinsicWidth();
            }
        }

        // Leftover width: with width 300, text 80, drawable padding 10 and a 20 px drawable, the
        // content is 110 wide, leaving 190. Never below 0.
        int contentWidth = getWidth() - textWidth;
        if (contentWidth < 0) {
            contentWidth = 0;
        }
        setPadding(0, 0, contentWidth, 0);

        // Half the leftover (95 in that example) moves the content to the center; getPaddingLeft
        // later reads the same value through centerOffset.
        int center = contentWidth / 2;
        canvas.translate(center, 0);
        centerOffset = center;
        super.onDraw(canvas);
    }
}
