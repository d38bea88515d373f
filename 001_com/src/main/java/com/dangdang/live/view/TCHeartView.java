/*
 * ImageView for one floating heart. TCHeartLayout.addHeart builds it with the one-argument
 * constructor and sets a random heart drawable on it.
 */
package com.dangdang.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dangdang.live.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class TCHeartView extends ImageView {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Static, so one Paint and one Canvas are shared by every TCHeartView.
     */
    private static final Paint paint = new Paint(3);
    private static final Canvas canvas = new Canvas();
    private int alternateHeart;
    /**
     * Every constructor sets the same two resources: heart0 as the default and heart1 as the
     * alternate.
     */
    private int defaultHeart;

    public TCHeartView(Context context) {
        super(context);
        this.defaultHeart = R.drawable.heart0;
        this.alternateHeart = R.drawable.heart1;
    }

    public TCHeartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.defaultHeart = R.drawable.heart0;
        this.alternateHeart = R.drawable.heart1;
    }

    public TCHeartView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.defaultHeart = R.drawable.heart0;
        this.alternateHeart = R.drawable.heart1;
    }
}
