/*
 * Ends the community user update screen once the request succeeds. onSuccess marks the activity
 * RESULT_OK and finishes it, while onFailure does nothing and leaves the screen open.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import com.dangdang.business.model.CommunityUserInfo;
import com.dangdang.request.BasicOperate.Callback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommunityUserCallback
  implements Callback2
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final UpdateCommunityUserActivity activity;
  
  CommunityUserCallback(UpdateCommunityUserActivity paramUpdateCommunityUserActivity)
  {
    this.activity = paramUpdateCommunityUserActivity;
  }
  
  @Override
  public final void onFailure() {}
  
  @Override
  public final void onSuccess(Object paramObject)
  {
    // The cast comes before the patch check because the patch hook is declared with a
    // CommunityUserInfo parameter. Any other object type throws ClassCastException here.
    paramObject = (CommunityUserInfo)paramObject;
    if (PatchProxy.proxy(new Object[] { paramObject }, this, patchRedirect, false, 6750, new Class[] { CommunityUserInfo.class }, Void.TYPE).isSupported) {
      return;
    }
    // The result is set before finish so that it is in place when the activity closes.
    this.activity.setResult(Activity.RESULT_OK);
    this.activity.finish();
  }
}
