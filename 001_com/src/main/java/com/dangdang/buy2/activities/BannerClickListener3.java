package com.dangdang.buy2.activities;

import android.graphics.PointF;
import android.os.Bundle;

import com.dangdang.buy2.model.StoreScrollImage;
import com.dangdang.buy2.widget.DDChildViewPager;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class BannerClickListener3
  implements DDChildViewPager.OnPageItemClickListener
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final ArrayList<StoreScrollImage.ScrollImage> images;
  final StoreActivity storeActivity;
  
  BannerClickListener3(StoreActivity paramStoreActivity, ArrayList<StoreScrollImage.ScrollImage> paramArrayList)
  {
    this.storeActivity = paramStoreActivity;
    this.images = paramArrayList;
  }
  
  @Override
  public final void onClick(int paramInt, PointF paramPointF)
  {
    // If an installed Robust patch supports this method, the patch has already run and the
    // original body is skipped.
    if (PatchProxy.proxy(new Object[] { paramInt, paramPointF }, this, patchRedirect, false, 6713, new Class[] { Integer.TYPE, PointF.class }, Void.TYPE).isSupported) {
      return;
    }
    // The position must lie within images, because get throws for an index outside the list.
    StoreScrollImage.ScrollImage localScrollImage = (StoreScrollImage.ScrollImage)this.images.get(paramInt);
    String str = localScrollImage.action;
    if (str.startsWith("cms"))
    {
      // the page id follows the first "="
      str = str.split("=")[1];
      Bundle localBundle = new Bundle();
      localBundle.putString("PID", str);
      // The index travels as text, so position 2 becomes "2".
      localBundle.putString("INDEX", String.valueOf(paramInt));
      UrlDispatcher.getInstance().resolveAction(this.storeActivity.mContext, "cms://").execute(localBundle);
      return;
    }
    UrlRouter.open(this.storeActivity.mContext, localScrollImage.action);
  }
}
