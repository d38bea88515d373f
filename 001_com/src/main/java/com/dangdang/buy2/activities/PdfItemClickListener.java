/*
 * Item click handler for the PDF list: the clicked row's string from the adapter data is parsed as
 * a URI and opened with ACTION_VIEW, with a toast when no app can handle it.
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

public final class PdfItemClickListener implements OnItemClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InvoicePdfActivity activity;
  final InvoicePdfActivity.PdfAdapter adapter;

  PdfItemClickListener(InvoicePdfActivity activity, InvoicePdfActivity.PdfAdapter adapter) {
    this.activity = activity;
    this.adapter = adapter;
  }

  @Override
  public final void onItemClick(View itemView, int viewType, int position) {
    if(PatchProxy.proxy(new Object[]{itemView, Integer.valueOf(viewType), Integer.valueOf(position)}, this, changeQuickRedirect,false, 3649, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    } else {
      // position indexes the adapter's data directly, so each entry must be a String for the cast.
      Uri uri = Uri.parse((String)this.adapter.getData().get(position));
      Intent intent = new Intent("android.intent.action.VIEW", uri);

      try {
        this.activity.mContext.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        // ActivityNotFoundException means no installed app handles the URI; the toast says no
        // browser was found.
        ToastManager.getInstance(this.activity.getApplicationContext()).showText("没找到浏览器");
      } catch (Throwable e) {
        // Any other failure is only logged, so a bad entry does not crash the list.
        e.printStackTrace();
      }

    }
  }
}
