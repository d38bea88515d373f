/*
 * Click handler that shows a two-button dialog offering to download a reader app, and starts the
 * download when the positive button is pressed. onClick builds the dialog from the static title
 * and tips on DownloadDDReaderService and passes itself to DownloadCancelListener and
 * DownloadConfirmListener. The confirm listener then calls back into downDDReader. Every exit from
 * onClick closes the NBS click event and tracks the click.
 */
package com.dangdang.buy2.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.service.DownloadDDReaderService;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击后弹出下载阅读器的对话框
 */
@NBSInstrumented
public final class DownloadPromptClickListener implements View.OnClickListener{

	Context context;
	public DownloadPromptClickListener(Context context){
		this.context = context;
	}
	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
	    NBSActionInstrumentation.onClickEventEnter(view, this);
	    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17616, new Class[]{View.class}, Void.TYPE).isSupported){
	         NBSActionInstrumentation.onClickEventExit();
	         SensorsDataAutoTrackHelper.trackViewOnClick(view);
	         return;
	    }
		// A null context ends the click without a dialog, after the same instrumentation exit
		// calls.
		if (context == null) {
		    NBSActionInstrumentation.onClickEventExit();
		    SensorsDataAutoTrackHelper.trackViewOnClick(view);
		    return;
		}
		// An empty or null title on the service falls back to the string resource.
		String title = TextUtils.isEmpty(DownloadDDReaderService.downloadTipsTitle) ? context.getResources().getString(R.string.dialog_download_reader_title) : DownloadDDReaderService.downloadTipsTitle;
		new CommonDialog.CommonDialogBuilder(context)
			.setTitle(title)
			.setMessage(DownloadDDReaderService.downloadTips)
			.setNegativeButton("取消", new DownloadCancelListener(this))
			.setPositiveButton("确定", new DownloadConfirmListener(this))
			.show();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	/**
	 * 确定下载
	 * */
	final void downDDReader(){
	    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17617, new Class[0], Void.TYPE).isSupported){
	         return;
	    }
		try {
			// context must be a NormalActivity. A failed cast, or any error thrown while starting
			// the download, is caught and turned into a toast that points the user to an app
			// store.
			DownloadDDReaderService.startDownload((NormalActivity)context, "https://img63.cdn.example/reader/apk/reader_35021.apk", "");
		} catch (final Throwable e) {
			ToastManager.getInstance(context).showToast("请前往应用商店下载示例阅读");
		}
	
	}
	
	public static ChangeQuickRedirect changeQuickRedirect;

}
