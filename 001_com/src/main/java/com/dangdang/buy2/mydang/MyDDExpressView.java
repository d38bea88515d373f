/*
 * A custom RelativeLayout that inflates a logistics panel of up to three rows, requests express
 * records when the network is available, and shows them starting from a rotating index. Records
 * arrive through the ExpressDataListener handed to the request and are kept in models.
 * currentIndex picks the record for the top row, and wrapIndex maps the following rows back onto
 * the list. startCarousel refreshes the rows and, when there are more than two records, runs
 * ExpressScrollTask every 5 seconds on a new Timer; attaching to a window restarts it and
 * detaching cancels it. animateItems slides the rows up and cross-fades the time labels, chaining
 * its follow-up animation sets through listeners.
 */
package com.dangdang.buy2.mydang;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.MyDDExpressModel;
import com.dangdang.common.ImageLoader;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.request.MyDDExpressRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MyDDExpressView extends RelativeLayout{
	
	/**
	 * Kept for the network check, for building the request and for dip-to-pixel conversion in
	 * updateViews.
	 */
	private Context context;
	private RelativeLayout expressLayout;
	private RelativeLayout firstItem;
	private ImageView firstIcon;
	private TextView firstContent;
	/**
	 * Package-private; firstTimeHide later receives the next record's time and fades in while this
	 * label fades out.
	 */
	TextView firstTime;
	TextView firstTimeHide;

	private RelativeLayout secondItem;
	private ImageView secondIcon;
	private TextView secondContent;
	TextView secondTime;
	TextView secondTimeHide;
	private RelativeLayout thirdItem;
	private ImageView thirdIcon;
	private TextView thirdContent;
	/**
	 * getModels returns this same list instance, not a copy, so callers see and change the data
	 * updateViews reads.
	 */
	List<MyDDExpressModel> models = new ArrayList<MyDDExpressModel>();
		
	/**
	 * One timer per running carousel; startCarousel replaces it and onDetachedFromWindow cancels
	 * it and clears it to null.
	 */
	Timer timer;
	Handler handler = new ExpressHandler(this);
	/**
	 * Position of the record in the top row; it is always passed through wrapIndex before use, so
	 * it may grow past the list size.
	 */
	public int currentIndex = 0;
	/**
	 * Static, so one flag is shared by every instance: each constructor sets it and
	 * loadExpressData clears it before sending, allowing one request until it is set again.
	 */
	public static boolean canLoad = false;

	/**
	 * 刷新显示，数据多于两条时每5秒轮播一次
	 */
	static void startCarousel(MyDDExpressView view) {
		// Rows are refreshed even when no timer will be scheduled, so one or two records still
		// display.
		view.updateViews();
		// A cancelled java.util.Timer cannot be rescheduled, so the old one is stopped and a new
		// one created; this keeps repeated calls from stacking tasks.
		if (view.timer != null) {
			view.timer.cancel();
		}
		// Two or fewer records already fit in the visible rows, so there is nothing to rotate.
		if (view.models.size() > 2) {
			ExpressScrollTask task = new ExpressScrollTask(view);
			view.timer = new Timer();
			// First run after 5000 ms, then every 5000 ms, on the Timer's own thread rather than
			// the UI thread.
			view.timer.schedule(task, 5000L, 5000L);
		}
	}
	
	public MyDDExpressView(Context context) {
		this(context, null);
	}
	
	public final List<MyDDExpressModel> getModels() {
		return models;
	}

	/**
	 * 物流信息
	 * @Title MyDDExpressView
	 */
	public MyDDExpressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyDDExpressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// Inflating with this view as root attaches the layout children, which every findViewById
		// below depends on.
		View.inflate(context, R.layout.my_dd_express, this);
		expressLayout =  (RelativeLayout) this.findViewById(R.id.my_dd_express_li);
		firstItem = (RelativeLayout) this.findViewById(R.id.my_dd_express_first_item);
		// All three items reuse the same child ids, so each lookup is scoped to its item layout
		// instead of this view.
		firstIcon = (ImageView)firstItem.findViewById(R.id.my_dd_express_item_icon);
		firstContent = (TextView)firstItem.findViewById(R.id.my_dd_express_item_content);
		firstTime =(TextView) this.findViewById(R.id.my_dd_express_time);
		firstTimeHide =(TextView) this.findViewById(R.id.my_dd_express_time_hide);
		secondItem = (RelativeLayout) this.findViewById(R.id.my_dd_express_second_item);
		secondIcon = (ImageView)secondItem.findViewById(R.id.my_dd_express_item_icon);
		secondContent = (TextView)secondItem.findViewById(R.id.my_dd_express_item_content);
		secondTime =(TextView) this.findViewById(R.id.my_dd_express_time2);
		secondTimeHide =(TextView) this.findViewById(R.id.my_dd_express_time_hide2);
		thirdItem = (RelativeLayout) this.findViewById(R.id.my_dd_express_third_item);
		thirdIcon = (ImageView)thirdItem.findViewById(R.id.my_dd_express_item_icon);
		thirdContent = (TextView)thirdItem.findViewById(R.id.my_dd_express_item_content);
		canLoad = true;
		loadExpressData();		
	}
	/**
	 * 获取快递信息
	 * @Title loadExpressData
	 */
	public final void loadExpressData() {
		// If the network is down, canLoad stays true, so a later call can still send the request.
		if (NetworkUtils.isNetworkAvailable(context) && canLoad) {
			// Cleared before the async call so a second call made while the request is pending
			// does not send a duplicate.
			canLoad = false;
			MyDDExpressRequest loadMyDDExpress = new MyDDExpressRequest(context);
			loadMyDDExpress.setShowLoading(false);
			loadMyDDExpress.setShowToast(false);
			loadMyDDExpress.asyncRequest(new ExpressDataListener(this,loadMyDDExpress));
		}
	}
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A detach cancels the timer, so re-attaching with more than two records must restart the
		// rotation.
		if (models != null && models.size() > 2) {
			startCarousel(this);
		}
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the scheduled task once the view leaves the window.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
	/**
	 * 快递信息轮播效果
	 * @Title animateItems
	 */
	public final void animateItems() {		//平动效果
		// Moves a row from its layout top up by its own height, for example top 0 and height 50
		// gives Y from 0 to -50; getTop and getHeight are only meaningful after layout.
		ObjectAnimator translationAnimator1 = ObjectAnimator.ofFloat(
				firstItem, "Y",
				new float[] { firstItem.getTop(),
						firstItem.getTop() - firstItem.getHeight() });
		ObjectAnimator translationAnimator2 = ObjectAnimator.ofFloat(
				secondItem, "Y",
				new float[] { secondItem.getTop(),
						secondItem.getTop() - secondItem.getHeight() });
		ObjectAnimator translationAnimator3 = ObjectAnimator.ofFloat(
				thirdItem, "Y",
				new float[] { thirdItem.getTop(),
						thirdItem.getTop() - thirdItem.getHeight() });
		// Reverse animations from one height above back to the layout top; they are not started
		// here but handed to ScrollOutListener together with the 1 ms set.
		ObjectAnimator translationAnimator11 = ObjectAnimator.ofFloat(
				firstItem, "Y",
				new float[] { firstItem.getTop() - firstItem.getHeight(),
						firstItem.getTop()});
		ObjectAnimator translationAnimator22 = ObjectAnimator.ofFloat(
				secondItem, "Y",
				new float[] { secondItem.getTop() - secondItem.getHeight(),
						secondItem.getTop()});
		ObjectAnimator translationAnimator33 = ObjectAnimator.ofFloat(
				thirdItem, "Y",
				new float[] { thirdItem.getTop() - thirdItem.getHeight(),
						thirdItem.getTop()});
		//消失效果
		ObjectAnimator alphaAnimator11 = ObjectAnimator.ofFloat(
				firstTime, "alpha", 1f,0f);
		ObjectAnimator alphaAnimator22 = ObjectAnimator.ofFloat(
				secondTime, "alpha", 1f,0f);
		//出现效果
		ObjectAnimator alphaAnimator1 = ObjectAnimator.ofFloat(
				firstTimeHide, "alpha", 0f, 1f);
		ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(
				secondTimeHide, "alpha", 0f, 1f);
		// Durations set on an AnimatorSet apply to its children: the slide takes 1000 ms, the
		// reset set 1 ms, and each fade 500 ms.
		AnimatorSet translationAnimator = new AnimatorSet();
		AnimatorSet translationAnimatorSet1= new AnimatorSet();
		AnimatorSet fadeOutAnimatorSet = new AnimatorSet();
		AnimatorSet alphaAnimatorSet = new AnimatorSet();
		translationAnimator.setDuration(1000);
		translationAnimatorSet1.setDuration(1);
		fadeOutAnimatorSet.setDuration(500);
		alphaAnimatorSet.setDuration(500);
		// The slide set's listener receives the reset set, the three reverse animators and the
		// fade-in set; the fade-out listener receives the fade-in set and its two animators.
		translationAnimator.addListener(new ScrollOutListener(this, translationAnimatorSet1, translationAnimator11, translationAnimator22, translationAnimator33, alphaAnimatorSet));
		translationAnimatorSet1.addListener(new ResetListener(this));
		fadeOutAnimatorSet.addListener(new TimeFadeOutListener(this, alphaAnimatorSet, alphaAnimator1, alphaAnimator2));
		alphaAnimatorSet.addListener(new TimeFadeInListener(this));
		translationAnimator.play(translationAnimator1).with(
				translationAnimator2).with(translationAnimator3);
		fadeOutAnimatorSet.play(alphaAnimator11).with(alphaAnimator22);
		// Slide-up and time fade-out start together, so the fade ends halfway through the slide.
		translationAnimator.start();
		fadeOutAnimatorSet.start();
	}
	/**
	 * 根据数据更新view
	 * @Title updateViews
	 */
	final void updateViews() {
		// Shown by default, and each branch below decides whether to hide it.
		expressLayout.setVisibility(View.VISIBLE);
		if(models == null){
			expressLayout.setVisibility(View.GONE); 
		}else if(models.size() == 1){
			// A single record uses only the first row, and the panel shrinks to 78 dp.
			firstContent.setText(models.get(wrapIndex(currentIndex)).msg);
			ImageLoader.getInstance().displayImage(models.get(wrapIndex(currentIndex)).img, firstIcon);
			firstTime.setText(models.get(wrapIndex(currentIndex)).time);
			
			secondItem.setVisibility(View.GONE);
			thirdItem.setVisibility(View.GONE);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context,78)); 
			expressLayout.setLayoutParams(params);
		}else if(models.size() == 2){
			
			// Two rows fit in 128 dp and the third row is hidden.
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context,128)); 
			expressLayout.setLayoutParams(params2);
			secondItem.setVisibility(View.VISIBLE);
			firstContent.setText(models.get(wrapIndex(currentIndex)).msg);
			ImageLoader.getInstance().displayImage(models.get(wrapIndex(currentIndex)).img, firstIcon);
			firstTime.setText(models.get(wrapIndex(currentIndex)).time);

			// The second row takes the next record cyclically: with 2 records and currentIndex 1,
			// index 2 wraps to 0.
			secondContent.setText(models.get(wrapIndex(currentIndex+1)).msg);
			ImageLoader.getInstance().displayImage(models.get(wrapIndex(currentIndex+1)).img, secondIcon);
			secondTime.setText(models.get(wrapIndex(currentIndex+1)).time);
			
			thirdItem.setVisibility(View.GONE);
		}else if(models.size() >= 3){
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context,128)); 
			expressLayout.setLayoutParams(params);
			firstContent.setText(models.get(wrapIndex(currentIndex)).msg);
			ImageLoader.getInstance().displayImage(models.get(wrapIndex(currentIndex)).img, firstIcon);
			firstTime.setText(models.get(wrapIndex(currentIndex)).time);
			// The hidden time label is preloaded with the next record's time so the fade-in in
			// animateItems reveals it.
			firstTimeHide.setText(models.get(wrapIndex(currentIndex+1)).time);

			secondContent.setText(models.get(wrapIndex(currentIndex+1)).msg);
			ImageLoader.getInstance().displayImage(models.get(wrapIndex(currentIndex+1)).img, secondIcon);
			secondTime.setText(models.get(wrapIndex(currentIndex+1)).time);
			secondTimeHide.setText(models.get(wrapIndex(currentIndex+2)).time);
			
			secondItem.setVisibility(View.VISIBLE);
			thirdItem.setVisibility(View.VISIBLE);
			// The third row has no time label; with 3 records and currentIndex 2 the rows show
			// records 2, 0 and 1.
			thirdContent.setText(models.get(wrapIndex(currentIndex+2)).msg);
			ImageLoader.getInstance().displayImage(models.get(wrapIndex(currentIndex+2)).img, thirdIcon);
		}else{
			// Reached for an empty list, which hides the panel.
			expressLayout.setVisibility(View.GONE);
		}
	}
	/**
	 * 使索引不越界，循环使用
	 * @Title wrapIndex
	 */
	public final int wrapIndex(int index){
		// Indexes below the size are returned unchanged; otherwise the remainder is taken, so size
		// 3 and index 4 give 1. updateViews calls it only when the list holds at least one record.
		if(index>=models.size()){
			index %= models.size();
		}
		return index;
	}
}
