/*
 * Acts as the Parcelable.Creator for CommentEntity.LabelEntity, building each instance through its
 * Parcel constructor unless PatchProxy supplies a supported result first.
 */
package com.dangdang.buy2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LabelEntityCreator implements Parcelable.Creator<CommentEntity.LabelEntity> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Package-private, limiting creation to this package.
   */
  LabelEntityCreator() {
  }

  @Override
  public final CommentEntity.LabelEntity createFromParcel(Parcel in) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, (Object) this, changeQuickRedirect, false, 17088, new Class[]{Parcel.class}, CommentEntity.LabelEntity.class);
    if (result.isSupported) {
      return (CommentEntity.LabelEntity) result.result;
    }
    return new CommentEntity.LabelEntity(in);
  }

  @Override
  public final CommentEntity.LabelEntity[] newArray(int size) {
    // Returns an array of the requested size whose entries are all null.
    return new CommentEntity.LabelEntity[size];
  }
}
