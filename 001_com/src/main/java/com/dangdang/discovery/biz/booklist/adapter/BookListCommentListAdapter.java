/*
 * Binds each book-list comment to one row. It loads the commenter's portrait into the avatar
 * image, shows the nickname and the comment text, and shows only the first 16 characters of the
 * creation date. No initial items are passed to the base adapter, and the caller supplies the row
 * layout id.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.model.BookListComment;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BookListCommentListAdapter extends SuperAdapter<BookListComment> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BookListCommentListAdapter(Context context, int layoutResourceId) {
        super(context, null, layoutResourceId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BookListComment item) {
        // When PatchProxy reports the call as supported, the redirected code has done the binding
        // and this body is skipped.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, changeQuickRedirect, false, 30544, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BookListComment.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(getContext(), item.portrait_url, (ImageView) holder.getView(R.id.img_avatar));
        ((TextView) holder.getView(R.id.text_nickname)).setText(item.nickname);
        // A null date, or one shorter than 16 characters, shows blank. Otherwise only characters 0
        // to 15 are kept, so a 19-character value loses its last 3 characters.
        if (item.creation_date == null || item.creation_date.length() < 16) {
            ((TextView) holder.getView(R.id.text_date)).setText("");
        } else {
            ((TextView) holder.getView(R.id.text_date)).setText(item.creation_date.substring(0, 16));
        }
        ((TextView) holder.getView(R.id.text_comment)).setText(item.comment_content);
    }
}
