/*
 * Binds one book of a book list being created to its row: cover, name, author, publisher, an
 * editable recommendation and a delete button. Each bind swaps the recommendation watcher for one
 * tied to the new ProductBook, so edits land on the book now shown and binding itself records
 * nothing. The delete button carries the position as a tag for a listener supplied through
 * setDeleteListener.
 */
package com.dangdang.discovery.biz.create.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.R;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateBookListVH extends DDCommonVH {
	public static ChangeQuickRedirect quickRedirect;
	private TextView bookName;
	private TextView bookAuthor;
	private TextView bookPress;
	private ImageView bookImage;
	EditText recommendEdit;
	private BookRecommendWatcher recommendWatcher;
	private final TextView deleteButton;
	private View.OnClickListener deleteListener;
	Context context;
	/**
	 * 是否编辑过推荐语
	 */
	boolean recommendEdited;

	public void onBind(final int position, Object data) {
		// The cast runs before the patch check, so data that is not a ProductBook throws
		// ClassCastException even when a patch would handle the call.
		final ProductBook book = (ProductBook) data;
		if (PatchProxy.proxy(new Object[] { position, data }, this, quickRedirect, false, 30950, new Class[] { Integer.TYPE, ProductBook.class}, Void.TYPE).isSupported) {
			return;
		}
		ImageLoader.getInstance().load(context, book.imgUrl, bookImage);
		bookName.setText(book.product_name);
		bookAuthor.setText(book.authorName);
		bookPress.setText(book.publisher);
		// Dropping the old watcher first keeps setText below from writing this book's text into
		// the previously bound book.
		if (recommendWatcher != null) {
			recommendEdit.removeTextChangedListener(recommendWatcher);
		}
		recommendEdit.setText(book.recommendText);
		//编辑框添加文本监听事件
		recommendWatcher = new BookRecommendWatcher(this, book);
		recommendEdit.addTextChangedListener(recommendWatcher);
		deleteButton.setTag(R.id.tag_position, position);
		// A listener set after binding reaches the button only on the next bind.
		if (deleteListener != null) {
			deleteButton.setOnClickListener(deleteListener);
		}
	}

	public CreateBookListVH(Context context, View itemView) {
		super(context, itemView);
		this.context = context;
		bookName = (TextView) itemView.findViewById(R.id.bookName);
		bookAuthor = (TextView) itemView.findViewById(R.id.bookAuthor);
		bookPress = (TextView) itemView.findViewById(R.id.bookPress);
		recommendEdit = (EditText) itemView.findViewById(R.id.et_book);
		bookImage = (ImageView) itemView.findViewById(R.id.iv_book);
		deleteButton = (TextView) itemView.findViewById(R.id.bookDelete);
	}

	public final void setDeleteListener(View.OnClickListener clicklistener) {
		deleteListener = clicklistener;
	}
}
