/*
 * Forwards every click from the top "more" popup, unchanged, to the popup's mReaderListener.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.view.View;

final class TopMorePopClickListener implements View.OnClickListener {
	final TopMorePopView self;

	TopMorePopClickListener(TopMorePopView paramTopMorePopView) {
		self = paramTopMorePopView;
	}

	public final void onClick(View view) {
		self.mReaderListener.onClick(view);
	}
}
