/*
 * Links a BaseBottomSheetDialogFragment to its sheet's behavior so the fragment reacts to drags. A
 * state change to hidden or collapsed cancels the fragment's dialog, and each slide offset is
 * copied into the fragment's mSlideOffset. Each callback first offers the call to PatchProxy and
 * skips its own body when the redirect reports the call as supported.
 */
package com.dangdang.core.ui.bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.core.log.AppLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FragmentSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

  //hotpatch placeholder
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set once by the package-private constructor. It supplies both the dialog that gets cancelled
   * and the field that receives slide offsets.
   */
  final BaseBottomSheetDialogFragment fragment;

  FragmentSheetCallback(BaseBottomSheetDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onStateChanged(@NonNull View bottomSheet, int newState) {
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[]{bottomSheet, newState}, this, changeQuickRedirect, false, 28818, new Class[]{View.class, int.class}, void.class).isSupported) {
      return;

    }
    // Before the dialog exists, or after it is gone, state changes are ignored and not even
    // logged.
    if (fragment.mBottomSheetDialog != null) {
      AppLogger.debug("BottomSheetCallback", "======onStateChanged newState:" + newState);
      // Both states count as dismissal, so dragging the sheet down to its collapsed height closes
      // the dialog just like hiding it. cancel() rather than dismiss() lets any cancel listener
      // run.
      if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
        fragment.mBottomSheetDialog.cancel();
      }
    }
  }

  @Override
  public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[]{bottomSheet, slideOffset}, this, changeQuickRedirect, false, 28819, new Class[]{View.class, float.class}, void.class).isSupported) {
      return;

    }
    AppLogger.debug("BottomSheetCallback", "======onSlide slideOffset:" + slideOffset);
    // Written on every slide event, with no throttling.
    this.fragment.mSlideOffset = slideOffset;
  }
}
