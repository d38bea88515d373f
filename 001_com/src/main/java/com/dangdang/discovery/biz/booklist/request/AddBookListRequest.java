/*
 * Builds the POST request that creates a book list. setBookInfo stores the product ids, title,
 * content, optional type, per-product books and a cover image path. request later copies these
 * into the form fields and an optional file part, so setBookInfo has to run before request. The
 * reply goes to the parent's hanler unchanged.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.discovery.model.ProductBook;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class AddBookListRequest extends ApiRequest {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private String bookContent;
  
  private String bookTitle;
  
  private String bookType;
  
  private String filePath;
  
  private String productIds;
  
  private List<ProductBook> productBooks;
  
  public AddBookListRequest(Context context) {
    super(context);
    // Sent as POST, and request may also attach the cover image as a file part.
    setRequestPost(true);
  }
  
  @Override
  public final void request(Map<String, String> params, Map<String, org.apache.http.entity.mime.content.FileBody> files) {
    if (PatchProxy.proxy(new Object[] { params, files }, this, changeQuickRedirect, false, 26423, new Class[] { Map.class, Map.class }, void.class).isSupported)
      return; 
    // The parent fills its parameters first, so any key put below replaces a parent value with the
    // same name.
    super.request(params, files);
    params.put("c", "faxian");
    params.put("a", "book-list-add");
    params.put("product_ids", this.productIds);
    params.put("book_title", this.bookTitle);
    params.put("book_content", this.bookContent);
    // book_type is left out entirely when it is null or empty, rather than sent blank.
    if (!TextUtils.isEmpty(this.bookType))
      params.put("book_type", this.bookType); 
    // each product's recommendation text is sent under its own key
    if (this.productBooks != null && this.productBooks.size() > 0)
      for (ProductBook productBook : this.productBooks) {
        // Null books and books with empty text are skipped, so a product with no recommendation
        // gets no book_content_ key at all.
        if (productBook != null && !TextUtils.isEmpty(productBook.recommendText))
          params.put("book_content_" + productBook.product_id, productBook.recommendText); 
      }  
    // The image is attached as bookfile only when a file exists at filePath; otherwise the list is
    // sent with no file part.
    File file = new File(this.filePath);
    if (file.exists())
      files.put("bookfile", new org.apache.http.entity.mime.content.FileBody(file, "image/jpeg")); 
  }
  
  /**
   * Only stores the values and does no checks, so a null argument is later put into the parameter
   * map as null.
   */
  public final void setBookInfo(String productIds, String bookTitle, String bookContent, String filePath, List<ProductBook> productBooks, String bookType) {
    this.productIds = productIds;
    this.bookTitle = bookTitle;
    this.bookContent = bookContent;
    this.filePath = filePath;
    this.productBooks = productBooks;
    this.bookType = bookType;
  }
  
  @Override
  public final void hanler(String response) {
    if (PatchProxy.proxy(new Object[] { response }, this, changeQuickRedirect, false, 26424, new Class[] { String.class }, void.class).isSupported)
      return; 
    super.hanler(response);
  }
}
