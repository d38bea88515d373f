/*
 * Refreshes TaskDetailActivity after the sign request finishes, posted by DetailSignListener. On
 * success it writes the new sign status into the activity's TaskDetail and then rebuilds the
 * button and sign texts with the same logic DetailLoadRunnable uses. Because the status now
 * reports signed, a sign task normally takes the three-text branch. It finishes by showing a title
 * toast with the reward just earned, coloured from "+" to the end of the number.
 */
package com.dangdang.buy2.ingots.task;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.TaskDetail;
import com.dangdang.model.TaskSignStatus;

final class SignStatusRunnable implements Runnable
{
	final DetailSignListener listener;
	
	SignStatusRunnable(DetailSignListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void run()
	{
		// A failed or missing request leaves the views as they were and shows no toast.
		if(listener.activity.signTaskRequest != null && listener.activity.signTaskRequest.isSuccessCode()){

			TaskSignStatus signStatus = listener.activity.signTaskRequest.getSignStatus();
			// Writes into the TaskDetail stored by DetailLoadRunnable, so later button clicks read
			// the updated signed state.
			listener.activity.taskDetail.setTaskSignStatus(signStatus);
			TaskDetail taskDetail = listener.activity.taskDetail;
			listener.activity.moreButton.setVisibility(View.VISIBLE);
			if (taskDetail.isSignTask()) {
				String reward = String.valueOf(taskDetail.getStatus().getReward());
				String lastReward = String.valueOf(taskDetail.getStatus().getLastReward());
				String yuanbaocount = taskDetail.getStatus().getUserIngotCount();
				int[] signedPlace = null;
				Resources r = listener.activity.getResources();
				int resourceId;
				int yuanbaosize = r.getDimensionPixelSize(R.dimen.dd_dimen_20px);
				int signedSize = r.getDimensionPixelSize(R.dimen.dd_dimen_23px);
				// Signed: the three texts become visible with orange numbers, and the button
				// switches to moreText.
				if (taskDetail.getStatus().isSigned()) {
					listener.activity.signedText.setVisibility(View.VISIBLE);
					listener.activity.ingotCountText.setVisibility(View.VISIBLE);
					listener.activity.tomorrowText.setVisibility(View.VISIBLE);
					resourceId = R.string.str_detail_qiandao;
					String str = String.format(listener.activity.getResources().getString(resourceId), lastReward);
			        signedPlace = new int[]{str.indexOf("+"),str.indexOf(lastReward)};
					SpannableStringBuilder spanText = new SpannableStringBuilder(str);
					ForegroundColorSpan[] colorId = new ForegroundColorSpan[2];
					colorId[0] = new ForegroundColorSpan(0xffff7d00);
					spanText.setSpan(colorId[0], signedPlace[0], signedPlace[1]+lastReward.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					AbsoluteSizeSpan[] sizeSpans = new AbsoluteSizeSpan[2];
		            sizeSpans[1] = new AbsoluteSizeSpan(signedSize);
		            spanText.setSpan(sizeSpans[1], signedPlace[1], signedPlace[1]+lastReward.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		            listener.activity.signedText.setText(spanText);
					
		            // The yuanbaocount string is coloured and sized over exactly its own
		            // characters.
		            resourceId = R.string.str_detail_yuanbao;
		            String yuanbaostring = String.format(listener.activity.getResources().getString(resourceId), yuanbaocount);
				     int[] yuanbaoPlace = new int[]{yuanbaostring.indexOf(yuanbaocount)};
					SpannableStringBuilder yuanbaoString = new SpannableStringBuilder(yuanbaostring);
					yuanbaoString.setSpan(new ForegroundColorSpan(0xffff7d00), yuanbaoPlace[0], yuanbaoPlace[0]+yuanbaocount.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		            yuanbaoString.setSpan(new AbsoluteSizeSpan(yuanbaosize), yuanbaoPlace[0], yuanbaoPlace[0]+yuanbaocount.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		            listener.activity.ingotCountText.setText(yuanbaoString);
		            
					// Tomorrow's reward is coloured from "+" through the number and enlarged only
					// on the number.
					String tomorrow = String.format(listener.activity.getResources().getString(R.string.str_tom_qiandao), reward);
					int[] tomorrowPlace = new int[]{tomorrow.indexOf("+"),tomorrow.indexOf(reward)};
					SpannableStringBuilder tomorrowSpan = new SpannableStringBuilder(tomorrow);
					tomorrowSpan.setSpan(new ForegroundColorSpan(0xffff7d00), tomorrowPlace[0], tomorrowPlace[1]+reward.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					tomorrowSpan.setSpan(new AbsoluteSizeSpan(yuanbaosize), tomorrowPlace[1], tomorrowPlace[1]+reward.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					listener.activity.tomorrowText.setText(tomorrowSpan);
					listener.activity.moreButton.setText(listener.activity.moreText);
					listener.activity.divider.setVisibility(View.VISIBLE);
				} else {
					resourceId = R.string.str_detail_money;
					String str = String.format(listener.activity.getResources().getString(resourceId), reward);
					listener.activity.moreButton.setText(str);
					listener.activity.divider.setVisibility(View.GONE);
				}
			} else {
				// Non-sign tasks keep moneyText on the button.
				listener.activity.moreButton.setText(listener.activity.moneyText);
			}
			
			
			// The toast reads lastReward straight from the new status, not from taskDetail.
			String lastRewardStr = String.valueOf(signStatus.getLastReward());
			int resourceId = R.string.task_toast;
			String str = String.format(listener.activity.getResources().getString(resourceId), lastRewardStr);
	        int[] signedPlace = new int[]{str.indexOf("+"),str.indexOf(lastRewardStr)};
			SpannableStringBuilder spanText = new SpannableStringBuilder(str);
			ForegroundColorSpan[] colorId = new ForegroundColorSpan[2];
			colorId[0] = new ForegroundColorSpan(0xffff7d00);
			// Only the colour span is applied here; the toast text gets no size span, unlike the
			// signed text above.
			spanText.setSpan(colorId[0], signedPlace[0], signedPlace[1]+lastRewardStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			((NormalActivity)listener.activity.context).showTitleToast(spanText,0);
		} 
	}
}
