/*
 * Named TypeToken subclass that fixes BaseResponse<BookInfoDetail> as the Gson target type and
 * keeps the request that created it.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.BookInfoDetail;
import com.google.gson.reflect.TypeToken;

public final class BookInfoDetailTypeToken extends TypeToken<BaseResponse<BookInfoDetail>> {
  final BookInfoDetailRequest owner;

  BookInfoDetailTypeToken(BookInfoDetailRequest request) {
    this.owner = request;
  }

}
