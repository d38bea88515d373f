/*
 * Rebuilds CommentEntity objects from a Parcel for Android's Parcelable machinery; when PatchProxy
 * reports a supported result, that result is returned instead.
 */
package com.dangdang.buy2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommentEntityCreator implements Parcelable.Creator<CommentEntity> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Package-private constructor, so only this package can make instances.
   */
  CommentEntityCreator() {
  }

  @Override
  public final CommentEntity createFromParcel(Parcel in) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, (Object) this, changeQuickRedirect, false, 17074, new Class[]{Parcel.class}, CommentEntity.class);
    if (result.isSupported) {
      return (CommentEntity) result.result;
    }
    return new CommentEntity(in);
  }

  @Override
  public final CommentEntity[] newArray(int size) {
    // Slots start out null; the caller fills them.
    return new CommentEntity[size];
  }
}
