/*
 * A RelativeLayout subclass with no behaviour of its own: each of its four constructors passes its
 * arguments straight to the matching RelativeLayout constructor, so it lays out exactly like
 * RelativeLayout.
 */
package com.dangdang.business.product.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ProductRelativeLayout extends RelativeLayout {

    public ProductRelativeLayout(Context context) {
        super(context);
    }



    public ProductRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public ProductRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public ProductRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
