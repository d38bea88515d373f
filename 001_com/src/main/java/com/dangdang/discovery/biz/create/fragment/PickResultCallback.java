/*
 * Album picker callback that passes picked image paths to the presenter of a
 * CreateBookCommentFragment and shows a toast with the failure message; cancel and preview-back do
 * nothing.
 */
package com.dangdang.discovery.biz.create.fragment;

import android.text.TextUtils;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class PickResultCallback implements AlbumPicker.AlbumPickCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  final CreateBookCommentFragment fragment;

  PickResultCallback(CreateBookCommentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onPickSuccess(ArrayList<String> list) {
    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 30884, new Class[]{ArrayList.class}, void.class).isSupported) {
      return;
    }
    // Forwards the list only when it is non-empty and its first path is non-empty. For example,
    // ["", "a.jpg"] is dropped whole, while ["a.jpg", ""] is forwarded unchanged. Nothing happens
    // while the fragment has no presenter.
    if (!ListUtils.isEmpty(list)) {
      if (!TextUtils.isEmpty(list.get(0))) {
        if (this.fragment.presenter == null) {
          return;
        }

        this.fragment.presenter.updateImagePaths(list);
      }
    }
  }

  @Override
  public final void onPickFail(String message) {
    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 30885, new Class[]{String.class}, void.class).isSupported) {
      return;
    }
    ToastManager.showToast(message);
  }

  @Override
  public final void onPickCancel() {
  }

  @Override
  public final void onPreviewBack(ArrayList<String> list) {
  }
}
