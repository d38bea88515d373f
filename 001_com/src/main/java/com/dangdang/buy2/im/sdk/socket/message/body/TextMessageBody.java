/*
 * Wraps a plain text string as a message body with type code 1; setContent can replace the content
 * after construction.
 */
package com.dangdang.buy2.im.sdk.socket.message.body;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TextMessageBody extends BaseMessageBody {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String content;

    public TextMessageBody(String content, MessageSender sender) {
        super(sender);
        this.content = content;
        this.msgType = 1;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15304, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The content is wrapped in single quotes, so a null content prints as 'null' and an empty
        // one as ''.
        return "TextMessageBody{content='" + this.content + '\'' + '}';
    }
}
