/*
 * Opens a book requested through an incoming intent. initBook checks the action extra and the JSON
 * book parameters, then the book file and the ranges of book type and file type. For book types 2,
 * 5 and 6 it loads the key from the shelf database and saves a new shelf record when the stored
 * title is empty. Every outcome reaches handleMessage through ActivityMessageHandler: what 0
 * carries an error text that is toasted before the activity finishes, and what 1 carries a
 * PartReader.ReadRequest that starts reading and then finishes.
 */
package com.dangdang.reader.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dangdang.reader.common.data.GroupType;
import com.dangdang.reader.common.data.ShelfBook;
import com.dangdang.reader.common.db.ShelfBookService;
import com.dangdang.reader.dread.BaseReadActivity;
import com.dangdang.reader.dread.PartReader;
import com.dangdang.reader.dread.ReaderComponents;
import com.dangdang.reader.plugin.domain.ReaderPluginBook;
import com.dangdang.analytics.agent.StatisticsAgent;
import com.dangdang.zframework.log.LogM;

import java.io.File;
import java.lang.ref.WeakReference;

public class ReaderPluginActivity extends BaseReadActivity {
	private Context context;
	Handler handler;

	/**
	 * Returns after the first failed check. Results go out only as handler messages, so all UI
	 * work happens in handleMessage.
	 */
	static void initBook(ReaderPluginActivity activity) {
		LogM.d(activity.TAG, "initBook --" + System.currentTimeMillis());
		Intent intent = activity.getIntent();
		// Only the open-book action is accepted. Any other value, including a missing extra, is
		// counted as an invalid-action statistics event and rejected.
		if (!"action_open_book".equals(intent.getStringExtra("plugin_action_key"))) {
			StatisticsAgent.onEvent(activity.getApplicationContext(), "invalid_plugin_action");
			activity.sendErrorMessage("invalid plugin action");
			return;
		}
		StatisticsAgent.onEvent(activity.getApplicationContext(), "action_open_book");
		String bookParams = intent.getStringExtra("params_book_key");
		LogM.d(activity.TAG, "initBook param = " + bookParams);
		try {
			// A parse failure throws into the catch below, which reports the same "invalid book
			// params" error as a missing id.
			ReaderPluginBook book = JSON.parseObject(bookParams, ReaderPluginBook.class);
			if (book == null || TextUtils.isEmpty(book.getId())) {
				activity.sendErrorMessage("invalid book params");
				return;
			}
			LogM.d(activity.TAG, "checkBook --" + System.currentTimeMillis());
			String path = book.getPath();
			if (TextUtils.isEmpty(path)) {
				activity.sendErrorMessage("invalid book path");
				return;
			}
			File file = new File(path);
			// A missing path, a directory or a zero-length file are all rejected with the same
			// message.
			if (!file.exists() || file.isDirectory() || file.length() <= 0L) {
				activity.sendErrorMessage("invalid book file");
				return;
			}
			int bookType = book.getBookType();
			// Accepted ranges are 0 to 6 for book type and 0 to 5 for file type, both inclusive;
			// bookType 7, for example, is rejected.
			if (bookType < 0 || bookType > 6) {
				activity.sendErrorMessage("invalid book type");
				return;
			}
			int fileType = book.getFileType();
			if (fileType < 0 || fileType > 5) {
				activity.sendErrorMessage("invalid book type");
				return;
			}
			LogM.d(activity.TAG, "startRead start--" + System.currentTimeMillis());
			// books of these types need a shelf entry holding their cert key
			if (book.getBookType() == 6 || book.getBookType() == 2 || book.getBookType() == 5) {
				ShelfBookService shelfService = ShelfBookService.getInstance(activity);
				ShelfBook shelfBook = shelfService.getShelfBookById(book.getId());
				if (shelfBook == null) {
					activity.sendErrorMessage("invalid book in shelf");
					return;
				}
				LogM.d(activity.TAG, "getShelfBook userId = " + shelfBook.getUserId());
				byte[] bookKey = shelfBook.getBookKey();
				// An empty key array is treated the same as a missing one.
				if (bookKey == null || bookKey.length == 0) {
					activity.sendErrorMessage("invalid book cert");
					return;
				}
				book.setKey(bookKey);
				// A shelf entry with an empty title is given a new record built from the plugin
				// parameters and the shelf key, then saved. An entry that already has a title is
				// left as it is.
				if (TextUtils.isEmpty(shelfBook.getTitle())) {
					ShelfBook newShelfBook = new ShelfBook();
					newShelfBook.setSaleId(book.getId());
					newShelfBook.setMediaId(book.getId());
					newShelfBook.setTitle(book.getTitle());
					newShelfBook.setBookDir(book.getBookDir());
					newShelfBook.setCoverPic(book.getCover());
					newShelfBook.setDescs(book.getDesc());
					newShelfBook.setAuthorPenname(book.getAuthor());
					newShelfBook.setBookFinish(1);
					newShelfBook.setCategorys(book.getCategories());
					newShelfBook.setBookKey(book.getKey());
					// With no current user id, a fixed default id fills both the user id and the
					// user name.
					String currentUserId = ReaderComponents.getCurrentUserId(activity);
					LogM.d(activity.TAG, "getShelfBook userId = " + currentUserId);
					if (!TextUtils.isEmpty(currentUserId)) {
						newShelfBook.setUserId(currentUserId);
						newShelfBook.setUserName(currentUserId);
					} else {
						newShelfBook.setUserId("examplereader_default_user");
						newShelfBook.setUserName("examplereader_default_user");
					}
					GroupType groupType = new GroupType();
					groupType.setName(newShelfBook.getCategorys());
					newShelfBook.setGroupType(groupType);
					// Auth types 1001 and 1002 both map to FULL and 1004 maps to GIFT_FULL; any
					// other value, such as 1003, falls through to TRY.
					if (book.getAuthType() == 1001) {
						newShelfBook.setTryOrFull(ShelfBook.TryOrFull.FULL);
					} else if (book.getAuthType() == 1002) {
						newShelfBook.setTryOrFull(ShelfBook.TryOrFull.FULL);
					} else if (book.getAuthType() == 1004) {
						newShelfBook.setTryOrFull(ShelfBook.TryOrFull.GIFT_FULL);
					} else {
						newShelfBook.setTryOrFull(ShelfBook.TryOrFull.TRY);
					}
					newShelfBook.setBookType(ShelfBook.BookType.BOOK_TYPE_NOT_NOVEL);
					newShelfBook.setGroupId(0);
					newShelfBook.setLastTime(System.currentTimeMillis());
					shelfService.saveOneBook(newShelfBook);
				}
			}
			LogM.d(activity.TAG, "startRead end--" + System.currentTimeMillis());
			PartReader.ReadRequest readRequest = new PartReader.ReadRequest();
			readRequest.setBookId(book.getId());
			readRequest.setBookFile(book.getPath());
			readRequest.setBookDir(book.getBookDir());
			readRequest.setBookName(book.getTitle());
			readRequest.setBookType(book.getBookType());
			readRequest.setFileType(book.getFileType());
			readRequest.setBookAuthor(book.getAuthor());
			readRequest.setBookCover(book.getCover());
			readRequest.setBookDesc(book.getDesc());
			// For book types other than 2, 5 and 6, the key is whatever the parsed parameters
			// supplied, since only those types are given the shelf key above.
			readRequest.setBookCertKey(book.getKey());
			readRequest.setIsBought(book.isBought());
			readRequest.setIsForbidShowBuy(book.getIsForbidShowBuy());
			Message msg = Message.obtain();
			msg.what = 1;
			msg.obj = readRequest;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			activity.sendErrorMessage("invalid book params");
		}
	}
	
