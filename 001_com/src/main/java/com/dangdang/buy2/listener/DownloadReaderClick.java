/*
 * Click listener that offers the reader app download. A click shows a dialog whose header and body
 * text come from DownloadDDReaderService, and downloadReader starts the download through that
 * service. The dialog's 取消 button gets a CancelClickListener and its 确定 button a
 * DownloadConfirmListener, each given this instance.
 */
package com.dangdang.buy2.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.service.DownloadDDReaderService;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DownloadReaderClick implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	Context context;
	
	public DownloadReaderClick(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14802, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
		// Without a context no dialog can be built, so the click only closes the tracking span.
		if (context == null) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// A null or empty defaultTag falls back to the dialog_download_reader_title string;
		// defaultPath is shown as the dialog's title text.
		String title = TextUtils.isEmpty(DownloadDDReaderService.defaultTag) ? context.getResources().getString(R.string.dialog_download_reader_title) : DownloadDDReaderService.defaultTag;
		new CommonDialog.CommonDialogBuilder(context)
		.setHeaderText(title)
		.setTitle(DownloadDDReaderService.defaultPath)
		.setPositiveButton("取消", new CancelClickListener(this))
		.setNegativeButton("确定", new DownloadConfirmListener(this)).show2();
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * 下载阅读器,失败时提示前往应用商店
	 */
	void downloadReader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		try {
			// context must be a NormalActivity here. If it is not, the cast throws and, like any
			// failure from startDownload, is caught below and shown as a toast.
			DownloadDDReaderService.startDownload((NormalActivity) context, "https://downloads.example/apk/reader_35021.apk", "");
		} catch (Throwable e) {
			ToastManager.getInstance(context).showText("请前往应用商店下载示例阅读");
		}
	}
	
	
	}
