/*
 * Binds a chat row showing one image next to an avatar. The constructor looks up the avatar and
 * image views once, and bind then picks the avatar and image URL by message type. Type 2 is read
 * as an ImageMessageBody, and type 8 as a RobotMessageBody with a fixed robot avatar. The chosen
 * URL feeds both the click handler and the image loader. Each method first asks PatchProxy and
 * returns early when the proxy reports the call as supported.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.body.ImageMessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.MessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.RobotMessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.data.RobotData;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.widget.AutoSizeImageView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImageLeftVH extends BaseIMVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView picture;
    private AutoSizeImageView imageView;

    public ImageLeftVH(Context context, View itemView) {
        super(context, itemView);
        picture = (ImageView) itemView.findViewById(ImResources.ImIds.avatarImage);
        imageView = (AutoSizeImageView) itemView.findViewById(ImResources.ImIds.messageImage);
    }

    /**
     * 填充数据，构造view
     *
     * @param item
     */
    @Override
    public final void bind(int position, MessageItem<DDMessage> item) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, 12989, new Class[]{Integer.TYPE, MessageItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, item);
        // This runs before the null checks, so listeners are cleared even for items that bind
        // nothing else.
        clearListeners((View) imageView);
        if (item == null || item.getContent() == null || item.getContent().getMessageBody() == null) {
            return;
        }
        MessageBody msgBody = item.getContent().getMessageBody();
        // For message types other than 2 and 8, text stays empty and is still passed to bindClick
        // and the loader.
        String text = "";
        if (msgBody != null) {
            int msgType = msgBody.getMsgType();
            if (2 == msgType) {
                loadAvatar(picture);
                final ImageMessageBody msgImgBody = (ImageMessageBody) msgBody;
                // The session id is appended as a query parameter, e.g. remote path p becomes
                // p?userType=1&tenantId=1&sessionId= followed by the id.
                text = msgImgBody.getRemotePath() + "?userType=1&tenantId=1&sessionId=" + CommonUtils.getSessionId(context);
                imageView.applyAspectSize(msgImgBody.getWidth(), msgImgBody.getHeight());
            } else if (8 == msgType) { // 机器人消息：使用固定头像
                picture.setImageResource(ImResources.DrawableIds.robotAvatar);
                final RobotMessageBody robotMessageBody = (RobotMessageBody) msgBody;
                // The URL is taken only when the reply type is 1 and the robot data, its image and
                // the image url are all non-null.
                if (robotMessageBody.getRobotReplyType() == 1 && robotMessageBody.getRobotData() != null) {
                    RobotData.RobotReplyImage robotImg = robotMessageBody.getRobotData().image;
                    if (robotImg != null && robotImg.url != null) {
                        text = robotImg.url;
                    }
                }
                // The robot branch passes zero width and height instead of sizes from the body.
                imageView.applyAspectSize(0, 0);
            }
        }
        // The same URL string is used for the click and the load, so both always refer to one
        // image.
        bindClick(imageView, 2004, item.getContent(), text, Boolean.FALSE);
        ImageLoader.getInstance().load(context, text, imageView);
    }

    @Override
    public final void clearItemListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12990, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Adds nothing beyond the patch check before delegating.
        super.clearItemListeners();
    }
}
