/*
 * Runs a full-screen comics reader on top of a shared ComicsApp engine. onReadCreateImpl wires the
 * reader view, read session, bookmark set, menu and brightness panel, and picks the orientation
 * from the one saved at the last exit. Handler message 1 then starts the engine task, builds the
 * adapter and restores the saved scale, display mode, chapter and page. onReadPauseImpl writes
 * those same values back into readInfo. Reader-view callbacks toggle the menu, hide panels, flip
 * bookmarks and load the next chapter once the last image is reached. Back presses close, in
 * order, the menu, then the brightness panel, and only then request an abort, after which menu
 * toggling stops.
 */
package com.dangdang.reader.dread;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.dangdang.reader.common.utils.DateFormatter;
import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.dread.core.base.ReaderController;
import com.dangdang.reader.dread.core.base.ReaderController.ComposingCallback;
import com.dangdang.reader.dread.core.base.ComposingAborter.AbortListener;
import com.dangdang.reader.dread.core.epub.ReadPopupWindow.DismissCallback;
import com.dangdang.reader.dread.format.Book;
import com.dangdang.reader.dread.format.Chapter;
import com.dangdang.reader.dread.format.comics.part.BasePartComicsReaderView;
import com.dangdang.reader.dread.format.comics.part.ComicsApp;
import com.dangdang.reader.dread.format.comics.part.ComicsController;
import com.dangdang.reader.dread.format.comics.part.PartComicsAdapter;
import com.dangdang.reader.dread.format.comics.part.PartComicsReaderView;
import com.dangdang.reader.dread.format.comics.part.ReadInfo;
import com.dangdang.reader.dread.format.comics.part.ReadSession;
import com.dangdang.reader.dread.format.ContainerFactory.ChapterContainer;
import com.dangdang.reader.dread.format.part.PartChapter;
import com.dangdang.reader.dread.format.pdf.MarkPageHandle;
import com.dangdang.reader.dread.service.BookMarkDao;
import com.dangdang.reader.dread.view.ComicsSettingWindow;
import com.dangdang.reader.dread.view.ReadMenuView;
import com.dangdang.reader.dread.view.ReadSeekBar;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.utils.DRUiUtility;
import com.dangdang.zframework.view.DDTextView;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

