/*
 * Drags a knob horizontally along a fixed track and reports its position to a VerifyCallback.
 * Touch down records the time and raw x. Each move shifts the knob by the x delta, clamps it,
 * widens the left fill bar and calls onError with the knob's left edge. Release reports the
 * elapsed milliseconds and a four-place position ratio through onResult. slideWidth stays zero
 * until the SlideWidthUpdater posted from init runs after layout.
 */
package com.dangdang.buy2.verify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dangdang.business.R;
import com.dangdang.buy2.verify.callback.VerifyCallback;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;

/**
 * 滑动验证控件
 */
public class ForkSlideView extends FrameLayout implements View.OnTouchListener {

    public static ChangeQuickRedirect redirect;

    /**
     * 滑动件的宽度
     */
    int slideWidth;
    /**
     * 滑动件
     */
    View slideView;

    /**
     * 滑动范围
     */
    private int slideRange, downX;
    /**
     * 第一次接触屏幕时间(用来计算用户滑动的耗时)
     */
    private long touchDownTime;
    /**
     * 左侧填充条 (用来显示用户滑过的轨迹位置)
     */
    private View leftView;
    /**
     * 左侧填充条的LayoutParams
     */
    private ViewGroup.LayoutParams leftLayoutParams;
    /**
     * 滑动及校验回调
     */
    private VerifyCallback listener;

    public ForkSlideView(Context context) {
        super(context, null);
        init(context);
    }

    public ForkSlideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public ForkSlideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, redirect, false, 24212, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // Track length in pixels is the screen width less 130dp. For example, a 1080px screen at
        // density 3 gives 1080 - 390 = 690.
        slideRange = StringUtils.getScreenWidth(context) - DensityUtils.dip2px(130.0f);
        View inflate = LayoutInflater.from(context).inflate(R.layout.fork_slide_view_layout, this, true);
        leftView = inflate.findViewById(R.id.left_view);
        slideView = inflate.findViewById(R.id.iv_slide);
        slideView.setOnTouchListener(this);
        // The width is read in a posted runnable because getWidth returns zero before the first
        // layout pass.
        slideView.post(new SlideWidthUpdater(this));
        this.leftLayoutParams = leftView.getLayoutParams();
    }

    public final void setListener(VerifyCallback verifyCallback) {
        this.listener = verifyCallback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, redirect, false, 24213, new Class[]{View.class, MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int action = motionEvent.getAction();
        int rawX = (int) motionEvent.getRawX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.touchDownTime = System.currentTimeMillis();
                this.downX = rawX;
                break;
            case MotionEvent.ACTION_UP:
                // A release with the knob still at 0 sends nothing, so a tap without a drag is
                // never checked.
                if (this.listener != null && slideView.getLeft() != 0) {
                    // Ratio = (left + 14dp) / (slideRange + 28dp), rounded to four places with
                    // BigDecimal rounding mode 4 (half up). For example, at density 3 with left
                    // 300 and range 690 this is 342 / 774 = 0.44186, sent as "0.4419".
                    float floatValue = new BigDecimal((((float) (slideView.getLeft() + DensityUtils.dip2px(14.0f))) / (((float) this.slideRange) + DensityUtils.dip2px(28.0f)))).setScale(4, 4).floatValue();
                    this.listener.onResult(String.valueOf(System.currentTimeMillis() - this.touchDownTime), String.valueOf(floatValue));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // This is the delta since the previous event, not since touch down, because downX
                // is reset after every move.
                int i = rawX - this.downX;
                // 按偏移量移动滑块，并限制在滑动范围内
                if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirect, false, 24214, new Class[]{int.class}, void.class).isSupported) {
                    // The clamp keeps left within 0..slideRange - slideWidth. With range 690 and a
                    // 120px knob, a move to left 600 is pinned to left 570 with the right edge at
                    // 690.
                    if (slideView.getLeft() + i < 0) {
                        slideView.layout(0, slideView.getTop(), this.slideWidth, slideView.getBottom());
                    } else if (slideView.getLeft() + i > this.slideRange - this.slideWidth) {
                        slideView.layout(this.slideRange - this.slideWidth, slideView.getTop(), this.slideRange, slideView.getBottom());
                    } else {
                        slideView.layout(slideView.getLeft() + i, slideView.getTop(), slideView.getRight() + i, slideView.getBottom());
                    }
                    updateLeftWidth();
                    if (this.listener != null) {
                        // Sends the knob's new left edge, which the fragment uses to move the
                        // puzzle piece in step.
                        this.listener.onError(slideView.getLeft());
                    }
                }
                // This runs even when the redirect handles the move, so the next delta still
                // starts from this event.
                this.downX = rawX;
                break;
            default:
                break;
        }
        // Every action is consumed, so the later MOVE and UP events of the same gesture keep
        // reaching this listener.
        return true;
    }

    /**
     * Snaps the knob back to the start, shrinks the fill to match, and reports left 0 through
     * onError so a view that follows the knob returns too.
     */
    public final void resetPosition() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24215, new Class[0], void.class).isSupported) {
            return;
        }
        slideView.layout(0, slideView.getTop(), this.slideWidth, slideView.getBottom());
        updateLeftWidth();
        if (this.listener != null) {
            this.listener.onError(slideView.getLeft());
        }
    }

    final void updateLeftWidth() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24216, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.leftLayoutParams != null) {
            // The fill reaches the knob's centre: 14dp plus left plus half the knob width. For
            // example, left 0 with a 120px knob at density 3 gives 42 + 0 + 60 = 102px.
            this.leftLayoutParams.width = DensityUtils.dip2px(14.0f) + slideView.getLeft() + (this.slideWidth / 2);
            leftView.setLayoutParams(this.leftLayoutParams);
        }
    }


}
