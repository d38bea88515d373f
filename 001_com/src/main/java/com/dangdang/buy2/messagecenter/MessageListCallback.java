/*
 * Completion callback for MessageListRequest that acts on the request type it was built with. Type
 * 1 shows the shared messageApi on the host, or an error when the response check fails. Type 2
 * follows a login: it finds the stored clicked item's key in messagesByTemplate, puts the fresh
 * item back into the view's tag and asks the owner to replay the click.
 */
package com.dangdang.buy2.messagecenter;

import com.dangdang.buy2.messagecenter.model.PictureMessageItem;
import com.dangdang.buy2.messagecenter.model.GoodsMessageItem;
import com.dangdang.buy2.messagecenter.request.MessageListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageListCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final MessageListRequest request;
    final int requestType;
    final MessageCenterPushHandler owner;

    MessageListCallback(MessageCenterPushHandler owner, int requestType, MessageListRequest request) {
        this.owner = owner;
        this.requestType = requestType;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16988,
                        new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The screen may have closed while the request was in flight; in that case nothing is
        // touched.
        if (this.owner.isHostUnavailable()) {
            return;
        }
        if (requestType == 1) {
            if (this.request.checkResponse()) {
                this.owner.host.showData(this.owner.messageApi);
            } else {
                this.owner.host.showError();
            }
        } else if (requestType == 2) {
            // 同步最新消息列表
            if (this.request.checkResponse() && owner.messageApi != null && owner.messageApi.messagesByTemplate != null
                            && owner.lastClickedView != null) {
                // The switch follows the owner's clickType. Any other type, a failed response, or
                // a missing map or view leaves the view untouched and replays no click.
                switch (owner.clickType) {
                    case 1:
                        // 重新设置当前选中的对象
                        if (owner.lastClickedView.getTag(Integer.MIN_VALUE) != null
                                        && owner.lastClickedView.getTag(
                                        Integer.MIN_VALUE) instanceof PictureMessageItem) {
                            PictureMessageItem item = (PictureMessageItem) owner.lastClickedView.getTag(
                                            Integer.MIN_VALUE);
                            // If the key is missing from the new list, the click is dropped rather
                            // than replayed with old data. Example: a picture item with key k is
                            // replaced by messagesByTemplate.get(k), and retryPendingClick then
                            // opens it through handleItemTag.
                            if (owner.messageApi.messagesByTemplate.containsKey(item.key)) {
                                owner.lastClickedView.setTag(Integer.MIN_VALUE,
                                                owner.messageApi.messagesByTemplate.get(item.key));
                                owner.retryPendingClick();
                            }
                        } else {
                            return;
                        }
                        break;
                    case 2:
                        if (owner.lastClickedView.getTag(Integer.MIN_VALUE) != null
                                        && owner.lastClickedView.getTag(
                                        Integer.MIN_VALUE) instanceof GoodsMessageItem) {
                            GoodsMessageItem item = (GoodsMessageItem) owner.lastClickedView.getTag(
                                            Integer.MIN_VALUE);
                            // Same lookup for goods items; a replacement of another class makes
                            // handleActivityTag do nothing.
                            if (owner.messageApi.messagesByTemplate.containsKey(item.key)) {
                                owner.lastClickedView.setTag(Integer.MIN_VALUE,
                                                owner.messageApi.messagesByTemplate.get(item.key));
                                owner.retryPendingClick();
                            }
                        } else {
                            return;
                        }
                        break;
                }
            }
        }
    }

}
