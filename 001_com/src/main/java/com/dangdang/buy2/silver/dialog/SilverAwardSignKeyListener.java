/*
 * Key listener for the silver award sign dialog that treats the back key like closing: it runs the
 * sign action and dismisses the dialog.
 */
package com.dangdang.buy2.silver.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SilverAwardSignKeyListener implements DialogInterface.OnKeyListener{
     public static ChangeQuickRedirect changeQuickRedirect;
     final SilverAwardSignDialogFragment dialog;
      SilverAwardSignKeyListener(SilverAwardSignDialogFragment dialog) {
          this.dialog = dialog;
      }
      @Override
      public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
          PatchProxyResult result = PatchProxy.proxy(new Object[] {dialogInterface, keyCode, keyEvent}, this, changeQuickRedirect, false, 20039, new Class[] {DialogInterface.class, Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
          if (result.isSupported) {
              return (Boolean) result.result;
          }
          // Keys other than back fall through untouched.
          if (keyCode == KeyEvent.KEYCODE_BACK) {
              dialog.handleSignAction();
              dialog.dismiss();
          }
          // Returning false leaves the event unconsumed, so default key handling still sees it
          // after the dismissal.
          return false;
      }
}
