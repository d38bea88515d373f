/*
 * Wraps one message string given at construction; the field stays public and can be changed later.
 */
package com.dangdang.model;

public class YwtPayResult {
    public String message;// 充值成功:通知成功

    public YwtPayResult(String message) {
        this.message = message;
    }
}
