package com.dangdang.reader.dread.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dangdang.reader.lib.R;

/**
 * Base of the reader's directory and bookmark pages: subclasses build their view in
 * onCreateViewImpl and release in onDestroyImpl; the pages' menu and edit dialogs are made once.
 */
public abstract class BaseReadFragment extends Fragment {
	private Dialog bookOperationDialog;
	private Dialog markEditDialog;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return onCreateViewImpl(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		onDestroyImpl();
		super.onDestroy();
	}

	public abstract View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	public abstract void onDestroyImpl();

	/** Loads the page's rows again. */
	public abstract void reload();

	/** The menu of a row: its name, delete, turn to, edit. */
	protected final Dialog getBookOperationDialog() {
		if (bookOperationDialog == null) {
			bookOperationDialog = new Dialog(getActivity());
			bookOperationDialog.setContentView(R.layout.pdf_mark_menu_dialog);
		}
		return bookOperationDialog;
	}

	/** The edit box of a bookmark's title, with its cancel and confirm buttons. */
	protected final Dialog getMarkEditDialog() {
		if (markEditDialog == null) {
			markEditDialog = new Dialog(getActivity());
			markEditDialog.setContentView(R.layout.pdf_mark_edit_dialog);
		}
		return markEditDialog;
	}
}
