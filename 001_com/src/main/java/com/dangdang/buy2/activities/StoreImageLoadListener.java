/*
 * Restores the store screen's saved scroll position on image load events. Loading started,
 * completed and failed all behave the same way. Each fetches the Parcelable state stored under the
 * activity's stateKey and passes it, with stateIndex and stateOffset, to
 * StoreActivity.restoreScrollState. A cancelled load does nothing.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreImageLoadListener
  implements ImageLoadingListener
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final StoreActivity storeActivity;
  
  StoreImageLoadListener(StoreActivity paramStoreActivity)
  {
    this.storeActivity = paramStoreActivity;
  }
  
  /**
   * A cancelled load leaves the scroll position where it is.
   */
  @Override
  public final void onLoadingCancelled(String paramString, View paramView) {}
  
  @Override
  public final void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
  {
    if (PatchProxy.proxy(new Object[] { paramString, paramView, paramBitmap }, this, patchRedirect, false, 6711, new Class[] { String.class, View.class, Bitmap.class }, Void.TYPE).isSupported) {
      return;
    }
    // The key, index and offset are read from the activity at call time, so each event uses
    // whatever values are current then.
    Parcelable localParcelable = this.storeActivity.getScrollState(this.storeActivity.stateKey);
    StoreActivity.restoreScrollState(this.storeActivity, localParcelable, this.storeActivity.stateIndex, this.storeActivity.stateOffset);
  }
  
  @Override
  public final void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason)
  {
    if (PatchProxy.proxy(new Object[] { paramString, paramView, paramFailReason }, this, patchRedirect, false, 6710, new Class[] { String.class, View.class, FailReason.class }, Void.TYPE).isSupported) {
      return;
    }
    Parcelable localParcelable = this.storeActivity.getScrollState(this.storeActivity.stateKey);
    StoreActivity.restoreScrollState(this.storeActivity, localParcelable, this.storeActivity.stateIndex, this.storeActivity.stateOffset);
  }
  
  @Override
  public final void onLoadingStarted(String paramString, View paramView)
  {
    if (PatchProxy.proxy(new Object[] { paramString, paramView }, this, patchRedirect, false, 6712, new Class[] { String.class, View.class }, Void.TYPE).isSupported) {
      return;
    }
    // Restoring when loading starts as well as when it ends means the position is applied both
    // before and after the image arrives.
    Parcelable localParcelable = this.storeActivity.getScrollState(this.storeActivity.stateKey);
    StoreActivity.restoreScrollState(this.storeActivity, localParcelable, this.storeActivity.stateIndex, this.storeActivity.stateOffset);
  }
}
