/*
 * Container view that inflates the book-festival bottom layout into itself and keeps the
 * ll_content LinearLayout from it; it adds no other behaviour.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;

public class BookFestivalBottomView extends RelativeLayout {
    private Context context;
    private LinearLayout contentLayout;

    public BookFestivalBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View v = inflate(this.context, R.layout.book_festival_bottom_view_layout, this);
        this.contentLayout = ((LinearLayout) v.findViewById(R.id.ll_content));
    }
}
