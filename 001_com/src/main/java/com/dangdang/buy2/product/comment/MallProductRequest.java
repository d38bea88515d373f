/*
 * Recommendation request with the action "mall-product" and the source "product"; RecommendRequest
 * does all parameter building and parsing.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;

public final class MallProductRequest extends RecommendRequest
{
	public MallProductRequest(Context context, String productId, String categoryId)
	{
		super(context, productId, categoryId);
	}

	@Override
	public final String getAction()
	{
		return "mall-product";
	}

	@Override
	public final String getSource()
	{
		return "product";
	}

}
