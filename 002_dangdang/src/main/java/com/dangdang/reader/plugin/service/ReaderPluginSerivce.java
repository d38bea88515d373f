/*
 * Android Service hosting the reader plugin: onBind hands out its single PluginBinder, and that
 * binder calls back here to queue certificate requests and to read stored progress from the shelf
 * database.
 */
package com.dangdang.reader.plugin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dangdang.analytics.agent.StatisticsAgent;
import com.dangdang.reader.common.db.ShelfBookService;
import com.dangdang.reader.common.data.ShelfBook;
import com.dangdang.reader.plugin.GetBookCertRequest;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.plugin.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ReaderPluginSerivce extends Service {
    private final IReaderPlugin.Stub binder = new PluginBinder(this);

	public ReaderPluginSerivce() {
	
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		try {
			// A statistics failure is printed and ignored so binding still succeeds; every bind
			// returns the same binder instance.
			StatisticsAgent.onResume(this.getApplicationContext());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return binder;
	}
	
	final void sendBookCertRequest(ShelfBookService bookManager, String bookId, int authType, boolean forceTry, IReaderPluginCallback pluginCallback) {
		// forceTry is inverted into the request's userMoney flag, and the request is queued under
		// the GetBookCertRequest class.
		AppUtil.getInstance(getApplication()).getRequestQueueManager().sendRequest(new CertRequest(this, getApplication(), bookId, !forceTry, bookManager, authType, pluginCallback), GetBookCertRequest.class);
	}
	
    final float getProgressById(String bookId) {
    	ShelfBookService bookManager = ShelfBookService.getInstance(getApplication());
    	ShelfBook book = bookManager.getShelfBookById(bookId);
    	// Stays 0 when the book is not on the shelf.
    	float progress = 0.0f;
    	if (null != book) {
    		progress = parseProgress(book.getReadProgress());
    	}
    	
    	return progress;
    }
	
	private float parseProgress(String progressStr) {
    	float progress = 0.0f;
    	try {
    		if (null != progressStr) {
    			JSONObject jsonObject = new JSONObject(progressStr);
    			// Progress is stored as JSON such as {"progress":0.42}, giving 0.42f. If the key
    			// is absent, optDouble yields NaN; text that is not JSON gives 0.
    			progress = (float) jsonObject.optDouble("progress");
    		}
    	} catch (JSONException e) {
    		LogM.e(getClass().getSimpleName(), " setProgressInfo Exception ");
    		progress = 0.0f;
    	}
    	
    	return progress;
    }
}
