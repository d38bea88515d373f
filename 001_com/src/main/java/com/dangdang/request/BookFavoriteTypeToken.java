/*
 * A Gson TypeToken for BaseResponse that also keeps a reference to the BookFavoriteRequest that
 * created it.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class BookFavoriteTypeToken extends TypeToken<BaseResponse> {
    final BookFavoriteRequest owner;

    BookFavoriteTypeToken(BookFavoriteRequest request) {
        super();
        owner = request;
    }
}
