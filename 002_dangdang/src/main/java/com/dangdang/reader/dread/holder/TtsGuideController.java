/*
 * Runs a two-phase guide animation for the TTS button. startTTSGuide makes the guide view visible,
 * brings it to the front and plays the tts_guide_anim view animation. When that ends,
 * TtsAnimationListener calls showMenu and, on API 14 and up, posts startAnim2 after 200 ms.
 * startAnim2 slides the view from its current x and y to a point taken from the toolbar, and
 * TtsAnimatorListener hides the view when the slide ends. The view field is package-visible so
 * that both listeners can reach it.
 */
package com.dangdang.reader.dread.holder;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import com.dangdang.reader.dread.view.toolbar.ReaderToolbar;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.utils.DRUiUtility;

public final class TtsGuideController {

	private Context context;
	View         view;
	private ReaderToolbar toolbar;

	public TtsGuideController(Context context, View view, ReaderToolbar toolbar) {
		this.context = context;
		this.view = view;
		this.toolbar = toolbar;
	}

	public final void startTTSGuide() {
		view.setVisibility(View.VISIBLE);
		view.bringToFront();
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.tts_guide_anim);
		DecelerateInterpolator inter = new DecelerateInterpolator(2F);
		animation.setInterpolator(inter);
		view.startAnimation(animation);
		// The listener is set right after startAnimation but before the first frame runs, so its
		// end callback still fires.
		animation.setAnimationListener(animationListener);
	}

	final Animation.AnimationListener animationListener = new TtsAnimationListener(this);

	@TargetApi(14)
	public final void startAnim2() {
		int y, screenWith, width;
		int startX,startY;
		int endX, endY;
		y = view.getHeight();
		screenWith = DRUiUtility.getScreenWith();
		// The view's height is used as its width when placing the end x.
		width = y;

		startX = (int)view.getX();
		startY = (int)view.getY();

		// 最后图标的位置
		endX = screenWith - toolbar.getTTSPaddingRight() - width;
		// endX puts the view's right edge at the toolbar's TTS padding from the screen edge, e.g.
		// screen 1080, padding 20, height 60 gives 1080 - 20 - 60 = 1000.
		endY = toolbar.getTTSTopMoreY();

		log(" onAnimationEnd " + y + "," + startX + "," + endX+ ","+startY+","+endY);
		PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("x", startX, endX);
		PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("y",  startY, endY);
		ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(view, holder1, holder2);
		oa.setDuration(1000);
		oa.setInterpolator(new DecelerateInterpolator(2f));
		oa.addListener(new TtsAnimatorListener(this));
		oa.start();
	}

	private TtsGuideListener guideListener;


	public final void setGuideListener(TtsGuideListener guideListener) {
		this.guideListener = guideListener;
	}


	protected final void log(String msg) {
		LogM.i(this.getClass().getSimpleName(),msg);
	}


	public final void ttsAnimEnd() {
	}

	public final void showMenu() {
		// guideListener stays null until setGuideListener is called, and until then showMenu does
		// nothing.
		if (guideListener != null) {
			guideListener.onShowMenu();
		}
	}

	public interface TtsGuideListener {
		void onHideMenu();

		void onShowMenu();
	}

}
