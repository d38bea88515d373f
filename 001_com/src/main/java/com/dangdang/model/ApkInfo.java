/*
 * Plain holder for an APK's package, URL, path, asset name, MD5 and version.
 */
package com.dangdang.model;

public class ApkInfo {
	public String packageName;

	public String apkUrl;

	public String apkPath;

	public String assetsName;
	
	public String apkMD5;

	public int versionCode;

	public String versionName;

}
