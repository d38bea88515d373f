/*
 * Checks and requests Android runtime permissions, and shows the two prompt dialogs used after a
 * refusal. hasPermission and hasPermissions test grants against the application context and treat
 * every permission as granted below Android 6.0. requestPermissions2 narrows a list to the
 * ungranted permissions and asks through an Activity or Fragment. The request dialog wires its
 * buttons to DismissClickListener and to RetryPermissionClickListener, which calls back into
 * requestPermissions2. The settings dialog wires SettingDismissClickListener and
 * OpenSettingsClickListener, which raises returnedFromSettings and calls openPermissionSettings.
 * Each method first lets a hot patch replace it through PatchProxy.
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

import com.dangdang.core.lib.R;
import com.dangdang.core.permission.PermissionDismissListener;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {
    public static int codeOne = 1;
    public static int codeTwo = 2;
    public static int codeThree = 3;
    public static int codeFour = 4;
    public static int codeFive = 5;
    public static int codeSix = 6;
    public static int codeSeven = 7;
    public static int codeEight = 8;
    public static int codeNine = 9;
    public static int codeTen = 10;

    public static int requestCode;
    /**
     * 跳转应用设置页时置为true的标志位
     */
    public static boolean returnedFromSettings = false;
    /**
     * Five runtime permissions: phone state, camera, fine location, storage read and microphone.
     * The array is public and mutable, so a change by one caller is seen by all others.
     */
    public static String[] defaultPermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * Builds a new two-element array on every call, so a caller may change the result without
     * affecting later callers.
     */
    public static String[] storagePermissions() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        return permissions;
    }

    /**
     * 验证所有权限是否获取成功(一个或多个)
     *
     * @param permissions
     * @return true为权限都获取成功
     */
    public static boolean hasPermissions(String... permissions) {
        // When a hot patch handles this method, its boxed Boolean is returned and the body below
        // is skipped; the same guard opens every method in this class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{permissions}, null, patchRedirect, true, 38936, new Class[]{String[].class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // 6.0以下直接返回true
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // 验证所有权限是否获取成功
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 验证所有权限是否获取成功(单个)
     *
     * @param permission
     * @return true为权限获取成功
     */
    public static boolean hasPermission(String permission) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{permission}, null, patchRedirect, true, 38937, new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Checks against the application context from DDApplication, so callers need no Activity;
        // only PERMISSION_GRANTED counts as granted.
        if (ContextCompat.checkSelfPermission(DDApplication.getInstance().getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * 判定权限，6.0以上版本才执行；封装不用在代码中加入那么多的版本判定了
     *
     * @param target
     * @param permissions 要申请权限，可变长数组
     */
    public static void requestPermissions2(Object target, int requestCode, String... permissions) {
        if (PatchProxy.proxy(new Object[]{target, requestCode, permissions}, null, patchRedirect, true, 38938, new Class[]{Object.class, int.class, String[].class}, void.class).isSupported) {
            return;
        }
        // Only ungranted permissions are collected, so asking again for ones the user already
        // allowed is harmless; below Android 6.0 every check passes, the list stays empty and
        // nothing is requested.
        List<String> shouldRequestPermissions = new ArrayList<>();
        // 检测哪些权限未授权
        for (String permission : permissions) {
            if (!hasPermissions(permission)) {
                shouldRequestPermissions.add(permission);
            }
        }
        // 存在未授权权限
        if (shouldRequestPermissions.size() > 0) {
            // When everything is already granted, the method returns before looking at target, so
            // a null target is only rejected when there is something to ask for.
            if (null == target) {
                return;
            }
            try {
                // Targets other than an Activity or an androidx Fragment match neither branch, and
                // nothing is requested.
                if (target instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) target,
                            shouldRequestPermissions.toArray(new String[0]), requestCode);
                } else if (target instanceof Fragment) {
                    //判定是Fragment，根据有没有父Fragment区分用哪个Fragment对象申请
                    Fragment fragment = ((Fragment) target);
                    // A child fragment hands the request to its direct parent, one level only, so
                    // the result arrives in the parent's onRequestPermissionsResult with the same
                    // requestCode.
                    if (fragment.getParentFragment() != null) {
                        fragment = fragment.getParentFragment();
                    }
                    fragment.requestPermissions(shouldRequestPermissions.toArray(new String[0]), requestCode);
                }
            } catch (Throwable th) {
                // Any Throwable from the request shows the permission_tip string as a toast in the
                // target's Activity and prints the stack trace instead of propagating.
                if (null == target) {
                    return;
                }
                if (target instanceof Activity) {
                    Activity activity = (Activity) target;
                    com.dangdang.core.utils.ToastManager.getInstance(activity).showToast(activity.getResources().
                            getString(R.string.permission_tip));
                } else if (target instanceof Fragment) {
                    // A Fragment not attached to an Activity gets no toast, because getActivity()
                    // then returns null.
                    Activity activity = ((Fragment) target).getActivity();
                    if (null != activity)
                        com.dangdang.core.utils.ToastManager.getInstance(activity).showToast(activity.getResources().
                                getString(R.string.permission_tip));
                }
                th.printStackTrace();
            }
        }
    }

    /**
     * 显示一个弹窗提示用户申请权限。
     *
     * @param context        当前展示dialog的上下文。
     * @param finishActivity 是否关闭Activity
     * @param title          显示在弹窗上面的标题，必需。
     * @param permissions    所有需要用到并检查的权限。
     */
    public static void showRequestDialog(Context context, String title, Object target, boolean finishActivity,
                                         int requestCode, String... permissions) {
        if (PatchProxy.proxy(new Object[]{context, title, target, (byte) 0, finishActivity ? (byte) 1 : (byte) 0, requestCode, permissions}, null, patchRedirect, true, 38939, new Class[]{Context.class, String.class, Object.class, boolean.class, boolean.class, int.class, String[].class}, void.class).isSupported) {
            return;
        }
        // Forwards with a null listener, so the buttons behave like the listener variant without a
        // callback.
        showRequestDialogWithListener(null, context, title, target, finishActivity, requestCode, permissions);
    }

    /**
     * 显示一个弹窗提示用户申请权限。
     *
     * @param listener       点击后续监听
     * @param context        当前展示dialog的上下文。
     * @param finishActivity 是否关闭Activity
     * @param title          显示在弹窗上面的标题，必需。
     * @param permissions    所有需要用到并检查的权限。
     */
    public static void showRequestDialogWithListener(PermissionDismissListener listener, Context context,
                                                     String title, Object target, boolean finishActivity,
                                                     int requestCode, String... permissions) {
        if (PatchProxy.proxy(new Object[]{listener, context, title, target, (byte) 0, finishActivity ? (byte) 1 : (byte) 0, requestCode, permissions}, null, patchRedirect, true, 38940, new Class[]{PermissionDismissListener.class, Context.class, String.class, Object.class, boolean.class, boolean.class, int.class, String[].class}, void.class).isSupported) {
            return;
        }

        // The layout must provide left_button, right_button and hint_textview; a missing id makes
        // findViewById return null and the setter calls below throw.
        com.dangdang.utils.dialog.PopupDialog popupDialog = new com.dangdang.utils.dialog.PopupDialog(context,
                R.layout.dialog_request_permission);
        popupDialog.init();
        // Neither outside taps nor the back key close this dialog, so the user can close it only
        // through one of its two buttons.
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.setCancelable(false);
        View popView = popupDialog.getContentView();

        View barButton1 = popView.findViewById(R.id.left_button);
        // Decline: cancels the dialog, calls the listener if one is given, and finishes the
        // Activity when finishActivity is true; exitApp is fixed to false here.
        barButton1.setOnClickListener(new DismissClickListener(popupDialog, listener, false, finishActivity, context));

        View barButton2 = popView.findViewById(R.id.right_button);
        // Retry: cancels the dialog and calls requestPermissions2 again with the same target,
        // request code and permissions.
        barButton2.setOnClickListener(new RetryPermissionClickListener(popupDialog, target, requestCode, permissions));

        TextView messageTextview = popView.findViewById(R.id.hint_textview);
        messageTextview.setText(StringUtils.formatText((title)));

        popupDialog.show();
    }

    /**
     * 显示一个弹窗提示用户跳转系统的权限设置页面。
     *
     * @param context        当前展示dialog的上下文。
     * @param finishActivity 是否关闭Activity
     * @param title          显示在弹窗上面的标题，必需。
     */
    public static void showSettingDialog(Context context, String title, boolean finishActivity) {
        if (PatchProxy.proxy(new Object[]{context, title, (byte) 0, finishActivity ? (byte) 1 : (byte) 0}, null, patchRedirect, true, 38941, new Class[]{Context.class, String.class, boolean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        showSettingDialogWithListener(null, context, title, finishActivity);
    }

    /**
     * 显示一个弹窗提示用户跳转系统的权限设置页面。
     *
     * @param listener       点击后续监听
     * @param context        当前展示dialog的上下文。
     * @param finishActivity 是否关闭Activity
     * @param title          显示在弹窗上面的标题，必需。
     */
    public static void showSettingDialogWithListener(PermissionDismissListener listener, Context context, String title, boolean finishActivity) {
        if (PatchProxy.proxy(new Object[]{listener, context, title, (byte) 0, finishActivity ? (byte) 1 : (byte) 0}, null, patchRedirect, true, 38942, new Class[]{PermissionDismissListener.class, Context.class, String.class, boolean.class, boolean.class}, void.class).isSupported) {
            return;
        }

        // Same non-cancellable setup as the request dialog, but using dialog_setting_permission
        // and buttons that either decline or send the user to system settings.
        com.dangdang.utils.dialog.PopupDialog popupDialog = new com.dangdang.utils.dialog.PopupDialog(context,
                R.layout.dialog_setting_permission);
        popupDialog.init();
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.setCancelable(false);
        View popView = popupDialog.getContentView();

        TextView messageTextview = popView.findViewById(R.id.hint_textview);
        View barButton1 = popView.findViewById(R.id.left_button);
        // Runs the same decline steps as the request dialog: cancel, optional listener, optional
        // finish of the Activity.
        barButton1.setOnClickListener(new SettingDismissClickListener(popupDialog, listener, false, finishActivity, context));

        View barButton2 = popView.findViewById(R.id.right_button);
        // Raises returnedFromSettings and then opens the app's permission page.
        barButton2.setOnClickListener(new OpenSettingsClickListener(popupDialog, context));
        messageTextview.setText(StringUtils.formatText((title)));
        popupDialog.show();
    }

    /**
     * 跳转至系统设置权限界面
     *
     * @param context
     */
    public static void openPermissionSettings(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 38943, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // Build.MANUFACTURER picks the route: an empty value, or any maker other than exactly
        // "Xiaomi" (a case-sensitive match), goes to the standard app details page.
        String brand = Build.MANUFACTURER;
        if (com.dangdang.utils.StringUtils.isEmpty(brand)) {
            openAppSettings(context);
            return;
        }
        if (brand.equals("Xiaomi")) {
            // The MIUI version name picks the security center screen. V6 and V7 use
            // AppPermissionsEditorActivity, and V8 and V9 use PermissionsEditorActivity. Any other
            // or missing version, for example "V10" or null, gets the standard page.
            String ver = getMiuiVersion();
            Intent intent = new Intent();
            if ("V6".equals(ver) || "V7".equals(ver)) {
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", context.getPackageName());
                // If the MIUI screen cannot be started, the exception is only printed and no other
                // settings page is opened.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("V8".equals(ver) || "V9".equals(ver)) {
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
                openAppSettings(context);
            }
        } else {
            openAppSettings(context);
        }
    }

    /**
     * Runs getprop for ro.miui.ui.version.name and returns the first output line. An IOException
     * yields null, and so does empty output, because readLine returns null at end of stream; the
     * equals checks in the caller then match nothing.
     */
    private static String getMiuiVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 38944, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String propName = "ro.miui.ui.version.name";
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(
                    new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    private static void openAppSettings(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 38945, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // Opens the system app-details page for this package, addressed by a package: URI built
        // from the context's package name.
        Intent localIntent = new Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Start failures such as a missing settings activity are printed rather than thrown to the
        // caller.
        try {
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handler that a loaded hot patch installs for this class; every PatchProxy.proxy call above
     * passes it so a patch can take over that method.
     */
    public static ChangeQuickRedirect patchRedirect;
}
