/*
 * A step progress bar: an indicator view, a row of step labels placed under it, and a progress
 * text that follows the progress position. The indicator calls back through StepsListener.
 * onLabelsReady reads each step's labelPosition from indicator.getSteps() and places a label from
 * the matching entry in steps. onProgressMoved receives an x position and places the text there,
 * built from count. When steps is null no labels are added, and when count is zero or less the
 * text is hidden.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.StepEntity;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class StepsView extends LinearLayout implements StepsViewIndicator.StepsListener {
    public static ChangeQuickRedirect changeRedirect;
    private int unusedCompletedColor = -16711936;
    private int completedColor = -12303292;
    private int pendingColor = -12303292;
    private int unusedField = 0;
    /**
     * Format for the progress text, where %d receives count.
     */
    private String progressFormat = "已满%d件";
    private List<StepEntity> steps;
    private StepsViewIndicator indicator;
    private int count;
    private FrameLayout labelsContainer;
    private TextView progressText;

    public StepsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public StepsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25999, new Class[0], Void.TYPE).isSupported) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.widget_steps_view, this);
            this.indicator = (StepsViewIndicator) inflate.findViewById(R.id.steps_indicator_view);
            // Registering this view as the listener lets the indicator drive the label and text
            // layout.
            this.indicator.setListener(this);
            this.labelsContainer = (FrameLayout) inflate.findViewById(R.id.labels_container);
            this.progressText = (TextView) inflate.findViewById(R.id.steps_progress_text);
        }
    }

    @Override
    public final void onLabelsReady() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26006, new Class[0], Void.TYPE).isSupported && !PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26009, new Class[0], Void.TYPE).isSupported) {
            // Positions are matched to steps by index, so the indicator's list needs at least as
            // many entries as steps.
            List<StepEntity> positions = this.indicator.getSteps();
            if (this.steps != null) {
                for (int i = 0; i < this.steps.size(); i++) {
                    TextView textView = new TextView(getContext());
                    textView.setText(this.steps.get(i).label);
                    textView.setTextColor(this.steps.get(i).isCompleted ? this.completedColor : this.pendingColor);
                    textView.setTextSize(12.0f);
                    textView.setGravity(Gravity.CENTER);
                    // setX places each label at its step's x inside the container. Labels are only
                    // appended here, never removed.
                    textView.setX(positions.get(i).labelPosition);
                    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    this.labelsContainer.addView(textView);
                }
            }
        }
    }

    @Override
    public final void onProgressMoved(float progressPosition) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(progressPosition)}, this, changeRedirect, false, 26007, new Class[]{Float.TYPE}, Void.TYPE).isSupported && !PatchProxy.proxy(new Object[]{Float.valueOf(progressPosition)}, this, changeRedirect, false, 26008, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            // A count of zero or less hides the text with GONE, but its text and margin are still
            // updated below.
            if (this.count > 0) {
                this.progressText.setVisibility(View.VISIBLE);
            } else {
                this.progressText.setVisibility(View.GONE);
            }
            this.progressText.setText(String.format(this.progressFormat, Integer.valueOf(this.count)));
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.progressText.getLayoutParams();
            // Half the text's measured width from its last measure, used to center the text on
            // progressPosition.
            int measuredWidth = this.progressText.getMeasuredWidth() / 2;
            // Near the right edge the 24dp shift is dropped. Example: view width 1000px, 48dp =
            // 96px, half width 40. At 900, 40+900+96=1036 > 1000, so the margin is 860. At 500 the
            // margin is 500-40+48=508.
            if (measuredWidth + progressPosition + DensityUtils.dipToPx(getContext(), 48.0f) > getMeasuredWidth()) {
                // The params object is changed in place, so the new margin applies when the text
                // is next laid out.
                layoutParams.leftMargin = ((int) progressPosition) - measuredWidth;
                return;
            }
            layoutParams.leftMargin = ((int) progressPosition) - measuredWidth + DensityUtils.dipToPx(getContext(), 24.0f);
        }
    }
}
