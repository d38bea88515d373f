/*
 * Fills a row of avatar views from an article's tags when the avatar layout reports its views are
 * ready. The tag at each index is loaded into the view at the same index.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.view.View;

import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleDetail;
import com.dangdang.discovery.biz.richdiscovery.widget.CustomAvatarListLayout;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class AvatarListBinder implements CustomAvatarListLayout.AvatarsCallback {
    public static ChangeQuickRedirect redirectTarget;
    final RichWantReadFragment.ReadBookAdapter adapter;
    final ArticleDetail info;

    AvatarListBinder(RichWantReadFragment.ReadBookAdapter adapter, ArticleDetail info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onAvatarsReady(List<CircleImageView> list) {
        // A patch registered through the redirect target can take over this call; when it reports
        // support, the normal binding is skipped.
        if (PatchProxy.proxy(new Object[]{list}, this, redirectTarget, false, 27711, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        int showCount = list.size();
        int dataCount = info.tags.size();
        // Caps the loop at the smaller count. For example, 5 views and 3 tags bind views 0 to 2,
        // and views 3 and 4 are left as they were.
        if (dataCount <= showCount) {
            showCount = dataCount;
        }
        for (int counter = 0; counter < showCount; ++counter) {
            ImageLoader.getInstance().load(adapter.g_3, info.tags.get(counter), list.get(counter));
            list.get(counter).setVisibility(View.VISIBLE);
        }
    }
}
