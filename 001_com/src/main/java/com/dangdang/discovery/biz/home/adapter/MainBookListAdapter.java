/*
 * Binds book-list floor entries on top of MainRecommendAdapter. Each row gets a cover image, title
 * and subtitle. When the map set by setThemeMap holds a non-null theme for the row's book_id, the
 * row also gets a wish-count toggle and a comment count. The theme map is read at bind time, and
 * the theme listener is only stored here.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.byteam.superadapter.SuperViewHolder;

public class MainBookListAdapter extends MainRecommendAdapter<DiscoveryFloorEntity.ListEntity> {

    public static ChangeQuickRedirect quickRedirect;

    private Map<String, BookListTheme> themeMap;

    public MainBookListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, DiscoveryFloorEntity.ListEntity item) {
        if (PatchProxy.proxy(new Object[]{superViewHolder, viewType, layoutPosition, item}, this, quickRedirect, false, 31104, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, DiscoveryFloorEntity.ListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // INVISIBLE hides the divider on the first row but keeps its space; every other row shows
        // it.
        superViewHolder.setVisibility(R.id.divider_view, layoutPosition == 0 ? View.INVISIBLE : View.VISIBLE);
        ImageView imageView = (ImageView) superViewHolder.getView(R.id.img_iv);
        ImageLoader.getInstance().load(mContext, item.book_attach_url, imageView);
        superViewHolder.setText(R.id.title_tv, item.book_title);
        superViewHolder.setText(R.id.sub_title_tv, item.book_content);
        // The count block starts hidden on every bind and is shown only when a non-null theme
        // exists for book_id, so recycled rows never show another book's counts.
        superViewHolder.setVisibility(R.id.cc_layout, View.INVISIBLE);
        if (themeMap != null && themeMap.containsKey(item.book_id)) {
            BookListTheme bookListTheme = themeMap.get(item.book_id);
            if (bookListTheme != null) {
                TextView collectionTv = (TextView) superViewHolder.getView(R.id.collection_tv);
                collectionTv.setText(bookListTheme.wish_num);
                // is_wish equal to 1 marks the collection view selected; any other value clears
                // it. Its click listener receives this theme object.
                collectionTv.setSelected(bookListTheme.is_wish == 1);
                collectionTv.setOnClickListener(new MainBookListClickListener(this, bookListTheme));
                superViewHolder.setText(R.id.comment_tv, bookListTheme.comment_num);
                superViewHolder.setVisibility(R.id.cc_layout, View.VISIBLE);
            }
        }
    }

    /**
     * Keeps the caller's map reference and triggers no refresh, so rows pick up changes only when
     * they are bound again.
     */
    public final void setThemeMap(Map<String, BookListTheme> map) {
        this.themeMap = map;
    }


    public final void setThemeListener(OnThemeClickListener themeListener) {
        this.themeListener = themeListener;
    }

    /**
     * Stored by setThemeListener; it is package-private, so other classes in this package can read
     * it.
     */
    OnThemeClickListener themeListener;

    public interface OnThemeClickListener {
        void onThemeClick(BookListTheme theme);
    }
}
