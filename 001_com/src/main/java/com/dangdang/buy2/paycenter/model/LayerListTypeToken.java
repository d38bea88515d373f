/*
 * Captures List<TextStyleRange> as a full generic type so Gson can rebuild the list.
 */
package com.dangdang.buy2.paycenter.model;

import com.dangdang.buy2.paycenter.request.TextStyleRange;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LayerListTypeToken extends TypeToken<List<TextStyleRange>> {
}
