/*
 * Builds and manages the temporary PDF area: a "pdftmp" folder under ReaderPathUtil's root path,
 * with one subfolder per given name. The getters create missing folders. deletePdfTmpFile rebuilds
 * the same path as getPdfTmpPath, so it removes exactly the folder that was handed out.
 */
package com.dangdang.reader.dread.util;

import android.content.Context;

import com.dangdang.reader.dread.ReaderPathUtil;

import java.io.File;

/**
 * pdf 临时路径相关管理类
 */
public final class PdfTmpManager
{
    public static String getPdfTmpPath(Context context, String dir)
    {
        String pdfTmpPath = buildPdfTmpPath(context, dir);

        File rootFile = new File(pdfTmpPath);
        if (!rootFile.exists())
        {
            rootFile.mkdirs();
        }
        return pdfTmpPath;
    }

    private static String buildPdfTmpPath(Context context, String dir)
    {
        // The result ends in a separator: with a root of "/r/" and dir "123" it gives
        // "/r/pdftmp/123/".
        return getPdfRootTmpDir(context) + dir + File.separator;
    }

    public static String getPdfRootTmpDir(Context context)
    {
        String rootPath = getPdfRootTmpPath();

        File rootFile = new File(rootPath);
        if (!rootFile.exists())
        {
            rootFile.mkdirs();
        }

        return rootPath;
    }
    
    private static String getPdfRootTmpPath()
    {
        return ReaderPathUtil.getRootPath() + "pdftmp" + File.separator;
    }

    public static void deletePdfTmpFile(Context context, String bookId)
    {
        String pdfTmp = buildPdfTmpPath(context, bookId);
        ReaderPathUtil.deleteCurrFile(new File(pdfTmp));
    }

    public static void deleteAllPdfTmp(Context context)
    {
        File pdftmp = new File(getPdfRootTmpPath());
        if (pdftmp.exists())
        {
            // Each child of pdftmp is deleted, but the pdftmp folder itself is kept.
            for (File file : pdftmp.listFiles())
            {
                ReaderPathUtil.deleteCurrFile(file);
            }
        }
    }
}
