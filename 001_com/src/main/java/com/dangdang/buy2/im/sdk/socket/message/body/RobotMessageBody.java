/*
 * Carries a chatbot reply as a message body with type code 8. getRobotReplyType classifies the
 * reply by turning the RobotData msgtype string into one of the int constants declared here, which
 * callers can switch on.
 */
package com.dangdang.buy2.im.sdk.socket.message.body;

import com.dangdang.buy2.im.sdk.socket.message.body.data.RobotData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RobotMessageBody extends BaseMessageBody {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These are the reply type codes returned by getRobotReplyType; NONE marks a msgtype that
     * matches none of the four known strings.
     */
    public static final int GUIDE = 2;
    public static final int IMAGE = 1;
    public static final int NONE = -1;
    public static final int RICH_TEXT = 3;
    public static final int TEXT = 0;
    private RobotData robotData;

    public RobotMessageBody(RobotData robotData, MessageSender sender) {
        super(sender);
        this.robotData = robotData;
        this.msgType = 8;
    }

    public RobotData getRobotData() {
        return this.robotData;
    }

    public void setRobotData(RobotData robotData) {
        this.robotData = robotData;
    }

    public int getRobotReplyType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15302, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Matching is exact and case-sensitive, and the literal is on the left, so a null msgtype
        // falls through to -1. For example, "richText" yields 3 (RICH_TEXT) while "RichText"
        // yields -1 (NONE).
        if ("text".equals(this.robotData.msgtype)) {
            return 0;
        }
        if ("richText".equals(this.robotData.msgtype)) {
            return 3;
        }
        if ("guide".equals(this.robotData.msgtype)) {
            return 2;
        }
        if ("image".equals(this.robotData.msgtype)) {
            return 1;
        }
        return -1;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15303, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "RobotMessageBody{robotData=" + this.robotData + '}';
    }
}
