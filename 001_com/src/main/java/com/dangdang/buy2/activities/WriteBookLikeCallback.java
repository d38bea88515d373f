/*
 * Applies a successful like or unlike to a WriteBook shown on the community user page. The count
 * moves by one against the old state, the flag flips, and the adapter redraws.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.WriteBook;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WriteBookLikeCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void callBack() {
		if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3993, new Class[0], Void.TYPE).isSupported)
			return;
		// The count is adjusted before isLiked flips, so it reads the old state: a liked book with
		// 10 likes becomes 9 likes and unliked.
		if(book.isLiked) {
			WriteBook likedBook = book;
			likedBook.likeNum = -1 + likedBook.likeNum;
		} else {
			WriteBook likedBook = book;
			likedBook.likeNum = 1 + likedBook.likeNum;
		}
		WriteBook toggledBook = book;
		boolean liked;
		if(!book.isLiked)
			liked = true;
		else
			liked = false;
		toggledBook.isLiked = liked;
		activity.adapter.notifyDataSetChanged();
	}
	final CommunityUserActivity activity;
	final WriteBook book;

	WriteBookLikeCallback(CommunityUserActivity communityUserActivity, WriteBook writeBook) {
		activity = communityUserActivity;
		book = writeBook;
	}
}
