/*
 * Switches VerificationFragment from SMS code to payment password whenever the bound compound
 * button changes. It calls access$12200 on the fragment, rewrites the two mode flags and
 * verifyTypeName, and sets verifyTypeChanged. It then restarts verification with the fragment's
 * current verifyScene and verifyParams. Both exits report the button to
 * SensorsDataAutoTrackHelper.
 */
package com.dangdang.buy2.fragment;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
   public static ChangeQuickRedirect patchRedirect;
  final VerificationFragment verificationFragment;

  PasswordToggleListener(VerificationFragment verificationfragment) {
    verificationFragment = verificationfragment;
  }

  @Override
  @SensorsDataInstrumented
  public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
    if (PatchProxy.proxy(new Object[] {
             compoundbutton, flag ? (byte) 1 : (byte) 0
    }, this, patchRedirect, false, 13226, new Class[] {
            android.widget.CompoundButton.class, Boolean.TYPE
    }, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(compoundbutton);
      return;
    }
    VerificationFragment.access$12200(verificationFragment);
    // switch the verification over to the payment password
    verificationFragment.useSmsCode = false;
    verificationFragment.usePayPassword = true;
    verificationFragment.verifyTypeName = "\u652f\u4ed8\u5bc6\u7801";
    verificationFragment.verifyTypeChanged = true;
    // flag is never checked, so unchecking the button also switches to password mode and restarts
    // verification.
    verificationFragment.startVerify(verificationFragment.verifyScene, verificationFragment.verifyParams);
    SensorsDataAutoTrackHelper.trackViewOnClick(compoundbutton);
  }
}
