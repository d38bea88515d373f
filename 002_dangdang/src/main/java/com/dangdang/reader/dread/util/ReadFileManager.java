/*
 * Installs the reader's preset resources in app-private storage. copyReafile checks whether the
 * readfile folder already holds at least five entries. If not, moveReadFile copies the raw
 * readfile resource to readfile.zip and unzips it into readfile. It then records the dictionary,
 * preset-read and default-font paths in ReaderConfig and FontHandler. All path getters derive from
 * getPreSetFile, which creates files/undefine/preread/ when needed.
 */
package com.dangdang.reader.dread.util;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.dread.font.FontHandler;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.utils.ZipExecutor;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class ReadFileManager
{
    /**
     * Supplies getFilesDir and the resources, so every path and copy depends on it.
     */
    private Context context;
    
    public ReadFileManager(Context context)
    {
        this.context = context;
    }

    /**
     * This path is relative to getFilesDir and ends with a separator, so appending to it needs no
     * extra separator.
     */
    public final static String PRESET_DIR_NAME = "undefine" + File.separator + "preread" + File.separator;
    
    //英文字体
    private final static String[] PRESET_EN_FONTS = 
        new String[]{"DroidSerif-Regular.ttf"};

    /**
     * Extraction runs only when the readfile folder is incomplete. On success FontHandler's font
     * version is set to 2; a false result or any exception leaves the version unchanged.
     */
    public final void copyReafile()
    {
        if (!isReadExists())
        {
            boolean copySuccess = true;
            try
            {
                if (!isReadExists())
                {
                    copySuccess = moveReadFile();
                }
            }
            catch (Exception e)
            {
                copySuccess = false;
                e.printStackTrace();
            }

            if (copySuccess)
            {
                FontHandler.getHandle(context).setFontVersion(2);
            }
        }
    }

    /**
     * 获取默认字体路径
     */
    public final String getPreSetTTF()
    {
       // These paths are built by string concatenation and never checked; they point at real files
       // only after moveReadFile has unpacked readfile.
       return getPreSetReadDir() + File.separator  + "default_blue_font.ttf";
    }
    
    public final String[] getPreSetEnTTF()
    {
        // Builds one path per entry of PRESET_EN_FONTS, in the same order.
        String[] files = new String[PRESET_EN_FONTS.length];
        for (int i = 0; i < PRESET_EN_FONTS.length; i++)
        {
            files[i] = getPreSetReadDir() + File.separator  + PRESET_EN_FONTS[i];
         }
        return files;
     }
    
    public final String getPreSetEnMonoTTF(){
    	return getPreSetReadDir() + File.separator  + "DroidSansMono.ttf";
    }

    public final boolean isReadExists()
    {
        File readFile = new File(getPreSetReadDir());
        File[] files = readFile.listFiles();
       
        // The folder counts as installed only with at least five entries, so an empty or partly
        // extracted folder triggers a new copy; listFiles returning null for a missing folder is
        // covered by the null check.
        return readFile.exists() && files != null && files.length >= 5;
    }
    

    public final String getPreSetReadDir()
    {
        return getPreSetFile().toString() + File.separator + "readfile";
    }

    public final String getPreSetReadZip()
    {
        return getPreSetFile().toString() + File.separator + "readfile.zip";
    }

    public final File getPreSetFile()
    {
       
    	// getFilesDir is app-private internal storage, so these files sit outside shared storage.
    	String filepath = context.getFilesDir() + File.separator
                + ReadFileManager.PRESET_DIR_NAME;
       
    	File file = new File(filepath);
        if (!file.exists())
        {
            file.mkdirs();
        }
       
        return file;
    }

    public final boolean moveReadFile()
    {
        boolean result = true;
        File zipFile = new File(getPreSetReadZip());

        // An existing readfile.zip is reused as it is; the raw resource is copied only when the
        // zip is missing.
        if (!zipFile.exists())
        {
           
            // 拷入raw中的readfile资源
            InputStream in = context.getResources().openRawResource(R.raw.readfile);
            // writeStringToFile reports failure by returning false rather than throwing, and a
            // false result skips the unzip step below.
            result = ReadFileManager.writeStringToFile(in, zipFile);

            LogM.d("ReadFileManager", zipFile.getAbsolutePath());
            
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {

                    e.printStackTrace();
                }
            }
        }

        if (result)
        {
            // 解压文件
            String zipPath = zipFile.toString();
            String readPath = getPreSetReadDir();
            // The unzip result is not inspected; success is judged afterwards only by whether the
            // readfile folder exists.
            new ZipExecutor.UnZipOperator(zipPath, readPath).run();
            File readDir = new File(readPath);

            result = false;
            if (readDir.exists())
            {
                String xdbPath = getPreSetDictXdb();
                String rulesPath = getPreSetDictRule();
             

                LogM.d("ReadFileManager", "xdbPath = " + xdbPath + ",rulesPath = " + rulesPath + ",readPath = "
                        + readPath + ",readPath = " + readPath);

                // Stores where the extracted dictionary and rules files live, so code that reads
                // ReaderConfig finds them.
                ReaderConfig.getConfig().setDictPath(context, xdbPath, rulesPath);
                ReaderConfig.getConfig().setPreReadPath(context, readPath);
                
                FontHandler fontHander = FontHandler.getHandle(context);
                // Resets the default font to the preset one: id "-1", the preset name and the
                // extracted TTF path.
                fontHander.setDefaultFont("-1");
                fontHander.setDefaultFontName(FontHandler.getHandle(context).getPresetDefaultFontName());
                fontHander.setDefaultFontPath(new ReadFileManager(context).getPreSetTTF());

                result = true;
            }
        }

        if (!result)
        {
            // Deleting the zip on failure makes the next call copy it again from the raw resource
            // instead of reusing the same file.
            zipFile.delete();
        }

        return result;
    }

    /**
     * 将输入流写入文件，成功返回true
     * 
     * @param in
     * @param dest
     */
    public static boolean writeStringToFile(InputStream in, File dest)
    {
        boolean result = true;
        byte[] buffer = null;
        DataInputStream dis = null;
        FileOutputStream output = null;
        try
        {
            File dir = dest.getParentFile();
            if (!dir.exists() || !dir.isDirectory())
            {
                dir.mkdirs();
            }
            
           
            output = new FileOutputStream(dest);
            
            dis = new DataInputStream(in);

            // The stream is copied in 10240-byte chunks and each chunk is flushed. The loop ends
            // when read returns 0 or -1.
            buffer = new byte[10240];
            int readLen = dis.read(buffer);
            while (readLen > 0)
            {
                output.write(buffer, 0, readLen);
                output.flush();
                readLen = dis.read(buffer);
            }
        }
        catch (FileNotFoundException e)
        {
            result = false;
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e)
        {
            result = false;
            e.printStackTrace();
        }
        catch (IOException e)
        {
            result = false;
            e.printStackTrace();
        }
        finally
        {
            // Closing dis also closes the caller's stream, so the caller can't read from it
            // afterwards.
            closeQuietly(dis);
            closeQuietly(output);
        }

        return result;
    }

    /**
     * Closes a stream, skipping null and only logging an IOException, so cleanup never throws.
     */
    private static void closeQuietly(Closeable closeable)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取默认xdb路径
     */
    public final String getPreSetDictXdb()
    {
        return getPreSetReadDir() + File.separator + "dict-gbk.xdb";
    }

    /**
     * 获取默认rule路径
     */
    public final String getPreSetDictRule()
    {
        return getPreSetReadDir() + File.separator + "rules.ini";
    }

    /**
     * 检查PDF资源路径是否已设置
     */
    public final void copyPreset()
    {
    	ReaderConfig defConfig = ReaderConfig.getConfig();
        // initContext runs first so that getPdfResourcePath is read with this context; the method
        // only logs when a path is already set.
        defConfig.initContext(context);
        	
        if (!TextUtils.isEmpty(defConfig.getPdfResourcePath()))
        {
            LogM.i(getClass().getSimpleName(), " already copy pdf res ");
        }
    }

    public static void moveFile(Context context, InputStream srcIS, File dest)
    {
        FileOutputStream fos = null;
        try
        {
            if (!dest.getParentFile().exists())
            {
                dest.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(dest);

            byte[] buffer = new byte[2048];
            int readlen = -1;
            // The stream is copied in 2048-byte chunks until read returns -1. Every Throwable is
            // caught and only logged, so the caller gets no sign of failure.
            while ((readlen = srcIS.read(buffer)) >= 0)
            {
                fos.write(buffer, 0, readlen);
            }

            fos.flush();
            fos.close();
            srcIS.close();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The finally block closes both streams even when the copy throws part-way through.
            closeQuietly(fos);
            closeQuietly(srcIS);
        }
    }
}
