/*
 * Shows book comments in a ListView. bindEntry copies the comments of an EntryViewBookCommentList
 * into one shared CommentAdapter, and applyAdapter attaches that adapter to the list. Each later
 * bindEntry appends to the same adapter rather than replacing its contents. For each row the
 * adapter creates or reuses an ItemViewMixBookComment. That row inflates a comment layout once and
 * fills the icon, name, rating, title, author, body and date from an EntryViewMixComment.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dangdang.buy2.model.EntryView.EntryViewBookCommentList;
import com.dangdang.buy2.model.EntryView.EntryViewMixComment;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 图书评论列表
 *
 */
public class ItemViewBookComment extends ListView {
	int position = 0;
	private CommentAdapter adapter = null;
	Context context;
	public static ChangeQuickRedirect changeQuickRedirect;

	public ItemViewBookComment(Context context) {
		this(context, null);
	}

	public ItemViewBookComment(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The adapter is created only when the patch proxy does not take over; otherwise it stays
		// null.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25504, new Class[0], Void.TYPE).isSupported) {
			adapter = new CommentAdapter(this.context);
		}
	}

	public final void setPosition(int position) {
		this.position = position;
	}

	/**
	 * 设置条目
	 */
	public final void bindEntry(Entry entry){
		if (PatchProxy.proxy(new Object[]{entry}, this, changeQuickRedirect, false, 25505, new Class[]{Entry.class}, Void.TYPE).isSupported) {
			return;
		}
		if(entry == null){
			return;
		}
		// Other entry types are ignored. Comments are appended without clearing, so binding the
		// same list twice shows every comment twice.
		if(entry instanceof EntryViewBookCommentList){
			EntryViewBookCommentList bookCommentList = (EntryViewBookCommentList)entry;
			CommentAdapter commentAdapter = this.adapter;
			ArrayList<EntryViewMixComment> commentList = bookCommentList.getCommtentList();
			if (!PatchProxy.proxy(new Object[]{commentList}, commentAdapter, CommentAdapter.changeQuickRedirect, false, 25507, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
				// Iterates while holding a lock on the source list, so the copy does not
				// interleave with other code synchronizing on it.
				synchronized (commentList) {
					for (EntryViewMixComment comment : commentList) {
						commentAdapter.add(comment);
					}
				}
			}
		}
	}
	/**
	 * Attaches the shared adapter; the rows come from whatever bindEntry has added to it.
	 */
	public final void applyAdapter() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25506, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// 执行布局
		setAdapter(adapter);
	}

	/**
	 * One comment row. Its layout is inflated once in the constructor, and bindComment refreshes
	 * the fields each time the row is used.
	 */
	class ItemViewMixBookComment extends LinearLayout {
		int index = 0;
		final ItemViewBookComment outer = ItemViewBookComment.this;
		Context context;
		private ImageView bookIcon;
		private TextView bookName, commentTitle, commentBody,
				commentDate, commentAuthor;
		private RatingBar ratingBar;
		public static ChangeQuickRedirect changeQuickRedirect;

		public ItemViewMixBookComment(Context context) {
			super(context);
			this.context = context;
			// If the patch proxy takes over, nothing is inflated and every view field stays null.
			if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25509, new Class[0], Void.TYPE).isSupported) {
				setOrientation(LinearLayout.VERTICAL);
				View view = LayoutInflater.from(this.context).inflate(
						com.dangdang.buy2.R.layout.item_view_book_comment, null);
				bookIcon = (ImageView) view.findViewById(com.dangdang.buy2.R.id.book_icon);
				bookIcon.setImageResource(R.drawable.default_icon);
				bookIcon.setScaleType(ScaleType.CENTER);
				bookName = (TextView) view.findViewById(com.dangdang.buy2.R.id.book_name);
				ratingBar = (RatingBar) view.findViewById(com.dangdang.buy2.R.id.book_score);
				commentTitle = (TextView) view.findViewById(com.dangdang.buy2.R.id.comment_title);
				commentBody = (TextView) view.findViewById(com.dangdang.buy2.R.id.comment_comment);
				commentDate = (TextView) view.findViewById(com.dangdang.buy2.R.id.comment_date);
				commentAuthor = (TextView) view.findViewById(com.dangdang.buy2.R.id.comment_author);
				addView(view);
			}
		}

		public final void setIndex(int index) {
			this.index = index;
		}

		public final void bindComment(Entry entry) {
			if (PatchProxy.proxy(new Object[]{entry}, this, changeQuickRedirect, false, 25510, new Class[]{Entry.class}, Void.TYPE).isSupported) {
				return;
			}
			if (entry == null) {
				return;
			}
			// Anything other than an EntryViewMixComment leaves the row as it was.
			if (!(entry instanceof EntryViewMixComment)) {
				return;
			}
			EntryViewMixComment comment = (EntryViewMixComment) entry;
			bookName.setText(comment.productName);
			// productScore is text. For example "4.5" gives four and a half stars, and text that
			// is not a number makes Float.valueOf throw NumberFormatException.
			ratingBar.setRating(Float.valueOf(comment.productScore));
			commentTitle.setText(comment.productTitle);
			commentAuthor.setText(comment.productAuthor);
			commentBody.setText(comment.productContent);
			String date = comment.productDate;
			// Removes every double quote, so a value such as "\"x\"" is shown as x. A null
			// productDate throws NullPointerException here.
			if (date.contains("\"")) {
				date = date.replace("\"", "");
			}
			commentDate.setText(date);
			// Loads the cover into bookIcon over the placeholder set in the constructor.
			ImageLoader.getInstance().load(context, comment.imageUrl, bookIcon);
			// A new listener with this row and its comment replaces the old one on each bind, so a
			// reused row clicks through to its current comment.
			setOnClickListener(new MixCommentClickListener(this, comment));
		}
	}

	private final class CommentAdapter extends ArrayAdapter<EntryViewMixComment> {
		public static ChangeQuickRedirect changeQuickRedirect;

		public CommentAdapter(Context context) {
			super(context, 0);
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 25508, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
			if (result.isSupported) {
				return (View) result.result;
			}
			EntryViewMixComment entryViewMixComment = EntryViewMixComment.class.cast(getItem(position));
			// A row is created only when ListView has no view to recycle. A new row records its
			// position through setIndex, while a recycled row gets the position as its view id
			// instead. A recycled view of another type is returned unchanged.
			if (convertView == null) {
				convertView = new ItemViewMixBookComment(ItemViewBookComment.this.context);
				((ItemViewMixBookComment) convertView).bindComment(entryViewMixComment);
				((ItemViewMixBookComment) convertView).setIndex(position);
			} else if (convertView instanceof ItemViewMixBookComment) {
				((ItemViewMixBookComment) convertView).bindComment(entryViewMixComment);
				convertView.setId(position);
			}
			return convertView;
		}
	}
}
