package com.dangdang.reader.dread.view;

import android.content.Context;

import com.dangdang.reader.common.EditTextDialog;
import com.dangdang.reader.lib.R;

/**
 * The reader's tip: a text with a sure button on the left and a cancel button on the right.
 */
public class TipDialog extends EditTextDialog {

	public TipDialog(Context context) {
		super(context, R.style.dialog_commonbg);
	}

	public void setText(String text) {
		setTitleInfo(text);
	}

	public void setSureViewText(String text) {
		setLeftButtonText(text);
	}

	public void setCancelViewText(String text) {
		setRightButtonText(text);
	}
}
