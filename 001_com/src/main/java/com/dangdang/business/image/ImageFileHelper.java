/*
 * Static helpers that map image URLs to files on external storage, write bitmaps there as PNG,
 * read cached image bytes back and insert bitmaps into the system media store. Saved images go
 * under dangdang/img, named by the URL's last path segment, while cache lookups go under
 * dangdang/imgs, named by the hash of the URL. saveCachedImageToGallery chains the cache read into
 * the media-store insert and reports through an ImageSaveListener; the short methods at the end
 * delegate to these.
 */
package com.dangdang.business.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@NBSInstrumented
public final class ImageFileHelper{
	public static ChangeQuickRedirect patchRedirect;

	/**
	 * Returns null for a null or empty URL; otherwise the file name is the text after the last
	 * slash, so a URL ending in /photos/a.jpg gives the storage root, /dangdang/img/, a further
	 * slash and a.jpg. Split drops trailing empty parts, so a URL made only of slashes yields no
	 * parts and is used whole.
	 */
	public static String getImagePath(String url) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, patchRedirect, true, 1169, new Class[]{String.class}, String.class);
		if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String str;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dangdang/img/";
        String[] arr = url.split("/");
        if (arr.length > 0) {
            str = path + "/" + arr[arr.length - 1];
        } else {
            str = path + "/" + url;
        }
        return str;
	}

    /**
     * The key is the decimal String.hashCode of the input, which can be negative (a name like
     * -1234567); equal URLs always share a key and different URLs can collide. A null path throws
     * NullPointerException.
     */
    private static String toCacheKey(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null, patchRedirect, true, 1170, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // 缓存文件名取字符串的 hashCode
        new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator();
        return String.valueOf(path.hashCode());
    }

    /**
     * 保存图片
     */
    public static boolean saveBitmap(final Context context, Bitmap bm, String url) {
    	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, bm, url}, null, patchRedirect, true, 1168, new Class[]{Context.class, Bitmap.class, String.class}, Boolean.TYPE);
    	if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // An empty URL or a null bitmap returns false before anything touches storage.
        if (TextUtils.isEmpty(url) || bm == null) {
            return false;
        }
        String path = getImagePath(url);
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Missing parent folders are created before the stream opens, since FileOutputStream
        // cannot create directories.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file), 1024);
            // The file is written as PNG whatever the URL's extension, and PNG is lossless, so the
            // quality value has no effect.
            boolean ok = bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            // The finally block runs after this return. A close failure is only printed, and the
            // compress result is still returned.
            return ok;
        } catch (Exception e1) {
            e1.printStackTrace();
            return false;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Looks for the hashed cache file under dangdang/imgs and returns its absolute path, or an
     * empty string rather than null when it is absent.
     */
    public static String getCachedImagePath(String url){
    	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, patchRedirect, true, 1171, new Class[]{String.class}, String.class);
    	if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String result;
        String path = Environment.getExternalStorageDirectory().getPath()+"/dangdang/imgs/";
        String cache_key=toCacheKey(url);
        File file = new File(path + cache_key);
        if (file.exists()) {
        	result = file.getAbsolutePath();
        }else{
        	result = "";
        }
        return result;
    }
    /**
	 * 读取缓存的图片字节
	 */
	public static byte[] readCachedBytes(String imgurl) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imgurl}, null, patchRedirect, true, 1172, new Class[]{String.class}, byte[].class);
		if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
		String filesDir = Environment.getExternalStorageDirectory().getPath();
		String cache_key=toCacheKey(imgurl);
		File file = new File(filesDir+"/dangdang/imgs/"+cache_key);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// When no file matches the URL's key, the key of the URL with .webp appended is tried
		// next; if neither exists the method returns null.
		if (!file.exists()) {
	        String base = imgurl + ".webp";
	        String webpKey = toCacheKey(base);
	        String webpPath = filesDir + "/dangdang/imgs/" + webpKey;
	        file = new File(webpPath);
	        if (!file.exists()) {
	        	return null;
	        }
		}
        FileInputStream fis = null;
		try {
			byte[] buffer = new byte[1024];
			fis = new FileInputStream(file);
			int length;
			// Reads in 1024-byte chunks until end of stream, so the whole file ends up in memory.
			while ((length = fis.read(buffer)) != -1) {
				output.write(buffer, 0, length);
			}
			// The finally block closes both streams before this array is returned; a read error is
			// printed and falls through to the null at the end.
			return output.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally {
			try {
				if (fis != null) {
					fis.close();
				}
				output.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 从图片缓存中读取图片保存到相册
	 * 
	 */
	public static void saveCachedImageToGallery(final Context context, final String url, final ImageSaveListener listener) {
		if (PatchProxy.proxy(new Object[]{context, url, listener}, null, patchRedirect, true, 1173, new Class[]{Context.class, String.class, ImageSaveListener.class}, Void.TYPE).isSupported) {
            return;
        }
		// A cache miss reports onFailure here; a hit is decoded and passed to saveImageToGallery,
		// which then reports the outcome itself.
		byte[] bytes = readCachedBytes(url);
		if (bytes != null) {
			saveImageToGallery(context, url, NBSBitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length), listener);
		} else if (listener != null) {
			listener.onFailure();
		}
	}
	
	public static void saveImageToGallery(final Context context, final String url, final Bitmap bitmap, final ImageSaveListener listener) {
		if (PatchProxy.proxy(new Object[]{context, url, bitmap, listener}, null, patchRedirect, true, 1174, new Class[]{Context.class, String.class, Bitmap.class, ImageSaveListener.class}, Void.TYPE).isSupported) {
            return;
        }
		try {
			// The URL becomes the image title with an empty description, and only a non-empty
			// returned URI string counts as success.
			String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, url, "");
			if (!CommonUtils.isEmptyString(path)) {
				context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(path)));
				if (listener != null) {
					listener.onSuccess();
				}
			} else if(listener != null) {
				listener.onFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				listener.onFailure();
			}
		}
	}

    public static boolean saveImage(Context context, Bitmap bm, String url) {
        return saveBitmap(context, bm, url);
    }

    public static String getImagePath(Context context, String url) {
        return getImagePath(url);
    }

    /**
     * The name is treated like a URL, so only its text after the last slash becomes the file name
     * under dangdang/img.
     */
    public static String getSavedPath(Context context, String name) {
        return getImagePath(name);
    }

    public static String getCachePath(String url) {
        return getCachedImagePath(url);
    }

    /** The path of an image saved under the given name, such as "share_image". */
    public static String get(String name) {
        return getImagePath(name);
    }

    /**
     * Returns a storage path built by getImagePath, the same result as get and getValue for the
     * same name.
     */
    public static String getConfig(String name) {
        return getImagePath(name);
    }

    public static String getValue(String name) {
        return getImagePath(name);
    }
}
