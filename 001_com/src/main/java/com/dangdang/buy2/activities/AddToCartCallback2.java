/*
 * Handles the reply to adding the gifts screen's hot gift to the cart. On success it broadcasts
 * and saves the new cart count, adds the gift id to the comma-joined product id list stored per
 * customer, and shows a success toast. A failed check shows the request's error message and
 * returns before anything is written, and a finishing activity also stops it.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddToCartCallback2 implements ApiRequest2.RequestCallback
{

	final GiftsActivity activity;
	final AddCartRequest request;

	AddToCartCallback2( GiftsActivity activity, AddCartRequest request )
	{
		this.activity = activity;
		this.request = request;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dangdang.request.ApiRequest2.RequestCallback#callBack()
	 */
	@Override
	public final void callBack()
	{
		if( PatchProxy.proxy( new Object[] {}, this, patchRedirect, false, 4536, new Class[] {}, void.class )
				.isSupported )
		{
			return;
		}
		// Failure is checked before isFinishing, so the error toast can still appear while the
		// activity is closing.
		if( request.checkResponseAndShowMsg( activity ) == false )
		{
			ToastManager.getInstance( activity.mContext ).show( request.getErrorMsg() );
			return;
		}
		if( activity.isFinishing() )
		{
			return;
		}
		int count = request.productTotal;
		DDBusinessUtils.sendCartCountMsg( activity, count, false );
		DataHelper.saveCartCount( activity, String.valueOf( count ) );
		// The leading comma lets the id join the stored list: "12,34" plus gift id 56 becomes
		// "12,34,56".
		String addedIds = "," + activity.hotGift.id;
		String costomId = DataHelper.getCostomId( activity.mContext );
		String existsIds = StringUtils.getCartProductIds( activity.mContext, costomId );
		if( "0".equals( existsIds ) && false == TextUtils.isEmpty( existsIds ) )
		{
			// 为0表示还没有记录，直接写入当前商品id
			StringUtils.saveCartProductIds( activity.mContext, costomId, activity.hotGift.id );
		}
		else
		{
			StringUtils.saveCartProductIds( activity.mContext, costomId, existsIds + addedIds );
		}
		ToastManager.getInstance( activity.mContext ).show( activity.getString( R.string.product_add_cart_success ) );
	}

	public static ChangeQuickRedirect patchRedirect;

}
