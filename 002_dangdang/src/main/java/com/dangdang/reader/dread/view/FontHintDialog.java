/*
 * Shows a one-button font hint. onCreateD inflates the layout at the screen width minus 40dp and
 * makes the OK button dismiss the dialog through FontHintDismissListener. The message itself is
 * supplied afterwards through setInfo.
 */
package com.dangdang.reader.dread.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dangdang.reader.common.BaseDialog;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.utils.UiUtil;
import com.dangdang.zframework.view.DDButton;

/**
 * font hint dialog2
 */
public final class FontHintDialog extends BaseDialog
{
	private DDButton downloadOkButton;
	private TextView tipView;

	public FontHintDialog(Context context)
	{
		super(context, R.style.Dialog_NoBackground);
	}

	@Override
	public final void onCreateD()
	{
		View v = LayoutInflater.from(getContext()).inflate(
				R.layout.font_dialog2, null);
		setContentView(v);
		int width = context.getResources().getDisplayMetrics().widthPixels
				- UiUtil.dip2px(context, 40.0F);
		v.setMinimumWidth(width);

		tipView = (TextView) v.findViewById(R.id.tip);

		downloadOkButton = (DDButton) findViewById(R.id.font_download_ok);
		downloadOkButton
				.setOnClickListener(new FontHintDismissListener(this));
	}

	/**
	 * tipView is assigned only in onCreateD, so this works only after onCreateD has run.
	 */
	public final void setInfo(int infoResId)
	{
		tipView.setText(infoResId);
	}
}
