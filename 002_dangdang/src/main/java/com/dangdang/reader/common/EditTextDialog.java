/*
 * Dialog set up through setters before it is first shown: onCreateD inflates common_dialog and
 * copies the stored title, field text, button texts and listeners into it. Only the field text
 * follows later changes; the other setters just store values for that first build.
 */
package com.dangdang.reader.common;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.reader.lib.R;

/**
 * The reader's dialog with a title, a text field when asked for (a password field when set so) and
 * a left and a right button.
 */
public class EditTextDialog extends BaseDialog {
	private String title;
	private String editTextInfo;
	private String leftText;
	private String rightText;
	private boolean showEditText;
	private boolean password;
	private View.OnClickListener leftListener;
	private View.OnClickListener rightListener;
	/**
	 * Null until onCreateD has run, so getEditText returns null before the first show.
	 */
	private EditText editText;

	public EditTextDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void onCreateD() {
		setContentView(R.layout.common_dialog);
		((TextView) findViewById(R.id.dialog_title)).setText(title);
		editText = (EditText) findViewById(R.id.dialog_content_edit);
		// GONE rather than hidden, so the field takes no room when no input is wanted.
		editText.setVisibility(showEditText ? View.VISIBLE : View.GONE);
		if (password) {
			// The password type only applies when setPasswordEdit was called before the first
			// show.
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		editText.setText(editTextInfo);
		Button left = (Button) findViewById(R.id.dialog_left_button);
		left.setText(leftText);
		left.setOnClickListener(leftListener);
		Button right = (Button) findViewById(R.id.dialog_right_button);
		right.setText(rightText);
		right.setOnClickListener(rightListener);
	}

	public void setTitleInfo(String title) {
		this.title = title;
	}

	public void setEditTextInfo(String info) {
		editTextInfo = info;
		if (editText != null) {
			editText.setText(info);
		}
	}

	public String getEditTextInfo() {
		// Before the field exists this gives the stored text; afterwards it gives what the user
		// typed.
		return editText == null ? editTextInfo : editText.getText().toString();
	}

	public EditText getEditText() {
		return editText;
	}

	public void showEditText() {
		// Only read in onCreateD, so calling it after the first show leaves the field as it was.
		showEditText = true;
	}

	public void setPasswordEdit() {
		password = true;
	}

	public void setLeftButtonText(String text) {
		leftText = text;
	}

	public void setRightButtonText(String text) {
		rightText = text;
	}

	public void setOnLeftClickListener(View.OnClickListener listener) {
		leftListener = listener;
	}

	public void setOnRightClickListener(View.OnClickListener listener) {
		rightListener = listener;
	}
}
