/*
 * Handles the red envelope occupy response. When checkResponse passes, it copies the share word,
 * mini program path, app id and H5 URL from the request into a ShareContent for the "wx" channel.
 * It then loads the share image through ImageUrlManager with the activity's display options, and
 * hands the content to ShareImageLoadListener to finish. A failed check does nothing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.RedEnvelopeOccupyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GrandIdResponseCallback2
  implements ApiRequest.RequestCallback2
{
  public static ChangeQuickRedirect redirectTarget;
  final GrandIdRequestClickListener2 clickListener;
  final RedEnvelopeOccupyRequest request;

  GrandIdResponseCallback2(GrandIdRequestClickListener2 paramGrandIdRequestClickListener2, RedEnvelopeOccupyRequest paramRedEnvelopeOccupyRequest)
  {
    this.clickListener = paramGrandIdRequestClickListener2;
    this.request = paramRedEnvelopeOccupyRequest;
  }

  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4550, new Class[0], Void.TYPE).isSupported)
      return;
    if (this.request.checkResponse())
    {
      ShareContent localShareContent = new ShareContent();
      localShareContent.title = this.request.shareWord;
      localShareContent.wxMiniPath = this.request.miniShareUrl;
      localShareContent.wxMiniUserName = this.request.miniAppId;
      localShareContent.title = this.request.shareWord;
      localShareContent.text = "";
      localShareContent.shareUrl = this.request.h5ShareUrl;
      localShareContent.channel = "wx";
      // Sharing continues in ShareImageLoadListener, which receives this content; this method
      // shares nothing itself.
      ImageUrlManager.getInstance().loadImageWithListener(this.clickListener.activity.mContext, this.request.shareImgUrl, new ShareImageLoadListener(this, localShareContent), this.clickListener.activity.displayOptions);
    }
  }
}
