/*
 * Completion callback for the topic upload started by PublishService.publish. It keeps the service
 * and the request so the result can be read later, and posts a PublishResultTask to the service's
 * handler, so the result work runs on the handler's thread rather than inside the request
 * callback.
 */
package com.dangdang.buy2.service;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.TopicPublishRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishCallback implements ApiRequest.RequestCallback2 {
		public static ChangeQuickRedirect patchRedirect;
		final PublishService service;
		final TopicPublishRequest uploadRequest;

		PublishCallback(PublishService publishService, TopicPublishRequest uploadRequest) {
			service = publishService;
			this.uploadRequest = uploadRequest;
		}

		@Override
		public final void callBack() {
			if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19125,
					new Class[0], Void.TYPE).isSupported) {
				service.handler.post(new PublishResultTask(this));
			}
		}
	}
