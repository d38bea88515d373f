/*
 * Plain holder pairing a status and type with one message.
 */
package com.dangdang.buy2.messagecenter.model;

import com.dangdang.buy2.model.MessageCenterModule;

public class MessageEntry {
    public int status;
    public int type;
    public MessageCenterModule.Message message;
}
