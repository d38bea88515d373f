/*
 * Receives the album picker's result for the comment screen and passes it to the activity's
 * presenter. A successful pick hands the path list to addPhotos, and a failure shows its message
 * as a quick toast. Cancel and preview-back do nothing.
 */
package com.dangdang.discovery.biz.bookcommend;

import android.text.TextUtils;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class PhotoPickListener implements AlbumPicker.AlbumPickCallback
{
  public static ChangeQuickRedirect patchRedirect;
  final BookCommentActivity activity;
  
  PhotoPickListener(BookCommentActivity paramBookCommentActivity)
  {
    this.activity = paramBookCommentActivity;
  }
  
  @Override
  public final void onPickCancel() {}
  
  @Override
  public final void onPickFail(String paramString)
  {
    if (PatchProxy.proxy(new Object[] { paramString }, this, patchRedirect, false, 26002, new Class[] { String.class }, Void.TYPE).isSupported) {
      return;
    }
    ToastManager.showQuick(paramString);
  }
  
  @Override
  public final void onPickSuccess(ArrayList<String> paramArrayList)
  {
    if (PatchProxy.proxy(new Object[] { paramArrayList }, this, patchRedirect, false, 26001, new Class[] { ArrayList.class }, Void.TYPE).isSupported) {
      return;
    }
    // An empty list, or one whose first path is empty, is dropped without reaching the presenter.
    // Because addPhotos replaces the whole selection, returning here keeps the photos already
    // chosen.
    if ((ListUtils.isEmpty(paramArrayList)) || (TextUtils.isEmpty(paramArrayList.get(0)))) {
      return;
    }
    this.activity.presenter.addPhotos(paramArrayList);
  }
  
  @Override
  public final void onPreviewBack(ArrayList<String> paramArrayList) {}
}
