package com.dangdang.reader.dread;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.reader.dread.data.BookInfo;
import com.dangdang.reader.dread.format.pdf.PdfReflowApp;
import com.dangdang.reader.lib.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The reader of a book laid out again for the screen: the book's text in pages, a tap on the right
 * third turns forward, on the left third back, in the middle shows or hides the menu (page number
 * and the button back to the PDF's page view). A subclass hands the book to its engine
 * (preStartRead) and starts reading when the book is open.
 */
public abstract class ReadActivity extends PubReadActivity {
	/** Message 4: reading stopped (the book can't be opened, or reading was aborted): the screen closes. */
	final Handler uiHandler = new ReadHandler(this);

	private PdfReflowApp readerApp;
	private BookInfo readInfo;
	private TextView pageView;
	private View menuView;
	private TextView pageNumView;
	private List<String> pages;
	private int pageIndex;

	@Override
	public void onReadCreateImpl(Bundle savedInstanceState) {
		Intent intent = getIntent();
		readInfo = new BookInfo();
		readInfo.setProductId(intent.getStringExtra("productid"));
		readInfo.setBookFile(intent.getStringExtra("book_epub"));
		readInfo.setBookName(intent.getStringExtra("book_name"));
		readInfo.setBookType(intent.getIntExtra("booktype", 4));
		readerApp = new PdfReflowApp();
		initReader();
		preStartRead();
	}

	/** The book is handed to its engine, which opens it. */
	protected abstract void preStartRead();

	/** The reading view: the page, and the menu over its foot. */
	protected void initReader() {
		FrameLayout root = new FrameLayout(this);
		rootLayout = root;
		pageView = new TextView(this);
		pageView.setTextColor(0xFF202020);
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		pageView.setPadding(padding, padding, padding, padding);
		pageView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					onTapPage(event.getX() / Math.max(view.getWidth(), 1));
				}
				return true;
			}
		});
		root.addView(pageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		LinearLayout menu = new LinearLayout(this);
		menu.setBackgroundColor(0xE0202020);
		menu.setGravity(Gravity.CENTER_VERTICAL);
		pageNumView = new TextView(this);
		pageNumView.setTextColor(0xFFFFFFFF);
		menu.addView(pageNumView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		Button switchView = new Button(this);
		switchView.setId(R.id.read_bottom_switchreflow);
		switchView.setText(R.string.pdf_menu_reflow);
		switchView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				processReflow();
			}
		});
		menu.addView(switchView);
		menu.setVisibility(View.GONE);
		menuView = menu;
		root.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		setContentView(root);
		applyBackground();
	}

	/** The book is open: its text is laid out in pages of the view and the first one shows. */
	protected void startRead() {
		int width = pageView.getWidth();
		int height = pageView.getHeight();
		if (width == 0 || height == 0) {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			width = metrics.widthPixels;
			height = metrics.heightPixels;
		}
		pages = readerApp.layoutPages(pageView.getPaint(), width - pageView.getPaddingLeft() - pageView.getPaddingRight(),
				height - pageView.getPaddingTop() - pageView.getPaddingBottom());
		showPage(0);
	}

	private void showPage(int index) {
		if (index < 0 || index >= pages.size()) {
			return;
		}
		pageIndex = index;
		pageView.setText(pages.get(index));
		pageNumView.setText((index + 1) + "/" + pages.size());
	}

	/** x is where the tap fell, as a share of the page's width. */
	final void onTapPage(float x) {
		if (pages == null) {
			return;
		}
		if (x > 2 / 3f) {
			showPage(pageIndex + 1);
		} else if (x < 1 / 3f) {
			showPage(pageIndex - 1);
		} else if (!needHideMenu()) {
			showReflowMenu();
		}
	}

	/** The reflowed book shows with its menu; reading starts first where it hasn't yet. */
	final void showReflowMenu() {
		if (pages == null) {
			startRead();
		}
		getActivityWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		menuView.setVisibility(View.VISIBLE);
	}

	@Override
	protected boolean isMenuShow() {
		return menuView != null && menuView.getVisibility() == View.VISIBLE;
	}

	/** Returns true only if the menu was showing. */
	@Override
	protected boolean needHideMenu() {
		getActivityWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		if (isMenuShow()) {
			menuView.setVisibility(View.GONE);
			return true;
		}
		return false;
	}

	/** Back to the book's page view, with this screen's extras; this one closes. */
	final void processReflow() {
		Intent intent = new Intent(getIntent());
		intent.setClass(this, PdfReadActivity.class);
		intent.removeExtra("is_switch_pdf");
		startActivity(intent);
		exitRead();
	}

	/** The reading was switched here from the PDF's page view. */
	final boolean isSwitchPdf() {
		return getIntent().getBooleanExtra("is_switch_pdf", false);
	}

	final void exitRead() {
		finish();
	}

	protected PdfReflowApp getReaderApp() {
		return readerApp;
	}

	final PdfReflowApp getPdfReader() {
		return readerApp;
	}

	public BookInfo getReadInfo() {
		return readInfo;
	}

	final Activity getReadMain() {
		return this;
	}

	/** The password this book was last opened with, in the page view or here, if any. */
	final String getPdfPwd() {
		return getSharedPreferences("pdf_password", MODE_PRIVATE).getString(readInfo.getProductId(), null);
	}

	final void rememberPdfPwd(String password) {
		getSharedPreferences("pdf_password", MODE_PRIVATE).edit().putString(readInfo.getProductId(), password).apply();
	}

	/** The password was taken: the keyboard the field opened goes. */
	final void applyPassword(EditText editText) {
		hideSoftInput(editText);
	}

	final void hideSoftInput(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	@Override
	public void onReadResumeImpl() {
		setFullScreen(true);
	}

	@Override
	public void onReadPauseImpl() {
	}

	@Override
	public void onReadDestroyImpl() {
		uiHandler.removeMessages(4);
		readerApp.destroy();
	}

	private static final class ReadHandler extends Handler {
		private final WeakReference<ReadActivity> activityRef;

		ReadHandler(ReadActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			ReadActivity activity = activityRef.get();
			if (activity != null && msg.what == 4) {
				activity.exitRead();
			}
		}
	}
}
