// Stand-in for the reader's native layout engine (the jni library ddlayoutkit) where it reflows a PDF:
// it takes each page's text from the PDF engine (PDFWrap, through PDFBox) and lays it out again in
// plain pages of the reading view's size, with the view's paint; each PDF page starts a new page.
package com.dangdang.reader.dread.jni;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

public class ReflowLayoutKit {
	private final PDFWrap pdf;

	public ReflowLayoutKit(PDFWrap pdf) {
		this.pdf = pdf;
	}

	/** The book's text in pages of width by height pixels. */
	public List<String> layout(TextPaint paint, int width, int height) {
		List<String> pages = new ArrayList<String>();
		for (int i = 0; i < pdf.getPageCount(); i++) {
			String text = pdf.getPageText(i).trim();
			if (text.isEmpty()) {
				continue;
			}
			Layout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1)).build();
			int line = 0;
			while (line < layout.getLineCount()) {
				int top = layout.getLineTop(line);
				int last = line;
				while (last + 1 < layout.getLineCount() && layout.getLineBottom(last + 1) - top <= height) {
					last++;
				}
				pages.add(text.substring(layout.getLineStart(line), layout.getLineEnd(last)).trim());
				line = last + 1;
			}
		}
		return pages;
	}
}
