/*
 * Image view that starts a share request for a product. share builds a ShareInfoRequest with the
 * construction context, the given source and resId and share type "0", with no loading indicator.
 * It then sends the request asynchronously with a ProductShareImageCallback that holds this view
 * and the request.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dangdang.business.share.ShareInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProductShareView extends AppCompatImageView {
	public static ChangeQuickRedirect patchRedirect;

	final Context hostContext;
	public boolean pending;
	OnShareResultListener shareListener;

	public final void setShareListener(OnShareResultListener shareListener) {
		this.shareListener = shareListener;
	}

	public ProductShareView(Context context) {
		this(context, null);
	}

	public ProductShareView(Context context,
			@Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}


	public ProductShareView( Context context,
			@Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Kept because every share call builds its request with this context.
		hostContext = context;
	}


	/**
	 * 商品分享
	 */
	public final void share(String source, String resId) {
		if(PatchProxy.proxy(new Object[]{source,resId},this,patchRedirect,false,16785,new Class[]{String.class,String.class},Void.TYPE).isSupported){
			return;
		}
		ShareInfoRequest mShareInfoRequest = new ShareInfoRequest(hostContext);
		mShareInfoRequest.setShowLoading(false);
		mShareInfoRequest.source = source;
		mShareInfoRequest.resId = resId;
		mShareInfoRequest.shareType = "0";
		// share returns before any reply arrives; the callback receives both this view and the
		// request.
		mShareInfoRequest.asyncRequest(new ProductShareImageCallback(this, mShareInfoRequest));
	}

	public interface OnShareResultListener {

		void onShareStateChanged(boolean union);

	}
}
