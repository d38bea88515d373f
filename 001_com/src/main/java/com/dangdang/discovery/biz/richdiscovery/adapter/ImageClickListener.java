/*
 * Handles a tap on one image in a comment's image list by opening a full-screen zoom viewer at
 * that image. The adapter is held so that its context and URL list are read when the tap happens.
 * The index is fixed when the listener is built.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.business.image.NewZoomImageActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public final class ImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    ImageClickListener(CommentDetailMainImageAdapter adapter, int position) {
        this.images = adapter;
        this.position = position;
    }

    final CommentDetailMainImageAdapter images;

    final int position;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch takes over the call, the default body is skipped. The exit call is still
        // made first, so every enter is matched by exactly one exit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 27388, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Intent intent = new Intent(images.context, NewZoomImageActivity.class);
        // The whole list is passed and POSITION chooses the start page, so the viewer can page
        // through the other images. imageUrls must be an ArrayList at runtime, or the cast throws.
        intent.putExtra("URLS", (ArrayList<String>) images.imageUrls);
        intent.putExtra("POSITION", position);
        intent.putExtra("isShowShare", false);
        // Sharing is switched off and saving is hidden in the viewer.
        intent.putExtra("hide_save", true);
        images.context.startActivity(intent);

        NBSActionInstrumentation.onClickEventExit();
    }
}
