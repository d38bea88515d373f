/*
 * Binds an image message sent by the local user: a default avatar, the message image, and tap and
 * long-press handlers on that image. bind lets the base class bind first, then clears old
 * listeners on the image so a reused holder drops handlers from its previous item. A stored local
 * path wins over the remote path. The chosen address and a flag saying whether it was local are
 * passed to bindClick as event arguments, next to code 2004 and the message.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.body.ImageMessageBody;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.widget.AutoSizeImageView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImageRightVH extends BaseIMVH {
    /**
     * Static redirect hook checked at the top of each method; when it reports the call as
     * supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private ImageView avatarImage;
    private AutoSizeImageView contentImage;

    public ImageRightVH(Context context, View itemView) {
        super(context, itemView);
        avatarImage = itemView.findViewById(ImResources.ImIds.avatar);
        contentImage = itemView.findViewById(ImResources.ImIds.contentImage);
    }

    @Override
    public final void bind(int position, MessageItem<DDMessage> item) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, patchRedirect, false, 12991, new Class[]{Integer.TYPE, MessageItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, item);
        String url = "";
        boolean isLocal = false;
        // Cleared before the null check, so even an empty item leaves the image with no handlers
        // from earlier binds.
        clearListeners((View) contentImage);
        if (item != null && item.getContent() != null) {
            loadDefaultAvatar(avatarImage);
            ImageMessageBody imgBody = (ImageMessageBody) item.getContent().getMessageBody();
            if (imgBody != null) {
                // The body's width and height go to the view before either load starts.
                contentImage.applyAspectSize(imgBody.getWidth(), imgBody.getHeight());
                if (!TextUtils.isEmpty(imgBody.getLocalPath())) {
                    url = imgBody.getLocalPath();
                    isLocal = true;
                    ImageLoader.getInstance().load(context, imgBody.getLocalPath(), contentImage);
                } else {
                    url = imgBody.getRemotePath() + "?userType=1&tenantId=1&sessionId=" + CommonUtils.getSessionId(context);
                    isLocal = false;
                    ImageLoader.getInstance().load(context, url, contentImage);
                }
            }
            // Click and long press are bound even when the body is null; url and isLocal then keep
            // their initial values.
            bindLongClick(contentImage, position);
            bindClick(contentImage, 2004, item.getContent(), url, Boolean.valueOf(isLocal));
            updateStatus(item.getContent());
        }
    }

    @Override
    public final void clearItemListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12992, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.clearItemListeners();
    }
}
