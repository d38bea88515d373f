/*
 * Shows a PDF book as pages and runs its reading session. Creation reads the book's intent extras
 * into a PdfReadInfo, hands it to the PdfApp from PdfApp.getPdfApp() to prepare, and shows a
 * loading view. Message 1 on the activity's handler hides that view and checks a password if the
 * book needs one; startReading then opens the document, loads bookmarks and restores the saved
 * scale, display mode and page. Taps, keys and the menu, tool and settings windows drive the
 * reader view, partly through static helpers that take the activity as a parameter. Pausing writes
 * page, scale, mode, progress and exit orientation back into the PdfReadInfo; onDestroy releases
 * the app, adapter and receiver.
 */
package com.dangdang.reader.dread;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;

import com.dangdang.reader.common.EditTextDialog;
import com.dangdang.reader.common.utils.DateFormatter;
import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.dread.core.base.ComposingAborter;
import com.dangdang.reader.dread.core.epub.ReadPopupWindow;
import com.dangdang.reader.dread.format.pdf.BasePdfReaderView;
import com.dangdang.reader.dread.format.pdf.PdfApp;
import com.dangdang.reader.dread.format.pdf.PdfDocument;
import com.dangdang.reader.dread.format.pdf.PdfException;
import com.dangdang.reader.dread.format.pdf.MarkPageHandle;
import com.dangdang.reader.dread.format.pdf.PdfPageAdapter;
import com.dangdang.reader.dread.format.pdf.PdfReadInfo;
import com.dangdang.reader.dread.format.pdf.PdfReaderView;
import com.dangdang.reader.dread.service.BookMarkDao;
import com.dangdang.reader.dread.util.PdfTmpManager;
import com.dangdang.reader.dread.view.PdfReadMenu;
import com.dangdang.reader.dread.view.PdfSettingWindow;
import com.dangdang.reader.dread.view.PdfToolWindow;
import com.dangdang.reader.dread.view.ReadSeekBar;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.utils.DRUiUtility;
import com.dangdang.zframework.view.DDTextView;

import java.lang.ref.WeakReference;
import java.util.HashSet;

/**
 * PDF读书
 */
public class PdfReadActivity extends PubReadActivity implements BasePdfReaderView.ReaderViewListener {
    /**
     * Set in onReadCreateImpl and nulled by releaseResources; abortRead and releaseResources test
     * it for null, so both do nothing once teardown has run.
     */
    private PdfApp pdfApp;
    /**
     * Stays null until startReading opens the book, and onReadPauseImpl uses that null to skip
     * saving when reading never started.
     */
    private PdfDocument pdfDocument;
    /**
     * These three windows are created lazily in startReading, so they are null before the book
     * opens and code reaching them checks for null first.
     */
    PdfToolWindow pdfMenuView;
    PdfSettingWindow settingsView;
    PdfReadMenu menuView;
    PdfReaderView readerView;
    /**
     * Both are fetched again from menuView each time toggleMenu shows the menu.
     */
    DDTextView pageNumView;
    private ReadSeekBar progressBar;
    private PdfPageAdapter pageAdapter;
    /**
     * Holds both directions of state: the last page, scale, mode and orientation read at startup,
     * and the values onReadPauseImpl writes back.
     */
    private PdfReadInfo readOptions;

    private BookMarkDao markService;

    /**
     * Pixel size taken once in onReadCreateImpl and passed to initView; nothing shown here updates
     * it after a rotation.
     */
    private int  screenWidth  = 0;
    private int  screenHeight = 0;
    private long startTime;
    private long destroyTime;
    private long stopTime;
    /**
     * Holds a Configuration.ORIENTATION_* value, not an ActivityInfo constant; onReadPauseImpl
     * saves it as the exit orientation.
     */
    int requestedOrientation;

    /**
     * Built at the start of onReadCreateImpl on the main thread; message 1 leads to the password
     * check and startReading.
     */
    Handler handler;

