/*
 * Single onDismiss hook; each deny listener implements it to report denial.
 */
package com.dangdang.core.permission;

/**
 * 功能：权限拒绝listener
 */

public interface PermissionDismissCallback extends PermissionDismissListener {
    void onDismiss();
}
