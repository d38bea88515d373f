/*
 * Drag callback for TopicTagsActivity's app bar that allows a drag exactly when the activity's
 * isEmptyResult flag is true.
 */
package com.dangdang.buy2.topic;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TopicTagsDragCallback extends AppBarLayout.Behavior.DragCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicTagsActivity activity;

    TopicTagsDragCallback(TopicTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{appBarLayout}, this, changeQuickRedirect, false, 20322, new Class[]{AppBarLayout.class}, Boolean.TYPE);
        // A patch result overrides the flag. Otherwise the flag is read on every drag check, so
        // changes take effect without registering the callback again.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.activity.isEmptyResult;
    }
}
