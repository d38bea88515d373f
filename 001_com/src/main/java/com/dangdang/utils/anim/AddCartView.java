package com.dangdang.utils.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image that flies into the cart. Its "viewLoc" property, animated with a PathEvaluator, moves
 * it by translation.
 */
public class AddCartView extends ImageView {

    public AddCartView(Context context) {
        super(context);
    }

    public AddCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewLoc(PathPoint point) {
        setTranslationX(point.x);
        setTranslationY(point.y);
    }
}
