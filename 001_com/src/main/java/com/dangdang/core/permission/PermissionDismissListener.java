/*
 * Callback that PermissionCheckEngine hands to PermissionUtils dialogs with each prompt.
 */
package com.dangdang.core.permission;

public interface PermissionDismissListener {
    void onDismiss();
}
