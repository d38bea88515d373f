/*
 * Two-sided vote bar: a pair of horizontal bars whose layout weights show each side's share, with
 * a percentage label and a caller-supplied title on each side. The child views are inflated once
 * at construction. setVoteData then parses the two rates as fractions of 1 and works out target
 * weights, raising each one so that bar's text still fits. It then starts one ValueAnimator per
 * side, running from 0.5 to the target. LeftBarWeightUpdater and RightBarWeightUpdater read the
 * bar fields directly and apply each frame's weight, and cancelAnimations stops both animators and
 * drops them.
 */
package com.dangdang.discovery.biz.function.pk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 投票百分比view
 */
public class VotePercentView extends LinearLayout {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Widest a bar can get, in pixels: the screen width less 25dp on each side. It is the divisor
     * when a text width is turned into a minimum weight.
     */
    private int barMaxWidth = 0;

    /**
     * 35dp added to a label's measured width so the text keeps some room inside its bar.
     */
    private int barPadding = 0;

    private Context context;

    // 带动画
    private ValueAnimator leftAnimator, rightAnimator;
    // 左右百分比的条
    LinearLayout leftBar;
    LinearLayout rightBar;
    private TextView leftTitleView, rightTitleView;
    private TextView leftPercentView, rightPercentView;

