/*
 * Runs a comic-book reader screen. On creation it measures the screen, starts the shared ComicsApp
 * on the reader view, restores the saved reading state and bookmarks, and builds the menu and
 * settings window. initReaderView later attaches the page adapter and restores the last scale,
 * display mode and page. On pause, the current page, chapter, scale, mode, orientation and
 * progress are written back into readInfo. The listener fields receive this activity and reach its
 * package-private fields and methods, and abortReading sets a flag that makes toggleMenu do
 * nothing from then on.
 */
package com.dangdang.reader.dread;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.dangdang.reader.common.base.BuyHandle;
import com.dangdang.reader.common.utils.DateFormatter;
import com.dangdang.reader.common.data.ShelfBook;
import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.dread.core.base.ReaderController.ComposingCallback;
import com.dangdang.reader.dread.core.base.ComposingAborter.AbortListener;
import com.dangdang.reader.dread.core.epub.ReadPopupWindow.DismissCallback;
import com.dangdang.reader.dread.format.comics.BookReadInfo;
import com.dangdang.reader.dread.format.comics.ComicsApp;
import com.dangdang.reader.dread.format.comics.ComicsPageAdapter;
import com.dangdang.reader.dread.format.comics.ComicsPageInfo;
import com.dangdang.reader.dread.format.comics.ComicsReaderView;
import com.dangdang.reader.dread.format.pdf.BasePdfReaderView;
import com.dangdang.reader.dread.format.pdf.MarkPageHandle;
import com.dangdang.reader.dread.service.BookMarkDao;
import com.dangdang.reader.dread.view.ComicsSettingWindow;
import com.dangdang.reader.dread.view.ReadMenuView;
import com.dangdang.reader.dread.view.ReadSeekBar;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.utils.DRUiUtility;
import com.dangdang.zframework.view.DDTextView;

import java.util.HashSet;

public class ComicsReadActivity extends PubReadActivity implements BasePdfReaderView.ReaderViewListener {

	ComicsPageAdapter adapter;

	ComicsReaderView readerView;

	ComicsApp comicsApp;
	
    DDTextView numTipView;

    ReadSeekBar seekBar;

	BookReadInfo readInfo;
	
	ComicsPageInfo pageInfo;
	/**
	 * Uses 1 for portrait and 2 for landscape, matching the values of
	 * Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE, and is saved as the exit
	 * orientation on pause.
	 */
	int orientation;

	private long startTime;
	private long destroyTime;
	private long stopTime;

	ReadMenuView menu;
	ComicsSettingWindow settingsPanel;

	private BookMarkDao markService;

	private int screenWidth = 0;
	private int screenHeight = 0;
	/**
	 * Passed to menu.ChangeLightMode by applyLightMode; onReadCreateImpl itself uses 1 for night
	 * mode and 0 otherwise.
	 */
	int lightMode = 0;

	/**
	 * Each listener is built with this activity so it can call back into the package-private
	 * methods below.
	 */
	final Handler uiHandler = new ComicsHandler(this);
	final ComposingCallback readerListener = new ComicsComposingListener(this);
	/**
	 * Set by abortReading and not cleared anywhere in this class, so once an abort is requested
	 * toggleMenu returns immediately.
	 */
	private boolean abortRequested = false;
	final AbortListener abortListener = new ComicsAbortListener(this);
	final View.OnClickListener menuClickListener = new ComicsReadClickListener(this);
	final SeekBar.OnSeekBarChangeListener seekBarListener = new ComicsReadSeekBarListener(this);
	private DismissCallback dismissCallback = new ComicsReadDismissListener(this);

