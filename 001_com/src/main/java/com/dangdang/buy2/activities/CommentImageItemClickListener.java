/*
 * Opens the full-screen image viewer when a comment image is tapped. It collects the big-image URL
 * of every entity in the grid's CommentImageAdapter2, in adapter order, and starts
 * NewZoomImageActivity with that list and the tapped index.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.model.BookCommentInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Iterator;

@NBSInstrumented
public final class CommentImageItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentDetailActivity activity;

    CommentImageItemClickListener(BookCommentDetailActivity arg1) {
        super();
        this.activity = arg1;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int item, long id) {
        NBSActionInstrumentation.onItemClickEnter(view,item,this);
        if(PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(item), Long.valueOf(id)}, this, changeQuickRedirect, false, 2414, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }

        // The cast requires the grid to hold a CommentImageAdapter2, which is what
        // BookCommentInfoCallback sets on both image grids.
        BookCommentDetailActivity.CommentImageAdapter2 adapter = (BookCommentDetailActivity.CommentImageAdapter2)parent.getAdapter();
        adapter.getImageEntity(item);
        // The whole grid's URLs are sent, so POSITION indexes into URLS. For example, tapping the
        // third of four images sends four URLs and position 2.
        ArrayList<String> imageUrls = new ArrayList();
        Iterator<BookCommentInfo.CommentImageEntity> commentImageEntities = adapter.images.iterator();

        while(commentImageEntities.hasNext()) {
            imageUrls.add(commentImageEntities.next().getBig_img());
        }
        Intent intent = new Intent(this.activity.mContext, NewZoomImageActivity.class);
        intent.putExtra("URLS", imageUrls);
        intent.putExtra("POSITION", item);
        // This listener always sets review_info to true.
        intent.putExtra("review_info", true);
        this.activity.startActivity(intent);

        NBSActionInstrumentation.onItemClickExit();
    }
}
