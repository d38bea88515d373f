/*
 * Asks for more book recommendations by giving RecommendRequest the action "more-book-product"
 * with the source "product". Parameters, the banner and the product lists are all handled by the
 * base class.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;

/**
 * @ClassName: MoreBookProductRequest
 * @PackageName: com.dangdang.buy2.product.comment
 * @Description: 商品详情页的图书的更多推荐
 */
public final class MoreBookProductRequest extends RecommendRequest
{
	public MoreBookProductRequest(Context context, String productId, String categoryId)
	{
		super(context, productId, categoryId);
	}

	@Override
	public final String getAction()
	{
		return "more-book-product";
	}

	@Override
	public final String getSource()
	{
		return "product";
	}
}
