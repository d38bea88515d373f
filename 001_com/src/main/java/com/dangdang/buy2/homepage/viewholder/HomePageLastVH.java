/*
 * Looks up a progress bar and a tip text view in its row and paints the row light grey. onBind
 * changes nothing, so both views keep whatever state the layout or other code gives them.
 */
package com.dangdang.buy2.homepage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;

public class HomePageLastVH extends DDCommonVH<Object> {
	private ProgressBar progressBar;
	private TextView tipView;

	public HomePageLastVH(Context context, View itemView) {
		super(context, itemView);
		this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
		this.tipView = (TextView) itemView.findViewById(R.id.tv_tip);
		itemView.setBackgroundColor(Color.parseColor("#F3F3F3"));
	}

	@Override
	public void onBind(int position, Object value) {
	}

}