	/**
	 * handler must exist before PluginLaunchThread starts, because sendErrorMessage and initBook
	 * post to it.
	 */
	protected void onCreateImpl(Bundle bundle) {
		setContentView(R.layout.activity_main);
		this.context = this;
	    handler = new ActivityMessageHandler(this);
		new PluginLaunchThread(this).start(); 
	}
    
    /**
     * Posts what 0 with the text. handleMessage then toasts the text and finishes the activity.
     */
    private void sendErrorMessage(String errorMsg){
    	Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = errorMsg;
		handler.sendMessage(msg);
    }
	
	public void handleMessage(Message message) {
		LogM.d(TAG, "handleMessage --" + System.currentTimeMillis());
		switch (message.what) {
		case 0:
			String msg = (String) message.obj;
			// An empty error text does nothing, so the activity stays open.
			if (!TextUtils.isEmpty(msg)) {
				showToast(msg);
				finish(); //回退到调用入口处
			} 
			break;
		case 1:
			PartReader.ReadRequest readRequest = (PartReader.ReadRequest)message.obj;
			PartReader partReader = new PartReader();
			// Reading starts with the stored context, then this activity finishes so that going
			// back returns to the caller.
			partReader.startRead(context, readRequest);
			finish(); //回退到调用入口处
			break;
		default:
			break;
		}
	}
	
	/**
	 * Holds the activity only weakly, so a pending message does not keep a destroyed activity in
	 * memory. Messages that arrive after the activity has been collected are dropped.
	 */
	private final class ActivityMessageHandler extends Handler {
		private WeakReference<ReaderPluginActivity> activityRef;

		public ActivityMessageHandler(ReaderPluginActivity activity){
			activityRef = new WeakReference<ReaderPluginActivity>(activity);
		}
		
		public final void handleMessage(Message message) {
			super.handleMessage(message);
			if (activityRef != null) {
				ReaderPluginActivity activity = activityRef.get();
				if (activity != null) {
					activity.handleMessage(message); 
				}
			}
		}
	};

	protected void onDestroyImpl() {}
	
}
