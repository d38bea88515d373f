/*
 * Wraps DDMessage objects and synthetic rows in MessageItem instances and picks the viewType that
 * IMAdapter later maps to a layout. createFromMessage works the type out from the message itself,
 * and createWithType takes it from the caller. createTips, createUserItem and createManualItem
 * build rows with no message, carrying only a type and extras. The factory keeps no state between
 * calls.
 */
package com.dangdang.buy2.im.ui.model;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.body.CardMessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.RobotMessageBody;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MessageFactory2 {
    public static ChangeQuickRedirect redirectPatch;

    /**
     * Stores the given type as is, with no check; a value IMAdapter does not list ends up as a
     * DefaultVH row.
     */
    public final MessageItem<DDMessage> createWithType(DDMessage content, int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content, new Integer(type)}, this, redirectPatch, false, 12772, new Class[]{DDMessage.class, Integer.TYPE}, MessageItem.class);
        if (proxyResult.isSupported) {
            return (MessageItem) proxyResult.result;
        }
        MessageItem<DDMessage> item = new MessageItem<>();
        item.setContent(content);
        item.viewType = type;
        return item;
    }

    public final MessageItem<DDMessage> createFromMessage(DDMessage content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, this, redirectPatch, false, 12773, new Class[]{DDMessage.class}, MessageItem.class);
        if (proxyResult.isSupported) {
            return (MessageItem) proxyResult.result;
        }
        MessageItem<DDMessage> item = new MessageItem<>();
        int viewType = -1;
        // Resolves only command 6; any other command keeps -1 and shows as the empty default row.
        if (content.getCommand() == 6) {
            viewType = resolveViewType(content);
        }
        // Content is stored even when the type stays -1, so the row still holds its message.
        item.setContent(content);
        item.viewType = viewType;
        return item;
    }

    /**
     * Builds an item with neither content nor extras, so its isEmpty returns true.
     */
    public final MessageItem createTips() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{8}, this, redirectPatch, false, 12774, new Class[]{Integer.TYPE}, MessageItem.class);
        if (proxyResult.isSupported) {
            return (MessageItem) proxyResult.result;
        }
        MessageItem manualItem = new MessageItem();
        manualItem.viewType = 8;
        return manualItem;
    }

    /**
     * Stores the id as a boxed Long under user_id, so readers must fetch it as a Long. user_type 2
     * tells this row apart from the manual row's 3.
     */
    public final MessageItem createUserItem(long userId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{6, 2, new Long(userId)}, this, redirectPatch, false, 12775, new Class[]{Integer.TYPE, Integer.TYPE, Long.TYPE}, MessageItem.class);
        if (proxyResult.isSupported) {
            return (MessageItem) proxyResult.result;
        }
        MessageItem manualItem = new MessageItem();
        manualItem.viewType = 6;
        manualItem.putExtra("user_type", Integer.valueOf(2));
        manualItem.putExtra("user_id", Long.valueOf(userId));
        return manualItem;
    }

    public final MessageItem createManualItem() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{7}, this, redirectPatch, false, 12776, new Class[]{Integer.TYPE}, MessageItem.class);
        if (proxyResult.isSupported) {
            return (MessageItem) proxyResult.result;
        }
        MessageItem manualItem = new MessageItem();
        manualItem.viewType = 7;
        manualItem.putExtra("user_type", Integer.valueOf(3));
        return manualItem;
    }

    /**
     * Maps the body type and sender to a view type. For example, a type 2 body sent by this user
     * gives 10 (imageRight), and a received one gives 9 (imageLeft).
     */
    private int resolveViewType(DDMessage message) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, this, redirectPatch, false, 12777, new Class[]{DDMessage.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int viewType = -1;
        // The casts below assume body type 7 is a CardMessageBody and type 8 a RobotMessageBody. A
        // mismatch, or null card data, throws and is caught, which leaves -1.
        try {
            if (message.getMessageBody() != null) {
                switch (message.getMessageBody().getMsgType()) {
                    case 1:
                        viewType = message.isSender() ? 1 : 0;
                        break;
                    case 2:
                        viewType = message.isSender() ? 10 : 9;
                        break;
                    case 7:
                        // Card bodies branch on cardType: product gives 3, order 5 and reverse 15.
                        // Any other string, null included, leaves -1.
                        String type = ((CardMessageBody) message.getMessageBody()).getCardData().cardType;
                        if ("product".equals(type)) {
                            viewType = 3;
                            break;
                        } else if ("order".equals(type)) {
                            viewType = 5;
                            break;
                        } else if ("reverse".equals(type)) {
                            viewType = 15;
                            break;
                        }
                        break;
                    case 8:
                        // Robot reply types map as 0 to 12, 1 to 9, 2 to 11 and 3 to 13; any other
                        // value stays -1.
                        int type2 = ((RobotMessageBody) message.getMessageBody()).getRobotReplyType();
                        if (type2 != 0) {
                            if (type2 != 1) {
                                if (type2 != 2) {
                                    if (type2 == 3) {
                                        viewType = 13;
                                        break;
                                    }
                                } else {
                                    viewType = 11;
                                    break;
                                }
                            } else {
                                viewType = 9;
                                break;
                            }
                        } else {
                            viewType = 12;
                            break;
                        }
                        break;
                }
            }
        } catch (Exception e) {
            // malformed message bodies fall back to -1
        }
        return viewType;
    }
}
