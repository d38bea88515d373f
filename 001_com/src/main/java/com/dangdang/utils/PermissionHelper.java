/*
 * Checks runtime permissions, requests the missing ones for an Activity or Fragment, and builds
 * two modal permission dialogs. Below Android M every check reports granted; from M on each
 * permission is checked against the application context. showPermissionDialogWithCallback wires
 * its cancel button to PermissionDialogListener and its confirm button to
 * RetryPermissionClickListener, while showSettingsDialogWithCallback wires confirm to
 * OpenSettingsClickListener. openPermissionSettings chooses a MIUI permission editor on Xiaomi
 * devices running V6 to V9 and the system app details page otherwise.
 */
package com.dangdang.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dangdang.core.permission.PermissionDismissCallback;
import com.dangdang.core.res.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class PermissionHelper {
    // 申请权限监听标识
    public static int requestCodeOne = 1;
    /**
     * Public, non-final request codes 1 to 10; callers pass one as requestCode so the matching
     * onRequestPermissionsResult can tell requests apart.
     */
    public static int requestCodeTwo = 2;
    public static int requestCodeThree = 3;
    public static int requestCodeFour = 4;
    public static int requestCodeFive = 5;
    public static int requestCodeSix = 6;
    public static int requestCodeSeven = 7;
    public static int requestCodeEight = 8;
    public static int requestCodeNine = 9;
    public static int requestCodeTen = 10;

    public static int requestCode = 0;

    public static boolean flagGranted = false;

    /**
     * Builds a new array on each call, so a caller changing it affects no one else.
     */
    public static String[] getStoragePermissions() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * 需要的权限
     */
    public static String[] permissionList = new String[] {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Hot-fix redirect for PatchProxy; when it reports a call as supported, that result is
     * returned instead of running the method body.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * 判断permissions 是否足够
     *
     */
    public static boolean hasAllPermissions(String... permissions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {permissions}, null, quickRedirect, true, 33566, new Class[] {String[].class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        // Runtime permissions start at API 23 (M); before that they are granted at install time,
        // so true is returned without checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            // Stops at the first missing permission; an empty argument list yields true.
            for (String permission : permissions) {
                if (!hasPermission(permission)) {
                    return false;
                }
            }
            return true;
        }

    }

    public static boolean hasPermission(String permission) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {permission}, null, quickRedirect, true, 33567, new Class[] {String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            // Checks against DDApplication's application context, so no caller Context is needed
            // but the application instance must already exist.
            return ContextCompat.checkSelfPermission(DDApplication
                    .getInstance().getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * 为Activity或Fragment请求尚未授予的权限，Fragment有父Fragment时由父Fragment请求
     *
     * @param requestCode 授权标识码
     * @param permissions 需要进行授权的权限
     */
    public static void requestPermissionsFor(Object activityOrFragment,
            int requestCode,
            String... permissions) {
        if (PatchProxy.proxy(new Object[] {activityOrFragment, requestCode, permissions}, null, quickRedirect, true, 33568, new Class[] {Object.class, int.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }

        List<String> unAttainedPermission = new ArrayList<String>();
        // 获取未被授权的权限
        for (String permission : permissions) {
            // Each permission is checked alone through hasAllPermissions, so below M nothing is
            // collected and no request is made.
            if (!hasAllPermissions(permission)) {
                unAttainedPermission.add(permission);
            }
        }
        int size = unAttainedPermission.size();
        // 如果有未被授权的权限，则向系统申请授权
        if (size > 0) {
            // Nothing is requested for a null target, and a target that is neither an Activity nor
            // a Fragment falls through both branches and does nothing.
            if (activityOrFragment == null) {
                return;
            }
            try {
                if (activityOrFragment instanceof Activity) {
                    Activity activity = (Activity)activityOrFragment;
                    ActivityCompat.requestPermissions(activity,
                            unAttainedPermission.toArray(new String[0]),
                            requestCode);
                } else if (activityOrFragment instanceof Fragment) {
                    Fragment fragment = (Fragment)activityOrFragment;
                    // A nested fragment hands the request to its parent, so the parent's
                    // onRequestPermissionsResult receives requestCode; only one level of parent is
                    // walked.
                    Fragment parentFragment = fragment.getParentFragment();
                    if (parentFragment != null) {
                        fragment = parentFragment;
                    }
                    fragment.requestPermissions(
                            unAttainedPermission.toArray(new String[0]),
                            requestCode);
                }
            } catch (Throwable e) {
                if (activityOrFragment == null) {
                    return;
                } else if (activityOrFragment instanceof Activity) {
                    Activity activity = (Activity)activityOrFragment;
                    ToastManager.getInstance(activity).showText(activity.getResources().getString(R.string.permission_request_failed));
                } else if (activityOrFragment instanceof Fragment) {
                    Fragment fragment = (Fragment)activityOrFragment;
                    // A fragment that is not attached returns null here, so no toast is shown.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        ToastManager.getInstance(activity).showText(activity.getResources().getString(R.string.permission_request_failed));
                    }
                }
                e.printStackTrace();
            }
        }

    }

    /**
     * 权限提示对话框(仅提示信息)及请求指定权限
     * 
     * @param message 提示信息
     * @param finishActivity 是否关闭当前activity
     */
    public static void showPermissionDialog(Context context, String message,
            Object activityOrFragment,
            boolean finishActivity,
            int requestCode,
            String... requestPermissions) {
        if (PatchProxy.proxy(new Object[] {context, message, activityOrFragment, Byte.valueOf((byte) 0), Byte.valueOf(finishActivity ? (byte) 1 : (byte) 0), Integer.valueOf(requestCode), requestPermissions}, null, quickRedirect, true, 33569, new Class[] {Context.class, String.class, Object.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, String[].class}, Void.TYPE).isSupported) {
            return;
        }

        // Delegates with a null callback; every other argument passes through unchanged.
        showPermissionDialogWithCallback(null, context,
                message,
                activityOrFragment,
                finishActivity,
                requestCode,
                requestPermissions);
    }

    /**
     * 权限提示对话框(仅提示信息)及请求指定权限并指定回调
     * 
     * @param message 提示信息
     * @param finishActivity 是否关闭当前activity
     */
    public static void showPermissionDialogWithCallback(
            PermissionDismissCallback callBack,
            Context context, String message,
            Object activityOrFragment,
            boolean finishActivity,
            int requestCode,
            String... requestPermissions) {
        if (PatchProxy.proxy(new Object[] {callBack, context, message, activityOrFragment, Byte.valueOf((byte) 0), Byte.valueOf(finishActivity ? (byte) 1 : (byte) 0), Integer.valueOf(requestCode), requestPermissions}, null, quickRedirect, true, 33570, new Class[] {PermissionDismissCallback.class, Context.class, String.class, Object.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, String[].class}, Void.TYPE).isSupported) {
            return;
        }

        PopupDialog dialog = new PopupDialog<>(context,
                R.layout.dialog_permission);
        dialog.init();
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes the dialog, so the user has to press one of its
        // buttons.
        dialog.setCancelable(false);
        View view = dialog.getContentView();
        // Cancel uses PermissionDialogListener with exitApp false: it cancels the dialog, calls
        // callBack if set and finishes the activity when finishActivity is true.
        view.findViewById(R.id.btn_cancel)
                .setOnClickListener(new PermissionDialogListener(dialog,
                        callBack,
                        false,
                        finishActivity,
                        context));
        // Confirm hands the same target, request code and permissions to
        // RetryPermissionClickListener.
        view.findViewById(R.id.btn_confirm)
                .setOnClickListener(new RetryPermissionClickListener(dialog,
                        activityOrFragment,
                        requestCode,
                        requestPermissions));
        TextView tvMsg = (TextView)view.findViewById(R.id.tv_message);
        tvMsg.setText(StringUtils.nullToEmpty(message));
        dialog.show();
    }

    public static void showSettingsDialog(Context context, String message,
            boolean finishActivity) {
        if (PatchProxy.proxy(new Object[] {context, message, Byte.valueOf((byte) 0), Byte.valueOf(finishActivity ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 33571, new Class[] {Context.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        showSettingsDialogWithCallback(null, context,
                message,
                finishActivity);
    }

    public static void showSettingsDialogWithCallback(
            PermissionDismissCallback callBack,
            Context context, String message,
            boolean finishActivity) {
        if (PatchProxy.proxy(new Object[] {callBack, context, message, Byte.valueOf((byte) 0), Byte.valueOf(finishActivity ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 33572, new Class[] {PermissionDismissCallback.class, Context.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Same modal setup as the request dialog but with the settings layout; confirm goes to
        // OpenSettingsClickListener with the dialog and context instead of retrying a request.
        PopupDialog dialog = new PopupDialog<>(context,
                R.layout.dialog_permission_setting);
        dialog.init();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = dialog.getContentView();
        TextView tvMsg = (TextView)view.findViewById(R.id.tv_message);
        // 设置取消按钮
        view.findViewById(R.id.btn_cancel).setOnClickListener(new PermissionDialogListener(dialog,
                callBack,
                false,
                finishActivity,
                context));
        // 设置确定按钮
        view.findViewById(R.id.btn_confirm).setOnClickListener(new OpenSettingsClickListener(dialog,
                context));

        // 填充message
        tvMsg.setText(StringUtils.nullToEmpty(message));
        dialog.show();
    }

    /**
     * 打开权限设置页
     */
    public static void openPermissionSettings(Context context) {
        if (PatchProxy.proxy(new Object[] {context}, null, quickRedirect, true, 33573, new Class[] {Context.class}, Void.TYPE).isSupported) {
            return;
        }

        String brand = Build.MANUFACTURER;
        // Unless the manufacturer string equals exactly "Xiaomi" (case-sensitive), the standard
        // app details page is opened.
        if (CommonUtils.isEmptyString(brand) || !brand.equals("Xiaomi")) {
            openAppDetailSettings(context);
        } else {
            String miuiVersion = getMiuiVersion();
            Intent intent = new Intent();
            // MIUI的应用权限编辑页
            if ("V6".equals(miuiVersion) || "V7".equals(miuiVersion)) {
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", context.getPackageName());
                // Launch errors are printed and swallowed.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("V8".equals(miuiVersion) || "V9".equals(miuiVersion)) {
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity");
                intent.putExtra("extra_pkgname", context.getPackageName());
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                openAppDetailSettings(context);
            }
        }
    }

    private static String getMiuiVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33574, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        String propName = "ro.miui.ui.version.name";
        String line;
        BufferedReader input = null;
        try {
            // Reads the system property by running the getprop shell command and taking the first
            // output line; an IOException returns null, and readLine returns null when there is no
            // output.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            try {
                if (null != input) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return line;
    }

    /**
     * 进入设置
     */
    private static void openAppDetailSettings(Context context) {
        if (PatchProxy.proxy(new Object[] {context}, null, quickRedirect, true, 33575, new Class[] {Context.class}, Void.TYPE).isSupported) {
            return;
        }

        // Opens this app's page in system settings through a package: URI built from the package
        // name; launch failures are printed and swallowed.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
