/*
 * One callback that hands a PkDialog model to the view for display.
 */
package com.dangdang.discovery.biz.richdiscovery.notify;

import com.dangdang.discovery.biz.function.pk.model.PkDialog;

public interface IPkDialogNotify {
    void showPkDialog(PkDialog pkDialog);
}
