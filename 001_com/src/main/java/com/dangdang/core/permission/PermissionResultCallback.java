/*
 * Reports a permission outcome as one boolean, true when granted.
 */
package com.dangdang.core.permission;

/**
 * 功能：权限申请结果通知listener
 */

public interface PermissionResultCallback {
    void onResult(boolean granted);
}
