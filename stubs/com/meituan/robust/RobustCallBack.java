// Stand-in for the Robust hot-fix SDK: the listener handed to PatchExecutor; the stand-in loads
// no patch, so it has nothing to report.
package com.meituan.robust;

public interface RobustCallBack {
}
