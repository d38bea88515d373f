/*
 * Text view with two custom drawable states, checked and selected, which clicks change and
 * onCreateDrawableState adds to the view's state, so state-list drawables and colors can react.
 * performClick changes one flag per click, calls refreshDrawableState to rebuild the state, then
 * runs the normal click handling.
 */
package com.dangdang.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.dangdang.buy2.widget.WidgetResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MultSelectStateText extends TextView {

    public static ChangeQuickRedirect patchRedirect;

    private boolean checked = false;


    /**
     * One-entry arrays merged into the drawable state when the matching flag is set.
     */
    private static final int[] checkedStateSet = {WidgetResources.Attrs.checkedState};
    private static final int[] selectedStateSet = {WidgetResources.Attrs.selectedState};
    private boolean selected = false;

    public MultSelectStateText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24415, new Class[0], Boolean.TYPE);
        if (!result.isSupported) {
            // A checked view is only unchecked by a click. Otherwise selected toggles: false to
            // true on the first click and back to false on the second.
            if (this.checked) {
                if (!PatchProxy.proxy(new Object[]{Byte.valueOf((byte) 0)}, this, patchRedirect, false, 24412, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    this.checked = false;
                    refreshDrawableState();
                }
            } else {
                boolean z = !this.selected;
                if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 24413, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    this.selected = z;
                    refreshDrawableState();
                }
            }
            Log.i("morgan", "search " + this.checked + " " + this.selected);
            return super.performClick();
        }
        return ((Boolean) result.result).booleanValue();
    }


    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(extraSpace)}, this, patchRedirect, false, 24416, new Class[]{Integer.TYPE}, int[].class);
        if (!result.isSupported) {
            // Reserves 5 slots beyond the caller's request; mergeDrawableStates writes into that
            // free space, and at most two slots are used here.
            int[] drawableState = super.onCreateDrawableState(extraSpace + 5);
            if (this.checked) {
                mergeDrawableStates(drawableState, checkedStateSet);
            }
            if (this.selected) {
                mergeDrawableStates(drawableState, selectedStateSet);
            }
            return drawableState;
        }
        return (int[]) result.result;
    }
}
