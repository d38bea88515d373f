/*
 * Installs or upgrades plugin APKs bundled in the app's assets into the plugin manager, running as
 * a background IntentService job. onHandleIntent polls every 200 ms until the plugin manager
 * reports a connection, and gives up after 8 seconds. Once connected, it reads the asset APK list,
 * starts one ApkInstallTask thread per entry and waits on a CountDownLatch sized to that list.
 * Each task compares the bundled versionCode with the installed one, copies the asset into the
 * cache directory, checks that the copy parses as a package and matches the listed MD5, then
 * installs it and deletes the copy. ReaderServiceConnection.pluginConntected ends up telling
 * whether the manager connected and the reader plugin package is registered.
 */
package com.dangdang.buy2.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.RemoteException;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.Md5Utils;
import com.dangdang.model.ApkInfo;
import com.dangdang.plugin.AssetsApks;
import com.dangdang.plugin.DDPluginHelper;
import com.dangdang.plugin.IApkInstall;
import com.dangdang.reader.plugin.service.ReaderServiceConnection;
import com.dralerio.droidplugin.pm.PluginManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class PluginService extends IntentService
{

    /**
     * Keeps the job from running again while this service instance lives: it is set on the first
     * handled intent and cleared only in onDestroy, so later intents delivered before the service
     * stops return at once.
     */
    private boolean handling = false;

    public PluginService()
    {
        // The name given here is used for the IntentService worker thread.
        super("load plugin");

    }

    @Override
    public int onStartCommand(Intent paramIntent, int paramInt1, int paramInt2)
    {
        return super.onStartCommand(paramIntent, paramInt1, paramInt2);
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        if (handling)
        {
            return;
        }
        handling = true;
        long start = System.currentTimeMillis();
        // Cleared before polling so the flag reads false until the plugin manager connects; on a
        // timeout it stays false.
        ReaderServiceConnection.pluginConntected = false;
        long temp = 0L;
        // Each pass either finishes the whole install when connected, or sleeps 200 ms and checks
        // the elapsed time, so the loop ends at about 8 seconds if no connection arrives.
        while (true)
        {
            if (PluginManager.getInstance().isConnected())
            {
                ReaderServiceConnection.pluginConntected = true;
                AssetsApks assetsApks = new AssetsApks(getApplicationContext());
                List<ApkInfo> apkInfos = assetsApks.getApkList();
                // With no bundled APKs there is nothing to install, and pluginConntected stays
                // true.
                if (apkInfos == null || apkInfos.isEmpty())
                {
                    return;
                }
                final int size = apkInfos.size();
                // The latch counts one per APK, for example three listed APKs give a count of 3
                // and three threads; each task counts down in its finally block whether or not it
                // installed.
                CountDownLatch latch = new CountDownLatch(size);
                for (int i = 0; i < size; i++)
                {
                    ApkInfo apkInfo = apkInfos.get(i);
                    ApkInstallTask task = new ApkInstallTask(getApplicationContext(), apkInfo, latch);
                    new Thread(task).start();
                }

                try
                {
                    // Blocks this worker thread until every install thread has counted down; an
                    // interrupt is only printed and the package check below still runs.
                    latch.await();
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                try
                {
                    // After the installs, the connected flag stays true only if the reader plugin
                    // package is registered with the plugin manager; a RemoteException leaves it
                    // true.
                    if (!PluginManager.getInstance().isPluginPackage("com.dangdang.reader.plugin"))
                    {
                        ReaderServiceConnection.pluginConntected = false;
                    }
                }
                catch (RemoteException e)
                {
                    e.printStackTrace();
                }
                return;
            }
            try
            {
                Thread.sleep(200);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            temp = System.currentTimeMillis() - start;

            DebugLog.debug(getClass().getSimpleName(), "temp==" + temp);
            // 8 * 1000 = 8000 ms, about 40 polls of 200 ms; the timeout message is logged only
            // when DDPluginHelper.loadPluginSystem() returns true, but the method returns either
            // way.
            if (temp >= 8 * 1000L)
            {
                if (DDPluginHelper.loadPluginSystem())
                {
                    DebugLog.logMessage(getApplicationContext(), "插件系统8秒内没启动,无法安装");
                }
                return;
            }
        }
    }

    /**
     * Per-APK worker run on its own thread: checkAuth prepares and validates a cached copy and
     * sets apkInfo.apkPath, and onInstall then hands that path to the plugin manager.
     */
    private static final class ApkInstallTask implements IApkInstall
    {

        Context context;

        ApkInfo apkInfo;
        /**
         * Set when preparation starts and set again when the install starts, so onInstall measures
         * only the install call's duration.
         */
        long startTime;
        CountDownLatch latch;

        public ApkInstallTask(Context paramContext, ApkInfo paramApkInfo, CountDownLatch latch)
        {
            this.context = paramContext;
            this.apkInfo = paramApkInfo;
            this.latch = latch;
        }

        @Override
        public final void run()
        {
            // Installs only when checkAuth found the package missing or older and its cached copy
            // passed every check.
            if (checkAuth())
            {
                onInstall();
            }
            // The finally block counts the latch down even when the 100 ms sleep is interrupted,
            // so the service's await is released by every task.
            try
            {
                Thread.sleep(100L);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (latch != null)
                {
                    latch.countDown();
                }
            }
        }

        /**
         * Returns true only when the package is absent from the plugin manager or the bundled
         * versionCode is higher, and the cached copy parses as a package and its MD5 matches
         * apkInfo.apkMD5. For example, bundled versionCode 12 against installed 11 proceeds, while
         * 11 against 11 returns false without copying anything. Each failed check after the copy
         * deletes the cached file.
         */
        @Override
        public final boolean checkAuth()
        {
            if (apkInfo == null)
            {
                return false;
            }
            PackageInfo packageInfo = null;
            try
            {
                // A RemoteException leaves packageInfo null, which the next check treats as not
                // installed.
                packageInfo = PluginManager.getInstance().getPackageInfo(apkInfo.packageName, 0);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }
            if (packageInfo == null || apkInfo.versionCode > packageInfo.versionCode)
            {
                this.startTime = System.currentTimeMillis();
                // 拷贝apk到缓存目录
                File apkFile = copyAssetToCache();

                // Rejects a null or missing copy, or a path not ending in "apk"; the suffix comes
                // from the asset name, since the cache file reuses it.
                if (apkFile == null || !apkFile.exists() || !apkFile.getAbsolutePath().endsWith("apk"))
                {
                    DebugLog.logMessage(context, apkInfo.packageName + " apk文件拷贝错误 ");
                    if (apkFile != null && apkFile.exists())
                    {
                        apkFile.delete();
                    }
                    return false;
                }
                // 校验apk合法性
                PackageInfo pluginpackageInfo = context.getPackageManager().
                        getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
                // getPackageArchiveInfo returns null when the file cannot be parsed as a package.
                if (pluginpackageInfo == null)
                {
                    apkFile.delete();
                    return false;
                }
                // 校验md5
                String md5 = "";
                try
                {
                    md5 = Md5Utils.md5File(apkFile);
                }
                catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                }
                // Compared case-insensitively, so upper- or lower-case hex in the asset list both
                // match.
                if (!md5.equalsIgnoreCase(apkInfo.apkMD5))
                {
                    apkFile.delete();
                    DebugLog.logMessage(context, apkInfo.packageName + " md5鉴权错误");
                    return false;
                }
                return true;
            }
            return false;
        }

        /**
         * Installs the file at apkInfo.apkPath, which copyAssetToCache pointed at the cached copy,
         * then deletes that copy whatever the result. Any exception, including a RemoteException,
         * is caught and printed, so run still reaches its countdown.
         */
        @Override
        public final void onInstall()
        {
            try
            {
                startTime = System.currentTimeMillis();

                int installResult;
                // Flag 0 is passed when the package is not yet known to the plugin manager, and
                // flag 2 when it is, which after checkAuth means an upgrade to a higher
                // versionCode.
                if (PluginManager.getInstance().getPackageInfo(apkInfo.packageName, 0) == null)
                {
                    installResult = PluginManager.getInstance().installPackage(apkInfo.apkPath, 0);
                }
                else
                {
                    installResult = PluginManager.getInstance().installPackage(apkInfo.apkPath, 2);
                }

                DebugLog.debug(apkInfo.apkPath, "installResult=" + installResult);
                // Only a result of 1 is treated as success; successful installs taking 18000 ms or
                // more are logged in whole seconds, for example 19500 ms logs 19.
                if (installResult != 1)
                {
                    DebugLog.logMessage(context, apkInfo.packageName + " 安装失败 installResult=" + installResult);
                }
                else
                {
                    long installTime = System.currentTimeMillis() - startTime;
                    if (installTime >= 18 * 1000L)
                    {
                        DebugLog.logMessage(context, apkInfo.packageName + " 安装时间==" + installTime / 1000L + "秒");
                    }
                }
                File apkFile = new File(apkInfo.apkPath);
                if (apkFile.exists())
                {
                    apkFile.delete();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        /**
         * Copies the asset named apkInfo.assetsName into the app cache directory under the same
         * name, replacing any older file, and records that path in apkInfo.apkPath before writing.
         * It returns the file only after the whole stream has been written and flushed; on an
         * exception it logs the message and returns null.
         */
        private File copyAssetToCache()
        {
            Exception e;
            File file = null;
            InputStream localInputStream = null;
            FileOutputStream localFileOutputStream = null;
            if (apkInfo == null || apkInfo.assetsName == null)
            {
                return null;
            }
            try
            {
                localInputStream = context.getAssets().open(apkInfo.assetsName);
                if (localInputStream != null)
                {
                    File cacheFile = new File(context.getCacheDir(), apkInfo.assetsName);
                    if (cacheFile.exists())
                    {
                        cacheFile.delete();
                    }
                    apkInfo.apkPath = cacheFile.getAbsolutePath();

                    localFileOutputStream = new FileOutputStream(cacheFile);
                    // Copies in 8 KB chunks; read returns -1 at end of stream, and only the first
                    // i bytes of each chunk are written.
                    byte[] arrayOfByte = new byte[8192];
                    while (true)
                    {
                        int i = localInputStream.read(arrayOfByte);
                        if (i == -1)
                        {
                            break;
                        }
                        localFileOutputStream.write(arrayOfByte, 0, i);
                    }
                    localFileOutputStream.flush();
                    // 只有完整写入后才返回文件
                    file = cacheFile;
                }
                else
                {
                    DebugLog.logMessage(context, apkInfo.packageName + "读取assets文件失败");
                }
            }
            catch (Exception localException)
            {
                e = localException;
                e.printStackTrace();
                DebugLog.logMessage(context, apkInfo.packageName + "写文件异常=" + e.getLocalizedMessage());
            }
            finally
            {
                // Runs on both success and failure, closing whichever streams were opened.
                try
                {
                    if (localInputStream != null)
                    {
                        localInputStream.close();
                    }
                    if (localFileOutputStream != null)
                    {
                        localFileOutputStream.close();
                    }
                }
                catch (IOException e1)
                {
                    e1.printStackTrace();
                }
            }

            return file;
        }

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Reset when the service stops so that a later start can run the install job again.
        handling = false;
    }
}
