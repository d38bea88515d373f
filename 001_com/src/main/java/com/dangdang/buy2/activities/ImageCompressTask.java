/*
 * Runnable that compresses the picture at path into a new file and passes that file to the invoice
 * qualification activity for upload into the slot given by position.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageCompressTask implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InvoiceQualificationActivity activity;
  final String path;
  final int position;

  ImageCompressTask(InvoiceQualificationActivity activity, String path, int position) {
    this.activity = activity;
    this.path = path;
    this.position = position;
  }

  @Override
  public final void run() {
    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 3674, new Class[0], Void.TYPE).isSupported) {
      return;
    } else {
      // An empty or null result means no compressed file came back, and then nothing is uploaded.
      String compressImage = ImageUtils.compressImageToFile(this.path, 720, 1280);
      if(!TextUtils.isEmpty(compressImage)) {
        InvoiceQualificationActivity.uploadImage(this.activity, compressImage, this.position);
      }

    }
  }
}
