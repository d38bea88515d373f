/*
 * Rebuilds CommentEntity.CommentResultEntity objects from a Parcel and supplies arrays of them,
 * acting as the Parcelable.Creator for that nested type.
 */
package com.dangdang.buy2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommentResultEntityCreator implements Parcelable.Creator<CommentEntity.CommentResultEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so instances can only be made within this package.
     */
    CommentResultEntityCreator() {
    }

    @Override
    public final CommentEntity.CommentResultEntity createFromParcel(Parcel in) {
      // A supported PatchProxy result is returned as is and the Parcel constructor is skipped.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, (Object) this, changeQuickRedirect, false, 17086, new Class[]{Parcel.class}, CommentEntity.CommentResultEntity.class);
      if (result.isSupported) {
        return (CommentEntity.CommentResultEntity) result.result;
      }
      return new CommentEntity.CommentResultEntity(in);
    }

    @Override
    public final CommentEntity.CommentResultEntity[] newArray(int size) {
      return new CommentEntity.CommentResultEntity[size];
    }
  }
