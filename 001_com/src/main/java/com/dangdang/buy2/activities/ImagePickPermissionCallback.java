/*
 * Permission callback that, once access is granted, opens the system picker for external images;
 * the chosen image returns to the activity's onActivityResult under requestCode.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.provider.MediaStore;

import com.dangdang.core.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImagePickPermissionCallback implements PermissionCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InvoiceQualificationActivity activity;
  final int requestCode;

  ImagePickPermissionCallback(InvoiceQualificationActivity activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public final void onGranted(){
    if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect, false,3673, new Class[0], Void.TYPE).isSupported) {
      return;
    } else {
      // ACTION_PICK on the external images URI lets the user choose one picture from the device.
      Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      this.activity.startActivityForResult(intent, this.requestCode);
    }
  }

  /**
   * Denial does nothing, so the screen stays as it was.
   */
  @Override
  public final void onDenied() {

  }
}
