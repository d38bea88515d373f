/*
 * A MagicTimeNormalWidget that changes only the layout it inflates. The parent constructor calls
 * getLayoutId before this class's constructor body runs, so the override must not rely on fields
 * of this class.
 */
package com.dangdang.buy2.magicproduct.widget.timer;

import android.content.Context;
import android.util.AttributeSet;

import com.dangdang.business.product.R;

/**
 *
 * 结束拼团 倒计时 集成 {@link MagicTimeNormalWidget } 控件
 *
 */
public class MagicPinTuanTimeWidget extends MagicTimeNormalWidget {

    public MagicPinTuanTimeWidget(Context context) {
        super(context);
    }

    public MagicPinTuanTimeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicPinTuanTimeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout must still provide the text view ids that the parent looks up.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.magic_count_down_group_widget;
    }

}
