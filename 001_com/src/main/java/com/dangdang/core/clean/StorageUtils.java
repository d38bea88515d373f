/*
 * Measures free space on the data partition in whole megabytes, compares it with
 * CleanConstants.threshold, and deletes directory trees depth first. RomCleanTask and
 * SpaceCheckTask both decide through hasEnoughSpace.
 */
package com.dangdang.core.clean;

import android.os.Environment;
import android.os.StatFs;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

/**
 * 剩余空间查询与文件删除
 */
 public final class StorageUtils {

	public static ChangeQuickRedirect patchRedirect;
	/**
	 * 判断本地内存是否剩余够>threshold MB，查询出错时视为足够
     */
	public static boolean hasEnoughSpace(){
		if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 24379, new Class[0], Boolean.TYPE)) {
             return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 24379, new Class[0], Boolean.TYPE)).booleanValue();
        } else {
			try {
				long romFreeSize = getRomFreeSize();
				DebugLog.info("RomClean", "剩余Rom大小：" + romFreeSize + "MB");
				// The comparison is strictly greater, so exactly 100 MB free against the 100 MB
				// threshold counts as not enough.
				return romFreeSize > CleanConstants.threshold;
			} catch (Exception e) {
				return true;
			}
        }
	}

	private static long getRomFreeSize(){
		if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 24380, new Class[0], Long.TYPE)) {
             return ((Long) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 24380, new Class[0], Long.TYPE)).longValue();
        } else {
			long size=0;
			File path = Environment.getDataDirectory();
			StatFs stat = new StatFs(path.getPath());
			// getBlockSize is multiplied by a long, so the product is computed in long arithmetic.
			// For example, 4096-byte blocks × 25600 available gives 104857600 bytes, which
			// translateSize turns into 100.
			size = stat.getBlockSize() * ((long) stat.getAvailableBlocks());
			return translateSize(size);
        }
	}
	
	// 字节转换为MB，不足1MB但至少1KB时按1MB计
	private static long translateSize(long originSize){
		if (PatchProxy.isSupport(new Object[]{new Long(originSize)}, null, patchRedirect, true, 24382, new Class[]{Long.TYPE}, Long.TYPE)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{new Long(originSize)}, null, patchRedirect, true, 24382, new Class[]{Long.TYPE}, Long.TYPE);
        } else {
			long size=0;
			// Bytes below 1024 give 0, and 1 KB up to just under 1 MB gives 1. Anything larger is
			// floored in two integer divisions: 157286400 bytes → 153600 KB → 150 MB.
			if(originSize>=1024){
				originSize/=1024;
				if (originSize>=1024){
					size = originSize/1024;
				}else{
					size = 1;
				}
			}
			return size;
        }
	}


	public static boolean deleteRecursively(File dir){
		if (PatchProxy.isSupport(new Object[]{dir}, null, patchRedirect, true, 24381, new Class[]{File.class}, Boolean.TYPE)) {
             return ((Boolean) PatchProxy.accessDispatch(new Object[]{dir}, null, patchRedirect, true, 24381, new Class[]{File.class}, Boolean.TYPE)).booleanValue();
        } else {
			// Children are deleted before their parent because File.delete fails on a non-empty
			// directory. The first failure ends the walk and returns false, leaving later entries
			// in place. A plain file skips the loop and is deleted directly, and null returns
			// false.
			if(dir!=null && dir.isDirectory()){
				String[] children = dir.list();
				for(String subFile:children){
					boolean success=deleteRecursively(new File(dir,subFile));
					if(!success){
						return false;
					}
				}
			}
			if(dir!=null){
				return dir.delete();
			}
			return false;
        }
	}
}
