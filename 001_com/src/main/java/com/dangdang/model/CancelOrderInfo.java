/*
 * Serializable holder for one cancellation reason string, which defaults to empty.
 */
package com.dangdang.model;

import java.io.Serializable;

public class CancelOrderInfo implements Serializable {
    private static final long serialVersionUID = 4167507821893444231L;
    public String cancel_reason = "";
}
