/*
 * Holds one row of the winner list with three name slots. Unlike the other holders here, it is a
 * plain RecyclerView.ViewHolder that is filled through bindWinner. A null winner hides the whole
 * row through the kept root view.
 */
package com.dangdang.buy2.shareassist.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shareassist.model.ShareAssistWinner;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 助力中奖列表子项VH
 */

public class ShareAssistWinnerVH extends RecyclerView.ViewHolder {
	public static ChangeQuickRedirect patchRedirect;
  private View rootView;

	public ShareAssistWinnerVH(View contentView) {
		super(contentView);
    rootView = contentView;
		firstWinnerView = (TextView) contentView.findViewById(R.id.tv_winner_1); //中奖名单1
		secondWinnerView = (TextView) contentView.findViewById(R.id.tv_winner_2); //中奖名单2
		thirdWinnerView = (TextView) contentView.findViewById(R.id.tv_winner_3); //中奖名单3

	}

	/*  初始化中奖名单的View */
	public final void bindWinner(ShareAssistWinner winner) {
		if (PatchProxy.proxy(new Object[]{winner}, this, patchRedirect, false, 19259, new Class[]{ShareAssistWinner.class}, void.class).isSupported) {
			return;
		}
			// The root is shown again because a reused row may have been hidden earlier for a null
			// winner.
			if (winner == null) {
				ViewUtils.hide(rootView);
				return;
			}
			ViewUtils.show(rootView);
		// An empty slot becomes INVISIBLE rather than gone. For example, with only a second
		// winner, the first slot still occupies its space.
		if (!CommonUtils.isEmptyString(winner.firstWinner)) {
			ViewUtils.show(firstWinnerView);
			firstWinnerView.setText(winner.firstWinner);
		} else {
			ViewUtils.setVisibility(firstWinnerView, View.INVISIBLE);
		}

		if (!CommonUtils.isEmptyString(winner.secondWinner)) {
			ViewUtils.show(secondWinnerView);
			secondWinnerView.setText(winner.secondWinner);
		} else {
			ViewUtils.setVisibility(secondWinnerView, View.INVISIBLE);
		}

		if (!CommonUtils.isEmptyString(winner.thirdWinner)) {
			ViewUtils.show(thirdWinnerView);
			thirdWinnerView.setText(winner.thirdWinner);
		} else {
			ViewUtils.setVisibility(thirdWinnerView, View.INVISIBLE);
		}
	}

	private TextView firstWinnerView;	// 中奖位置1
	private TextView secondWinnerView;	// 中奖位置2
	private TextView thirdWinnerView;	// 中奖位置3
}
