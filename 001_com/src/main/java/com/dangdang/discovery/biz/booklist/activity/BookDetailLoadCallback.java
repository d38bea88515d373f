/*
 * Runs when the book-list detail request finishes and copies the returned theme into the detail
 * activity's header views and wish state. The requestCode given at construction picks the
 * follow-up work. 1001 can toggle the wish, and 1003 resets the comments and posts the new comment
 * count over EventBus.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.booklist.model.CommentBookList;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class BookDetailLoadCallback implements RequestCallback2
{
	public static ChangeQuickRedirect patchRedirect;
	final BookListDetailsActivity activity;
	final int requestCode;

	BookDetailLoadCallback(BookListDetailsActivity activity, int requestCode)
	{
		this.activity = activity;
		this.requestCode = requestCode;
	}

	@Override
	public final void callBack()
	{
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26093, new Class[0], Void.TYPE).isSupported)
			return;
		// The theme is stored on the activity first, so a null theme is kept there while every
		// view stays untouched.
		activity.theme = activity.bookDetailRequest.getTheme();
		if (activity.theme == null)
			return;
		// The format string receives the title and a count text; for example, creation_count 12
		// gives "共12本书".
		activity.titleView.setText(String.format(activity.getResources().getString(DiscoveryResources.StringRes2.book_list_title_format), new Object[] { activity.theme.book_title, "共" + activity.theme.creation_count + "本书" }));
		activity.dateView.setText(activity.theme.creation_date.substring(0, activity.theme.creation_date.length()));
		activity.contentView.setContent(activity.theme.book_content);
		if ((activity.theme != null) && (activity.theme.is_wish == 1) && (activity.wishView != null))
			activity.wishView.setSelected(true);
		// The wish is toggled only when the list's cust_id differs from the current customer, so
		// the owner's own list is never toggled by this path.
		if ((!activity.theme.cust_id.equals(AppPreferences.getCustomId(activity.mContext))) && (requestCode == 1001))
			activity.toggleWish();
		if (requestCode == 1003)
		{
			activity.hasPendingFlag = true;
			activity.resetCommentList();
			CommentBookList localCommentBookList = new CommentBookList();
			localCommentBookList.bookId = activity.theme.book_id;
			// comment_num must parse as an int, or NumberFormatException is thrown before the
			// event is posted.
			localCommentBookList.commentCount = Integer.parseInt(activity.theme.comment_num);
			EventBus.getDefault().post(localCommentBookList);
		}
	}
}
