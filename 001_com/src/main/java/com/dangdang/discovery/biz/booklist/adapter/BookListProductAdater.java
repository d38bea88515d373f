/*
 * Binds each book-list theme to a card with a cover, a title with its count, a description, the
 * creator's nickname, a date, and wish and comment counts. Each row click builds its own
 * ProductBookClickListener from the item and its position. The wish view instead gets one listener
 * shared by all rows, set through setClickListener, along with tags holding the row position and
 * book id. Each bind reads the current listener field, so a listener set after rows are bound
 * reaches only rows bound later.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.discovery.R;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BookListProductAdater extends SuperAdapter<BookListTheme> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This listener is shared by every row's tv_collect view and stays null until setClickListener
     * is called.
     */
    private View.OnClickListener clickListener;
    Context context;

    public BookListProductAdater(Context context, List<BookListTheme> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final BookListTheme item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, changeQuickRedirect, false, 30555, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BookListTheme.class}, Void.TYPE).isSupported) {
            return;
        }
        // The spacer view shows only above the first row.
        if (layoutPosition == 0) {
            holder.getView(R.id.v_space).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.v_space).setVisibility(View.GONE);
        }
        ((RelativeLayout) holder.getView(R.id.rl_item_view)).setOnClickListener(new ProductBookClickListener(this, item, layoutPosition));
        ImageView iv_theme_img = (ImageView) holder.getView(R.id.iv_theme_img);
        ImageLoader.getInstance().load(this.context, item.book_attach_url, iv_theme_img);
        TextView tv_theme_name = (TextView) holder.getView(R.id.tv_theme_name);
        if (!TextUtils.isEmpty(item.book_title)) {
            tv_theme_name.setVisibility(View.VISIBLE);
            // Titles of up to 10 characters show in full with the count in brackets. Longer titles
            // keep 9 characters plus "...": a 12-character title with creation_count "5" becomes
            // its first 9 characters followed by "...(5)".
            if (item.book_title.length() <= 10) {
                tv_theme_name.setText(item.book_title + "(" + item.creation_count + ")");
            } else {
                tv_theme_name.setText(item.book_title.substring(0, 9) + "...(" + item.creation_count + ")");
            }
        } else {
            // With no title, the count shows alone in brackets. With neither, the view becomes
            // INVISIBLE, so it still keeps its space.
            if (TextUtils.isEmpty(item.creation_count)) {
                tv_theme_name.setVisibility(View.INVISIBLE);
            } else {
                tv_theme_name.setVisibility(View.VISIBLE);
                tv_theme_name.setText("(" + item.creation_count + ")");
            }
        }
        holder.setText(R.id.tv_theme_desc, item.book_content);
        // An empty nickname shows a fixed placeholder. Names longer than 5 characters keep 5 plus
        // "...", so a 7-character name shows its first 5 characters and "...".
        if (TextUtils.isEmpty(item.nickname)) {
            holder.setText(R.id.tv_create_person_name, "无昵称用户");
        } else if (item.nickname.length() <= 5) {
            holder.setText(R.id.tv_create_person_name, item.nickname);
        } else {
            holder.setText(R.id.tv_create_person_name, item.nickname.substring(0, 5) + "...");
        }
        holder.setText(R.id.tv_create_date, item.creation_date);
        holder.getView(R.id.ll_collect_comment).setVisibility(View.VISIBLE);
        TextView tv_collect = (TextView) holder.getView(R.id.tv_collect);
        tv_collect.setText(item.wish_num);
        // The wish view is selected only when current_user is 0 and is_wish is 1. Every other
        // combination clears the selection, so reused views do not keep an old state.
        if (item.current_user == 0 && item.is_wish == 1) {
            tv_collect.setSelected(true);
        } else {
            tv_collect.setSelected(false);
        }
        holder.setText(R.id.tv_comment, item.comment_num);
        holder.setOnClickListener(R.id.tv_collect, this.clickListener);
        // Position and book_id are stored as tags on the wish view, so the shared listener, which
        // is the same for all rows, can read which row and book it was.
        holder.setTag(R.id.tv_collect, R.id.tag_tv_collect_position, Integer.valueOf(layoutPosition));
        holder.setTag(R.id.tv_collect, R.id.tag_book_list_id, item.book_id);
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
