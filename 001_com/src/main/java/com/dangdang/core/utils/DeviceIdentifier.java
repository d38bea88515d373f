/*
 * Produces device identifiers for the app: three telephony values and the Android id, read
 * straight from the system, and a 32-character hex id (the udid) that stays the same across runs.
 * getUdid looks for a stored udid first in a hidden file and an app folder on external storage,
 * then in internal storage. When none of these holds 32 characters, writeUdidFile hashes a seed
 * with MD5 and writes it as Base64, and getUdid starts UdidSdWriteTask and UdidHideWriteTask to
 * write the external copies. writeUdidFile sets the static udid as it writes, so that field holds
 * the result both after a read and after a fresh write. Every method first asks the hot-fix hook
 * in patchRedirect and returns the patch's result when the patch supports the call.
 */
package com.dangdang.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.PermissionHelper;
import com.dangdang.utils.SystemCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.UUID;

@SuppressLint("MissingPermission")
public final class DeviceIdentifier {
    public static String getImei(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25623, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns "" above API 28 (Android P) and when READ_PHONE_STATE is not granted, so
        // buildUdidSource gets an empty part instead of a system call.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (PermissionHelper.hasPermission("android.permission.READ_PHONE_STATE")) {
                return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Hot-fix hook passed to PatchProxy.proxy at the start of every method in this class.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static String getSimSerial(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25624, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same API and permission gate as getImei.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (PermissionHelper.hasPermission("android.permission.READ_PHONE_STATE")) {
                return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    public static String getImsi(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25625, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same API and permission gate as getImei.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (PermissionHelper.hasPermission("android.permission.READ_PHONE_STATE")) {
                return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25626, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Settings.Secure.getString gives null when the value is absent, and buildUdidSource
        // appends whatever comes back.
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    /**
     * Cached id shared by getUdid, writeUdidFile and both write tasks; once it is non-null, later
     * getUdid calls return it without touching any file, even if it is not 32 characters long.
     */
    private static String udid;

    // Reads the stored id from the hidden file, the SD card file or app storage; creates and stores a new one if none is valid
    public static synchronized String getUdid(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25628, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (udid == null) {
            // The same name is used for the internal file and for the file in the external
            // dangdang folder.
            String fileName = context.getPackageName() + "_udid";
            File romFile = new File(context.getFilesDir(), fileName);
            File sdFile = null;
            File hideFile;
            // External files are only looked at with WRITE_EXTERNAL_STORAGE; when the hidden file
            // exists, the folder file is never read and sdFile stays null.
            if (PermissionHelper.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                hideFile = new File(Environment.getExternalStorageDirectory(), ".ddiddidd");
                if (hideFile.exists()) {
                    udid = readUdidFile(hideFile);
                    DebugLog.debug("======read udid in hide file");
                } else {
                    File sdDir = new File(Environment.getExternalStorageDirectory() + File.separator + "dangdang");
                    if (!sdDir.exists()) {
                        // Created here so that UdidSdWriteTask can later write sdFile into it; the
                        // result of mkdirs is not checked.
                        sdDir.mkdirs();
                    }

                    sdFile = new File(sdDir, fileName);
                    if (sdFile.exists()) {
                        DebugLog.debug("======read udid in SD file");
                        udid = readUdidFile(sdFile);
                    }
                }
            } else {
                hideFile = null;
            }

            // 32 is the length of an MD5 digest in hex (16 bytes, two digits each); a null read or
            // content of another length falls through to the internal file.
            if (udid == null || udid.trim().length() != 32) {
                if (romFile.exists()) {
                    udid = readUdidFile(romFile);
                    DebugLog.debug("======read udid in rom file");
                }
            }

            // No valid id anywhere: writeUdidFile creates it, sets udid and stores it internally,
            // and the tasks then call writeUdidFile again for the external files. If the internal
            // file cannot be opened, udid keeps its earlier value, possibly null.
            if (udid == null || udid.trim().length() != 32) {
                writeUdidFile(context, romFile);
                DebugLog.debug("====== write udid to rom file");
                if (PermissionHelper.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    // sdFile is null when the hidden file existed, and writeUdidFile then returns
                    // false without writing.
                    new UdidSdWriteTask(context, sdFile).execute(new Void[0]);
                }
                if (PermissionHelper.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    new UdidHideWriteTask(context, hideFile).execute(new Void[0]);
                }
            }
        }
        return udid;
    }

    private static String readUdidFile(File file) {
        String content;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, null, patchRedirect, true, 25629, new Class[]{File.class}, String.class);
        if (result.isSupported) {
            content = (String) result.result;
        } else {
            RandomAccessFile reader = null;

            try {
                reader = new RandomAccessFile(file, "r");
                byte[] bytes = new byte[(int) reader.length()];
                reader.readFully(bytes);
                // Flag 1 matches the flag writeUdidFile encodes with, so this reverses the write;
                // bad Base64 or any I/O error makes the method return null, which getUdid treats
                // as no id.
                content = new String(Base64.decode(bytes, 1));
            } catch (Exception e) {
                return null;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                        ;
                    }
                }

            }

            return content;
        }
        return content;
    }

    static boolean writeUdidFile(Context context, File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, file}, null, patchRedirect, true, 25630, new Class[]{Context.class, File.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean boolResult = ((Boolean) result.result).booleanValue();
            return boolResult;
        } else if (file == null) {
            return false;
        }
        // Seed order: the "uuid_new" preference, then the device-derived string from
        // buildUdidSource, then a random UUID plus the current time when both are empty.
        String source = PreferenceManager.getDefaultSharedPreferences(context).getString("uuid_new", "");
        if (TextUtils.isEmpty(source)) {
            source = buildUdidSource(context);
        }

        FileOutputStream stream = null;

        try {
            FileOutputStream output = new FileOutputStream(file);
            stream = output;
            String seed;
            if (TextUtils.isEmpty(source)) {
                seed = UUID.randomUUID().toString() + String.valueOf(System.currentTimeMillis());
            } else {
                seed = source;
            }

            // MD5 of the seed's default-charset bytes gives 16 bytes, which bytesToHex turns into
            // the 32 characters getUdid checks for; the same seed always yields the same id.
            udid = bytesToHex(MessageDigest.getInstance("MD5").digest(seed.getBytes()));
            // What is stored is Base64 of the hex text, not of the raw digest.
            output.write(Base64.encode(udid.getBytes(), 1));
            // The static udid is already set at this point, so it stays set even if the write
            // above throws and false is returned.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    ;
                }
            }

        }
    }

    private static String buildUdidSource(Context context) {
        String source;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25631, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            source = (String) result.result;
        } else {
            try {
                StringBuilder builder = new StringBuilder();
                // Concatenates IMEI, Android id, device serial and CommonUtils.getUniqueId with no
                // separator. Any Throwable gives null, and writeUdidFile then falls back to a
                // random seed.
                builder.append(getImei(context));
                builder.append(getAndroidId(context));
                // The serial has its own hot-fix entry, checked inline here before
                // SystemCompat.getDeviceSerial.
                PatchProxyResult serialResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 25627, new Class[0], String.class);
                builder.append(serialResult.isSupported ? (String) serialResult.result : SystemCompat.getDeviceSerial());
                builder.append(CommonUtils.getUniqueId());
                DebugLog.debug("=======", builder.toString());
                return builder.toString();
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }
        return source;
    }

    private static String bytesToHex(byte[] bytes) {
        String hex;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, patchRedirect, true, 25632, new Class[]{byte[].class}, String.class);
        if (result.isSupported) {
            hex = (String) result.result;
        } else {
            StringBuilder builder = new StringBuilder(bytes.length);
            int length = bytes.length;

            for (int i = 0; i < length; ++i) {
                byte value = bytes[i];
                // Masking with 255 turns the signed byte into 0..255: byte -1 gives "ff", and byte
                // 10 gives "a", which the padding below makes "0a", so each byte gives exactly two
                // digits.
                String digits = Integer.toHexString(value & 255);
                if (digits.length() < 2) {
                    builder.append(0);
                }

                builder.append(digits);
            }

            hex = builder.toString();
        }
        return hex;
    }
}
