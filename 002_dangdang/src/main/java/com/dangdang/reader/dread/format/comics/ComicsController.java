package com.dangdang.reader.dread.format.comics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.dangdang.reader.dread.format.pdf.MarkPageHandle;
import com.dangdang.reader.dread.service.BookMarkDao;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The pages of a comics book file: a zip of pictures, read in name order. Each folder of the zip
 * is a chapter; pictures at the top level make one chapter.
 */
public class ComicsController {
	private final String bookFile;
	private final String productId;
	protected final List<String> pages = new ArrayList<String>();
	protected final List<Integer> chapterStarts = new ArrayList<Integer>();
	private ZipFile zip;
	private BookMarkDao markService;
	private LruCache<Integer, Bitmap> cache;

	protected ComicsController(String bookFile, String productId) {
		this.bookFile = bookFile;
		this.productId = productId;
	}

	/** Reads the book's page list. */
	public synchronized void open() throws IOException {
		zip = new ZipFile(bookFile);
		Enumeration<? extends ZipEntry> entries = zip.entries();
		while (entries.hasMoreElements()) {
			ZipEntry entry = entries.nextElement();
			String name = entry.getName().toLowerCase(Locale.US);
			if (!entry.isDirectory() && (name.endsWith(".png") || name.endsWith(".jpg")
					|| name.endsWith(".jpeg") || name.endsWith(".webp") || name.endsWith(".bmp"))) {
				pages.add(entry.getName());
			}
		}
		Collections.sort(pages);
		String chapter = null;
		for (int i = 0; i < pages.size(); i++) {
			String page = pages.get(i);
			String folder = page.lastIndexOf('/') < 0 ? "" : page.substring(0, page.lastIndexOf('/'));
			if (!folder.equals(chapter)) {
				chapterStarts.add(i);
				chapter = folder;
			}
		}
	}

	synchronized void close() {
		if (zip != null) {
			try {
				zip.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			zip = null;
		}
	}

	public void setMarkService(BookMarkDao markService) {
		this.markService = markService;
	}

	public int getPageCount() {
		return pages.size();
	}

	/** Decoded pictures are kept from now on, up to this many pages. */
	public synchronized void startCache(int pageCount) {
		cache = new LruCache<Integer, Bitmap>(pageCount);
	}

	/** The page's picture, or null when the file can't give it. */
	public synchronized Bitmap getPageBitmap(int pageIndex) {
		if (zip == null || pageIndex < 0 || pageIndex >= pages.size()) {
			return null;
		}
		Bitmap cached = cache != null ? cache.get(pageIndex) : null;
		if (cached != null) {
			return cached;
		}
		InputStream in = null;
		try {
			in = zip.getInputStream(zip.getEntry(pages.get(pageIndex)));
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (cache != null && bitmap != null) {
				cache.put(pageIndex, bitmap);
			}
			return bitmap;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	public int getChapterIndex(int pageIndex) {
		int chapter = 0;
		for (int i = 0; i < chapterStarts.size(); i++) {
			if (chapterStarts.get(i) <= pageIndex) {
				chapter = i;
			}
		}
		return chapter;
	}

	/** The first page of the chapter before the page's chapter; the first chapter stays. */
	public int getPrevChapterStartIndex(int pageIndex) {
		if (chapterStarts.isEmpty()) {
			return 0;
		}
		return chapterStarts.get(Math.max(getChapterIndex(pageIndex) - 1, 0));
	}

	/** The first page of the chapter after the page's chapter; the last chapter stays. */
	public int getNextChapterStartIndex(int pageIndex) {
		if (chapterStarts.isEmpty()) {
			return 0;
		}
		return chapterStarts.get(Math.min(getChapterIndex(pageIndex) + 1, chapterStarts.size() - 1));
	}

	/** Marks the page (or takes its mark off) in the bookmarks and the marked pages. */
	public void addOrDeleteMark(boolean isMark, int pageIndex) {
		if (markService != null) {
			if (isMark) {
				markService.saveBookMark(productId, pageIndex, (pageIndex + 1) + "/" + pages.size());
			} else {
				markService.deleteBookMark(productId, pageIndex);
			}
		}
		MarkPageHandle.getHandle().setMark(pageIndex, isMark);
	}
}
