package com.dangdang.buy2.im.sdk.socket.message.body;

/**
 * An image message (type 2): the local file while it is uploaded, the remote path once sent or
 * received, and the picture's size.
 */
public class ImageMessageBody extends FileMessageBody {
    private int width;
    private int height;

    public ImageMessageBody(String localPath, String remotePath, int width, int height, MessageSender sender) {
        super(localPath, remotePath, sender);
        this.width = width;
        this.height = height;
        this.msgType = 2;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
