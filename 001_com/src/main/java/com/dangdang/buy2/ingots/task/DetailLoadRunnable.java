/*
 * Fills TaskDetailActivity's views after the detail request finishes, posted by
 * DetailLoadListener. Only a successful request is acted on: its TaskDetail is stored on the
 * activity and the button is made visible. A signed sign task gets three styled texts (lastReward,
 * yuanbaocount, reward) with orange colour and enlarged numbers. An unsigned sign task puts the
 * formatted reward on the button, and any other task shows moneyText. The photo, description and
 * title are then set in every successful case.
 */
package com.dangdang.buy2.ingots.task;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.model.TaskDetail;

final class DetailLoadRunnable implements Runnable
{
	final DetailLoadListener listener;
	
	DetailLoadRunnable(DetailLoadListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void run()
	{
		// On a null or failed request nothing changes, so the button and sign texts keep the
		// INVISIBLE state set in onCreate.
		if(listener.activity.detailRequest != null && listener.activity.detailRequest.isSuccessCode()){
			TaskDetail taskDetail  = listener.activity.detailRequest.getTaskDetail();
			// Stored on the activity because ButtonClickListener reads it to choose between
			// signing and opening the action URL.
			listener.activity.taskDetail = taskDetail;
			listener.activity.moreButton.setVisibility(View.VISIBLE);
			if (taskDetail.isSignTask()) {
				String reward = String.valueOf(taskDetail.getStatus().getReward());
				String lastReward = String.valueOf(taskDetail.getStatus().getLastReward());
				String yuanbaocount = taskDetail.getStatus().getUserIngotCount();
				int[] signedPlace = null;
				Resources r = listener.activity.getResources();
				int resourceId;
				// Two pixel sizes: yuanbaosize enlarges the ingot count and tomorrow's reward,
				// signedSize enlarges lastReward.
				int yuanbaosize = r.getDimensionPixelSize(R.dimen.dd_dimen_20px);
				int signedSize = r.getDimensionPixelSize(R.dimen.dd_dimen_23px);
				if (taskDetail.getStatus().isSigned()) {
					listener.activity.signedText.setVisibility(View.VISIBLE);
					listener.activity.ingotCountText.setVisibility(View.VISIBLE);
					listener.activity.tomorrowText.setVisibility(View.VISIBLE);
					resourceId = R.string.str_detail_qiandao;
					String str = String.format(listener.activity.getResources().getString(resourceId), lastReward);
			        // Index 0 is where "+" starts and index 1 is where lastReward starts; colour
			        // spans both, size only the number.
			        signedPlace = new int[]{str.indexOf("+"),str.indexOf(lastReward)};
					SpannableStringBuilder spanText = new SpannableStringBuilder(str);
					ForegroundColorSpan[] colorId = new ForegroundColorSpan[2];
					colorId[0] = new ForegroundColorSpan(0xffff7d00);
					// Colour runs from "+" to the end of
					// lastReward. Example: "Got +12", "+" at 4, "12" at 5, so the range is 4 to 7.
					spanText.setSpan(colorId[0], signedPlace[0], signedPlace[1]+lastReward.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					// Only index 1 is filled; the colour array likewise uses only index 0.
					AbsoluteSizeSpan[] sizeSpans = new AbsoluteSizeSpan[2];
		            sizeSpans[1] = new AbsoluteSizeSpan(signedSize);
		            spanText.setSpan(sizeSpans[1], signedPlace[1], signedPlace[1]+lastReward.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		            listener.activity.signedText.setText(spanText);
					
		            resourceId = R.string.str_detail_yuanbao;
		            String yuanbaostring = String.format(listener.activity.getResources().getString(resourceId), yuanbaocount);
				     // Here colour and size cover exactly the count's own characters, since there
				     // is no "+" prefix to include.
				     int[] yuanbaoPlace = new int[]{yuanbaostring.indexOf(yuanbaocount)};
					SpannableStringBuilder yuanbaoString = new SpannableStringBuilder(yuanbaostring);
					yuanbaoString.setSpan(new ForegroundColorSpan(0xffff7d00), yuanbaoPlace[0], yuanbaoPlace[0]+yuanbaocount.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		            yuanbaoString.setSpan(new AbsoluteSizeSpan(yuanbaosize), yuanbaoPlace[0], yuanbaoPlace[0]+yuanbaocount.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		            listener.activity.ingotCountText.setText(yuanbaoString);
		            
					String str2 = String.format(listener.activity.getResources().getString(R.string.str_tom_qiandao), reward);
					// Same layout as the signed text: colour from "+" to the end of reward, size
					// on reward alone.
					int[] int1tom = new int[]{str2.indexOf("+"),str2.indexOf(reward)};
					SpannableStringBuilder spanText2 = new SpannableStringBuilder(str2);
					spanText2.setSpan(new ForegroundColorSpan(0xffff7d00), int1tom[0], int1tom[1]+reward.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					spanText2.setSpan(new AbsoluteSizeSpan(yuanbaosize), int1tom[1], int1tom[1]+reward.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					listener.activity.tomorrowText.setText(spanText2);
					// A signed task's button shows moreText, so clicking it opens the action URL
					// rather than signing again.
					listener.activity.moreButton.setText(listener.activity.moreText);
					listener.activity.divider.setVisibility(View.VISIBLE);
				} else {
					// Not yet signed: the button shows the formatted reward, and clicking it
					// starts the sign request.
					resourceId = R.string.str_detail_money;
					String str = String.format(listener.activity.getResources().getString(resourceId), reward);
					listener.activity.moreButton.setText(str);
					listener.activity.divider.setVisibility(View.GONE);
				}
			} else {
				// Non-sign tasks: the button shows moneyText and its click opens the action URL.
				listener.activity.moreButton.setText(listener.activity.moneyText);
			}
			if(listener.activity.photo.getVisibility()!=View.VISIBLE){
				listener.activity.photo.setVisibility(View.VISIBLE);
			}
			
			// The image is requested only while the photo has no background drawable and the URL
			// is not empty.
			Drawable d = listener.activity.photo.getBackground();
			if(d == null){
				String imgUrl = taskDetail.getImg_url();
				if(!TextUtils.isEmpty(imgUrl)){
					listener.activity.imageLoader.display(listener.activity, imgUrl, listener.activity.photo);
				}
			}
			listener.activity.detailText.setText(taskDetail.getTaskDesc());
			listener.activity.setTitleInfo(taskDetail.getName());
		}
	}
}
