/*
 * Base for the reader's dialogs; it keeps the context under two field names and leaves building
 * the content to onCreateD.
 */
package com.dangdang.reader.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * The reader's dialogs: a subclass builds its content in onCreateD, when the dialog is first shown.
 */
public abstract class BaseDialog extends Dialog {

	protected Context context;
	protected Context mContext;

	public BaseDialog(Context context) {
		super(context);
		this.context = this.mContext = context;
	}

	public BaseDialog(Context context, int theme) {
		super(context, theme);
		this.context = this.mContext = context;
	}

	public BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after the framework's onCreate, once per dialog before its first show, so what
		// onCreateD sets up is in place when it appears.
		onCreateD();
	}

	public abstract void onCreateD();
}
