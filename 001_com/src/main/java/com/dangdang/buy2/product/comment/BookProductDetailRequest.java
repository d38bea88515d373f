/*
 * Recommendation request for the book product detail view: RecommendRequest sends
 * "book-product-detail" as the action and "product_detail" as the source.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;

public class BookProductDetailRequest extends RecommendRequest
{
	public BookProductDetailRequest(Context context, String productId, String categoryId)
	{
		super(context, productId, categoryId);
	}

	@Override
	public final String getAction()
	{
		return "book-product-detail";
	}

	@Override
	public final String getSource()
	{
		return "product_detail";
	}
}
