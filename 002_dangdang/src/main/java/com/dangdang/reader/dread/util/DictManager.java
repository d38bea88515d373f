/*
 * Manages the dictionary files kept in the reader's dictionary directory. A downloaded zip is
 * extracted into that directory, and download decisions are made by counting the .ifo files found
 * there with IfoFileFilter. Every path lookup goes through getDictDir, which creates the directory
 * if it is missing, so callers always get an existing root.
 */
package com.dangdang.reader.dread.util;

import android.content.Context;

import com.dangdang.execption.UnZipException;
import com.dangdang.reader.dread.ReaderPathUtil;
import com.dangdang.reader.dread.config.DictConfig;
import com.dangdang.zframework.utils.ZipExecutor;

import java.io.File;

/**
 * 词典文件的管理类
 */
public final class DictManager
{
    public static void unDictZip(String dictName, File zip) throws UnZipException
    {
        String dictRootDir = getDictDir();
        new ZipExecutor.UnZipOperator(zip.getAbsolutePath(), dictRootDir).unZip();
    }

    public static boolean isAutoDownload(Context mContext)
    {
        DictConfig config = new DictConfig(mContext);

        // Auto-download applies only when the dictionary switch in DictConfig is on and fewer than
        // four .ifo files are present.
        return config.isOpenDictStatus() && !isDownloadFinish();
    }

    public static boolean isDownloadFinish()
    {
        return hasDictFileCount(4);
    }

    public static boolean isNeedDownload(Context mContext)
    {
        // This is the opposite switch state: a download is needed when the switch is off and the
        // set is incomplete, so isAutoDownload and isNeedDownload are never both true.
        return !new DictConfig(mContext).isOpenDictStatus() && !isDownloadFinish();
    }

    public static File getDictFile(String dictName)
    {
        // The file name is "zd" followed by the name's hashCode, so a hash of -5 gives "zd-5"; two
        // names with the same hash map to the same file.
        String fileName = getIndentid(dictName);
        return new File(getDictDir(), fileName);
    }

    public static long getFileSize(String dictName)
    {
        return getDictFile(dictName).length();
    }

    public static boolean hasDictFiles()
    {
        return hasDictFileCount(1);
    }

    private static boolean hasDictFileCount(int count)
    {
        File dictRootDir = new File(getDictDir());
        File[] dicts = dictRootDir.listFiles(new IfoFileFilter());
        // listFiles returns null when the directory can't be listed, and that counts as not having
        // the files.
        return dicts != null && dicts.length >= count;
    }

    public static String getIndentid(String dictName)
    {
        return "zd" + String.valueOf(dictName.hashCode());
    }

    public static String getDictDir()
    {
        String rootPath = ReaderPathUtil.getReadDictDir();

        File rootFile = new File(rootPath);
        if (!rootFile.exists())
        {
            rootFile.mkdirs();
        }

        return rootPath;
    }
}
