/*
 * Callback run when the follow or unfollow request started by attentionAuthor completes. It reads
 * the adapter's package-private mRecommendList and mContext directly. It changes the row only
 * after checking that the context is still usable and that the request reported success.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryRecommendModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichDiscoveryAttentionOperate;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDiscoveryRecommendAdapter$2 implements ApiRequest2.RequestCallback
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final RichDiscoveryRecommendAdapter adapter;
	final RichDiscoveryAttentionOperate operate;
	final int position;
	final RichDiscoveryRecommendModel model;

	RichDiscoveryRecommendAdapter$2(RichDiscoveryRecommendAdapter recommendAdapter, RichDiscoveryAttentionOperate attentionOperate, int itemPosition, RichDiscoveryRecommendModel recommendModel)
	{
		adapter = recommendAdapter;
		operate = attentionOperate;
		position = itemPosition;
		model = recommendModel;
	}
	
	@Override
	public void callBack()
	{
        if (PatchProxy.proxy(new Object[0], this, RichDiscoveryRecommendAdapter$2.changeQuickRedirect, false, 31775, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A true result means the context is null or the Activity is finishing, so neither the
        // list nor a toast is touched.
        if(adapter.checkContext())
		{
			return;
		}
		// Only error code 0 changes anything; any other code leaves the row as it was and shows no
		// message here. The new state is the inverse of the model's state captured at click time.
		// If the user was followed, the row becomes unfollowed, is redrawn, and the toast reads
		// "取消关注成功"; otherwise it reads "关注成功".
		if(operate.getErrorCode() == 0)
		{
			adapter.mRecommendList.get(position).setAttention(!model.isAttention());
			adapter.notifyItemChanged(position);
			ToastManager.getInstance(adapter.mContext).show(adapter.mRecommendList.get(position).isAttention() ? "关注成功" : "取消关注成功");
		}
	}
}
