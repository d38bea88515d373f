/*
 * Contract for showing the read-plan detail popup and releasing it on destroy.
 */
package com.dangdang.discovery.biz.readplan.manager;

/**
 * 读书单详情弹框管理类
 *
 */
public interface IReadDetailDialogMgr {

    /**
     * 展示dialog
     */
    void showDialog();

    void onDestroy();

}
