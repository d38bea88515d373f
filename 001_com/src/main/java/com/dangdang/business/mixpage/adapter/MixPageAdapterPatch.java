package com.dangdang.business.mixpage.adapter;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only the static redirect field for patching.
 */
public final class MixPageAdapterPatch {

    public static ChangeQuickRedirect changeRedirect;


}
