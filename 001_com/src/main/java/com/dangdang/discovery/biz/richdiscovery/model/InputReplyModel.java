/*
 * Plain serializable holder of the product, comment and reply-target ids used when writing a
 * reply.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import java.io.Serializable;

public class InputReplyModel implements Serializable {

    public String productCategory;
    public String mainProductId;

    public String productId;
    public String commentId;
    public String repliedCustId;

    public String toReplyName;

    /**
     * Starts as "0" rather than null until a target reply is set.
     */
    public String toReplyId="0";
    public String toTopReplyId;
}
