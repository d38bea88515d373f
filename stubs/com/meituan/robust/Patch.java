// Stand-in for the Robust hot-fix SDK: one patch as the server lists it and where it is kept.
package com.meituan.robust;

import java.io.File;

public class Patch {
    private String name;
    private String url;
    private String md5;
    private String appHash;
    private String localPath;
    private String tempPath;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public String getAppHash() { return appHash; }
    public void setAppHash(String appHash) { this.appHash = appHash; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getTempPath() { return tempPath; }
    public void setTempPath(String tempPath) { this.tempPath = tempPath; }

    public boolean delete(String path) {
        return path != null && new File(path).delete();
    }
}
