/*
 * Supplies the action "book-product" and the source "product" that RecommendRequest adds to its
 * recommend call; all request building and reply parsing stay in the base class.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;

/**
 * @ClassName: BookProductRequest
 * @PackageName: com.dangdang.buy2.product.comment
 * @Description: 图书商品的推荐商品
 */
public final class BookProductRequest extends RecommendRequest
{
	public BookProductRequest(Context context, String productId, String categoryId)
	{
		super(context, productId, categoryId);
	}

	@Override
	public final String getAction()
	{
		return "book-product";
	}

	@Override
	public final String getSource()
	{
		return "product";
	}

}