	@Override
	public void onReadCreateImpl(Bundle savedInstanceState) {
		// Fullscreen is set before setContentView so the first layout pass already has no status
		// bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DRUiUtility.getUiUtilityInstance().DontKeepContext(this);
		setContentView(R.layout.comics_read);

		rootLayout = (ViewGroup) findViewById(R.id.read_comics_layout);
		readerView = (ComicsReaderView) findViewById(R.id.read_comics_readerview);

		ReaderConfig config = ReaderConfig.getConfig();
		config.initContext(this);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Pixel size at creation time, handed to initApp; it is not remeasured on rotation here.
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		comicsApp = ComicsApp.getComicsApp();
		comicsApp.initApp(this, readerView, screenWidth, screenHeight, readerListener);

		readInfo = comicsApp.getReadInfo();
		
		// The returned page info has no image count yet; initReaderView fills it in once the
		// controller knows the page count.
		pageInfo = comicsApp.startRead(readInfo);
		this.startTime = System.currentTimeMillis();

		markService = new BookMarkDao(this);
		// Bookmarked page indexes for this product go into the MarkPageHandle singleton, which the
		// menu and onTapMarkArea consult via isMark.
		HashSet<Integer> bookMarkSet = markService.getBookMarkSet(readInfo.getProductId());
		comicsApp.setMarkService(markService);
		MarkPageHandle handle = MarkPageHandle.getHandle();
		handle.setMarkPage(bookMarkSet);
		if(menu == null)menu = new ReadMenuView(this);
		menu.setOnClickListener(menuClickListener);
		menu.setOnReadSeekBarChangeListener(seekBarListener);
		menu.init();
		if (settingsPanel == null) {
			settingsPanel = new ComicsSettingWindow(this);
			settingsPanel.setOnDismissCallBack(dismissCallback);
		}
		settingsPanel.setLightSeekListener(lightSeekListener);

		settingsPanel.setOnClickListener(menuClickListener);
		// When the device is in portrait and the saved exit orientation differs (for example,
		// saved as 2), landscape is forced. Otherwise the current orientation is adopted: 2 for
		// landscape, 1 for anything else.
		if (getOrientation() == Configuration.ORIENTATION_PORTRAIT 
				&& getOrientation() != readInfo.getExitOrientation()) {
			orientation = 2;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			menu.ChangeOrientation(orientation);
		} else {
			orientation = getOrientation() == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
		}
		
        menu.ChangeLightMode(config.isNightMode() ? 1 : 0);
	}

	/** Sets up the reader view once the comic pages are available. */
	void initReaderView() {
		// The task is started before the controller is asked for its page count.
		comicsApp.startTask();
		readerView.setVisibility(View.VISIBLE);
		// This image count is the denominator for readProgressPercent and the seek bar maximum in
		// toggleMenu.
		pageInfo.setImageCount(comicsApp.getController().getPageCount());
		adapter = new ComicsPageAdapter(this);
		adapter.setController(comicsApp.getController());
		readerView.setAdapter(adapter);
		readerView.setmReaderViewTapListener(this);
		applyBackground();
		// A saved scale below 1 is raised to 1; for example, 0.8 becomes 1.0.
		float scale = Math.max(readInfo.getLastScale(), 1.0f);
		readerView.setScale(scale, new Point(0, 0), 0);
		int lastMode = readInfo.getLastMode();
		readerView.changeDisplayMode(lastMode);
		// jumpToPage does nothing when the saved index is already the current page.
		jumpToPage(readInfo.getPageIndex());
	}

	void closeReader() {
		// Pending handler messages are dropped before finishing, so none are handled for a closing
		// activity.
		cancelPendingMessages();
		finish();
	}

	void showSettingsPanel() {
		// Display mode 1 is the horizontal page mode and 0 the vertical one, as
		// switchToHorizontalPage and switchToVerticalPage show.
		if (!settingsPanel.isShowing()) {
			menu.hideAllMenu();
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			settingsPanel.show(rootLayout);
			settingsPanel.setHorizontalPage(readerView.getCurrentDisplayMode() == 1);
		}
	}

	void switchToHorizontalPage() {
		// Acts only when the mode actually changes, and closes the panel afterwards.
		if (readerView.getCurrentDisplayMode() != 1) {
			settingsPanel.setHorizontalPage(true);
			readerView.changeDisplayMode(1);
			settingsPanel.hide();
		}
	}

	void switchToVerticalPage() {
		if (readerView.getCurrentDisplayMode() != 0) {
			settingsPanel.setHorizontalPage(false);
			readerView.changeDisplayMode(0);
			settingsPanel.hide();
		}
	}

