/*
 * Request callback that holds a renderer reference and does nothing when the reply arrives.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.request.ApiRequest;

public final class EmptyCallback
  implements ApiRequest.RequestCallback2
{
  final FeedItemRenderer owner;
  
  EmptyCallback(FeedItemRenderer paramFeedItemRenderer)
  {
    owner = paramFeedItemRenderer;
  }
  
  @Override
  public final void callBack() {}
}
