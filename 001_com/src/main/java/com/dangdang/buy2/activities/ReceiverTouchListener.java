/*
 * Touch listener for the receiver update screen. On each touch event it moves focus to the
 * activity's contentLayout and returns false, so the touched view still handles the event in its
 * usual way.
 */
package com.dangdang.buy2.activities;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ReceiverTouchListener
  implements View.OnTouchListener
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final UpdateReceiverActivity activity;
  
  ReceiverTouchListener(UpdateReceiverActivity paramUpdateReceiverActivity)
  {
    this.activity = paramUpdateReceiverActivity;
  }
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramView, paramMotionEvent }, this, patchRedirect, false, 6762, new Class[] { View.class, MotionEvent.class }, Boolean.TYPE);
    if (localPatchProxyResult.isSupported) {
      // A supporting patch's Boolean result becomes the return value and decides whether the event
      // is consumed.
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // This runs for every event delivered here, including down, move and up.
    this.activity.contentLayout.requestFocus();
    return false;
  }
}
