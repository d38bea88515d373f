/*
 * Adapter with no rows. getCount returns 0, so a list bound to it shows nothing. getView still
 * returns a blank View built on the store activity's context, unless a Robust patch supplies the
 * view.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class EmptyStoreAdapter
  extends BaseAdapter
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final StoreActivity storeActivity;
  
  EmptyStoreAdapter(StoreActivity paramStoreActivity)
  {
    this.storeActivity = paramStoreActivity;
  }
  
  @Override
  public final int getCount()
  {
    return 0;
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    return null;
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    return 0L;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramInt, paramView, paramViewGroup }, this, patchRedirect, false, 6708, new Class[] { Integer.TYPE, View.class, ViewGroup.class }, View.class);
    // When a patch supports this call, the View it produced becomes the return value.
    if (localPatchProxyResult.isSupported) {
      return (View)localPatchProxyResult.result;
    }
    // A plain View has no content of its own.
    return new View(this.storeActivity.mContext);
  }
}
