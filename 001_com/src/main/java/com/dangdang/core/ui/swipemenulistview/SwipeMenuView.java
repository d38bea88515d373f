/*
 * Builds a horizontal row of tappable menu cells from a SwipeMenu and reports taps back with the
 * tapped cell's position. The constructor walks the menu items in order and gives each one a
 * wrapper layout whose view id is its index, so onClick can recover the index from the clicked
 * view alone. A tap reaches the listener only when one is set and the state checker reports the
 * menu open. Because the checker is read whenever a listener exists, setStateChecker must be
 * called before the first such tap.
 */
package com.dangdang.core.ui.swipemenulistview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * SwipeMenuView extends from LinearLayout: shows the items of a SwipeMenu.
 * Each SwipeMenuItem is wrapped in a clickable child layout whose id is the item index.
 */
@NBSInstrumented
public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	private SwipeMenuListView listView;
	private SwipeMenu menu;
	private OnMenuItemClickListener onItemClickListener;
	private SwipeStateChecker stateChecker;

	public SwipeMenuView(SwipeMenu menu, SwipeMenuListView listView) {
		// The context comes from the menu, so the menu must not be null.
		super(menu.getContext());
		this.listView = listView;
		this.menu = menu;
		// Ids start at 0 and go up by one per item in getMenuItems order, so three items get ids
		// 0, 1 and 2; these ids are the index later passed to onMenuItemClick.
		int id = 0;
		for (SwipeMenuItem item : menu.getMenuItems()) {
			addItem(item, id++);
		}
	}

	private void addItem(SwipeMenuItem item, int id) {
		// When the hot-patch redirect reports the call as handled, the patched code replaces this
		// whole body.
		if(PatchProxy.proxy(new Object[]{item,id}, this, patchRedirect,false, 24817, new Class[]{SwipeMenuItem.class,Integer.TYPE},Void.TYPE).isSupported)
			return;
		// Each cell is as wide as its item's own width and fills the full row height.
		LayoutParams params = new LayoutParams(item.getWidth(),
				LayoutParams.MATCH_PARENT);
		LinearLayout parent = new LinearLayout(getContext());
		parent.setId(id);
		parent.setGravity(Gravity.CENTER);
		parent.setOrientation(LinearLayout.VERTICAL);
		parent.setLayoutParams(params);
		parent.setBackgroundDrawable(item.getBackground());
		// Every cell shares this view as its click listener, and the cells are told apart only by
		// the id set above.
		parent.setOnClickListener(this);
		addView(parent);


		// The icon is added before the title, so a cell with both shows the icon above the text in
		// its vertical layout; an item with neither gives an empty background-only cell.
		if (item.getIcon() != null) {
			parent.addView(getImageView(item));
		}
		if (!TextUtils.isEmpty(item.getTitle())) {
			parent.addView(getTitleView(item));
		}

	}


	private ImageView getImageView(SwipeMenuItem item) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, patchRedirect,false, 24818, new Class[]{SwipeMenuItem.class},ImageView.class);
		if(result.isSupported)
			return (ImageView)result.result;
		ImageView iv = new ImageView(getContext());
		iv.setImageDrawable(item.getIcon());
		return iv;
	}

	private TextView getTitleView(SwipeMenuItem item) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, patchRedirect,false, 24819, new Class[]{SwipeMenuItem.class},TextView.class);
		if(result.isSupported)
			return (TextView)result.result;

        TextView tv = new TextView(getContext());
        tv.setText(item.getTitle());
        tv.setGravity(Gravity.CENTER);
        // The one-argument setTextSize treats the item's size as scaled pixels.
        tv.setTextSize(item.getTitleSize());
        tv.setTextColor(item.getTitleColor());
        return tv;
	}

	@Override
	public void onClick(View v) {
		// This enter call is paired with an exit call on each return path below, including the
		// patched early return.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if(PatchProxy.proxy(new Object[]{v}, this, patchRedirect,false, 24820, new Class[]{View.class},Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		if (onItemClickListener != null && stateChecker.isMenuOpen()) {
			// v.getId() is the zero-based item index assigned in addItem.
			onItemClickListener.onMenuItemClick(this, menu, v.getId());
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	public final void setOnMenuItemClickListener(
			OnMenuItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * Receives the menu view, its menu and the zero-based index of the tapped item.
	 */
	public static interface OnMenuItemClickListener {
		public void onMenuItemClick(SwipeMenuView view, SwipeMenu menu,
				int index);
	}



    public final void setStateChecker(SwipeStateChecker stateChecker) {
        this.stateChecker = stateChecker;
    }

	public final void setMenuIndex(int menuIndex) {
		this.menuIndex = menuIndex;
	}

	private int menuIndex;

}
