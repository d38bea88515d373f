/*
 * Captures the generic type List<FilterGroup> so Gson can turn a JSON array into that list.
 */
package com.dangdang.buy2.legend.data;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class FilterGroupTypeToken extends TypeToken<List<FilterModule.FilterGroup>> {
  final FilterModule filterModule;

  FilterGroupTypeToken(FilterModule filterModule) {
    this.filterModule = filterModule;
  }
}
