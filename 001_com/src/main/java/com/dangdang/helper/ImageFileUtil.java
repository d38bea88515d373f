/*
 * Reads and writes image files in fixed folders on external storage, keyed by a URL. The lookups
 * (getImagePath, readImageBytes) look in dangdang/imgs/ under a hash-based name from hashFileName.
 * saveBitmap encodes a Bitmap as PNG into dangdang/img/, naming it after the URL's last path
 * segment, and records that path in the default preferences. savePicture writes raw bytes into
 * dangdang/pictures/ under an Md5Utils alias. The lookups and the two writers each use their own
 * folder and naming scheme.
 */
package com.dangdang.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.dangdang.utils.Md5Utils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件读写工具类
 */
public final class ImageFileUtil {

	/**
	 * 根据图片URL获取图片文件路径
	 */
	public static String getImagePath(final String url) {
		// An empty string rather than null signals a missing file, so callers must test for
		// emptiness.
		String path = Environment.getExternalStorageDirectory().getPath() + "/dangdang/imgs/" + hashFileName(url);
		File imageFile = new File(path);
		if (imageFile.exists()) {
			return imageFile.getAbsolutePath();
		}
		return "";
	}

	/**
	 * 保存
	 */
	public static void saveBitmap(Context activity, Bitmap bit, String url) {
		if (url.equals("") || bit == null)
			return;
		String bitmappathName = Environment.getExternalStorageDirectory()
				.getPath()
				+ "/dangdang/img/";
		File md = new File(bitmappathName);
		// mkdirs creates any missing parent folders, but its result is unchecked, so a failure
		// shows up as an exception from FileOutputStream, which the catch logs.
		if (!md.exists()) {
			md.mkdirs();
		}

		String mBitMapName = url;
		String[] mBitMapNames = url.split("/");
		if (mBitMapNames.length > 0) {
			mBitMapName = mBitMapNames[mBitMapNames.length - 1];
		}
		if(mBitMapName == null || mBitMapName.equals(""))
			return;
		File mBitImage = new File(bitmappathName + mBitMapName);
		BufferedOutputStream mBitBos = null;
		try {
			mBitBos = new BufferedOutputStream(new FileOutputStream(mBitImage),
					1024);
			// The boolean result of compress is unchecked, so the path below is stored whenever no
			// exception is thrown.
			bit.compress(Bitmap.CompressFormat.PNG, 100, mBitBos);

			SharedPreferences.Editor et = PreferenceManager
					.getDefaultSharedPreferences(activity).edit();
			et.putString("loadmap", bitmappathName + mBitMapName);
			et.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (mBitBos != null) {
				try {
					// The nested try makes close run even if flush throws.
					try {
						mBitBos.flush();
					} finally {
						mBitBos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

    /**
     * 将图片数据保存到 SD 卡，文件名由 URL 计算得出
     */
    public static boolean savePicture(byte[] bytes, String url) {
        boolean flag = false;
        String stage = Environment.getExternalStorageState();
        
        if (stage.equals(Environment.MEDIA_MOUNTED) && !url.equals("")) {
            // True is assumed here and cleared by any failure below, so a true result means the
            // bytes were written and the stream closed.
            flag = true;
            url = Md5Utils.buildAlias(url);
            String mPhotopathName = Environment.getExternalStorageDirectory()
                    .getPath()
                    + "/dangdang/pictures/";
            File md = new File(mPhotopathName);
            if (!md.exists()) {
                md.mkdirs();
            }
            File mPhotoImage = new File(mPhotopathName + url + ".png");
            BufferedOutputStream mPhotoBos = null;
            try {
                mPhotoBos = new BufferedOutputStream(new FileOutputStream(
                        mPhotoImage), 1024);
                mPhotoBos.write(bytes);
            } catch (Exception ex) {
                // Failures while flushing or closing in finally are logged and also make flag false.
                flag = false;
                ex.printStackTrace();
            } finally {
                if (mPhotoBos != null) {
                    try {
                        try {
                            mPhotoBos.flush();
                        } finally {
                            mPhotoBos.close();
                        }
                    } catch (IOException e) {
                        flag = false;
                        e.printStackTrace();
                    }
                }
            }
        }
        return flag;
    }
	
	/**
	 * Reads the file at the same hashed path that getImagePath checks, 1024 bytes at a time, and
	 * returns null when the file is missing or reading fails.
	 */
	public static byte[] readImageBytes(String url){
		String path = Environment.getExternalStorageDirectory().getPath() + "/dangdang/imgs/" + hashFileName(url);
		File imageFile = new File(path);
		FileInputStream fis = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		if (imageFile.exists()) {
			try {
				byte[] buf = new byte[1024];
				int len = -1;
				fis = new FileInputStream(imageFile);
				while((len = fis.read(buf)) != -1){
					baos.write(buf, 0, len);
				}
				return baos.toByteArray();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				try {
					if(fis != null){
						fis.close();
					}
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	private static String hashFileName(String cacheKey) {
		com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator fileNameGenerator = new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator();
		return fileNameGenerator.generate(cacheKey);
	}
}
