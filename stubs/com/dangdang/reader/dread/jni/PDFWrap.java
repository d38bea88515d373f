// Stand-in for the reader's native PDF engine (a JNI renderer that cannot load on the JVM): it opens
// the file with PDFBox for its page count, page sizes, password check and each page's text, and
// draws no content: each page comes out as a plain white page of the size asked.
package com.dangdang.reader.dread.jni;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.IOException;

public class PDFWrap {
	/** Opened, or its password checked. */
	public static final int STATUS_OK = 0;
	/** The file can't be read. */
	public static final int STATUS_OPEN_FAILED = -1;
	/** The file is no PDF the engine can parse. */
	public static final int STATUS_PARSE_FAILED = 2001;

	/** How an engine call went. */
	public static class Result {
		public int statusCode;
		public String statusMsg;
	}

	private File file;
	private PDDocument document;
	private boolean needsPassword;
	/** Kept once the file is open, also after it is closed. */
	private int pageCount;

	/** Opens the file; one that needs a password opens once authenticatePassword takes it. */
	public synchronized Result open(String path) {
		Result result = new Result();
		file = new File(path);
		try {
			document = Loader.loadPDF(file);
			pageCount = document.getNumberOfPages();
		} catch (InvalidPasswordException e) {
			needsPassword = true;
		} catch (IOException e) {
			result.statusCode = file.canRead() ? STATUS_PARSE_FAILED : STATUS_OPEN_FAILED;
			result.statusMsg = e.getMessage();
		}
		return result;
	}

	public synchronized boolean needsPassword() {
		return needsPassword && document == null;
	}

	public synchronized boolean authenticatePassword(String password) {
		try {
			document = Loader.loadPDF(file, password);
			pageCount = document.getNumberOfPages();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public synchronized int getPageCount() {
		return pageCount;
	}

	/** The page's width and height in points. */
	public synchronized float[] getPageSize(int pageIndex) {
		PDRectangle box = document.getPage(pageIndex).getCropBox();
		return new float[] {box.getWidth(), box.getHeight()};
	}

	/** The page's text, as PDFBox reads it; "" where it can't be read. */
	public synchronized String getPageText(int pageIndex) {
		try {
			PDFTextStripper stripper = new PDFTextStripper();
			stripper.setStartPage(pageIndex + 1);
			stripper.setEndPage(pageIndex + 1);
			return stripper.getText(document);
		} catch (IOException e) {
			return "";
		}
	}

	/** A page that holds no text is a scanned picture. */
	public boolean isScanVnPdf(int pageIndex) {
		return getPageText(pageIndex).trim().isEmpty();
	}

	public Bitmap drawPage(int pageIndex, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		return bitmap;
	}

	public synchronized void close() {
		if (document != null) {
			try {
				document.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			document = null;
		}
	}
}
