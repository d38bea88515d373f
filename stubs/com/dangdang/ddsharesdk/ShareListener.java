// Stand-in for the share SDK (ddsharesdk): how a share ends. No share SDK is served; the host's
// ShareHelper shares and answers through this.
package com.dangdang.ddsharesdk;

import com.dangdang.ddsharesdk.domain.ShareData;

public interface ShareListener {
    void onShareStart();

    void onShareComplete(Object result, ShareData data);

    void onShareCancel();

    void onShareError(Exception e);
}
