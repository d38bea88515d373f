/*
 * Runs after an add-wish request for a book list returns. It finds the matching square item and
 * posts a CollectBookList event with is_wish 1 and the count raised by one, so each EventBus
 * subscriber can update its copy. On failure, the server's error message is shown as a toast.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.SquareModel;
import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 收藏成功后广播新的收藏数
 */
public final class CollectWishCallback implements RequestCallback {
	  final AddWishRequest request;
	  final String bookId;
	  final BookListSquareFragment fragment;

	  CollectWishCallback(BookListSquareFragment fragment, AddWishRequest request, String bookId) {
	    this.fragment = fragment;
	    this.request = request;
	    this.bookId = bookId;
	  }
	  
	  public static ChangeQuickRedirect patchRedirect;

	  @Override public final void callBack() {
	    if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 30605, new Class[]{}, Void.TYPE).isSupported) {
	      return;
	    }
	    // Only error code 0 counts as success.
	    if (request.getErrorCode() == 0) {
	      List<SquareModel> models = fragment.adapter.getData();
	      for (SquareModel model : models) {
	        BookListTheme bookListTheme = model.theme;
	        // Themeless items are skipped. The loop stops at the first item with this book id, so
	        // a book listed twice still yields one event.
	        if (bookListTheme != null && bookListTheme.book_id.equals(bookId)) {
	          // A wish_num of "7" yields an event carrying 8, and a non-numeric string throws
	          // NumberFormatException. The local item is left for subscribers to update.
	          int num = Integer.valueOf(bookListTheme.wish_num);
	          CollectBookList collectBookList = new CollectBookList();
	          collectBookList.bookId = bookListTheme.book_id;
	          collectBookList.is_wish = 1;
	          collectBookList.collectCount = num + 1;
	          EventBus.getDefault().post(collectBookList);
	          break;
	        }
	      }
	    } else {
	      // Unlike the cancel path, the message comes from the request's own error text.
	      ToastManager.getInstance(fragment.getActivity()).showToast(request.getErrorMsg());
	    }
	  }
}
