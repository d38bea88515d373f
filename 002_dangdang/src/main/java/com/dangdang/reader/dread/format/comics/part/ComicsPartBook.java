/*
 * Serves the pages of a comic book as decrypted bitmaps through the PdfDocument interface, with
 * every page an image path in imageList and chapters mapped onto those paths through each
 * PartChapter's ImageFileContainer. getPage and getPageSize store the caller's callback in a map
 * and queue a task on PageDrawThread or PageSizeThread. DrawTaskListener and PageSizeListener
 * later take the callback back out and deliver the result. startTask must run before either
 * request, since it creates both threads. requestAbort holds the same lock as the queueing, stops
 * new requests, and completes either at once or after the running draw.
 */
package com.dangdang.reader.dread.format.comics.part;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dangdang.reader.dread.ReaderPathUtil;
import com.dangdang.reader.dread.core.base.ReaderController.AbortListener;
import com.dangdang.reader.dread.data.BookInfo;
import com.dangdang.reader.dread.data.BookShelfItem;
import com.dangdang.reader.dread.format.BaseBookWrapper;
import com.dangdang.reader.dread.format.Book;
import com.dangdang.reader.dread.format.Chapter;
import com.dangdang.reader.dread.format.part.PartBook;
import com.dangdang.reader.dread.format.part.PartBookParams;
import com.dangdang.reader.dread.format.part.PartChapter;
import com.dangdang.reader.dread.format.part.PartChapterManager;
import com.dangdang.reader.dread.format.pdf.PageKeys;
import com.dangdang.reader.dread.format.pdf.PdfDocument;
import com.dangdang.reader.dread.format.pdf.PdfOpenResult;
import com.dangdang.reader.dread.format.pdf.PdfParam;
import com.dangdang.reader.dread.jni.BaseJniWarp;
import com.dangdang.reader.dread.jni.DrmWarp;
import com.dangdang.reader.dread.jni.PDFWrap;
import com.dangdang.reader.dread.task.BaseTask;
import com.dangdang.reader.dread.task.BaseTaskManager;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ComicsPartBook extends BaseBookWrapper implements PdfDocument {
	PageDrawThread renderThread;
	PageSizeThread pageSizeThread;
	private int pageOffset = 0;
	private int pageLimit = 0;
	/**
	 * Page sizes by page index, filled by PageSizeListener; getPageSize reads it without taking
	 * lock, and Hashtable synchronizes each call on its own.
	 */
	Map<Integer, PageSize> pageSizeCache;
	/**
	 * Callbacks waiting for a page size, keyed by IndexKey; a later request with an equal key
	 * replaces the earlier callback.
	 */
	Map<PageKeys.IndexKey, GetPageCallback> pageSizeCallbacks;
	/**
	 * Callbacks waiting for a drawn page; getPage stores only the first callback per TaskKey and
	 * DrawTaskListener.onTask removes it, so it is invoked at most once.
	 */
	Map<PageKeys.TaskKey, GetPageCallback> pageCallbacks;
	/**
	 * Every listener here is told the status of each finished draw by DrawTaskListener.onTask.
	 */
	Vector<ParserListener> parserListeners;
	/**
	 * Guards the abort check together with the queueing in getPage and getPageSize, and the
	 * decision in requestAbort, so a request either sees the flags requestAbort set or is queued
	 * before it runs.
	 */
	private Object lock = new Object();
	/**
	 * True from DrawTaskListener.prepareTask until finishTask; requestAbort uses it to defer the
	 * abort while a page is being drawn.
	 */
	AtomicBoolean drawTasking = new AtomicBoolean(false);
	/**
	 * Set when an abort is requested during a draw; getPage and getPageSize then refuse new work,
	 * and the listeners call finishAbort once the running work ends.
	 */
	AtomicBoolean abortRequested = new AtomicBoolean(false);
	private AbortListener abortListener;
	/**
	 * Image paths of the whole book in page order; a page index is a position in this list, so
	 * getPageCount and all chapter lookups depend on it.
	 */
	private List<String> imageList = new ArrayList();
	/**
	 * Set by finishAbort only when an abort listener was registered; like abortRequested, it makes
	 * getPage and getPageSize refuse new work.
	 */
	private boolean aborted = false;
	/**
	 * Receives the chapter list built by loadBook; destroy compares PartChapterManager's listener
	 * against this instance.
	 */
	private PartBookParams.ChapterLoadListener chapterListener = new ChapterListener(this);

	/**
	 * Hashtable and Vector synchronize each call, since the maps and listener list are used by the
	 * caller and by the two task loops through the listeners.
	 */
	public ComicsPartBook(Context context, Book book) {
		super(context, book);
		this.pageSizeCache = new Hashtable();
		this.pageSizeCallbacks = new Hashtable();
		this.pageCallbacks = new Hashtable();
		this.parserListeners = new Vector();
	}

	/**
	 * Returns the queued task's key, or null when an abort is pending or done, in which case cb is
	 * never called. The callback arrives later from PageDrawThread through
	 * DrawTaskListener.onTask, keyed by book file, page index and pdfSize.
	 */
	@Override
	public PageKeys.TaskKey getPage(int pageIndex, PdfSize pdfSize, boolean autoClose, GetPageCallback cb) {
		printLog(" getPage " + pageIndex + ", " + autoClose);
		PageKeys.TaskKey key = null;
		synchronized (this.lock) {
			if (this.abortRequested.get() || this.aborted) {
				printLog("Dp RequestAbort == true ");
			} else {
				String id = this.bookInfo.getBookFile();
				key = new PageKeys.TaskKey(id, pageIndex, pdfSize);
				key.setProcessRepeat(autoClose);
				// For an equal key already waiting, the new cb is dropped but a second task is
				// still queued; the first finished task consumes the stored callback, so the
				// second finds none and only logs.
				boolean hasTask = this.pageCallbacks.containsKey(key);

				printLog(" putTCB hasTask = " + hasTask + ", pageIndex = " + pageIndex + ", " + pdfSize);

				if (!hasTask) {
					this.pageCallbacks.put(key, cb);
				}
				DrawTaskCallback drawTasklistener = new DrawTaskListener(this, pageIndex);
				PageDrawTask task = new PageDrawTask(this, key, drawTasklistener);
				this.renderThread.checkQueueSize();
				// autoClose becomes the key's processRepeat flag; such requests go to the front of
				// the draw queue, others to the back.
				if (!key.isProcessRepeat()) {
					this.renderThread.putTask(task);
				} else {
					this.renderThread.putTaskToFirst(task);
				}
			}
		}
		return key;
	}

	@Override
	public PdfOpenResult startRead(PdfParam pdfParam) throws Exception {
		return null;
	}

	/**
	 * Both threads are created together, but only when the draw thread is missing or stopped; the
	 * size thread's own state is not checked.
	 */
	public void startTask() {
		if ((this.renderThread == null) || (!this.renderThread.isRun())) {
			this.renderThread = new PageDrawThread();
			this.renderThread.startTask();

			this.pageSizeThread = new PageSizeThread();
			this.pageSizeThread.startTask();
		}
	}

	/**
	 * On a cache hit cb runs at once on the calling thread with status 0 and the size is also
	 * returned, even after an abort. On a miss the method returns null and the size arrives later
	 * through PageSizeListener, unless an abort is pending or done, in which case cb is never
	 * called.
	 */
	@Override
	public PageSize getPageSize(PageKeys.IndexKey indexKey, GetPageCallback cb) {
		int index = indexKey.getPageIndex();

		PageSize size = null;
		if (this.pageSizeCache.containsKey(index)) {
			size = (PageSize) this.pageSizeCache.get(index);
			cb.onGetPage(index, size, 0);
		} else {
			synchronized (this.lock) {
				if ((this.abortRequested.get()) || (this.aborted)) {
					printLog(" Ps RequestAbort == true ");
				} else {
					this.pageSizeCallbacks.put(indexKey, cb);
					PageSizeTask task = new PageSizeTask(this, indexKey, new PageSizeListener(this));
					this.pageSizeThread.checkQueueSize();
					this.pageSizeThread.putTaskToFirst(task);
				}
			}
		}
		return size;
	}

	@Override
	public void cancelGetPage(PageKeys.TaskKey indexKey) {
	}

	/**
	 * If a draw is running the abort is only marked, and DrawTaskListener.finishTask or
	 * PageSizeListener.onPageSize completes it later; otherwise it completes now. A second call
	 * before completion replaces the listener, so only the last one is told.
	 */
	public void requestAbort(AbortListener listener) {
		synchronized (this.lock) {
			printLog(" requestAbort " + this.drawTasking.get());
			this.abortListener = listener;
			if (this.drawTasking.get()) {
				this.abortRequested.set(true);
			} else {
				finishAbort();
			}
			printLog(" requestAbort 2 ");
		}
	}

	/**
	 * Tells the stored listener once and clears it; with no listener registered it does nothing,
	 * so aborted stays false.
	 */
	void finishAbort() {
		if (this.abortListener != null) {
			this.abortListener.alreadyAbort();
			this.abortListener = null;
			this.aborted = true;
		}
	}

	public List<String> getImageList() {
		return this.imageList;
	}

	public void setImageList(List<String> imageList) {
		this.imageList = imageList;
	}

	@Override
	public int getPageCount() {
		return this.imageList.size();
	}

	@Override
	public String getText(int index) {
		return null;
	}

	@Override
	public BaseJniWarp.ERect getClipRect(int index) {
		return null;
	}

	@Override
	public boolean needsPassword() {
		return false;
	}

	@Override
	public boolean authenticatePassword(String password) {
		return false;
	}

	/**
	 * Returns 0 for every index, so getCurrentChapterIndex does too.
	 */
	public int findChapterIndexByPageIndex(int index) {
		return 0;
	}

	/**
	 * Finds the chapter whose image list holds this page's image and returns the page index of the
	 * first image of the chapter before it. Example: chapter A holds a1,a2, chapter B holds b1,b2,
	 * imageList is a1,a2,b1,b2; index 3 gives b2, found in B at i=1, so A's first image a1 gives
	 * 0. Index 0 returns 0 at once.
	 */
	public int findPrevChapterStartIndexByPageIndex(int index) {
		if (index == 0) {
			return 0;
		}
		String findImageFile = (String) this.imageList.get(index);
		// Every chapter must be a PartChapter, or the casts below throw ClassCastException.
		List targetNavList = getBook().getChapterList();
		String resultPath = "";

		int i = 0;
		while (i < targetNavList.size()) {
			Chapter navPoint = (Chapter) targetNavList.get(i);
			ImageFileContainer c = ((PartChapter) navPoint).getContainer();
			// Chapters whose container was never filled, for example by getChapterPageCount, are
			// skipped, so lookups only see loaded chapters.
			if ((c == null) || (!c.GetImageFileList().contains(findImageFile))) {
				i++;
			} else if (i == 0) {
				break;
			} else {
				ImageFileContainer preChapter = ((PartChapter) targetNavList.get(i - 1)).getContainer();
				if ((preChapter == null) || (preChapter.GetImageFileList().size() <= 0)) {
					break;
				}
				resultPath = (String) preChapter.GetImageFileList().get(0);
				break;
			}
		}
		if (this.imageList.contains(resultPath)) {
			return this.imageList.indexOf(resultPath);
		}

		return 0;
	}

	/**
	 * Mirror of the previous lookup toward the next chapter, without a special case for index 0.
	 * With the same chapters, index 1 gives a2 in A at i=0, so B's first image b1 gives 2; a page
	 * in the last chapter finds no next chapter.
	 */
	public int findNextChapterStartIndexByPageIndex(int index) {
		String findImageFile = (String) this.imageList.get(index);
		List targetNavList = getBook().getChapterList();
		String resultPath = "";

		int i = 0;
		while (i < targetNavList.size()) {
			Chapter navPoint = (Chapter) targetNavList.get(i);
			ImageFileContainer c = ((PartChapter) navPoint).getContainer();
			if ((c == null) || (!c.GetImageFileList().contains(findImageFile))) {
				i++;
			} else if (i == targetNavList.size() - 1) {
				break;
			} else {
				ImageFileContainer nextChapter = ((PartChapter) targetNavList.get(i + 1)).getContainer();
				if ((nextChapter == null) || (nextChapter.GetImageFileList().size() <= 0)) {
					break;
				}
				resultPath = (String) nextChapter.GetImageFileList().get(0);
				break;
			}
		}
		if (this.imageList.contains(resultPath)) {
			return this.imageList.indexOf(resultPath);
		}

		return 0;
	}

	/**
	 * Out-of-range indices, negatives included, give null instead of throwing, which
	 * CreateBitmapByIndex treats as no image.
	 */
	public String findImageFileByIndex(int index) {
		if ((index >= 0) && (index < this.imageList.size())) {
			return (String) this.imageList.get(index);
		}

		return null;
	}

	/**
	 * Used by both draw and size tasks, so measuring a page decodes the whole image. Returns null
	 * for an unknown index, empty decrypted data, or a decode that fails or runs out of memory.
	 */
	public static Bitmap CreateBitmapByIndex(int index, ComicsPartBook docWrapper) {
		Bitmap b = null;
		String path = docWrapper.findImageFileByIndex(index);
		if (!TextUtils.isEmpty(path)) {
			DrmWarp drm = DrmWarp.getInstance();
			byte[] pic;
			// Decrypting and fetching the result are two calls on one shared DrmWarp instance;
			// holding its monitor across both keeps another caller of this method from decrypting
			// in between.
			synchronized (drm) {
				drm.deCryptPic(path, 1);
				pic = drm.getDeCryptAfterData();
			}
			if ((pic != null) && (pic.length > 0)) {
				try {
					b = BitmapFactory.decodeByteArray(pic, 0, pic.length);
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return b;
	}

	public int getCurrentChapterIndex(int pageIndex) {
		return findChapterIndexByPageIndex(pageIndex);
	}

	/**
	 * Linear search for an image path equal to chapterPath; returns the first matching page index,
	 * or -1 for an empty path or no match.
	 */
	public int getPageIndexByChapterPath(String chapterPath, String from) {
		if (!TextUtils.isEmpty(chapterPath)) {
			int count = this.imageList.size();
			for (int i = 0; i < count; i++) {
				String imageFile = (String) this.imageList.get(i);
				if (chapterPath.equals(imageFile)) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * bookFile and filePath both become the book file from bookInfo, which getPage also uses as
	 * the id in every TaskKey.
	 */
	@Override
	protected void initBookInfo(BookInfo bookInfo) {
		this.bookInfo = bookInfo;
		this.bookFile = bookInfo.getBookFile();
		this.filePath = this.bookFile;
		this.book.setModVersion("19991101.1");
	}

	/**
	 * Chapters are built by loadBook right after the base class's startRead; a
	 * FileNotFoundException is only printed, so the caller is not told.
	 */
	@Override
	public void startRead(BookInfo bookInfo) {
		super.startRead(bookInfo);
		try {
			loadBook(null, 5, false);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only eBook type 5 is accepted, the same number startRead passes as eid.
	 */
	@Override
	public boolean isInitKey(BookInfo bookInfo) {
		return bookInfo.getEBookType() == 5;
	}

	/**
	 * Builds five free chapters with ids and indices 0 to 4, each with a path from
	 * PartChapterManager for getDefaultPid, plus a nav point with the same id, path and title. The
	 * lists go synchronously to chapterListener.onGetSuccess, which fills the book; the method
	 * itself returns null.
	 */
	@Override
	protected Book loadBook(String bookFile, int eid, boolean hasOK) throws FileNotFoundException {
		PartChapterManager manager = PartChapterManager.getIntance(this.context);

		List<Chapter> chapterList = new ArrayList();
		List<Book.BaseNavPoint> navPointList = new ArrayList();
		List<Book.BaseNavPoint> volumeList = new ArrayList();

		for (int i = 0; i < 5; i++) {
			PartChapter chapter = new PartChapter();
			chapter.setTitle("第" + i + "章");
			chapter.setId(i);
			chapter.setIsFree(1);
			chapter.setIndex(i);
			chapter.setPath(manager.getChapterPath(ReaderPathUtil.getPartBookDir(this.bookInfo.getDefaultPid()), this.bookInfo.getDefaultPid(), chapter.getId(), 1));
			chapterList.add(chapter);

			PartBook.PartNavPoint partPoint = new PartBook.PartNavPoint();
			partPoint.setChapterId(chapter.getId());
			partPoint.setIsFree(chapter.getIsFree());
			partPoint.setFullSrc(manager.getChapterPath(ReaderPathUtil.getPartBookDir(this.bookInfo.getDefaultPid()), this.bookInfo.getDefaultPid(), chapter.getId(), 1));
			partPoint.setLableText(chapter.getTitle());
			navPointList.add(partPoint);
		}
		this.chapterListener.onGetSuccess(1, 5, volumeList, chapterList, navPointList);
		return null;
	}

	/**
	 * PartChapterManager's listener is reset only when it equals this book's own ChapterListener,
	 * so a listener set by another book stays in place.
	 */
	@Override
	public final void destroy() {
		super.destroy();

		PartBookParams.ChapterLoadListener listener = PartChapterManager.getIntance(this.context).getListener();
		if ((listener != null) && (listener.equals(this.chapterListener))) {
			PartChapterManager.getIntance(this.context).resetListener();
		}
	}

	/**
	 * Uses the chapter's container when it already lists images; otherwise jniWrap reads the image
	 * list from the chapter path into a new container, which is stored on the chapter even when
	 * empty, so an empty result is read again next time. Returns 0 when no images are found.
	 */
	@Override
	public int getChapterPageCount(Chapter navPoint) {
		int pageCount = 0;

		int getFromCache = 0;
		PartChapter partChapter = (PartChapter) navPoint;
		ImageFileContainer container = partChapter.getContainer();
		if ((container != null) && (container.GetImageFileList().size() > 0)) {
			getFromCache = 1;
			printLog("get page count from cache");
			pageCount = container.GetImageFileList().size();
		}

		if (getFromCache == 0) {
			printLog("get page count from native");
			ImageFileContainer c = new ImageFileContainer();
			this.jniWrap.getImgUrlListArrays(navPoint.getPath(), c);
			List imgList = c.GetImageFileList();
			if ((imgList != null) && (imgList.size() > 0)) {
				pageCount = imgList.size();
			}
			partChapter.setContainer(c);
		}
		printLog("getChapterPageCount path=" + navPoint.getPath() + ",pagecount = " + pageCount);
		return pageCount;
	}

	@Override
	protected void loadChapters(List<Chapter> chapterList, int startIndex) {
	}

	/**
	 * Callbacks reach the book through the enclosing instance ComicsPartBook.this.
	 */
	private final class ChapterListener implements PartBookParams.ChapterLoadListener {
		ChapterListener(ComicsPartBook pComicsPartBook) {
		}

		@Override
		public void onGetSuccess(int startIndex, int chapterCount, List<Book.BaseNavPoint> volumeList, List<Chapter> chapterList, List<Book.BaseNavPoint> navPointList) {
			if ((chapterList == null) || (chapterList.size() == 0)) {
				onReadFailed(-111);
			} else {
				BookShelfItem item = (BookShelfItem) ComicsPartBook.this.bookInfo;

				int targetChapterId = item.getTargetChapterId();
				// A target id selects the chapter at its position, for example ids 0 to 4 and
				// target 3 give chapter index 3 with element 0; -1 picks the first chapter; an id
				// not in the list leaves the read chapter unchanged.
				if (targetChapterId != -1) {
					for (int i = 0; i < chapterList.size(); i++) {
						PartChapter tmp = (PartChapter) chapterList.get(i);
						if (targetChapterId == tmp.getId()) {
							ComicsPartBook.this.bookInfo.initChapterIndexAndElementIndex(i, 0);
							ComicsPartBook.this.bookInfo.setReadChapter(tmp);
							break;
						}
					}
				} else if (chapterList.size() > 0) {
					ComicsPartBook.this.bookInfo.setReadChapter((Chapter) chapterList.get(0));
				}
				ComicsPartBook.this.prepareOpen();
				ComicsPartBook.this.jniWrap.openFile(null, 1, null);

				// Index order is the last chapter position, 4 for the five chapters loadBook
				// creates.
				item.setIndexOrder(chapterList.size() - 1);

				ComicsPartBook.this.book.setChapterList(chapterList);
				ComicsPartBook.this.book.setNavPointList(navPointList);
				((ComicsBook) ComicsPartBook.this.book).setVolumeList(volumeList);

				ComicsPartBook.this.initBook(ComicsPartBook.this.book);

				boolean loadOK = ComicsPartBook.this.isBookLoaded();
				boolean canFlyLeaf = false;

				ComicsPartBook.this.handleChapterList(chapterList, canFlyLeaf, loadOK);
			}
		}

		@Override
		public void onGetFailed(int startIndex, String error) {
			onReadFailed(-111);
		}
	}

	/**
	 * Takes draw tasks one at a time, runs each on the executor and waits for it, calling the
	 * task's DrawTaskCallback before and after.
	 */
	public static final class PageDrawThread extends BaseTaskManager {
		@Override
		protected int getMaxQueueSize() {
			return 5;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void run() {
			while (true) {
				if (!isRun()) {
					return;
				}
				try {
					new StringBuilder("luxu 1 DptaskM  Queue.size() = ").append(getTaskSize());
					this.currentTask = null;
					// Blocks until a task arrives; an interrupt here ends the thread through the
					// InterruptedException catch below.
					PageDrawTask task = (PageDrawTask) this.taskQueue.take();
					new StringBuilder("luxu 2 DptaskM  Task = ").append(task.getTaskKey());
					DrawTaskCallback listener = task.getListener();
					// prepareTask runs before submission, so drawTasking is already true while the
					// bitmap is decoded.
					listener.prepareTask(task.getTaskKey(), task.getBitmap());
					this.currentTask = task;
					Future future = this.executor.submit(task);
					// Waiting on the future keeps drawing serial. An interrupt or failure in get
					// is caught here and does not end the thread; task still refers to the queued
					// object, so the callbacks below see its bitmap and result as they are.
					try {
						task = (PageDrawTask) future.get();
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						new StringBuilder("luxu 3 DptaskM  Task = ").append(task.getTaskKey()).append(", [ ").append(task.getResult().statusCode).append(", ").append(task.getResult().statusMsg).append(" ]");
					} catch (Exception e) {
						e.printStackTrace();
					}
					// onTask and finishTask each have their own try, so a failing onTask still
					// lets finishTask clear drawTasking and complete a pending abort.
					try {
						listener.onTask(task.getTaskKey(), task.getBitmap(), task.getResult());
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						listener.finishTask(task.getTaskKey(), task.getBitmap());
					} catch (Exception e) {
						e.printStackTrace();
					}
					this.currentTask = null;
				} catch (InterruptedException e) {
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Like the draw loop but without prepare or finish callbacks; the loop condition rechecks
	 * isRun before each task.
	 */
	public static final class PageSizeThread extends BaseTaskManager {
		@Override
		protected int getMaxQueueSize() {
			return 5;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void run() {
			while (isRun()) {
				try {
					new StringBuilder("luxu 1 PstaskM  Queue.size() = ").append(getTaskSize());
					this.currentTask = null;
					// Any exception here, an interrupt while waiting included, is printed and the
					// loop goes on while isRun holds; a failed task never reaches its listener, so
					// its callback stays in pageSizeCallbacks.
					PageSizeTask task = (PageSizeTask) this.taskQueue.take();
					this.currentTask = task;
					new StringBuilder("luxu 2 PstaskM  task = ").append(task);
					Future future = this.executor.submit(task);
					task = (PageSizeTask) future.get();
					new StringBuilder("luxu 3 PstaskM  task = ").append(task);
					// The result passed is always a fresh PDFWrap.Result, so listeners get its
					// default status.
					task.getListener().onPageSize(task.getIndexKey(), task.getPageSize(), new PDFWrap.Result());
					this.currentTask = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Measures one page by decoding its image and reading the bitmap's width and height.
	 */
	public static final class PageSizeTask extends BaseTask<PageSizeTask> {
		private PageKeys.IndexKey indexKey;
		private PdfDocument.PageSize pageSize;
		private PageSizeCallback listener;
		private ComicsPartBook owner;

		public PageSizeTask(ComicsPartBook ownerWrapper, PageKeys.IndexKey indexKey, PageSizeCallback listener) {
			this.owner = ownerWrapper;
			this.indexKey = indexKey;
			this.listener = listener;
		}

		public int getPageIndex() {
			return this.indexKey.getPageIndex();
		}

		public PdfDocument.PageSize getPageSize() {
			return this.pageSize;
		}

		public PageKeys.IndexKey getIndexKey() {
			return this.indexKey;
		}

		public PageSizeCallback getListener() {
			return this.listener;
		}

		@Override
		public PageSizeTask processTask() {
			Bitmap b = ComicsPartBook.CreateBitmapByIndex(this.indexKey.getPageIndex(), this.owner);
			// pageSize stays null when the image cannot be created.
			if (b != null) {
				this.pageSize = new PdfDocument.PageSize(b.getWidth(), b.getHeight());
			}
			return this;
		}

		@Override
		public String toString() {
			return "PageTask[ " + this.indexKey + " ]";
		}
	}

	/**
	 * Draws one page into a bitmap for its TaskKey.
	 */
	public static final class PageDrawTask extends BaseTask<PageDrawTask> {
		private PdfDocument.DrawTaskCallback listener;
		private Bitmap bitmap;
		private PageKeys.TaskKey taskKey;
		private PDFWrap.Result result;
		private ComicsPartBook owner;

		public PageDrawTask(ComicsPartBook ownerWrapper, PageKeys.TaskKey taskKey, PdfDocument.DrawTaskCallback listener) {
			this.owner = ownerWrapper;
			this.taskKey = taskKey;
			this.listener = listener;
		}

		public Bitmap getBitmap() {
			return this.bitmap;
		}

		public PageKeys.TaskKey getTaskKey() {
			return this.taskKey;
		}

		public PdfDocument.DrawTaskCallback getListener() {
			return this.listener;
		}

		public PDFWrap.Result getResult() {
			return this.result;
		}

		@Override
		public boolean equals(Object o) {
			if ((o != null) && ((o instanceof PageDrawTask))) {
				PageDrawTask task = (PageDrawTask) o;
				return this.taskKey.equals(task.getTaskKey());
			}
			return false;
		}

		@Override
		public PageDrawTask processTask() throws Exception {
			this.bitmap = ComicsPartBook.CreateBitmapByIndex(this.taskKey.getPageIndex(), this.owner);
			this.result = new PDFWrap.Result();
			return this;
		}

		@Override
		public String toString() {
			return "[Task]" + this.taskKey.toString();
		}
	}
}
