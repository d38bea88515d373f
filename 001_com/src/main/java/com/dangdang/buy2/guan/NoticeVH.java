/*
 * Binds a notice floor. bind loads a title image, converts the child items into flash-news entries
 * through GuanUtils, and hands them to a new FlashNewsAdapter on the SingleNewsView. autoPlay is
 * started only when more than one entry exists. recycle calls destroy on the news view.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.adapter.FlashNewsAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsView;
import com.dangdang.helper.GuanUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 公告楼层ViewHolder
 */
public class NoticeVH extends BaseVH {
    public static ChangeQuickRedirect patchRedirect;
    private SingleNewsView newsView;
    private ImageView titleImage;

    public NoticeVH(final View itemView) {
        super(itemView);
        titleImage = (ImageView) itemView.findViewById(R.id.guan_autoview_title);
        newsView = (SingleNewsView) itemView.findViewById(R.id.guan_single_news_view);
    }

    @Override
    public final void bind(Context context, GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{context, guanInfo}, this, patchRedirect, false, 11553, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (guanInfo == null) {
            return;
        }
        trackFloor(context, guanInfo.floorIdentification);
        ImageLoader.getInstance().load(context, guanInfo.imgUrl, titleImage);
        // A fresh adapter is built on each bind instead of being reused, so the view always
        // receives the current floor's entries.
        FlashNewsAdapter adapter = new FlashNewsAdapter(context);
        List<GuanInfo> list = guanInfo.items;
        List<EntryView.FlashNewsEntry> flashNewsEntries = GuanUtils.toFlashNewsEntries(list);
        adapter.setData(flashNewsEntries);
        newsView.setAdapter(adapter);
        // With a single entry autoPlay is not called; it runs only with two or more.
        if (flashNewsEntries.size() > 1) {
            newsView.autoPlay();
        }
        // The click listener sits on the title image, not on the news entries.
        titleImage.setOnClickListener(new NoticeClickListener(this, guanInfo));
    }

    @Override
    public final void recycle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11554, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (newsView != null) {
            newsView.destroy();
        }
    }
}
