/*
 * Handles a click on one photo by asking the presenter to remove that photo, wrapped in
 * instrumentation enter and exit calls.
 */
package com.dangdang.discovery.biz.bookcommend.view;

import android.view.View;

import com.dangdang.discovery.biz.bookcommend.model.PhotoItem;
import com.dangdang.discovery.biz.bookcommend.presenter.CommentContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PhotoClickListener  implements View.OnClickListener {


    public static ChangeQuickRedirect redirect;

    /**
     * The holder is stored but not read here.
     */
    final PhotoViewHolder holder;

    final CommentContract.CommentPresenter item;

    final PhotoItem photo;

    PhotoClickListener(PhotoViewHolder holder, CommentContract.CommentPresenter presenter, PhotoItem photo) {
        this.holder = holder;
        this.item = presenter;
        this.photo = photo;
    }

    @Override
    public final void onClick(View v) {
        // The enter and exit calls bracket the whole handler, so exit still runs when a patch
        // takes over the removal.
        NBSActionInstrumentation.onClickEventEnter(v,this);

        // removeItem is skipped only when a patch at redirect handles the click.
        if (!PatchProxy.proxy( new Object[]{v},this, redirect, false, 26057, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.item.removeItem(this.photo);
        }

        NBSActionInstrumentation.onClickEventExit();
    }

}
