/*
 * Runs after a cancel-wish request for a book list returns. It finds the matching item in the
 * square adapter and posts a CollectBookList event on the default EventBus, with is_wish 0 and the
 * count lowered by one. Subscribers, such as MyCreateBookListFragment, apply that event to their
 * own lists. A failed request shows a fixed toast instead.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.SquareModel;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 取消收藏成功后广播新的收藏数
 */
public final class CancelWishCallback implements RequestCallback {
	  final CancelWishRequest request;
	  final String bookId;
	  final BookListSquareFragment fragment;

	  CancelWishCallback(BookListSquareFragment fragment, CancelWishRequest request, String bookId) {
	    this.fragment = fragment;
	    this.request = request;
	    this.bookId = bookId;
	  }
	  
	  public static ChangeQuickRedirect patchRedirect;

	  @Override public final void callBack() {
	    if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 30606, new Class[]{}, Void.TYPE).isSupported) {
	      return;
	    }
	    // Error code 0 is success; any other code skips the broadcast.
	    if (request.getErrorCode() == 0) {
	      List<SquareModel> models = fragment.adapter.getData();
	      for (SquareModel model : models) {
	        BookListTheme bookListTheme = model.theme;
	        // Items without a theme are skipped. The loop stops at the first match, so at most one
	        // event is posted.
	        if (bookListTheme != null && bookListTheme.book_id.equals(bookId)) {
	          // wish_num is a string, so "12" yields an event carrying 11, and a non-numeric value
	          // throws NumberFormatException. The adapter item itself is not changed here.
	          int num = Integer.valueOf(bookListTheme.wish_num);
	          CollectBookList collectBookList = new CollectBookList();
	          collectBookList.bookId = bookListTheme.book_id;
	          collectBookList.is_wish = 0;
	          collectBookList.collectCount = num - 1;
	          EventBus.getDefault().post(collectBookList);
	          break;
	        }
	      }
	    } else {
	      // The toast text means "cancel collection failed".
	      ToastManager.getInstance(fragment.getActivity()).showToast("取消收藏失败");
	    }
	  }
}
