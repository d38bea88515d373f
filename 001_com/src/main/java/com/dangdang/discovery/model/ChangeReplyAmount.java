/*
 * Carries a single updated reply count.
 */
package com.dangdang.discovery.model;

public class ChangeReplyAmount {
    public int replyAmount;
}
