/*
 * A LinearLayout that keeps its own checked flag and exposes it as the platform state_checked
 * drawable state, so state-list backgrounds can show it; a click toggles the flag.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable {

    public CheckableLinearLayout(Context context) {
        super(context);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean checked;
    private static final int[] checkedStateSet = {android.R.attr.state_checked};

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        //此处+1用于给自定义的选中状态预留位置
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        // state_checked is merged into the reserved slot only while checked; otherwise that slot
        // stays unused.
        if (isChecked()) {
            mergeDrawableStates(drawableState, checkedStateSet);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means any click listener already reads the new
        // checked value.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
        }
        // This runs even when the flag is unchanged, so the drawable state is rebuilt on every
        // call.
        refreshDrawableState();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

}
