/*
 * Shows a bottom sheet listing a book's facts as rows: ranking, authors, publisher with date,
 * category and review score. initView binds the close button and the RecyclerView. initData then
 * takes floor model 5 from the presenter, turns it into BookInfoItem rows through setModel and
 * hands them to MagicBookInfoDialogAdapter along with the presenter's click listener. The inner
 * BookInfoDecoration reads the same bookInfoItems list while drawing, so each row's divider can be
 * indented according to that row. initData uses recyclerView, which only initView assigns, so
 * initView must run first.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.MagicBookInfoDialogAdapter;
import com.dangdang.buy2.magicproduct.model.BookInfoItem;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.MixProductInfoFloor;
import com.dangdang.buy2.magicproduct.player.MagicColors;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MagicBookInfoDialogFragment extends MagicBaseBottomSheetDialogDialogFragment {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Rows built by setModel and read both by the adapter and by BookInfoDecoration at draw time.
	 * It stays null until setModel receives a MixProductInfoFloor while isDataUnavailable() is
	 * false.
	 */
	protected List<BookInfoItem>  bookInfoItems;
	protected RecyclerView        recyclerView;


	/**
	 * Stores no arguments. The rows come from presenter in initData.
	 */
	public static MagicBookInfoDialogFragment newInstance() {

		// When a Robust patch is installed for this method, PatchProxy runs it and its result is
		// returned instead of the body below. The same guard opens the other methods in this file.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18164, new Class[0], MagicBookInfoDialogFragment.class);
		if (result.isSupported) {
			return (MagicBookInfoDialogFragment) result.result;
		}
		MagicBookInfoDialogFragment f = new MagicBookInfoDialogFragment();
		return f;
	}

	@Override
	public int getLayoutID() {
		return R.layout.magic_book_info_dialog;
	}


	@Override
	public void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18167, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		EasyTextView close = (EasyTextView) rootView.findViewById(R.id.etv_close);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.rcy_book_info);
		close.setOnClickListener(clickListener);
		setHeightModeState(1);
	}

	/**
	 * Created with the instance, so it already exists when initView attaches it to the close
	 * button.
	 */
	protected View.OnClickListener clickListener = new MagicBookInfoClickListener(this);

    @Override
    public void initData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18165, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// floor 5 carries the book info
		MagicModel magicModel = presenter.getModel(5);
		// Must run before the adapter is built. The adapter receives whatever bookInfoItems holds
		// at that moment, which is null if setModel returned early.
		setModel(magicModel);
		MagicBookInfoDialogAdapter magicBookInfoDialogAdapter = new MagicBookInfoDialogAdapter(bookInfoItems, getContext());
		magicBookInfoDialogAdapter.setClickListener(presenter.getClickListener());
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(linearLayoutManager);
		// addItemDecoration appends rather than replaces, so each call to initData on the same
		// view adds one more decoration.
		recyclerView.addItemDecoration(new BookInfoDecoration(getContext()));
		recyclerView.setAdapter(magicBookInfoDialogAdapter);
    }

	@Override
	public final void initTypeMap() {

	}

	@Override
	public void initBundle(Bundle bundle) {

	}

	/**
	 * Rebuilds bookInfoItems from scratch in a fixed order: ranking, author rows, publisher,
	 * category, review score. A model of any other type leaves the previous list untouched. Rows
	 * with no real text get descColor gray, and eventStr and eventId are stored per row for the
	 * adapter.
	 */
	public void setModel(MagicModel magicModel) {
		if (PatchProxy.proxy(new Object[]{magicModel}, this, changeQuickRedirect, false, 18166, new Class[]{MagicModel.class}, Void.TYPE).isSupported) {
			return;
		}
		// Returns before bookInfoItems is touched, so it keeps its earlier value, which is null on
		// the first call.
		if (isDataUnavailable()) return;
		if (magicModel instanceof MixProductInfoFloor) {
			MixProductInfoFloor mixProductInfoFloor = (MixProductInfoFloor) magicModel;
			Product product = presenter.getProduct();
			bookInfoItems = new ArrayList<>();
			// The ranking row copies bangInfo's word and colorPositions as they are.
			if (mixProductInfoFloor.hasBang) {
				BookInfoItem bookInfoItem = new BookInfoItem();
				bookInfoItem.title = "排名";
				bookInfoItem.descStr = mixProductInfoFloor.bangInfo.word;
				bookInfoItem.colorPosition = mixProductInfoFloor.bangInfo.colorPositions;
				bookInfoItem.eventStr = "查看榜单";
				bookInfoItem.eventId = 84;
				bookInfoItems.add(bookInfoItem);
			}
			// Author rows come from the first source that applies: a placeholder when hasAuthor is
			// false, else authorList, else author_arr, else publicInfo.author_name. If none
			// applies, no author row is added.
			if (!mixProductInfoFloor.hasAuthor) {
				BookInfoItem bookInfoItem = new BookInfoItem();
				bookInfoItem.title = "作者";
				bookInfoItem.descStr = "暂无";
				bookInfoItem.descColor = MagicColors.colorGray168;
				bookInfoItem.eventId = 9;
				bookInfoItems.add(bookInfoItem);
			} else if (product.authorList != null && product.authorList.size() > 0) {
				for (int j = 0; j < product.authorList.size(); j++) {
					// Null entries are skipped but j still advances, so the title choice below
					// follows the list index, not the number of rows added.
					if (product.authorList.get(j) == null) continue;
					BookInfoItem bookInfoItem = new BookInfoItem();
					// Only index 0 gets the visible title. Later rows get the full-width blank
					// title, which is also what BookInfoDecoration checks to indent the divider
					// under that row.
					if (j == 0) {
						bookInfoItem.title = "作者";
					} else {
						bookInfoItem.title = "　　";
					}
					bookInfoItem.descLine = 2;
					bookInfoItem.descEllipsize = TextUtils.TruncateAt.END;
					bookInfoItem.descStr = product.authorList.get(j).authorName;
					bookInfoItem.eventStr = product.authorList.get(j).hasAuthorDetail ? "作家百科" : "查看作品";
					bookInfoItem.linkUrl = product.authorList.get(j).linkUrl;
					// hasAuthorDetail picks the label and the event id together: 101 with one
					// label, otherwise 82, the same id the other author sources use.
					bookInfoItem.eventId = product.authorList.get(j).hasAuthorDetail ? 101 : 82;
					bookInfoItems.add(bookInfoItem);
				}
			} else if (product.author_arr != null && product.author_arr.size() > 0) {
				for (int j = 0; j < product.author_arr.size(); j++) {
					BookInfoItem bookInfoItem = new BookInfoItem();
					if (j == 0) {
						bookInfoItem.title = "作者";
					} else {
						bookInfoItem.title = "　　";
					}
					bookInfoItem.descLine = 2;
					bookInfoItem.descEllipsize = TextUtils.TruncateAt.END;
					bookInfoItem.descStr = product.author_arr.get(j);
					bookInfoItem.eventStr = "查看作品";
					bookInfoItem.eventId = 82;
					bookInfoItems.add(bookInfoItem);
				}
			} else if (presenter.getProduct().publicInfo != null) {
				BookInfoItem bookInfoItem = new BookInfoItem();
				bookInfoItem.title = "作者";
				bookInfoItem.descStr = presenter.getProduct().publicInfo.author_name;
				bookInfoItem.eventStr = "查看作品";
				bookInfoItem.eventId = 82;
				bookInfoItems.add(bookInfoItem);
			}

			if (!mixProductInfoFloor.hasPublic) {
				BookInfoItem bookInfoItem = new BookInfoItem();
				bookInfoItem.title = "出版";
				bookInfoItem.descStr = "暂无出版社信息";
				bookInfoItem.descColor = MagicColors.colorGray168;
				bookInfoItem.eventId = 9;
				bookInfoItems.add(bookInfoItem);
			} else {
				BookInfoItem bookInfoItem = new BookInfoItem();
				bookInfoItem.title = "出版";
				bookInfoItem.descStr = product.publisher.trim();
				bookInfoItem.eventId = 83;
				// A date that splits on '-' into exactly two parts X and Y is rewritten as X年Y月
				// and stored back into product.publish_date. Any other shape, such as X-Y-Z, is
				// appended unchanged after a full-width comma. Because the rewrite is stored, a
				// later call finds no dash and appends the stored form as is.
				if (!TextUtils.isEmpty(product.publish_date)) {
					if (product.publish_date.contains("-")) {
						String[] publish_date_arr = product.publish_date.split("-");
						if (publish_date_arr.length == 2) {
							product.publish_date = String.format("%1$s年%2$s月", publish_date_arr[0], publish_date_arr[1]);
						}
					}
					bookInfoItem.descStr += "，" + product.publish_date;
				}
				bookInfoItem.eventStr = "查看作品";
				bookInfoItems.add(bookInfoItem);
			}
			if (!StringUtils.isEmpty(product.book_detail_category)) {
                BookInfoItem bookInfoItem = new BookInfoItem();
                bookInfoItem.title = "分类";
                bookInfoItem.descStr = product.book_detail_category;
				// START puts the ellipsis at the beginning, so a long category keeps its tail
				// visible.
				bookInfoItem.descEllipsize = TextUtils.TruncateAt.START;
                bookInfoItem.eventId = 85;
                bookInfoItems.add(bookInfoItem);
            }
			if (mixProductInfoFloor.bookScore != null) {
				BookInfoItem bookInfoItem = new BookInfoItem();
				// This is the only row that sets viewType, here to 1.
				bookInfoItem.viewType = 1;
				bookInfoItem.title = "书评";
				bookInfoItem.bookScore = mixProductInfoFloor.bookScore;
				// Without a link the row gets eventId 9 and no eventStr, like the placeholder
				// rows. With a link it gets linkName as eventStr and eventId 86.
				if (StringUtils.isEmpty(mixProductInfoFloor.bookScore.linkUrl)) {
					bookInfoItem.eventId = 9;
				} else {
					bookInfoItem.eventStr = mixProductInfoFloor.bookScore.linkName;
					bookInfoItem.eventId = 86;
				}
				bookInfoItems.add(bookInfoItem);
			}
		}
	}

	/**
	 * Inner, non-static class, so on each draw it reads the fragment's current bookInfoItems. The
	 * dp sizes are converted to pixels once, in the constructor.
	 */
	public class BookInfoDecoration extends RecyclerView.ItemDecoration {

		public static ChangeQuickRedirect changeQuickRedirect;
		private final Rect bounds = new Rect();
		private int dividerHeight;
		private float indentStart;
		private float startInset;
		private float endX;
		Paint paint;

		public BookInfoDecoration(Context context) {
			dividerHeight = DensityUtils.dip2px(context,0.5f);
			indentStart = DensityUtils.dip2px(context, 57.5f);
			startInset = DensityUtils.dip2px(context, 20.5f);
			paint = new Paint();
			// Every divider ends startInset short of the screen's right edge, mirroring the left
			// inset of ordinary rows.
			endX = StringUtils.getScreenWidth(context) - startInset;
			paint.setColor(Color.parseColor("#ebebeb"));
			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);
			// The stroke width equals the bottom gap that getItemOffsets reserves for each row.
			paint.setStrokeWidth(dividerHeight);
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 18169, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
				return;
			}
			// Reserves dividerHeight below every row, including the last, for the line that onDraw
			// paints at the child's bottom edge.
			outRect.set(0, 0, 0, dividerHeight);
			super.getItemOffsets(outRect, view, parent, state);
		}

		@Override
		public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
			if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 18170, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
				return;
			}
			c.save();
			int childCount = parent.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View child = parent.getChildAt(i);
				parent.getDecoratedBoundsWithMargins(child, bounds);
				float top = child.getBottom();
				RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
				int position = lp.getViewLayoutPosition();

				// Nothing is drawn for a null or empty list, or for positions past its end.
				if (bookInfoItems != null && bookInfoItems.size() > 0 && position < bookInfoItems.size()) {
					// rows without their own title get an indented divider
					if (TextUtils.equals(bookInfoItems.get(position).title, "　　")) {
						c.drawLine(indentStart, top, endX, top, paint);
					} else {
						c.drawLine(startInset, top, endX, top, paint);
					}
				}
			}
			c.restore();
			super.onDraw(c, parent, state);

		}
	}
}