    private BroadcastReceiver couponReceiver;

    /**
     * jumpToPage does nothing when the page is already current.
     */
    static void onJumpToPage(PdfReadActivity activity, int pageIndex) {
        activity.jumpToPage(pageIndex);
    }

    /**
     * The keyboard is hidden first, while the field is still attached and has a window token, then
     * the dialog closes and so does the screen.
     */
    static void dismissPasswordDialog(PdfReadActivity activity, EditTextDialog dialog) {
        activity.hideSoftInput(dialog.getEditText());
        dialog.dismiss();
        activity.finish();
    }

    /**
     * Only acts when not already portrait; with keepOnExit false the screen rotates but the
     * recorded exit orientation is left unchanged.
     */
    static void switchToPortrait(PdfReadActivity activity, boolean keepOnExit) {
        if (Configuration.ORIENTATION_PORTRAIT != activity.currentOrientation()) {
            activity.settingsView.setScreenOrientation(true);
            if (keepOnExit) {
                activity.requestedOrientation = Configuration.ORIENTATION_PORTRAIT;
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Does nothing while settings is already showing; clearing FORCE_NOT_FULLSCREEN lets the
     * full-screen flag hide the status bar again, and the window's toggles are synced to the
     * current state, where display mode 1 counts as horizontal paging.
     */
    static void showSettings(PdfReadActivity activity) {
        if (!activity.settingsView.isShowing()) {
            activity.menuView.hideAllMenu();
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.settingsView.show(activity.rootLayout);
            activity.settingsView.setHorizontalPage(activity.readerView.getCurrentDisplayMode() == 1);
            activity.settingsView.setScreenOrientation(
                    activity.currentOrientation() == Configuration.ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Display mode 1 is horizontal paging and 0 vertical, matching how the settings toggle is set;
     * the settings window closes after a change and nothing happens if the mode is already set.
     */
    static void switchToHorizontalPage(PdfReadActivity activity) {
        if (activity.readerView.getCurrentDisplayMode() != 1) {
            activity.settingsView.setHorizontalPage(true);
            activity.readerView.changeDisplayMode(1);
            activity.settingsView.hide();
        }
    }

    static void switchToVerticalPage(PdfReadActivity activity) {
        if (activity.readerView.getCurrentDisplayMode() != 0) {
            activity.settingsView.setHorizontalPage(false);
            activity.readerView.changeDisplayMode(0);
            activity.settingsView.hide();
        }
    }

    /**
     * Unlike switchToPortrait, this always records landscape as the orientation saved on exit.
     */
    static void switchToLandscape(PdfReadActivity activity) {
        if (activity.currentOrientation() != Configuration.ORIENTATION_LANDSCAPE) {
            activity.settingsView.setScreenOrientation(false);
            activity.requestedOrientation = Configuration.ORIENTATION_LANDSCAPE;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * The runnable runs on the handler's thread, which is the main thread because the handler is
     * built in onReadCreateImpl.
     */
    static void postUiTask(PdfReadActivity activity) {
        activity.handler.post(new PdfFinishRunnable(activity));
    }

    @Override
    public void onReadCreateImpl(Bundle savedInstanceState) {
        // Created before any reader setup so it already exists when parsing or the password flow
        // needs it.
        handler = new PdfReadHandler(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DRUiUtility.getUiUtilityInstance().DontKeepContext(this);
        setContentView(R.layout.read_pdf);
        rootLayout = (ViewGroup) findViewById(R.id.read_pdf_layout);

        readerView = (PdfReaderView) findViewById(R.id.read_pdf_readerview);

        ReaderConfig.getConfig().initContext(this);

        View guideView = findViewById(R.id.read_pdf_guide);
        // The guide shows only while the config reports a first PDF read; if decoding its image
        // runs out of memory the error is logged and the guide still shows, without that
        // background. Otherwise the view is removed from the layout.
        if (ReaderConfig.getConfig().hasFirstReadPdf()) {
            try {
                guideView.setBackgroundDrawable(getResources().getDrawable(R.drawable.pdf_read_guide));
            } catch (OutOfMemoryError e) {
                LogM.e(getClass().getSimpleName(), " pdf set background OutOfMemoryError ");
            }
            guideView.setOnClickListener(clickListener);
            guideView.setVisibility(View.VISIBLE);
        } else {
            rootLayout.removeView(guideView);
        }

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;

        Intent intent = getIntent();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = am.getMemoryClass();
        String pid = intent.getStringExtra("productid");
        String bookFile = intent.getStringExtra("book_epub");
        String bookName = intent.getStringExtra("book_name");
        String readProgress = intent.getStringExtra("book_read_progress");
        // Book type falls back to 4 when the extra is missing.
        int bookType = intent.getIntExtra("booktype",4);

        PdfReadInfo options = new PdfReadInfo();
        options.setDefaultPid(pid);
        options.setBookName(bookName);
        options.setBookFile(bookFile);
        options.setSysFontPath("/system/fonts");
        options.setAppResPath(ReaderConfig.getConfig().getPdfResourcePath());
        // Memory class is in megabytes, so this converts it to bytes: 64 becomes 64 * 1024 * 1024
        // = 67108864.
        options.setMaxMemory(memoryClass * 1024 * 1024);
        options.parserProgressInfo(readProgress);
        options.setEBookType(bookType);
        options.setBookTmpPath(PdfTmpManager.getPdfTmpPath(getApplicationContext(),pid));

        printLog(" getMemoryClass = " + am.getMemoryClass());

        readOptions = options;
        pdfApp = PdfApp.getPdfApp();
        // The parserListener handed over here is unregistered in releaseResources before the app
        // is destroyed.
        pdfApp.initView(this, readerView, screenWidth, screenHeight, parserListener);
        try {
            // A PdfException shows the open-failed toast and finishes the screen.
            pdfApp.prepareRead(readOptions);
        } catch (PdfException e) {
            e.printStackTrace();
            showToast(R.string.fileerror_openfailed);
            finish();
        }

        // The loading view stays visible until message 1 hides it.
        View loadingView = findViewById(R.id.read_pdf_loading);
        loadingView.setVisibility(View.VISIBLE);

        startTime = System.currentTimeMillis();

        // Switches to landscape when opened in portrait but the last exit orientation was
        // something else. In every other case the current orientation is recorded, and that value
        // is what onReadPauseImpl saves.
        if (currentOrientation() == Configuration.ORIENTATION_PORTRAIT
                && currentOrientation() != readOptions.getExitOrientation()) {
            requestedOrientation = Configuration.ORIENTATION_LANDSCAPE;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            requestedOrientation = currentOrientation() == Configuration.ORIENTATION_LANDSCAPE
                    ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        }

        // Registered here and unregistered in releaseResources; the coupon-success broadcast
        // aborts reading.
        couponReceiver = new CouponReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.dang.action.get.coupon.success");
        registerReceiver(couponReceiver, filter);
    }

    /**
     * Runs from message 1 once any password is accepted; a failure to open shows a toast and
     * finishes the screen. Order matters: the document must exist before the adapter is sized by
     * page count, and the adapter must be set before scale, mode and page are restored.
     */
    final void startReading() {
        try {
            pdfDocument = pdfApp.startRead(readOptions);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.fileerror_openfailed);
            finish();
            return;
        }
        readerView.setVisibility(View.VISIBLE);

        markService = new BookMarkDao(this);
        // The set holds page indexes marked for this product id; MarkPageHandle shares it with the
        // menu's mark state and mark-area taps.
        HashSet<Integer> markSet = markService.getBookMarkSet(readOptions.getProductId());

        pdfApp.setMarkService(markService);
        MarkPageHandle.getHandle().setMarkPage(markSet);

        pageAdapter = new PdfPageAdapter(this, pdfApp.getController().getPageCount());
        readerView.setAdapter(pageAdapter);
        readerView.setmReaderViewTapListener(this);

        // 恢复上次阅读的缩放比例、显示模式和页码
        initReadSettings();
        float scale = readOptions.getLastScale();
        // The saved scale is floored at 1.0: a saved 0.75 becomes 1.0, while 1.5 is kept.
        if (scale < 1.0f) {
            scale = 1.0f;
        }

        readerView.setScale(scale, new Point(0, 0), 0);
        int mode = readOptions.getLastMode();
        readerView.changeDisplayMode(mode);

        int pageIndex = readOptions.getPageIndex();
        jumpToPage(pageIndex);

        // Each window is built once and kept across calls, but its listeners are rebound every
        // time.
        if (menuView == null) {
            menuView = new PdfReadMenu(this);
        }
        menuView.setOnClickListener(clickListener);
        menuView.setOnReadSeekBarChangeListener(seekBarListener);

        if (pdfMenuView == null) {
            pdfMenuView = new PdfToolWindow(this);
        }
        pdfMenuView.setOnClickListener(clickListener);
        pdfMenuView.setIPdfController(readerView.getController());

        if (settingsView == null) {
            settingsView = new PdfSettingWindow(this);
            // The dismiss callback is attached only when the settings window is first built.
            settingsView.setOnDismissCallBack(dismissListener);
        }
        settingsView.setLightSeekListener(lightSeekListener);
        settingsView.setOnClickListener(clickListener);
    }

    /** The page's background follows the day or night mode. */
    private void initReadSettings() {
        applyBackground();
    }

    /** The password this book was last opened with, if any. */
    final String getPdfPwd() {
        // Stored per product id in the private "pdf_password" preferences; returns null when
        // nothing was saved.
        return getSharedPreferences("pdf_password", MODE_PRIVATE).getString(readOptions.getProductId(), null);
    }

    final void rememberPdfPwd(String password) {
        // apply writes in the background and replaces any earlier password saved for this product
        // id.
        getSharedPreferences("pdf_password", MODE_PRIVATE).edit().putString(readOptions.getProductId(), password).apply();
    }

    /** The password was taken: the keyboard the field opened goes. */
    final void savePassword(EditText editText) {
        hideSoftInput(editText);
    }

    final void hideSoftInput(EditText editText) {
        // Needs the field's window token, so it must be called while the field is still attached
        // to a window.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Reading stopped: the screen lets its book go and closes. */
    final void onAlreadyAbort() {
        postUiTask(this);
    }

    /** The screen follows the system's light. */
    final void openLightSettings() {
        useSystemLight();
    }

    /**
     * The book opens in the reflowing reader, with this screen's extras, and this one closes; where
     * the app holds no reflowing reader, the book stays here and the tip says it can't reflow.
     */
    final void processReflow() {
        // Copying this screen's intent keeps all its extras; is_switch_pdf marks the hand-off, and
        // resolveActivity returning null means no such activity exists in the app.
        Intent intent = new Intent(getIntent());
        intent.setClassName(this, "com.dangdang.reader.dread.PdfReflowReadActivity");
        intent.putExtra("is_switch_pdf", true);
        if (getPackageManager().resolveActivity(intent, 0) == null) {
            showToast(R.string.pdf_notreflow_tip);
            return;
        }
        startActivity(intent);
        // This screen leaves through the normal abort path after the other screen has been
        // started.
        abortRead();
    }

    /**
     * pdf需要密码，验证密码
     */
    public boolean authenticatePassword(String password) {
        // A null or empty password returns false without asking the book manager.
        return !TextUtils.isEmpty(password) && pdfApp.getBookManager().authenticatePassword(password);
    }

    @Override
    public void onReadPauseImpl() {
        // Nothing is saved before startReading has opened the document.
        if (pdfDocument != null) {

            float progress = computeProgress();
            readOptions.setProgressFloat(progress);

            int pageIndex = readerView.getCurrentPageIndex();
            int sumPage = pdfDocument.getPageCount();
            // A current index equal to the page count is pulled back to the last page: with 10
            // pages, index 10 is saved as 9.
            if (pageIndex == sumPage) {
                pageIndex = pageIndex - 1;
            }
            readOptions.setPageIndex(pageIndex);
            readOptions.setLastScale(readerView.getCurrentScale());
            readOptions.setLastMode(readerView.getCurrentDisplayMode());
            // Saves the recorded requestedOrientation, not the orientation the screen is in right
            // now.
            readOptions.setExitOrientation(requestedOrientation);

            readOptions.getProductId();
            readOptions.buildProgressInfo();

            System.currentTimeMillis();
        }
    }

    /**
     * Progress is the 1-based current page over the total, in percent, passed to retainDecimal
     * with 1: index 2 of 8 pages gives 3 * 100 / 8 = 37.5. A current page past the total is capped
     * at the total, and any exception leaves 0.
     */
    private float computeProgress() {
        float progress = 0.0f;
        try {
            int current = readerView.getCurrentPageIndex() + 1; // 当前页
            int total = pdfDocument.getPageCount(); // 总页数

            if (current > total) {
                current = total;
            }
            progress = current * 100.0f / total;
            progress = DateFormatter.retainDecimal(progress, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progress;
    }

    @Override
    public void onReadResumeImpl() {
        printLog(" onResume() ");

        setFullScreen(true);
    }

    @Override
    protected void onDestroy() {
        // Resources are released before the superclass tears down the activity.
        releaseResources();
        super.onDestroy();
    }

    final void releaseResources() {
        // Drops a pending message 1 so startReading cannot run after teardown.
        handler.removeMessages(1);

        if (pdfApp != null) {
            // The listener is removed before destroy, and the field is nulled so a later abortRead
            // does nothing.
            pdfApp.unregisterParserListener(parserListener);
            pdfApp.destroy();
            pdfApp = null;
        }

        if (pageAdapter != null) {
            pageAdapter.clear();
        }

        if (couponReceiver != null) {
            // Nulling after unregistering keeps a second call from unregistering the same receiver
            // twice.
            unregisterReceiver(couponReceiver);
            couponReceiver = null;
        }

        rootLayout.removeAllViews();
    }

    @Override
    public void onReadDestroyImpl() {
        destroyTime = System.currentTimeMillis();
    }

    public void openDMClickEvent(int jump) {
        // The jump argument is not used; this only opens the contents, marks and notes screen.
        snapToScreen(DirectoryMarkNoteActivity.class);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Open menus and settings are closed on rotation, and the reader view gets the new
        // orientation.
        super.onConfigurationChanged(newConfig);
        if (menuView != null) {
            menuView.hideAllMenu();
        }
        hideSettings();
        readerView.setOrientation(currentOrientation());
    }

    final int currentOrientation() {
        // Returns a Configuration.ORIENTATION_* value.
        return getResources().getConfiguration().orientation;
    }

    @Override
    public boolean isMenuShow() {
        return menuView != null && menuView.isShow();
    }

    final void toggleMenu() {
        // Ignored once abortRead has set exiting.
        if (!exiting) {
            if (isMenuShow()) { // 显示
                needHideMenu();
                menuView.hideAllMenu();
                setFullScreen(true);
            } else {
                if (settingsView != null) {
                    settingsView.hide();
                }
                if (menuView != null) {
                    // FORCE_NOT_FULLSCREEN keeps the status bar visible while the menu is up;
                    // needHideMenu clears it again.
                    getActivityWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    int currentPageIndex = readerView.getCurrentPageIndex();
                    menuView.showMenu(rootLayout, MarkPageHandle.getHandle().isMark(currentPageIndex));

                    pageNumView = menuView.getCurrentNumTipView();
                    progressBar = menuView.getReadSeekBarView();
                    // The label shows the 1-based page over the total: index 4 of 20 pages shows
                    // "5/20", with the seek bar at 5 of max 20.
                    int total = pdfDocument.getPageCount();
                    int current = readerView.getCurrentPageIndex() + 1;
                    pageNumView.setText(current + "/" + total);
                    progressBar.setMax(total);
                    progressBar.setProgress(current);
                    setFullScreen(false);
                }
            }
        }
    }

    @Override
    public boolean needHideMenu() {
        if (isMenuShow()) { // 显示
            menuView.hideAllMenu();
            setFullScreen(true);
            getActivityWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            return true;
        }
        getActivityWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        return false;
    }

    /**
     * Set when back goes down and cleared by the matching key-up, so a back key-up whose key-down
     * came to another window is ignored.
     */
    private boolean backKeyDown = false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key-down, so the default key handling of the activity
        // never runs here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                backKeyDown = true;
                break;
        }
        return true;
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                toggleMenu();
                break;

            case KeyEvent.KEYCODE_BACK:
                if (backKeyDown) {
                    backKeyDown = false;


                    // Back closes one thing at a time: first the menu, then the tool window, then
                    // settings, and only when none was showing does it stop scrolling and abort
                    // reading.
                    if (!needHideMenu()) {
                        boolean hide1 = false;
                        if (pdfMenuView != null && pdfMenuView.isShowing()) {
                            pdfMenuView.hide();
                            setFullScreen(true);
                            hide1 = true;
                        }

                        if (!hide1) {
                            // 设置弹出的话，收回
                            boolean hide3 = false;
                            if (settingsView != null && settingsView.isShowing()) {
                                settingsView.hide();
                                setFullScreen(true);
                                hide3 = true;
                            }

                            if (!hide3) {
                                readerView.abortScroller();
                                abortRead();
                            }
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * exiting is set before the request so toggleMenu ignores taps during the abort; after
     * releaseResources this does nothing.
     */
    final void abortRead() {
        if (pdfApp != null) {
            exiting = true;
            pdfApp.requestAbort(abortListener);
        }
    }

    private boolean exiting = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The "result_code" extra is a page index as text; negative values are ignored.
        if (intent != null && intent.getExtras().containsKey("result_code")) {
            String result = intent.getExtras().getString("result_code");
            int pageIndex = Integer.parseInt(result);
            printLog(" onActivityResult pageIndex = " + pageIndex);
            if (pageIndex >= 0) {
                jumpToPage(pageIndex);
            }
        }
    }

    private void jumpToPage(int pageIndex) {
        int currentPage = readerView.getCurrentPageIndex();
        // Asking for the page already shown does nothing.
        if (pageIndex != currentPage) {
            readerView.gotoPage(pageIndex);
        }
    }

    @Override
    public void onMoveToChild(int i) {
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime = System.currentTimeMillis();
    }

    @Override
    public void onTapMainDocArea() {
        // A tap on the page toggles the menu and always closes settings.
        toggleMenu();
        hideSettings();
    }

    @Override
    public void onDocMotion() {
        // Moving the document only hides the menu and settings, it never shows them.
        if (isMenuShow()) {
            needHideMenu();
            menuView.hideAllMenu();
        }
        hideSettings();
    }

    private void hideSettings() {
        if (settingsView != null && settingsView.isShowing()) {
            settingsView.hide();
        }
    }

    @Override
    public void onTapMarkArea(int pageIndex) {
        // Toggles the page's mark: a marked page is unmarked, an unmarked one is marked.
        boolean addMark = !MarkPageHandle.getHandle().isMark(pageIndex);
        pdfApp.getController().addOrDeleteMark(addMark, pageIndex);
    }

    @Override
    public boolean isMainMenuShow() {
        // Hides the menu if showing, otherwise settings if showing, and returns true; returns
        // false when neither was up.
        boolean shown = true;
        if (isMenuShow()) {
            needHideMenu();
            menuView.hideAllMenu();
        } else if (settingsView != null && settingsView.isShowing()) {
            settingsView.hide();
        } else {
            shown = false;
        }
        return shown;
    }

    @Override
    public void onHit(BasePdfReaderView.Hit item) {
    }

    private final class CouponReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter registered in onReadCreateImpl
            // allows only this one.
            if ("android.dang.action.get.coupon.success".equals(intent.getAction())) {
                abortRead();
            }
        }
    }

    /**
     * These listeners are built during instance setup, before onReadCreateImpl, so parserListener
     * already exists when initView receives it.
     */
    final SeekBar.OnSeekBarChangeListener seekBarListener = new PdfPageSeekListener(this);

    final View.OnClickListener clickListener = new PdfReadClickListener(this);

    final PdfDocument.ParseListener parserListener = new PdfParserListener(this);

    /**
     * 保证要在UI线程中执行
     */
    private static final class PdfReadHandler extends Handler {

        /**
         * A weak reference keeps a queued message from holding a closed activity in memory.
         */
        private final WeakReference<PdfReadActivity> activityRef;

        PdfReadHandler(PdfReadActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            PdfReadActivity activity = activityRef.get();
            // If the activity has already been collected, the message is dropped.
            if (activity == null) {
                return;
            }

            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 1: {
                        // 隐藏loading控件
                        View loadingView = activity.findViewById(R.id.read_pdf_loading);
                        loadingView.setVisibility(View.GONE);

                        // A saved password is tried first; the dialog appears only when none is
                        // saved or it is rejected.
                        if (activity.pdfApp.getBookManager().needsPassword()) {
                            String pwd = activity.getPdfPwd();
                            boolean result = !TextUtils.isEmpty(activity.getPdfPwd())
                                    && activity.authenticatePassword(pwd);
                            if (!result) {
                                final EditTextDialog authPwdDialog = new EditTextDialog(
                                        activity, R.style.dialog_commonbg);
                                authPwdDialog.setTitleInfo(activity.getString(R.string.need_password));
                                authPwdDialog.setEditTextInfo("");
                                authPwdDialog.showEditText();
                                authPwdDialog.setPasswordEdit();
                                authPwdDialog.setRightButtonText(activity.getString(R.string.shelf_confirm));
                                authPwdDialog.setLeftButtonText(activity.getString(R.string.shelf_cancel));

                                // 设置按钮监听
                                authPwdDialog.setOnRightClickListener(new PdfPasswordConfirmListener(activity,
                                        authPwdDialog));
                                authPwdDialog.setOnLeftClickListener(new PdfPasswordOkListener(activity,
                                        authPwdDialog));
                                authPwdDialog.setOnKeyListener(new PdfPasswordKeyListener(activity,
                                        authPwdDialog));
                                authPwdDialog.setCanceledOnTouchOutside(false);
                                authPwdDialog.show();

                                authPwdDialog.getEditText().setFocusable(true);
                                authPwdDialog.getEditText().setFocusableInTouchMode(true);
                                authPwdDialog.getEditText().requestFocus();

                                // The keyboard is asked for 500 ms later, after the dialog's
                                // window is up.
                                activity.handler.postDelayed(new ShowSoftInputTask(activity, authPwdDialog), 500);

                                // Returning here skips startReading; the dialog's listeners take
                                // over from this point.
                                return;
                            }
                        }
                        activity.startReading();

                        break;
                    }

                    default: {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passed to requestAbort by abortRead.
     */
    final ComposingAborter.AbortListener abortListener = new PdfAbortListener(this);

    private ReadPopupWindow.DismissCallback dismissListener = new PdfDismissListener(this);

}
