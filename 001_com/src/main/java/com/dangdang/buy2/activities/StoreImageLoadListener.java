package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;

import com.f.a.b.a.b_2;
import com.f.a.b.f.a_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Three of the callbacks restore the store page's saved scroll state; b does nothing.
 */
public final class StoreImageLoadListener
  implements a_2
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final StoreActivity storeActivity;
  
  StoreImageLoadListener(StoreActivity paramStoreActivity)
  {
    this.storeActivity = paramStoreActivity;
  }
  
  @Override
  public final void b(String paramString, View paramView) {}
  
  @Override
  public final void a(String paramString, View paramView, Bitmap paramBitmap)
  {
    if (PatchProxy.proxy(new Object[] { paramString, paramView, paramBitmap }, this, patchRedirect, false, 6711, new Class[] { String.class, View.class, Bitmap.class }, Void.TYPE).isSupported) {
      return;
    }
    // Key, index and offset are read from the activity when the callback fires, not when the load
    // began, so a late load uses the latest values.
    Parcelable localParcelable = this.storeActivity.getScrollState(this.storeActivity.stateKey);
    StoreActivity.restoreScrollState(this.storeActivity, localParcelable, this.storeActivity.stateIndex, this.storeActivity.stateOffset);
  }
  
  @Override
  public final void a(String paramString, View paramView, b_2 paramFailReason)
  {
    if (PatchProxy.proxy(new Object[] { paramString, paramView, paramFailReason }, this, patchRedirect, false, 6710, new Class[] { String.class, View.class, b_2.class }, Void.TYPE).isSupported) {
      return;
    }
    // The same restore runs on failure, so the scroll position does not depend on whether the
    // image arrived.
    Parcelable localParcelable = this.storeActivity.getScrollState(this.storeActivity.stateKey);
    StoreActivity.restoreScrollState(this.storeActivity, localParcelable, this.storeActivity.stateIndex, this.storeActivity.stateOffset);
  }
  
  @Override
  public final void a(String paramString, View paramView)
  {
    if (PatchProxy.proxy(new Object[] { paramString, paramView }, this, patchRedirect, false, 6712, new Class[] { String.class, View.class }, Void.TYPE).isSupported) {
      return;
    }
    Parcelable localParcelable = this.storeActivity.getScrollState(this.storeActivity.stateKey);
    StoreActivity.restoreScrollState(this.storeActivity, localParcelable, this.storeActivity.stateIndex, this.storeActivity.stateOffset);
  }
}
