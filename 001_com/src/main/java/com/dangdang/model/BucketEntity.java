/*
 * Value object for one traffic-split bucket, with field-by-field equality, a matching hash and a
 * readable string form. Each of the three overridden methods first calls PatchProxy.proxy with the
 * static changeQuickRedirect and returns that result when isSupported is true. Otherwise it runs
 * its own body. equals and hashCode read the same three fields with the same null handling, so
 * objects that compare equal also hash alike.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

// 分流信息
public class BucketEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    // 桶ID
    public String bucketId;
    // 桶名称
    public String bucketName;
    // 能看到该画面桶ID(主画面只有一个)
    public String previewPath;

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31786, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // This is the usual fold with a multiplier of 31, and a null field adds 0. With all three
        // fields null: 31*1=31, then 31*31=961, then 31*961=29791.
        int result = 1;
        result = 31 * result + ((bucketId == null) ? 0 : bucketId.hashCode());
        result = 31 * result + ((bucketName == null) ? 0 : bucketName.hashCode());
        result = 31 * result + ((previewPath == null) ? 0 : previewPath.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 31787, new Class[]{Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison instead of instanceof means an instance of a subclass never
        // equals a plain BucketEntity, which keeps equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        BucketEntity other = (BucketEntity) obj;
        // Two null bucketIds count as equal, while a null on only one side makes the objects
        // unequal. bucketName and previewPath below follow the same rule.
        if (bucketId == null) {
            if (other.bucketId != null)
                return false;
        } else if (!bucketId.equals(other.bucketId))
            return false;
        if (bucketName == null) {
            if (other.bucketName != null)
                return false;
        } else if (!bucketName.equals(other.bucketName))
            return false;
        if (previewPath == null) {
            if (other.previewPath != null)
                return false;
        } else if (!previewPath.equals(other.previewPath))
            return false;
        return true;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31788, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "BucketEntity [bucketId=" + bucketId + ", bucketName=" + bucketName + ", previewPath=" + previewPath
            + "]";
    }
}
