/*
 * Handles clicks on the top toolbar. The bookmark and follow buttons switch state according to
 * their current selection and call the matching listener. Every click, including those two, is
 * then passed to mReaderListener.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.view.View;

import com.dangdang.reader.lib.R;

final class TopToolbarClickListener implements View.OnClickListener {
	final TopToolbar self;

	TopToolbarClickListener(TopToolbar paramTopToolBar) {
		self = paramTopToolBar;
	}

	public final void onClick(View view) {
		int i = view.getId();
		if (i == R.id.read_top_mark_setting) {
			// A selected button means a mark is present, so the click removes it. The selection is
			// then inverted to match the new state.
			boolean add = view.isSelected();
			if (add)
				self.mBookmarkListener.removeMark();
			else {
				self.mBookmarkListener.addMark();
			}
			view.setSelected(!add);
		} else if (i == R.id.read_top_follow) {
			boolean follow = view.isSelected();
			if (follow)
				self.mBookFollowListener.unFlollow();
			else {
				self.mBookFollowListener.follow();
			}
			view.setSelected(!follow);
		}
		self.mReaderListener.onClick(view);
	}
}
