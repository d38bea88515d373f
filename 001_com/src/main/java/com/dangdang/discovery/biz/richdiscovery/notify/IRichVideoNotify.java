/*
 * Video view callbacks to enter and leave full screen and to quit the activity.
 */
package com.dangdang.discovery.biz.richdiscovery.notify;

public interface IRichVideoNotify {

    void showInFullScreen();

    void closeFullScreen();

    void quitAvtivity();
}
