/*
 * Holds a file message's local and remote paths alongside the sender passed to the base class.
 * Both paths can be changed through setters. Unlike the card, robot and text bodies, the
 * constructor does not assign msgType, so it keeps whatever the base class sets.
 */
package com.dangdang.buy2.im.sdk.socket.message.body;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FileMessageBody extends BaseMessageBody {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both paths start as empty strings, but the constructor overwrites them with its arguments,
     * so a null argument leaves the field null.
     */
    private String localPath = "";
    private String remotePath = "";

    public FileMessageBody(String localPath, String remotePath, MessageSender sender) {
        super(sender);
        this.localPath = localPath;
        this.remotePath = remotePath;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getRemotePath() {
        return this.remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15301, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "FileMessageBody{localPath='" + this.localPath + '\'' + ", remotePath='" + this.remotePath + '\'' + '}';
    }
}
