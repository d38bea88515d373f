package com.dangdang.reader.dread.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.reader.common.SafePopupWindow;
import com.dangdang.reader.dread.format.pdf.PdfApp;
import com.dangdang.reader.dread.format.pdf.PdfController;
import com.dangdang.reader.lib.R;

/**
 * The pdf reader's clip window: the page's margins are clipped (auto fit, both sides alike) once
 * confirmed; its guide shows until tapped.
 */
public class PdfToolWindow {
	private final Context context;
	private ViewGroup contentView;
	private SafePopupWindow popupWindow;
	private View.OnClickListener clickListener;
	private PdfController controller;

	public PdfToolWindow(Context context) {
		this.context = context;
	}

	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	public void setIPdfController(PdfController controller) {
		this.controller = controller;
	}

	/** Opens over the reading view for the page shown, with the clip now in force chosen. */
	public void show(View readerView, int pageIndex, int orientation) {
		if (contentView == null) {
			contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.read_pdf_clipwindow, null);
			popupWindow = new SafePopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int[] buttons = {R.id.reader_pdf_clip_iv, R.id.reader_pdf_clip_cancel_iv, R.id.reader_pdf_clip_auto_fit_iv,
				R.id.reader_pdf_clip_symmetry_iv, R.id.reader_pdf_clip_guide_rl};
		for (int id : buttons) {
			contentView.findViewById(id).setOnClickListener(clickListener);
		}
		contentView.findViewById(R.id.reader_pdf_clip_auto_fit_iv).setSelected(PdfApp.getPdfApp().getReadInfo().isClip());
		popupWindow.showAtLocation(readerView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
	}

	public boolean isShowing() {
		return popupWindow != null && popupWindow.isShowing();
	}

	public void hide() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/** Auto fit is chosen, or no longer. */
	public void performAutoFit() {
		View autoFit = contentView.findViewById(R.id.reader_pdf_clip_auto_fit_iv);
		autoFit.setSelected(!autoFit.isSelected());
	}

	/** The chosen clip is kept for the book; false when no book is open. */
	public boolean remenberClipData() {
		if (controller == null) {
			return false;
		}
		PdfApp.getPdfApp().getReadInfo().setClip(contentView.findViewById(R.id.reader_pdf_clip_auto_fit_iv).isSelected());
		return true;
	}
}
