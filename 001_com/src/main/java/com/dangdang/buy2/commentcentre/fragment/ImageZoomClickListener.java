/*
 * Opens the full-screen image viewer for one picture of a comment. On click it copies the
 * adapter's picture list into an ArrayList. It then starts NewZoomImageActivity from the adapter's
 * fragment, passing the URLs, the tapped position and two fixed boolean extras.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.content.Intent;
import android.view.View;

import com.dangdang.business.image.NewZoomImageActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public final class ImageZoomClickListener implements View.OnClickListener {
    final CommentedListFragment.CommentPicAdapter adapter;
    /**
     * Index of the tapped picture in adapter.pictures, sent as POSITION; for example 2 opens the
     * viewer on the third URL.
     */
    final int position;

    ImageZoomClickListener(CommentedListFragment.CommentPicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 9753, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Copying into a new ArrayList gives putExtra a Serializable list and fixes the contents
        // as they are at click time.
        ArrayList urls = new ArrayList(this.adapter.pictures);
        Intent intent = new Intent(this.adapter.fragment.getContext(), NewZoomImageActivity.class);
        intent.putExtra("URLS", urls);
        intent.putExtra("POSITION", this.position);
        // The two boolean extras are fixed values, true for review_info and false for isShowShare,
        // for NewZoomImageActivity to read.
        intent.putExtra("review_info", true);
        intent.putExtra("isShowShare", false);
        // The launch goes through the fragment, so it depends on the fragment still being attached
        // when the click arrives.
        this.adapter.fragment.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
