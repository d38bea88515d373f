/*
 * Gson TypeToken that captures List<RichModel> for typed parsing; owner only holds the fragment.
 */
package com.dangdang.buy2.product.fragment;

import com.dangdang.model.RichModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongBookRichListTokenB extends TypeToken<List<RichModel>> {


	final LongBookScoreFragment owner;

	LongBookRichListTokenB(LongBookScoreFragment fragment) {

		super();

		owner = fragment;
	}
}
