/*
 * Receives ticks from a CountdownHelper and writes hours, minutes and seconds into three TextViews
 * through SecondBuyCard.formatTime, which pads values below 10 with a leading zero. The day
 * argument is not shown. On finish it writes "00" in all three views and cancels whatever timer
 * the card holds at that moment.
 */
package com.dangdang.buy2.index.block;

import android.widget.TextView;

import com.dangdang.utils.CountdownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownListener implements CountdownHelper.TickListener {
    public static ChangeQuickRedirect patchRedirect;

	final SecondBuyCard card;
	final TextView hourView;
	final TextView minuteView;
	final TextView secondView;

	CountdownListener(SecondBuyCard card,TextView hourView,TextView minuteView,TextView secondView) {
		this.card = card;
		this.hourView = hourView;
		this.minuteView = minuteView;
		this.secondView = secondView;
	}

	@Override public final void onTimeUpdated(long day, long hour, long min, long sec) {
		
		if(PatchProxy.proxy(new Object[]{new Long(day),new Long(hour),new Long(min),new Long(sec)},this,patchRedirect,false,13353,new Class[]{long.class,long.class,long.class,long.class},Void.TYPE).isSupported){
			return;
		}

		hourView.setText(card.formatTime(hour));
		minuteView.setText(card.formatTime(min));
		secondView.setText(card.formatTime(sec));
	}

	@Override public final void onFinished() {
		
		if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,13354,new Class[0],Void.TYPE).isSupported){
			return;
		}

		hourView.setText("00");
		minuteView.setText("00");
		secondView.setText("00");
		// The card's field is read when the countdown finishes, not when this listener was made;
		// resetViews sets it to null, hence the check.
		if (card.countDownTimer != null) {
			card.countDownTimer.cancel();
		}
	}

}