    public VotePercentView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public VotePercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public VotePercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // When a hot patch has replaced this method, the proxy reports it as supported and this
        // body is skipped; setVoteData and cancelAnimations open with the same check.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31013, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // In the layout editor preview nothing is inflated, so the bar and text fields stay null
        // in that mode.
        if (isInEditMode()) {
            return;
        }
        View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_vote_percent_view, this);
        leftBar = (LinearLayout) inflate.findViewById(R.id.ll_left_vote_percent);
        rightBar = (LinearLayout) inflate.findViewById(R.id.ll_right_vote_percent);
        leftTitleView = (TextView) inflate.findViewById(R.id.tv_left_vote_percent);
        leftPercentView = (TextView) inflate.findViewById(R.id.tv_left_vote_percent_num);
        rightTitleView = (TextView) inflate.findViewById(R.id.tv_right_vote_percent);
        rightPercentView = (TextView) inflate.findViewById(R.id.tv_right_vote_percent_num);
        // The shift doubles the 25dp margin: on a 1080px-wide screen where 25dp is 75px, this
        // gives 1080 - 150 = 930.
        barMaxWidth = getResources().getDisplayMetrics().widthPixels - (StringUtils.dipToPx(context, 25) << 1);
        barPadding = StringUtils.dipToPx(context, 35);
    }

    /**
     * Both rates must be strings Float.parseFloat accepts, read as fractions of 1 (0.3 is 30%). A
     * null or non-numeric rate throws before any view changes, and an empty title leaves the
     * earlier text in place.
     */
    public final void setVoteData(String leftSuccRate, String rightSuccRate, String leftTitle, String rightTitle) {
        if (PatchProxy.proxy(new Object[]{leftSuccRate, rightSuccRate, leftTitle, rightTitle}, this, patchRedirect, false, 31014, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        float finalLeftPercent;
        float finalRightPercent;
        float leftPercent = Float.parseFloat(leftSuccRate);
        float rightPercent = Float.parseFloat(rightSuccRate);

        if (!StringUtils.isEmpty(leftTitle)) {
            leftPercentView.setText(leftTitle);
        }
        if (!StringUtils.isEmpty(rightTitle)) {
            rightPercentView.setText(rightTitle);
        }
        // The normal backgrounds are restored first, so a full-width background that an updater
        // set at weight 1 does not carry over from an earlier call.
        leftBar.setBackgroundResource(R.drawable.topic_pk_left_percent_bg);
        rightBar.setBackgroundResource(R.drawable.topic_pk_right_percent_bg);
        // With no votes on either side, the bars get equal weights at once, with no animation, and
        // both labels read 50%.
        if (leftPercent == 0 && rightPercent == 0) {
            //当左右两边百分比都为0时，重设左右边宽
            LayoutParams leftParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 0.5f);
            // The -6dp margins on the facing edges make the two bars overlap slightly in the
            // middle; the animated branch adds them only when both rates are non-zero.
            leftParams.rightMargin = StringUtils.dipToPx(context, -6);
            leftBar.setLayoutParams(leftParams);

            LayoutParams rightParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 0.5f);
            rightParams.leftMargin = StringUtils.dipToPx(context, -6);
            rightBar.setLayoutParams(rightParams);
            leftTitleView.setText("50%");
            rightTitleView.setText("50%");
        } else {
            if (leftPercent > 0) {
                //根据左右百分比来动态设置最终左右的weight值
                float keyLength = StringUtils.getTextWidth(leftTitle, StringUtils.dipToPx(context, 11));
                float textLength = StringUtils.getTextWidth(leftSuccRate, StringUtils.dipToPx(context, 14));
                float maxTextWidth = Math.max(textLength + barPadding, keyLength + barPadding);
                // The weight is raised to the share of barMaxWidth that the wider text needs,
                // whether title or rate. With barMaxWidth 930 and a 186px text-plus-padding width,
                // a rate of 0.05 becomes 0.2.
                finalLeftPercent = Math.max(leftPercent, maxTextWidth / barMaxWidth);
            } else {
                // A zero rate gets weight 0, so the bar animates down to nothing and no text floor
                // applies.
                finalLeftPercent = leftPercent;
            }
            //设置左bar的margin
            LayoutParams leftParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            if (leftPercent != 0 && rightPercent != 0) {
                leftParams.rightMargin = StringUtils.dipToPx(context, -6);
            }
            // 分别为左右两端设置属性动画, 动画从50%到最终weight值变化
            leftAnimator = ValueAnimator.ofFloat(0.5f, finalLeftPercent);
            leftAnimator.setDuration(600);
            // AnticipateInterpolator first pulls the value back past 0.5, away from the target,
            // before it moves to the target over the 600ms.
            leftAnimator.setInterpolator(new AnticipateInterpolator());
            leftAnimator.addUpdateListener(new LeftBarWeightUpdater(this, leftParams));
            leftAnimator.start();

            //根据左右百分比来动态设置最终左右的weight值
            if (rightPercent > 0) {
                float keyLength = StringUtils.getTextWidth(rightTitle, StringUtils.dipToPx(context, 11));
                float textLength = StringUtils.getTextWidth(rightSuccRate, StringUtils.dipToPx(context, 14));
                float maxTextWidth = Math.max(textLength + barPadding, keyLength + barPadding);
                // The right target starts from the left's final weight, not from the right rate,
                // so the two weights normally sum to 1. The text floor can push the sum above 1: a
                // left of 0.95 and a right floor of 0.2 give 0.95:0.2, and LinearLayout splits the
                // space by that ratio.
                finalRightPercent = Math.max(1 - finalLeftPercent, maxTextWidth / barMaxWidth);
            } else {
                finalRightPercent = 1 - finalLeftPercent;
            }
            //设置右bar的margin
            LayoutParams rightParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            if (leftPercent != 0 && rightPercent != 0) {
                rightParams.leftMargin = StringUtils.dipToPx(context, -6);
            }

            rightAnimator = ValueAnimator.ofFloat(0.5f, finalRightPercent);
            rightAnimator.setDuration(600);
            rightAnimator.setInterpolator(new AnticipateInterpolator());
            rightAnimator.addUpdateListener(new RightBarWeightUpdater(this, rightParams));
            rightAnimator.start();

            // 文本赋值
            int lp = (int) (leftPercent * 100);
            int rp = 100 - lp;
            leftTitleView.setText(lp + "%");
            rightTitleView.setText(rp + "%");
        }
    }

    /**
     * 取消动画
     */
    public final void cancelAnimations() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both fields are null before the first animated setVoteData and after an earlier cancel,
        // which these checks allow for.
        if (leftAnimator != null) {
            leftAnimator.cancel();
        }
        if (rightAnimator != null) {
            rightAnimator.cancel();
        }
        // Dropping the references releases the animators and their listeners, which hold this
        // view.
        leftAnimator = rightAnimator = null;
    }

}
