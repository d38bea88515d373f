/*
 * Horizontal star rating bar built from one ImageView per star, each showing the empty, half or
 * filled drawable for the current rating. The constructor reads style attributes, then initStars
 * adds the children. setRating clamps the value, notifies the listener, stores it and calls
 * updateStars, which paints stars up to the rounded-up rating; resetEmptyStars then clears the
 * rest. Touches map x across the view width to a rating snapped by stepMode, and the last filled
 * star hops on a press or when a drag changes the rating. dispatchTouchEvent keeps the parent from
 * taking horizontal drags, and the rating is kept through instance state save and restore.
 */
package com.dangdang.buy2.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CustomAnimRatingBar extends LinearLayout {
	public static ChangeQuickRedirect patchRedirect;
	private OnRatingChangedListener listener;
	private int starCount;
	private int starSpacing;
	private int starSize;
	private float rating;
	private boolean halfStar;
	/**
	 * Number of stars that get a non-empty image, ceil(rating); updateStars sets it, and
	 * resetEmptyStars and the touch animation read it.
	 */
	private int filledCount;
	/**
	 * Rating after the previous move event, used only to tell whether a drag changed the rating.
	 */
	private float lastRating;
	private Drawable emptyDrawable;
	private Drawable filledDrawable;
	private Drawable halfDrawable;
	/**
	 * Rounding applied to touch ratings: 0 keeps the exact value, 1 whole stars, 2 half steps (the
	 * attribute default).
	 */
	private int stepMode;
	private boolean touchEnabled;
	private Context context;
	/**
	 * Previous touch position, compared with the current one on a move to tell horizontal from
	 * vertical drags.
	 */
	private int lastX;
	private int lastY;


	public interface OnRatingChangedListener {
		void onRatingChanged(CustomAnimRatingBar ratingBar, float rating);
	}

	public final void setOnRatingChangedListener(OnRatingChangedListener listener) {
		this.listener = listener;
	}

	public CustomAnimRatingBar(Context context) {
		this(context, null);
	}

    public CustomAnimRatingBar(Context context, @Nullable AttributeSet attrs) {
    	this(context, attrs, 0);
    }

    public CustomAnimRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    	super(context, attrs, defStyleAttr);

    	setOrientation(HORIZONTAL);

    	// When the PatchProxy call reports isSupported, attribute reading is skipped; starCount
    	// then stays 0 and initStars below adds no stars.
    	if(!PatchProxy.proxy(new Object[]{context,attrs}, this, patchRedirect,
    			false, 20836,
    			new Class[] { Context.class, AttributeSet.class },
    			Void.TYPE).isSupported){
			TypedArray ta = context.obtainStyledAttributes(attrs, WidgetResources.Styleable.CustomAnimRatingBar);
			starCount = ta.getInteger(WidgetResources.Styleable.CustomAnimRatingBar_starCount, 5);
			starSpacing = ta.getDimensionPixelSize(WidgetResources.Styleable.CustomAnimRatingBar_starSpacing, DimensionUtil.dipToPx(context, 0.0f));//星星间距
			starSize = ta.getDimensionPixelSize(WidgetResources.Styleable.CustomAnimRatingBar_starSize, DimensionUtil.dipToPx(context, 20.0f));//图片大小

			emptyDrawable = ta.getDrawable(WidgetResources.Styleable.CustomAnimRatingBar_emptyDrawable);//未点亮
			filledDrawable = ta.getDrawable(WidgetResources.Styleable.CustomAnimRatingBar_filledDrawable);//点亮
			halfDrawable = ta.getDrawable(WidgetResources.Styleable.CustomAnimRatingBar_halfDrawable);//半星

			stepMode = ta.getInt(WidgetResources.Styleable.CustomAnimRatingBar_stepMode, 2);
			touchEnabled = ta.getBoolean(WidgetResources.Styleable.CustomAnimRatingBar_touchEnabled, true);
			// Read as an int, so a rating set from XML is a whole number.
			rating = ta.getInt(WidgetResources.Styleable.CustomAnimRatingBar_rating, 0);

			ta.recycle();

			this.context = context;

			// In whole-star mode the half drawable is replaced by the filled one, so a fractional
			// rating shows its last star full.
			if (stepMode == 1) {
				halfDrawable = filledDrawable;
			}
    	}

		// Runs after the attributes are read so the children use starSize, starSpacing and the
		// initial rating.
		initStars();
    }

	/**
	 * Fills every star through setRating, so the listener fires; with no stars nothing happens.
	 */
	public final void fillAll() {
		if(PatchProxy.proxy(new Object[]{}, this,
				patchRedirect, false, 20829,
				new Class[] {},
				Void.TYPE).isSupported){
			return;
		}
		if (starCount != 0) {
			setRating(starCount);
		}
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		PatchProxyResult result = PatchProxy.proxy(new Object[]{ev},this, patchRedirect,
				false,
				20830,
				new Class[] { MotionEvent.class },
				Boolean.TYPE);
		if(result.isSupported){
			return (Boolean) result.result;
		}

		int x = (int) ev.getX();
		int y = (int) ev.getY();

		int action = ev.getAction();

		switch (action) {

			case MotionEvent.ACTION_DOWN:
				//手指按下，禁止父布局拦截
				this.getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				int detalX = x - lastX;
				int detalY = y - lastY;
				if (Math.abs(detalX) > Math.abs(detalY)) {
					//水平移动，禁止父布局拦截
					this.getParent().requestDisallowInterceptTouchEvent(true);
				} else {
					// Vertical moves, or equal horizontal and vertical deltas, hand the gesture
					// back so a scrolling parent can intercept it.
					this.getParent().requestDisallowInterceptTouchEvent(false);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:

				break;
		}
		// Stored after every event so each move delta is measured from the previous event, not
		// from the press.
		lastX = x;
		lastY = y;
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		PatchProxyResult result = PatchProxy.proxy(new Object[]{event},this, patchRedirect,
						false,
						20831,
						new Class[] { MotionEvent.class },
						Boolean.TYPE);
		if(result.isSupported){
				return (Boolean) result.result;
		}

		// With touch off, the LinearLayout default handling applies and the rating is untouched.
		if (!touchEnabled) {
			return super.onTouchEvent(event);
		}

		// Maps x across the full width to a rating: width 200, 5 stars and x 130 give 3.25.
		float tempRating = event.getX() / getWidth() * starCount;

		// Clamped into 0.5..starCount, so at least half a star is set and filledCount - 1 below is
		// not negative.
		if (tempRating <= 0.5f) {
			tempRating = 0.5f;
		}
		if (tempRating > starCount) {
			tempRating = starCount;
		}
		switch (stepMode) {
			case 0:
				break;
			// Whole stars: 3.25 becomes 4.
			case 1:
				tempRating = (float) Math.ceil(tempRating);
				break;
			// Half steps: a fraction in (0, 0.5] becomes .5 and a larger one rounds up, so 3.25
			// gives 3.5 and 3.7 gives 4; whole values stay.
			case 2:
				tempRating = tempRating - Math.floor(tempRating) <= 0.5
						&& tempRating - (float) Math.floor(tempRating) != 0 ? (float) (Math
						.floor(tempRating) + 0.5) : (float) Math.ceil(tempRating);
				break;
			default:
				break;
		}
		halfStar = false;

		int action = event.getAction();

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				setRating(tempRating);
				// The last filled star jumps 20 px up and back over 300 ms on every press.
				ObjectAnimator
						.ofFloat(getChildAt(filledCount - 1), "translationY", 0f, -20f, 0f)
						.setDuration(300).start();
				break;

			case MotionEvent.ACTION_MOVE:
				setRating(tempRating);
				// During a drag the jump runs only when the snapped rating changed since the
				// previous move, so it plays once per step.
				if (rating != lastRating) {
					ObjectAnimator
							.ofFloat(getChildAt(filledCount - 1), "translationY", 0f, -20f, 0f)
							.setDuration(300).start();
				}
				lastRating = rating;
				break;

			case MotionEvent.ACTION_UP:
				break;
		}

		// Returns true for every action so the view keeps receiving the rest of the gesture.
		return true;
	}

	private void updateStars() {
		if(PatchProxy.proxy(new Object[]{},this, patchRedirect,
				false, 20832,
				new Class[] {},
				Void.TYPE).isSupported){
			return;
		}
		// ceil of the rating: 3.5 and 3.7 both give 4, and 3 gives 3.
		filledCount = (int) Math.ceil(rating);

		// Any fraction in (0, 0.5] marks the last lit star as half: 3.5 shows three filled stars
		// and a half star, while 3.7 shows four filled.
		if (rating - Math.floor(rating) <= 0.5
				&& rating - (float) Math.floor(rating) != 0) {
			halfStar = true;
			filledCount = (int) Math.ceil(rating);
		} else {
			halfStar = false;
		}

		for (int i = 0; i < filledCount - 1; i++) {
			((ImageView) getChildAt(i)).setImageDrawable(filledDrawable);
		}

		if (filledCount - 1 >= 0) {
			if (halfStar) {
				((ImageView) getChildAt(filledCount - 1)).setImageDrawable(halfDrawable);
			} else {
				((ImageView) getChildAt(filledCount - 1)).setImageDrawable(filledDrawable);
			}
		}

		// Stars past filledCount go back to empty, which clears stars lit by an earlier, higher
		// rating.
		resetEmptyStars();
	}

	/**
	 * Only values above starCount are clamped. The listener fires on every call, including
	 * unchanged values, fillAll and restore, and it runs before rating is stored, so getRating
	 * inside the callback still returns the previous value.
	 */
	public final void setRating(float value) {
		if(PatchProxy.proxy(new Object[]{value},this, patchRedirect,
				false, 20833,
				new Class[] { float.class },
				Void.TYPE).isSupported){
			return;
		}
		if (value > starCount) {
			value = starCount;
		}
		if (listener != null) {
			listener.onRatingChanged(this, value);
		}
		rating = value;
		updateStars();
	}

	public final float getRating() {
		return rating;
	}

	public final void setTouchEnabled(boolean value) {
		touchEnabled = value;
	}

	private void initStars() {
		if(PatchProxy.proxy(new Object[]{},this, patchRedirect,
				false, 20835,
				new Class[] {},
				Void.TYPE).isSupported){
			return;
		}
		// Each star is a starSize square with half the spacing on both sides, so neighbours end up
		// starSpacing apart; every star starts empty.
		for (int i = 0; i <  starCount; i++) {
			ImageView imageView = new ImageView(context);
			LayoutParams params = new LayoutParams(starSize, starSize);
			params.gravity = Gravity.CENTER_VERTICAL;
			params.setMargins(starSpacing / 2, 0, starSpacing / 2, 0);
			imageView.setLayoutParams(params);
			imageView.setImageDrawable(emptyDrawable);
			addView(imageView);
		}

		// A nonzero XML rating is applied through setRating; a zero one leaves all stars empty.
		if (rating != 0.0f) {
			setRating(rating);
		}
	}

	private void resetEmptyStars() {
		if(PatchProxy.proxy(new Object[]{},this, patchRedirect,
				false, 20834,
				new Class[] {},
				Void.TYPE).isSupported){
			return;
		}
		// Walks from the last star down to index filledCount, setting each one to empty.
		for (int i = starCount - 1; i > filledCount - 1; i--) {
			((ImageView) getChildAt(i)).setImageDrawable(emptyDrawable);
		}
	}


	@Override
	public Parcelable onSaveInstanceState() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{},this, patchRedirect,
				false, 20837,
				new Class[] {},
				Parcelable.class);
		if(result.isSupported){
			return (Parcelable) result.result;
		}

		// Only the rating is saved, next to the parent state under its own key.
		Bundle state = new Bundle();
		state.putParcelable("super_state", super.onSaveInstanceState());
		state.putFloat("rating", rating);
		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if(PatchProxy.proxy(new Object[]{state},this, patchRedirect,
				false, 20838,
				new Class[] {android.os.Parcelable.class},
				Void.TYPE).isSupported){
			return;
		}
		// Restoring goes through setRating, so a listener that is set hears the restored rating.
		if (state instanceof Bundle) {
			Bundle savedState = (Bundle) state;
			setRating(savedState.getFloat("rating"));
			super.onRestoreInstanceState(savedState.getParcelable("super_state"));
		} else {
			super.onRestoreInstanceState(state);
		}
	}


	/**
	 * Mode 1 also swaps the half drawable for the filled one, as the constructor does; stars
	 * already shown are not redrawn here.
	 */
	public final void setStepMode(int i) {
		this.stepMode = i;
		if (stepMode == 1) {
			halfDrawable = filledDrawable;
		}
	}
}
