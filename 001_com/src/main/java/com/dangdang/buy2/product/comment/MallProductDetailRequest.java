/*
 * Supplies the action "mall-product-detail" and the source "product_detail" to RecommendRequest,
 * which builds the recommend call and parses the banner, reco_list and ad_list from the reply.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;

/**
 * @ClassName: MallProductDetailRequest
 * @PackageName: com.dangdang.buy2.product.comment
 * @Description: 物品详情页推荐
 */
public class MallProductDetailRequest extends RecommendRequest
{
	public MallProductDetailRequest(Context context, String productId, String categoryId)
	{
		super(context, productId, categoryId);
	}

	@Override
	public final String getAction()
	{
		return "mall-product-detail";
	}

	@Override
	public final String getSource()
	{
		return "product_detail";
	}
}
