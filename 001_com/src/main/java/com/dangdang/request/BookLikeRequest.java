/*
 * Builds the request that likes a customer's book or takes the like back. The like flag starts
 * true, is switched by like() and unlike(), and is read only when request runs, so it picks
 * whether like or unlike is sent with c=writeBook and the book id.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Likes one of a customer's books (writeBook), or takes the like back after unlike().
 */
public final class BookLikeRequest extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;

	private String bookId;
	private boolean like = true;

	public BookLikeRequest(Context context, String bookId) {
		super(context);
		this.bookId = bookId;
	}

	public void like() {
		like = true;
	}

	public void unlike() {
		like = false;
	}

	@Override
	public void request(Map<String, String> map) {
		// When PatchProxy reports the call as supported, the method returns at once and puts
		// nothing into the map.
		if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 32669, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		super.request(map);
		map.put("c", "writeBook");
		map.put("a", like ? "like" : "unlike");
		map.put("bookId", bookId);
	}
}
