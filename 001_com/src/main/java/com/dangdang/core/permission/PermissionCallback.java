/*
 * Two-way permission outcome; the deny listeners call onDenied on it.
 */
package com.dangdang.core.permission;

/**
 * 功能：动态权限成功或失败回调
 */

public interface PermissionCallback {

    void onGranted(); //权限通过回调

    void onDenied(); //权限拒绝回调
}