	void switchToPortrait() {
		// toggleMenu flips the menu before its layout is switched and the rotation is requested.
		if (Configuration.ORIENTATION_PORTRAIT != getOrientation()) {
			orientation = 1;
			toggleMenu();
			menu.ChangeOrientation(orientation);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	void switchToLandscape() {
		if (getOrientation() != Configuration.ORIENTATION_LANDSCAPE) {
			orientation = 2;
			toggleMenu();
			menu.ChangeOrientation(orientation);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	void jumpToPage(int pageIndex) {
		if (pageIndex != readerView.getCurrentPageIndex()) {
			readerView.gotoPage(pageIndex);
		}
	}

	@Override
	public void onReadPauseImpl() {
		// A null pageInfo means startRead gave nothing to save, so no state is written.
		if (pageInfo == null) return;

		float progress = readProgressPercent();

		readInfo.setProgressFloat(progress);
		readInfo.setPageIndex(readerView.getCurrentPageIndex());

		readInfo.setChapterIndex(readerView.getCurrentChapterIndex());
		readInfo.setLastScale(readerView.getCurrentScale());
		readInfo.setLastMode(readerView.getCurrentDisplayMode());
		readInfo.setExitOrientation(orientation);
		readInfo.getProductId();
		// Called after every setter so the built progress reflects the values just stored.
		readInfo.buildProgressInfo();
		System.currentTimeMillis();
	}

	private float readProgressPercent() {
		float progressPercent = 0.0f;
		try {
			// The page is one-based and the result is a percent rounded to one decimal; for
			// example, index 4 of 20 images gives 5*100/20 = 25.0. Any exception leaves the value
			// at 0.
			progressPercent = (readerView.getCurrentPageIndex() + 1) * 100f / pageInfo.getImageCount();
			progressPercent = DateFormatter.retainDecimal(progressPercent, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return progressPercent;
	}

	@Override
	public void onReadResumeImpl() {
		printLog(" onResume() ");
		setFullScreen(true);
	}

	@Override
	protected void onDestroy () {
		// Messages are removed before super.onDestroy tears the activity down.
		cancelPendingMessages();
		super.onDestroy();
	}
		  /**
		   * Called by onDestroy, this method removes the pending messages
		   * of the UI handler.
		   */
	final void cancelPendingMessages() {
		// Only messages with what equal to 1 are removed; closeReader also calls this.
		uiHandler.removeMessages(1);
	}

	@Override
	public void onReadDestroyImpl() {
		this.destroyTime = System.currentTimeMillis();
		// Releases the shared ComicsApp started in onReadCreateImpl.
		comicsApp.destroy();
	}

	/**
	 * Set on key-down so that onKeyUp reacts only to a back press whose down event reached this
	 * activity.
	 */
	private boolean backKeyPressed = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			backKeyPressed = true;
			break;
		}
		// Every key-down is consumed, whatever the key.
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (backKeyPressed) {
				backKeyPressed = false;
			} else {
				break;
			}
			// Each back press does only the first applicable step: hide the menu, else hide the
			// settings panel, else stop scrolling and request an abort.
			if (needHideMenu()) {
				break;
			}
			if (settingsPanel != null && settingsPanel.isShowing()) {
				settingsPanel.hide();
				setFullScreen(true);
				break;
			}
			readerView.abortScroller();
			abortReading();
			break;
		case KeyEvent.KEYCODE_MENU:
			toggleMenu();
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public void onStop() {
		super.onStop();
		this.stopTime = System.currentTimeMillis();
	}

	@Override
	protected boolean isMenuShow() {
		return menu != null && menu.isShow();
	}

	@Override
	protected boolean needHideMenu() {
		// The force-not-fullscreen flag is cleared even when no menu was showing; the result is
		// true only when the menu was hidden.
		boolean onHide = false;
		if (isMenuShow()) {
			menu.hideAllMenu();
			setFullScreen(true);
			onHide = true;
		}
		getActivityWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		return onHide;
	}

	@Override
	public void onHit(BasePdfReaderView.Hit item) {
	}

	@Override
	public void onTapMainDocArea() {
		toggleMenu();
		hideSettingsPanel();
	}

	@Override
	public void onDocMotion() {
		if (isMenuShow()) {
			needHideMenu();
			menu.hideAllMenu();
		}
		hideSettingsPanel();
	}

	@Override
	public void onMoveToChild(int pageNumber) {

	}

	private void hideSettingsPanel() {
		if (settingsPanel != null && settingsPanel.isShowing()) {
			settingsPanel.hide();
		}
	}

	@Override
	public void onTapMarkArea(int pageIndex) {

		MarkPageHandle handle = MarkPageHandle.getHandle();
		// Toggles the mark: an unmarked page is added and a marked one deleted.
		boolean isMark = !handle.isMark(pageIndex);
        comicsApp.getController().addOrDeleteMark(isMark, pageIndex);
	}

	@Override
	public boolean isMainMenuShow() {
		// Hides the menu, or failing that the settings panel, and returns true only if something
		// was hidden.
		boolean onHide = false;
		if (isMenuShow()) {
			needHideMenu();
			menu.hideAllMenu();
			onHide = true;
		} else if (settingsPanel != null && settingsPanel.isShowing()){
			settingsPanel.hide();
			onHide = true;
		}
		
		return onHide;
	}

	final int getOrientation() {
		return getResources().getConfiguration().orientation;
	}

	final void abortReading() {
		if (comicsApp != null) {
			// The flag is set before the request so that no menu can reopen while the abort is in
			// progress.
			abortRequested = true;
			comicsApp.requestAbort(abortListener);
		}
	}

	final void toggleMenu() {
		if (abortRequested) {
			return;
		}
		if (isMenuShow()) {
			this.needHideMenu();
			this.menu.hideAllMenu();
			setFullScreen(true);
		} else {
			if (settingsPanel != null) {
				settingsPanel.hide();
			}
			if (menu != null) {
				// Forcing non-fullscreen makes room for the menu bars.
				getActivityWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				// last argument: a DD book that is not held in full
				menu.showMenu(rootLayout, MarkPageHandle.getHandle().isMark(readerView.getCurrentPageIndex()), readInfo.isDDBook(),
						readInfo != null && readInfo.isDDBook()
								&& readInfo.getTryOrFull() != ShelfBook.TryOrFull.INNER_FULL.ordinal()
								&& readInfo.getTryOrFull() != ShelfBook.TryOrFull.FULL.ordinal()
								&& readInfo.getTryOrFull() != ShelfBook.TryOrFull.MONTH_FULL.ordinal()
								&& readInfo.getTryOrFull() != ShelfBook.TryOrFull.GIFT_FULL.ordinal());
				numTipView = menu.getCurrentNumTipView();
				seekBar = menu.getReadSeekBarView();
				// The seek bar and label are one-based; for example, index 0 of 30 pages shows
				// "1/30" with progress 1 and max 30.
				int totalPageNum = pageInfo.getImageCount();
				int currentPageIndex = readerView.getCurrentPageIndex();
				numTipView.setText((currentPageIndex + 1) + "/" + totalPageNum);
				seekBar.setMax(totalPageNum);
				seekBar.setProgress(currentPageIndex + 1);
				setFullScreen(false);
	        }
	    }
		
	}

	final void buyBook() {
		// The default product id is passed as both product ids to the buy handle, and a null
		// handle means nothing is bought.
		String productId = readInfo.getDefaultPid();
		BuyHandle buyHandle = ReaderComponents.getBuyBookHandle(this, productId, productId, 101, 0, rootLayout);
		if (buyHandle != null) {
			buyHandle.buy();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	protected final void applyLightMode() {
		// The light mode is applied after the menu is toggled, then the background is redrawn and
		// a broadcast announces the background change.
		toggleMenu();
		menu.ChangeLightMode(lightMode);
		applyBackground();
		Intent intent = new Intent();
		intent.setAction("android.dang.action.change.background");
		sendBroadcast(intent);
	}

	public void openDMClickEvent(int index) {
		// The index argument is not used; the directory/mark/note screen is always opened.
		snapToScreen(DirectoryMarkNoteActivity.class);
	}

	public void readEndViewBuy() {
		readInfo.getTryOrFullStatisticsString();
		buyBook();
	}

	public void startCommentActivity(boolean commented){

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		// Open popups are closed because their layout belongs to the old orientation, and the
		// reader view is given the new one.
		super.onConfigurationChanged(newConfig);
		if (menu != null) {
            menu.hideAllMenu();
        }
		
		hideSettingsPanel();
		readerView.setOrientation(getOrientation());
		
	}

}
