/*
 * Chooses a base directory for app files: the external storage root when it is mounted, otherwise
 * the app's internal cache directory. Both path getters build on that base, create the directory
 * if it is absent and return the path string, while createFile makes an empty file at a given
 * path. Each method asks PatchProxy first.
 */
package com.dangdang.utils;

import android.content.Context;
import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;

public final class StorageUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static boolean isExternalStorageMounted() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 38856, new Class[0], Boolean.TYPE);
        boolean mounted;
        if(result.isSupported) {
            mounted = ((Boolean)result.result).booleanValue();
        } else {
            // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state, including
            // read-only, sends callers to the cache directory.
            mounted = "mounted".equals(Environment.getExternalStorageState());
        }

        return mounted;
    }

    public static String getStorageDirPath(Context context, String subPath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, subPath}, (Object)null, changeQuickRedirect, true, 38857, new Class[]{Context.class, String.class}, String.class);
        if(result.isSupported) {
            return (String)result.result;
        } else {
            String path;
            if(isExternalStorageMounted()) {
                // subPath is joined by plain concatenation, so it must start with a separator:
                // "/dd/img" yields "<root>/dd/img", while "dd/img" would yield "<root>dd/img".
                path = Environment.getExternalStorageDirectory().getAbsolutePath() + subPath;
            } else {
                path = context.getCacheDir().getAbsolutePath() + subPath;
            }

            File dir = new File(path);
            if(!dir.exists()) {
                // The result of mkdirs is not checked, so the path is returned even when the
                // directory could not be created.
                dir.mkdirs();
            }

            return path;
        }
    }

    public static String getStorageRootPath(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 38858, new Class[]{Context.class}, String.class);
        String path;
        if(result.isSupported) {
            path = (String)result.result;
        } else {
            // Same fallback as getStorageDirPath, with no suffix and with the same unchecked
            // mkdirs.
            if(isExternalStorageMounted()) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath();
            } else {
                path = context.getCacheDir().getAbsolutePath();
            }

            File dir = new File(path);
            if(!dir.exists()) {
                dir.mkdirs();
            }
        }

        return path;
    }

    public static File createFile(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, (Object)null, changeQuickRedirect, true, 38859, new Class[]{String.class}, File.class);
        if(result.isSupported) {
            return (File)result.result;
        } else {
            File file = new File(path);
            if(!file.exists()) {
                try {
                    // createNewFile does not create parent folders. A missing parent raises an
                    // IOException, which is printed, and the returned File then points at nothing
                    // on disk.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return file;
        }
    }
}
