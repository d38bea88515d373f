/*
 * Opens the url stored at a clicked PdfAdapter row through an ACTION_VIEW intent. When no app can
 * handle it, a toast is shown instead.
 */
package com.dangdang.buy2.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class PdfAdapterItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final InvoicePdfActivity activity;
    /**
     * The adapter whose data list holds the url strings read on each click.
     */
    final InvoicePdfActivity.PdfAdapter adapter;

    PdfAdapterItemClickListener(InvoicePdfActivity activity, InvoicePdfActivity.PdfAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, changeQuickRedirect, false, 4801, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item at the clicked position is cast to String, so the adapter's data must hold url
        // strings.
        Uri uri = Uri.parse((String) adapter.getData().get(position));
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
            // The intent is started from the activity's mContext, so no new-task flag is set here.
            activity.mContext.startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            // ActivityNotFoundException means no app handles this uri, and it shows a toast
            // through the application context. Any other Throwable is printed and swallowed.
            ToastManager.getInstance(activity.getApplicationContext()).show("没找到浏览器");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
