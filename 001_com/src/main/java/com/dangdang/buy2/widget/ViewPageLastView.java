/*
 * A FrameLayout trailer that shows an arrow image and a text image reflecting how far the user has
 * pulled. Callers push progress through updatePullProgress. Above the 0.2 threshold, the arrow
 * rotates to 180 degrees and the text switches to the "ok" image; otherwise both return to their
 * resting state. Every rotation shares one animator listener built in initViews. resetPull queues
 * a task on the view and zeroes the progress. The PullListener is stored in a package-visible
 * field and is not called from this class.
 */
package com.dangdang.buy2.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewPageLastView extends FrameLayout {
	private ImageView arrowView; // 尾部View箭头图标
	private ImageView textView; // 尾部View文字图标
	private float pullProgress;
	PullListener pullListener;
	private Animator.AnimatorListener animatorListener;
	/**
	 * The comparison is strict, so a progress of exactly 0.2 still counts as released.
	 */
	private float threshold = 0.2f;
	boolean thresholdReached;
	boolean isResetting = false;
	public static ChangeQuickRedirect changeQuickRedirect;
	public ViewPageLastView(Context context) {
		super(context);
		initViews();
	}
	public ViewPageLastView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	public ViewPageLastView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}
	public final void setPullListener(PullListener pullListener) {
		this.pullListener = pullListener;
	}
	public interface PullListener {
		public void onThresholdReached();
		public void onPullReset();
	}
	private void initViews() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22160, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The layout is inflated without a parent, so addView below attaches it with FrameLayout's
		// default layout params.
		View lastview = inflate(getContext(), R.layout.product_img_lastview, null);
		// 箭头实际上只有上下两个位置，旋转动画可以更流畅
		arrowView = (ImageView) lastview.findViewById(R.id.product_image_arrow);
		textView = (ImageView) lastview.findViewById(R.id.product_image_text);

		// 添加图片切换listener注意需要实现Animator.AnimatorListener
		animatorListener = new ViewPageAnimationListener(this);
		addView(lastview);
	}

	/**
	 * Progress is stored before the isResetting check, so getPullProgress reflects the latest
	 * value even when the visuals are not updated. For example, 0.35 triggers the reached state
	 * and 0.1 the released one. Each call restarts the rotation animation, even if the state has
	 * not changed.
	 */
	public final synchronized void updatePullProgress(float pullProgress) {
		if (PatchProxy.proxy(new Object[]{Float.valueOf(pullProgress)}, this, changeQuickRedirect, false, 22161, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		this.pullProgress = pullProgress;
		if (isResetting) return;
		if (pullProgress > threshold) onThresholdReached();
		else onThresholdRelease();
	}
	public final float getPullProgress() {
		return pullProgress;
	}

	private void onThresholdReached() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22163, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		thresholdReached = true;
		// The arrow turns to 180 degrees over 180 ms, and the shared listener receives the
		// animation's events.
		arrowView.animate().rotation(180).setDuration(180).setListener(animatorListener);

		textView.setImageResource(R.drawable.dd_product_drag_detail_text_ok);
	}
	private void onThresholdRelease() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22162, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		thresholdReached = false;
		// Returning to rotation 0 undoes the 180-degree turn.
		arrowView.animate().rotation(0).setDuration(180).setListener(animatorListener);

		textView.setImageResource(R.drawable.dd_product_drag_detail_text);
	}

	public final void resetPull() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22164, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// post only queues the task, so isResetting is back to false and pullProgress is 0 before
		// the queued task runs.
		isResetting = true;
		ViewPageAutoScrollTask autoScrollTask = new ViewPageAutoScrollTask(this);
		post(autoScrollTask);
		isResetting = false;
		pullProgress = 0;
	}
}
