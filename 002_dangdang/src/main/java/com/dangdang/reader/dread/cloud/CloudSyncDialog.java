/*
 * Shows a cloud-sync confirmation dialog with a formatted tip and two buttons. onCreateD inflates
 * the layout, sizes it from the screen width and looks up the tip view and both buttons. The
 * listener setters and setInfo use those fields, so they only work after onCreateD has run; before
 * that they hit null views.
 */
package com.dangdang.reader.dread.cloud;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.reader.common.BaseDialog;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.utils.UiUtil;
import com.dangdang.zframework.view.DDButton;
import com.dangdang.zframework.view.DDTextView;

public final class CloudSyncDialog extends BaseDialog {
	private DDTextView tipView;
	/** 确定取消按钮 */
	private DDButton confirmButton, cancelButton;

	public CloudSyncDialog(Context context, boolean cancelable, OnCancelListener cancelListener){
		super(context, cancelable, cancelListener);
	}

	public CloudSyncDialog(Context context, int theme) {
        super(context, theme);
    }

	public CloudSyncDialog(Context context){
		super(context);
	}

	@Override
	public final void onCreateD() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.sync_dialog, null);
        setContentView(contentView);
        // The dialog is at least the screen width minus 40dp, e.g. 1080px at density 3 gives 1080
        // - 120 = 960px.
        contentView.setMinimumWidth(mContext.getResources().getDisplayMetrics().widthPixels - UiUtil.dip2px(mContext, 40.0F));
        tipView = (DDTextView) contentView.findViewById(R.id.tip);

		// The buttons are looked up through the dialog after setContentView, so the content view
		// must be set first.
		confirmButton = (DDButton) findViewById(R.id.make_sure);
		cancelButton = (DDButton) findViewById(R.id.make_cancle);
	}

	/** 左侧按钮 */
	public final void setOnLeftClickListener(View.OnClickListener leftListener) {
		// The left side is the cancel button.
		cancelButton.setOnClickListener(leftListener);
	}

	/** 右侧按钮 */
	public final void setOnRightClickListener(View.OnClickListener rightListener) {
		// The right side is the confirm button.
		confirmButton.setOnClickListener(rightListener);
	}

	public final void setInfo(String... infos) {
		// The tip format string takes exactly three arguments, so any other count is ignored and
		// the previous text stays.
		if (infos==null || infos.length!=3) {
			return ;
		}

		String tip = null;
		int width = mContext.getResources().getDisplayMetrics().widthPixels;
		ViewGroup.LayoutParams params = tipView.getLayoutParams();
        // The tip is 20dp narrower than the dialog's minimum width, e.g. 1080 - 180 = 900px at
        // density 3.
        params.width = width - UiUtil.dip2px(mContext, 60.0F);
        tipView.setLayoutParams(params);
        tipView.setWidth(params.width);
		tip = String.format(mContext.getResources().getString(R.string.sync_cloudprogress_tip), infos[0], infos[1], infos[2]);
		tipView.setText(tip);
	}
}
