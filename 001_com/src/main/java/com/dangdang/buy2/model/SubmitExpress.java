/*
 * Carries one flag, false until set, telling whether the submission succeeded.
 */
package com.dangdang.buy2.model;

/**
 * 提交代收点地址结果
 */
public class SubmitExpress {
    public boolean submitSuccess;
}
