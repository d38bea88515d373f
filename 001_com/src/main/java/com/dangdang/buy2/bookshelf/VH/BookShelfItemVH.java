/*
 * Binds one bookshelf book cell and toggles its selection when tapped. onBind hides the whole cell
 * for a null model. Otherwise it fills the title, sizes the cover square to a fraction of screen
 * width, loads the cover, and shows the check state only when showSelectedFlag is set. It then
 * stores the model and position as tags on root and registers this holder as root's click
 * listener. onClick reads the model back from the clicked view's tag, flips isSelected in place
 * and forwards the click to the inherited onClickListener. Inside BookShelfSaleActivity, at most
 * eight books can be selected.
 */
package com.dangdang.buy2.bookshelf.VH;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.bookshelf.activity.BookShelfSaleActivity;
import com.dangdang.buy2.bookshelf.model.BookShelfItemModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 书架书籍vh
 */
@NBSInstrumented
public class BookShelfItemVH extends DDLayoutVH implements View.OnClickListener {

	private ImageView bookImage;
	private TextView bookName;
	private EasyTextView statusView;
	private int itemSize;

	public BookShelfItemVH(Context context, View view) {
		super(context, view);
		// Cover side is 92/376 of screen width, multiplied before dividing so integer division
		// loses little; e.g. a 1080 px screen gives 1080*92 = 99360, and 99360/376 = 264 px.
		itemSize = CommonUtils.getScreenWidth(context) * 92 / 376;
		bookImage = (ImageView) view.findViewById(R.id.iv_book_image);
		bookName = (TextView) view.findViewById(R.id.tv_book_name);
		statusView = (EasyTextView) view.findViewById(R.id.etv_book_status);
	}

	@Override
	public final int layoutId() {
		return R.layout.book_shelf_item_layout;
	}

	public static ChangeQuickRedirect quickRedirect;

	@Override
	public void onBind(int position, Object data) {
		BookShelfItemModel itemModel = (BookShelfItemModel) data;
		if (PatchProxy.proxy(new Object[] { position, itemModel }, this, quickRedirect, false, 6983, new Class[] { int.class, BookShelfItemModel.class }, void.class).isSupported) {
			return;
		}
		if (itemModel == null) {
			// A null model hides the cell and returns before the tags and listener are set, so
			// root keeps whatever was stored there earlier.
			ViewUtils.setVisibility(itemView, View.GONE);
			return;
		} else {
			ViewUtils.setVisibility(itemView, View.VISIBLE);
		}
		//1、设置书名
		if (!CommonUtils.isEmptyString(itemModel.bookName)) {
			ViewUtils.setVisibility(bookName, View.VISIBLE);
			bookName.setText(itemModel.bookName);
		} else {
			// INVISIBLE rather than GONE keeps the title's space in the layout when the name is
			// empty.
			ViewUtils.setVisibility(bookName, View.INVISIBLE);
		}
		//2、设置封面大小
		ViewGroup.LayoutParams params = bookImage.getLayoutParams();
		params.width = itemSize;
		params.height = itemSize;
		bookImage.setLayoutParams(params);
		//3、加载封面
		ImageLoader.getInstance().load(context, itemModel.bookImage, bookImage);
		if (itemModel.showSelectedFlag) {
			ViewUtils.setVisibility(statusView, View.VISIBLE);
			
			// Checked shows the icon glyph with no background; unchecked clears the glyph and
			// shows the book_shelf_selected_shape background instead.
			if (itemModel.isSelected) {
				statusView.setIconRes(R.string.icon_font_round_checked);
				statusView.setBackgroundResource(0);
			} else {
				statusView.setIconText("");
				statusView.setBackgroundResource(R.drawable.book_shelf_selected_shape);
			}
		} else {
			ViewUtils.setVisibility(statusView, View.INVISIBLE);
		}
		
		// onClick reads this tag back from the clicked view, which works because this holder is
		// attached as the listener of root itself.
		root.setTag(itemModel);
		root.setTag(Integer.MAX_VALUE, position);
		root.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		// Every return path below calls onClickEventExit to pair with this enter call.
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[] { view }, this, quickRedirect, false, 6984, new Class[] { View.class }, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The model is changed in place, so anyone holding the same model object sees the new
		// isSelected value.
		BookShelfItemModel itemModel = (BookShelfItemModel) view.getTag();
		if (itemModel == null) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		if (context instanceof BookShelfSaleActivity) {
			BookShelfSaleActivity activity = (BookShelfSaleActivity) context;
			//最多选8本书
			if (activity.getSelectedCount() >= 8 && !itemModel.isSelected) {
				ToastManager.showQuick("最多选8本哦~");
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
		}
		// The icon is updated directly rather than by rebinding, using the same two states as
		// onBind.
		itemModel.isSelected = !itemModel.isSelected;
		if (itemModel.isSelected) {
			statusView.setIconRes(R.string.icon_font_round_checked);
			statusView.setBackgroundResource(0);
		} else {
			statusView.setIconText("");
			statusView.setBackgroundResource(R.drawable.book_shelf_selected_shape);
		}
		// The click is forwarded after the flip, so the listener sees the new isSelected value.
		if (onClickListener != null) {
			onClickListener.onClick(view);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