public class PartComicsReadActivity extends PubReadActivity implements
			BasePartComicsReaderView.ReaderTapListener {
	
	PartComicsReaderView readerView;
	private ReadSession readSession;
	ReadInfo readInfo;
	ComicsApp comicsApp;
	PartComicsAdapter comicsAdapter;
	
	ReadMenuView menuView;
	ComicsSettingWindow brightnessPanel;
	
	private BookMarkDao markService;
	
	/**
	 * Set in onReadCreateImpl, onReadDestroyImpl and onStop respectively, each from
	 * System.currentTimeMillis().
	 */
	private long startTime, destroyTime, stopTime;
	private int screenWidth = 0, screenHeight = 0;
	/**
	 * 1 for portrait, 2 for landscape, matching Configuration's orientation constants; saved as
	 * the exit orientation on pause.
	 */
	int orientationMode;
	int pageTurnCount = 0;
	int lightMode = 0;
	Handler handler;
	
	/**
	 * Set when the back key goes down here, so onKeyUp only acts on a back press whose down event
	 * this activity also received.
	 */
	private boolean backKeyDown = false;
	
	/**
	 * Holds the activity weakly, so a queued message cannot keep a finished activity reachable; a
	 * message that arrives after collection is dropped.
	 */
	private static final class ReadHandler extends Handler {
		private final WeakReference<PartComicsReadActivity> activityRef;
		ReadHandler(PartComicsReadActivity activity) {
			activityRef = new WeakReference<PartComicsReadActivity>(activity);
		}

		@Override
		public final void handleMessage(Message msg) {
			PartComicsReadActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}
			super.handleMessage(msg);
			try {
				switch (msg.what) {
				// Restores the last reading state once the engine is ready; onDestroy and exitRead
				// remove pending what-1 messages so this never runs after teardown.
				case 1:
					activity.comicsApp.startTask();
					activity.readerView.setVisibility(View.VISIBLE);
					
					// The session's image count comes from the controller's page count before the
					// adapter that reads from it is built.
					activity.readSession.setImageCount(activity.comicsApp.getController().getPageCount());
					activity.comicsAdapter = new PartComicsAdapter(activity);
					activity.comicsAdapter.setController(activity.comicsApp.getController());
					
					activity.readerView.setAdapter(activity.comicsAdapter);
					activity.comicsApp.setPartComicsAdapter(activity.comicsAdapter);
					activity.readerView.setmReaderViewTapListener(activity);
					activity.applyBackground();
					
					// The saved scale is never restored below 1.0: a saved 0.0 becomes 1.0, while
					// a saved 2.5 stays 2.5.
					float lastScale = Math.max(activity.readInfo.getLastScale(), 1.0f);
					
					activity.readerView.setScale(lastScale, new Point(0, 0), 0);
					
					//重新设置阅读模式
					int lastMode = activity.readInfo.getLastMode();
					activity.readerView.changeDisplayMode(lastMode);
					int pageIndex = activity.readInfo.getPageIndex();
					
					// 先跳到文件的指定的章节
					Chapter chapter = activity.readInfo.getReadChapter();
					if (chapter == null ) {
						activity.showToast("无目标章节");
					}
					pageIndex = activity.readInfo.getPageIndex();
					// A negative saved page index such as -1 is clamped to 0, the chapter's first
					// page.
					pageIndex = pageIndex >= 0 ? pageIndex : 0;
					activity.comicsApp.getController().gotoPage(chapter, pageIndex);
					break;

				}
			} catch (Exception e) {
				// Any exception during the restore is only logged, leaving the view in whatever
				// state the steps before it reached.
				LogM.e(activity.TAG, e.toString());
			}
		}
	}

	/**
	 * Passed to initApp below; abortListener is handed to requestAbort by abortReading.
	 */
	final ComposingCallback appListener = new PartComicsParseListener(this);

	/**
	 * Set once abortReading runs and never cleared here; toggleMenu returns early while it is
	 * true.
	 */
	private boolean abortRequested = false;
	final AbortListener abortListener = new PartComicsAbortListener(this);

	final View.OnClickListener clickListener = new PartComicsClickListener(this);

	final SeekBar.OnSeekBarChangeListener seekBarListener = new PartComicsSeekBarListener(this);
	
	private DismissCallback dismissListener = new PartComicsDismissListener(this);
	
	DDTextView numTipView;
	ReadSeekBar readSeekBar;

	@Override
	public void onReadCreateImpl(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DRUiUtility.getUiUtilityInstance().DontKeepContext(this);

		
		handler = new ReadHandler(this);
		setContentView(R.layout.part_comics_read);
		
		rootLayout = (ViewGroup) findViewById(R.id.read_comics_layout);
		readerView = (PartComicsReaderView) findViewById(R.id.read_comics_readerview);
		
		ReaderConfig.getConfig().initContext(PartComicsReadActivity.this);

		// The size is measured in the orientation current at creation and passed to initApp before
		// any orientation change requested below.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;

		comicsApp = ComicsApp.getComicsApp();
		comicsApp.initApp(this, readerView, screenWidth, screenHeight, appListener);
		
		
		readInfo = comicsApp.getReadInfo();
		// The session returned here supplies the chapter list for progress, the menu and the seek
		// bar.
		readSession = comicsApp.startRead(readInfo);
		
		startTime = System.currentTimeMillis();
		
		markService = new BookMarkDao(this);
		
		// Bookmarked page numbers for this product go into the MarkPageHandle singleton, which
		// onTapMarkArea and toggleMenu later query.
		HashSet<Integer> markPageSet = markService.getBookMarkSet(readInfo.getProductId());
		
		comicsApp.setMarkService(markService);
		MarkPageHandle.getHandle().setMarkPage(markPageSet);
		
		
		if (menuView == null) {
			menuView = new ReadMenuView(this);
		}
		menuView.setOnClickListener(clickListener);
		menuView.setOnReadSeekBarChangeListener(seekBarListener);
		menuView.init();
		
		if (brightnessPanel == null) {
			brightnessPanel = new ComicsSettingWindow(this);
			brightnessPanel.setOnDismissCallBack(dismissListener);
		}
		brightnessPanel.setLightSeekListener(lightSeekListener);
		brightnessPanel.setOnClickListener(clickListener);
		
		//横屏显示漫画
		if (getOrientation() == Configuration.ORIENTATION_PORTRAIT && getOrientation() != (readInfo.getExitOrientation())) {
				orientationMode = 2;
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				menuView.ChangeOrientation(orientationMode);
		}else{
			orientationMode = getOrientation() == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
		}
		
		// Night mode maps to 1 and day mode to 0.
		menuView.ChangeLightMode(ReaderConfig.getConfig().isNightMode() ? 1:0);
	}

	@Override
	public void onReadPauseImpl() {
		// With no session there is nothing to save, so readInfo keeps its earlier values.
		if (readSession != null) {
			//获取当前的整本书阅读进度
			final float progressFloat = getProgressFloat();
			readInfo.setProgressFloat(progressFloat);
			// 获取当前页号、章节索引和缩放比例

			readInfo.setPageIndex(readerView.getCurrentPageIndex());
			readInfo.setChapterIndex(readerView.getCurrentChapterIndex());
			readInfo.setLastScale(readerView.getCurrentScale());
			readInfo.setLastMode(readerView.getCurrentDisplayMode());
			//当前屏幕的方向
			readInfo.setExitOrientation(orientationMode);
				
			//生成阅读进度对象
			readInfo.getProductId();
			// Built last, after page, chapter, scale, mode and orientation have all been stored.
			readInfo.buildProgressInfo();
		}
	}
	
	//获取阅读进度
	public float getProgressFloat(){
		// Progress is counted by chapters, not images: chapter index 3 of 8 gives 100 * 3 / 8 =
		// 37.5, passed to retainDecimal with 1. Index 0 or an empty list leaves 0.
		float process = 0.0f;
		List<Chapter> chapterList = readSession.getChapterList();
		if(chapterList != null && chapterList.size() > 0){
			try{
			int chapterIndex = readerView.getCurrentChapterIndex();
			if(chapterIndex > 0){
				process = DateFormatter.retainDecimal(100f * chapterIndex / chapterList.size(),1);
			}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return process;
	}
	

	@Override
	public void onReadResumeImpl() {
		printLog(" onResume() ");
		setFullScreen(true);
	}



	@Override
	protected void onDestroy() {
		// Drops a pending restore message so it cannot run against a destroyed activity.
		removeHandlerMessages();
		super.onDestroy();
	}
	

	final void removeHandlerMessages() {
		handler.removeMessages(1);
	}

	@Override
	public void onReadDestroyImpl() {
		destroyTime = System.currentTimeMillis();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			backKeyDown = true;
			break;
		}
		// Every key press is consumed here; only back is recorded, and the real handling happens
		// on key up.
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			toggleMenu();
			break;
		case KeyEvent.KEYCODE_BACK:
			// A back key-up without a matching key-down seen here is ignored.
			if (backKeyDown) {
				backKeyDown = false;
			}else{
				break;
			}
			//处理隐藏菜单
			if(needHideMenu()){
				break;
			}
			boolean dialogShowing = false;
			if (brightnessPanel != null && brightnessPanel.isShowing()) { // 亮度设置
				brightnessPanel.hide();
				setFullScreen(true);
				dialogShowing = true;
			}
			if (dialogShowing) {
				break;
			}
			// 退出阅读
			readerView.abortScroller();
			// Only reached when neither the menu nor the brightness panel was open.
			abortReading();
			break;
		}
		return true;
	}
	@Override
	public void onStop() {
		super.onStop();
		stopTime = System.currentTimeMillis();
	}

	@Override
	protected boolean isMenuShow(){
		return menuView != null && menuView.isShow();
	}
	@Override
	protected boolean needHideMenu() {
		boolean hidden = false;
		if(isMenuShow()){
			menuView.hideAllMenu();
			setFullScreen(true);
			hidden = true;
		}
		// The force-not-fullscreen flag is cleared whether or not the menu was actually showing.
		getActivityWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		return hidden;
	}

	@Override
	public void onMoveToChild(int i) {
		// Only logs the index; the image list it fetches is not used.
		comicsApp.getBookManager().getImageList();
		
		printLog("onMoveToChild"+" i = " + i);
		
	}

	@Override
	public void onGetView(int pager) {
		List<String> list = comicsApp.getBookManager().getImageList();
		ComicsController controller = comicsApp.getController();
		String imageFile = list.get(pager);
		// Linear scan over the chapters: the first one whose container lists this image becomes
		// the controller's current chapter. Chapters without a container are skipped.
		for (int i = 0; i < getBook().getChapterList().size(); i++) {
			PartChapter chapter = (PartChapter) getBook().getChapterList().get(i);
			ChapterContainer container = chapter.getContainer();
			if(container != null && container.GetImageFileList().contains(imageFile)){
				controller.setCurrentChapter(chapter);
				break;
			}
		}

		// Reaching the last loaded image, for example pager 19 in a list of 20, loads the
		// following chapter if there is one.
		if (list.size() > 0 && list.size() - 1 == pager) {
			// 已经到一章结尾，读取后一章
			Chapter nChapter = controller.getPrevOrNextChapter(ReaderController.DPageIndex.Next, controller.getCurrentChapter());
			printLog("onGetView Next"+" nChapter" + nChapter);
			if (nChapter != null) {
				controller.loadChapter(nChapter, ReaderController.DChapterIndex.Next);
			}
		}
		
	}

	@Override
	public void onTapMainDocArea() {
		toggleMenu();
		hideBrightnessPanel();
	}

	@Override
	public void onDocMotion() {
		if(isMenuShow()){
			needHideMenu();
			menuView.hideAllMenu();	
		}
		hideBrightnessPanel();
	}

	@Override
	public void onHit(BasePartComicsReaderView.Hit item) {
		
	}

	private void hideBrightnessPanel(){
		if (brightnessPanel != null && brightnessPanel.isShowing()) {
			brightnessPanel.hide();
		}
	}

	@Override
	public void onTapMarkArea(int currentPage) {
		// A marked page is unmarked and an unmarked page is marked.
		boolean addMark = !MarkPageHandle.getHandle().isMark(currentPage);
		comicsApp.getController().addOrDeleteMark(addMark,currentPage);
	}

	@Override
	public boolean isMainMenuShow() {
		// Besides reporting, this closes whichever of the menu or brightness panel is open, and
		// returns true only when it closed something.
		if (isMenuShow()) {
			needHideMenu();
			menuView.hideAllMenu();
			return true;
		}
		if (brightnessPanel != null && brightnessPanel.isShowing()) {
			brightnessPanel.hide();
			return true;
		}
		return false;
	}


	final int getOrientation() {
		return getResources().getConfiguration().orientation;
	}


	/**
	 * The flag is set before the request, so taps arriving while the abort is pending do not
	 * reopen the menu.
	 */
	final void abortReading() {
		if (comicsApp != null) {
			abortRequested = true;
			comicsApp.requestAbort(abortListener);
		}

	}

	final void toggleMenu() {
		if(abortRequested){
			return;
		}
		if (isMenuShow()) {
			needHideMenu();
			menuView.hideAllMenu();
			setFullScreen(true);
		}else{
			if(brightnessPanel != null){
				brightnessPanel.hide();
			}
			if(menuView != null){
				// Kept off full screen while the menu is visible; needHideMenu clears this flag
				// again.
				getActivityWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				menuView.showMenu(rootLayout,MarkPageHandle.getHandle().isMark(readerView.getCurrentPageIndex()),true,true);
				numTipView = menuView.getCurrentNumTipView();
				readSeekBar = menuView.getReadSeekBarView();
				
				List<Chapter> chapterList = readSession.getChapterList();
				int sumPagers = 0;
				if(chapterList != null && chapterList.size() > 0){
					sumPagers = chapterList.size();
				}
				// The counter and seek bar count chapters: current chapter at list index 2 of 5
				// shows "3/5", with max 5 and progress 3.
				int currentPage = chapterList.indexOf(comicsApp.getController().getCurrentChapter()) + 1;
				numTipView.setText(currentPage + "/" + sumPagers);
				readSeekBar.setMax(sumPagers);
				readSeekBar.setProgress(currentPage);
				
				setFullScreen(false);
			}
		}
	}

	// 跳转到上一章或下一章
	void turnChapter(boolean next) {
		PartChapter currentChapter = (PartChapter) comicsApp.getController().getCurrentChapter();
		List<Chapter> chapterList = getBook().getChapterList();
		if (currentChapter != null && chapterList != null && chapterList.size() > 0) {
			// Moves one chapter and opens its first page; at the first chapter going back gives -1
			// and nothing happens. It relies on readSeekBar having been assigned by toggleMenu.
			int index = chapterList.indexOf(currentChapter);
			if (next) {
				index++;
			} else {
				index--;
			}
			if (index >= 0 && index <= chapterList.size() - 1) {
				comicsApp.getController().gotoPage(chapterList.get(index), 0);
				readSeekBar.setProgress(index + 1);
			}
		}
	}

	/** The book's chapters, as the engine read them. */
	final Book getBook() {
		return comicsApp.getBook();
	}

	/** The page's background and the screen's light follow the day or night mode. */
	final void refreshLight() {
		applyBackground();
		updateBrightness();
	}

	void exitRead() {
		// Pending restore messages are removed before finishing, so none runs once the activity is
		// closing.
		removeHandlerMessages();
		finish();
	}

	void showBrightnessPanel() {
		if (!brightnessPanel.isShowing()) {
			menuView.hideAllMenu();
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			brightnessPanel.show(rootLayout);
			// Display mode 1 is horizontal paging and 0 is vertical, as used by the two switch
			// methods below.
			brightnessPanel.setHorizontalPage(readerView.getCurrentDisplayMode() == 1);
		}
	}

	// 切换为横向翻页
	void switchToHorizontalMode() {
		if (readerView.getCurrentDisplayMode() != 1) {
			brightnessPanel.setHorizontalPage(true);
			readerView.changeDisplayMode(1);
			brightnessPanel.hide();
		}
	}

	// 切换为纵向翻页
	void switchToVerticalMode() {
		if (readerView.getCurrentDisplayMode() != 0) {
			brightnessPanel.setHorizontalPage(false);
			readerView.changeDisplayMode(0);
			brightnessPanel.hide();
		}
	}

	void switchToPortrait() {
		if (Configuration.ORIENTATION_PORTRAIT != getOrientation()) {
			// Updated before the request, so a pause triggered by the rotation saves the new
			// orientation.
			orientationMode = 1;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	void switchToLandscape() {
		if (getOrientation() != Configuration.ORIENTATION_LANDSCAPE) {
			orientationMode = 2;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	public void openDMClickEvent(int position) {
		snapToScreen(DirectoryMarkNoteActivity.class);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(menuView != null){
			// Open menus and panels are hidden before the reader view lays out for the new
			// orientation.
			menuView.hideAllMenu();
		}
		hideBrightnessPanel();
		readerView.setOrientation(getOrientation());
	}
}
