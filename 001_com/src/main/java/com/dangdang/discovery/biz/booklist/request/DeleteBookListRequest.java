/*
 * Deletes one book list: setBookId stores the id, request sends it as book_id with the
 * book-list-del action, and the reply is left to the parent's handling.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class DeleteBookListRequest extends ApiRequest {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private String bookId;
  
  public DeleteBookListRequest(Context context) {
    super(context);
  }
  
  @Override
  public final void request(Map<String, String> params) {
    if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 26425, new Class[] { Map.class }, void.class).isSupported)
      return; 
    super.request(params);
    params.put("c", "faxian");
    params.put("a", "book-list-del");
    params.put("book_id", this.bookId);
  }
  
  /**
   * Must be called before request, otherwise book_id is put as null.
   */
  public final void setBookId(String bookId) {
    this.bookId = bookId;
  }
}
