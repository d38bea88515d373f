package com.dangdang.reader.dread.format.comics.part;

import android.graphics.Bitmap;

import com.dangdang.reader.dread.core.base.ReaderController.DChapterIndex;
import com.dangdang.reader.dread.core.base.ReaderController.DPageIndex;
import com.dangdang.reader.dread.format.Chapter;
import com.dangdang.reader.dread.format.ContainerFactory.ChapterContainer;
import com.dangdang.reader.dread.format.part.PartChapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a comic read chapter by chapter. The book file's folders are its chapters; the reader
 * shows the pictures of the chapters loaded so far (its image list), and loads the next chapter's
 * pictures when the last one loaded is shown.
 */
public class ComicsController extends com.dangdang.reader.dread.format.comics.ComicsController {
	private final List<Chapter> chapterList = new ArrayList<Chapter>();
	private final List<String> imageList = new ArrayList<String>();
	private final PartComicsReaderView readerView;
	private PartComicsAdapter adapter;
	private Chapter currentChapter;

	ComicsController(String bookFile, String productId, PartComicsReaderView readerView) {
		super(bookFile, productId);
		this.readerView = readerView;
	}

	/** Reads the book's pictures, one chapter a folder. */
	@Override
	public synchronized void open() throws IOException {
		super.open();
		for (int i = 0; i < chapterStarts.size(); i++) {
			int end = i + 1 < chapterStarts.size() ? chapterStarts.get(i + 1) : pages.size();
			List<String> images = new ArrayList<String>(pages.subList(chapterStarts.get(i), end));
			String path = images.get(0).lastIndexOf('/') < 0 ? "" : images.get(0).substring(0, images.get(0).lastIndexOf('/'));
			chapterList.add(new PartChapter(path, new ChapterContainer(images)));
		}
	}

	List<Chapter> getChapterList() {
		return chapterList;
	}

	/** The pictures of the chapters loaded so far, which the reader's pages show. */
	public List<String> getImageList() {
		return imageList;
	}

	void setAdapter(PartComicsAdapter adapter) {
		this.adapter = adapter;
	}

	/** The picture the reader shows at this position of the image list. */
	Bitmap getImageBitmap(int position) {
		return position < 0 || position >= imageList.size() ? null : getPageBitmap(pages.indexOf(imageList.get(position)));
	}

	public Chapter getCurrentChapter() {
		return currentChapter;
	}

	public void setCurrentChapter(Chapter chapter) {
		currentChapter = chapter;
	}

	/** The chapter before or after this one, or null at the book's start or end. */
	public Chapter getPrevOrNextChapter(DPageIndex which, Chapter chapter) {
		int index = chapterList.indexOf(chapter);
		if (index < 0) {
			return null;
		}
		index += which == DPageIndex.Next ? 1 : -1;
		return index >= 0 && index < chapterList.size() ? chapterList.get(index) : null;
	}

	/** Puts the chapter's pictures in place of those loaded (Current) or after them (Next). */
	public void loadChapter(Chapter chapter, DChapterIndex where) {
		List<String> images = ((PartChapter) chapter).getContainer().GetImageFileList();
		if (where == DChapterIndex.Current) {
			imageList.clear();
		} else if (imageList.containsAll(images)) {
			return;
		}
		imageList.addAll(images);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/** Shows the page of the chapter (its first page past the chapter's end), loading the chapter first. */
	public void gotoPage(Chapter chapter, int pageIndex) {
		if (chapter == null) {
			return;
		}
		List<String> images = ((PartChapter) chapter).getContainer().GetImageFileList();
		if (!imageList.containsAll(images)) {
			loadChapter(chapter, DChapterIndex.Current);
		}
		currentChapter = chapter;
		readerView.gotoPage(imageList.indexOf(images.get(pageIndex < images.size() ? pageIndex : 0)));
	}
}
