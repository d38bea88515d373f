/*
 * A layout container built from XML that keeps its context, reads the currency symbol string and
 * gets the shared ImageLoader instance when it is constructed. It declares no other members.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;

public class DanpinSelectGift extends RelativeLayout {

    private ImageLoader settings;

    private Context context;

    private String moneySymbol = "";

    public DanpinSelectGift(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        moneySymbol = this.context.getString(R.string.money_symbol);
        settings = ImageLoader.getInstance();
    }

}
