/*
 * Builds a drop-down menu from BookShelfMenuModel entries, one centered text line per entry
 * stacked in a LinearLayout. The constructor runs initView first, then sets size, animation and a
 * transparent background, and makes the popup focusable and outside-touchable so taps elsewhere
 * close it. Entries with a URL get a MenuItemClickListener, and the root view gets a
 * DismissClickListener.
 */
package com.dangdang.buy2.bookshelf.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.bookshelf.model.BookShelfMenuModel;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class MenuPopupWindow extends PopupWindow {
	public static ChangeQuickRedirect changeQuickRedirect;
	private List<BookShelfMenuModel> menuModels;
	/**
	 * Package-private so the click listeners can route and log with it.
	 */
	Context context;

	public MenuPopupWindow(Context context, List<BookShelfMenuModel> menuModels) {
		this.context = context;
		this.menuModels = menuModels;
		this.initView();
		this.setAnimationStyle(R.style.Cart_Menu_Style);
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		this.setOutsideTouchable(true);
		this.setFocusable(true);
	}

	private void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7102, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		View view = LayoutInflater.from(context).inflate(R.layout.book_shelf_menu_layout, null);
		LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_rich_more_menu);
		view.setOnClickListener(new DismissClickListener(this));
		// A null or empty list returns before setContentView, so the popup gets no content view.
		if (ListUtils.isEmpty(menuModels)) {
			this.dismiss();
			return;
		}

		for (int i = 0; i < menuModels.size(); i++) {
			BookShelfMenuModel menuModel = menuModels.get(i);
			// Null entries are skipped but still use up an index, so if the first entry is null
			// the next one still gets the 15 dp top margin.
			if (menuModel == null) {
				continue;
			}
			TextView textView = new TextView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// 第一个子控件没有上边距
			if (i != 0) {
				params.topMargin = CommonUtils.dpToPx(context, 15);
			}
			textView.setLayoutParams(params);
			textView.setGravity(Gravity.CENTER);
			textView.setIncludeFontPadding(false);
			textView.setText(menuModel.menuName);
			textView.setTextColor(Color.parseColor("#141414"));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			// Entries with an empty URL are still shown but stay unclickable.
			if (!CommonUtils.isEmptyString(menuModel.menuUrl)) {
				textView.setOnClickListener(new MenuItemClickListener(this, menuModel));
			}
			linearLayout.addView(textView);
		}

		this.setContentView(view);
	}
}
