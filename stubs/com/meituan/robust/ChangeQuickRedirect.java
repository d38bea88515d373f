// Stand-in for the Robust hot-fix SDK: no patch is ever loaded, so every redirect field stays null.
package com.meituan.robust;

public interface ChangeQuickRedirect {
}
