/*
 * Gson type token that captures List<Integer>, which type erasure would otherwise hide.
 */
package com.dangdang.buy2.checkout.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntegerListType extends TypeToken<List<Integer>> {
    IntegerListType() {
    }
}
