/*
 * Binds the article floor, which has two fixed slots filled from the first two items of the
 * section. Each bind first gives both slots a height of half the screen width and hides them, then
 * shows a slot only when the item at its index is an ArticleItem, so a reused holder keeps no slot
 * from a previous floor. Each shown slot loads its picture and author portrait, sets title and
 * nickname, and gets a click listener built from this renderer, the context and that article.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.ArticleItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 楼层 - 文章列表
 */
public final class ContentLayoutRenderer implements ItemBinder {
    public static ChangeQuickRedirect redirector;

    public ContentLayoutRenderer() {
    }

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection section) {
        if (PatchProxy.proxy(new Object[]{context, holder, section}, this, redirector, false, 13267, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        // Integer half of the screen width, used as the height of both slots: a 1080-pixel screen
        // gives 540, and a 1081-pixel one also gives 540.
        int itemHeight = CommonUtils.getScreenWidth(context) / 2;
        View firstLayout = holder.getView(R.id.content_layout1);
        LinearLayout.LayoutParams firstParams = (LinearLayout.LayoutParams)firstLayout.getLayoutParams();
        firstParams.height = itemHeight;
        firstLayout.setLayoutParams(firstParams);
        firstLayout.setVisibility(4);
        View secondLayout = holder.getView(R.id.content_layout2);
        LinearLayout.LayoutParams secondParams = (LinearLayout.LayoutParams)secondLayout.getLayoutParams();
        secondParams.height = itemHeight;
        secondLayout.setLayoutParams(secondParams);
        secondLayout.setVisibility(4);
        // Without items both slots stay hidden.
        if (CardUtils.hasItems(section)) {
            List items = section.items;
            int size = items.size();

            for(int index = 0; index < size; ++index) {
                FloorItem item = (FloorItem)items.get(index);
                if (item instanceof ArticleItem) {
                    ArticleItem article = (ArticleItem)item;
                    // The item's index, not a count of articles, picks the slot: items past index
                    // 1 are ignored, and a non-article at index 0 leaves the first slot hidden
                    // even if index 2 holds an article.
                    switch(index) {
                    case 0:
                        ImageLoader.getInstance().load(context, article.pic, (ImageView)holder.getView(R.id.content_img_iv1));
                        ImageLoader.getInstance().load(context, article.portrait, (ImageView)holder.getView(R.id.content_icon_iv1));
                        holder.setText(R.id.content_title_tv1, article.articleTitle);
                        holder.setText(R.id.content_user_tv1, article.nickname);
                        holder.setOnClickListener(R.id.content_layout1, new HomeEntryClickListener(this, context, article));
                        firstLayout.setVisibility(0);
                        break;
                    case 1:
                        ImageLoader.getInstance().load(context, article.pic, (ImageView)holder.getView(R.id.content_img_iv2));
                        ImageLoader.getInstance().load(context, article.portrait, (ImageView)holder.getView(R.id.content_icon_iv2));
                        holder.setText(R.id.content_title_tv2, article.articleTitle);
                        holder.setText(R.id.content_user_tv2, article.nickname);
                        // The second slot gets a different listener class than the first, each
                        // built from the same three arguments.
                        holder.setOnClickListener(R.id.content_layout2, new HomeEntryTapListener(this, context, article));
                        secondLayout.setVisibility(0);
                    }
                }
            }
        }

    }

    @Override
    public final void resetViews(SuperViewHolder holder) {

    }
}
