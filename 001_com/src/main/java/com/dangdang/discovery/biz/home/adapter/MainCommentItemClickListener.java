/*
 * Sends an item click in the comment list to the comment adapter's openCommentDetail. It passes
 * the entity found at the clicked position, the value 0 and the position itself.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

public final class MainCommentItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MainCommentAdapter commentAdapter;
    final List<DiscoveryFloorEntity.ListEntity> entities;

    MainCommentItemClickListener(MainCommentAdapter adapter) {
        commentAdapter = adapter;
        this.entities = null;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        // When a Robust patch reports the call as handled, the entity lookup and the detail
        // opening are skipped.
        if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, patchRedirect, false, 31112, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The position indexes the entities list directly, with no range check before the get.
        DiscoveryFloorEntity.ListEntity entity = entities.get(position);
        commentAdapter.openCommentDetail(entity, 0, position);
    }
}
