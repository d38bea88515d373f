/*
 * Maps a route for writing a reply to a book review into extras for that screen. After logging the
 * click, createExtras parses the query and copies its bookid and toreply values into the Bundle
 * under bookId and toreply; nothing else is passed on.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 书评，写评论
 *
 */
public final class BookReplyController extends Route {
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String query;

	BookReplyController(PagerTransferAction transferAction, Context context, String url, Context context2,
			String query) {
		super(context, url);
		this.transferAction = transferAction;
		this.context = context2;
		this.query = query;
	}

	@Override
	public Bundle createExtras(String subjectfroms, String subjects, int pageid,
			String index) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { subjectfroms, subjects, pageid, index }, this,
				patchRedirect, false, 23756, new Class[] { String.class, String.class, Integer.TYPE, String.class },
				Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEvent(context, pageid,6966, url, index, 0,subjectfroms);
		// For a query of "bookid=7&toreply=3" the Bundle gets bookId "7" and toreply "3"; a key
		// absent from the query is stored as null.
		Map<String, String> map = UrlUtils.parseParams(query);
		Bundle extras = new Bundle();
		String bookId = map.get("bookid");
		String toReply = map.get("toreply");

		extras.putString("bookId", bookId);
		extras.putString("toreply", toReply);	
		return extras;
	}

}
