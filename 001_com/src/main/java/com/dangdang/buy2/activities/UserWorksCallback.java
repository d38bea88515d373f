/*
 * Builds the works section: a header, up to two book rows, and one footer row whose kind depends
 * on whether the page belongs to the logged-in customer. Rows are appended to the activity's
 * feedCompounds, which is not cleared here. The whole list is then added to the adapter and
 * loadCustomerData runs. Nothing happens without a context, after destroy, or while the adapter is
 * null.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.model.CommunityCompound;
import com.dangdang.model.WriteBook;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.WriteBookListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;

public final class UserWorksCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	final CommunityUserActivity activity;
	final WriteBookListRequest request;

	UserWorksCallback(CommunityUserActivity activityIn, WriteBookListRequest requestIn) {
		this.activity = activityIn;
		this.request = requestIn;
	}

	@Override
	public final void callBack() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2865, new Class[0], Void.TYPE)
				.isSupported) {
			if (this.activity.mContext != null) {
				if (!this.activity.isDestroyed) {
					if (this.activity.adapter != null) {
						ArrayList<WriteBook> books = this.request.getBooks();
						CommunityCompound header = (new CommunityCompound()).setType(3).setSectionName("\u6211\u8981\u51fa\u4e66");
						this.activity.feedCompounds.add(header);
						if (books.size() != 0) {
							int count = 0;
							Iterator<WriteBook> iterator = books.iterator();

							// 最多显示两部作品
							while (iterator.hasNext()) {
								WriteBook book = iterator.next();
								CommunityCompound bookItem = (new CommunityCompound()).setType(8).setmWriteBook(book);
								this.activity.feedCompounds.add(bookItem);
								++count;
								// Only the second book is marked as last, so with a single book no
								// row carries the mark.
								if (count == 2) {
									bookItem.setLast(true);
									break;
								}
							}

							// The page counts as the user's own when custId equals the stored
							// customer id. The own page gets a type 6 row with a second label, and
							// any other page gets a type 7 row.
							if (this.activity.custId.equals(AppPreferences.getCustomId(this.activity.mContext))) {
								this.activity.feedCompounds.add((new CommunityCompound()).setStrEmpty("\u5168\u90e8\u4f5c\u54c1")
										.setStrTotal("\u8c08\u4ea4\u6613\u8bb0\u5f55").setType(6));
							} else {
								this.activity.feedCompounds.add((new CommunityCompound()).setStrEmpty("\u5168\u90e8\u4f5c\u54c1")
										.setType(7));
							}
						} else if (TextUtils.isEmpty(AppPreferences.getCustomId(this.activity.mContext))
								|| TextUtils.isEmpty(this.activity.custId)
								|| !this.activity.custId
								.equals(AppPreferences.getCustomId(this.activity.mContext))) {
							// With no books, the page counts as someone else's when either id is
							// empty or the two differ, which gives a type 7 row. Only a matching
							// non-empty id gets the type 6 row.
							this.activity.feedCompounds.add((new CommunityCompound())
									.setStrEmpty("\u770b\u770bTa\u5173\u6ce8\u7684\u4f5c\u54c1").setType(7));
						} else {
							this.activity.feedCompounds.add((new CommunityCompound())
									.setStrEmpty("\u6211\u5173\u6ce8\u7684\u4f5c\u54c1")
									.setStrTotal("\u8c08\u4ea4\u6613\u8bb0\u5f55").setType(6));
						}

						this.activity.adapter.addAll(this.activity.feedCompounds);
						this.activity.loadCustomerData();
					}
				}
			}
		}
	}
}
