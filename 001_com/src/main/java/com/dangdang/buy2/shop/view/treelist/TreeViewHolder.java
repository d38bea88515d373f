package com.dangdang.buy2.shop.view.treelist;

import android.view.View;

/**
 * 
 * TreeViewHolder class
 * <pre>
 * public abstract class TreeViewHolder
 */
public abstract class TreeViewHolder<T extends TreeNode> {
    /** 视图 */
	protected View itemView;

	/**
	 * @return view.
	 */
	public abstract View createView();

	/**
	 * Instantiates a new tree item view holder.
	 */
	public TreeViewHolder() {
		// createView runs before subclass fields are set, so it must not use them. The tag lets
		// TreeListAdapter recover this holder from recycled rows.
		itemView = createView();
		itemView.setTag(this);
	}

	/**
	 * Gets the item view
	 * 
	 * @return the item view
	 */
	final View getItemView() {
		return itemView;
	}

	/**
	 * Binds data.
	 * 
	 * @param node
	 * @param position
	 *            ListView中位置
	 */
	public abstract void bind(T node, int position);
}
