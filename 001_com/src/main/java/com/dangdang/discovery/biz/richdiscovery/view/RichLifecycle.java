/*
 * Hooks for forwarding resume, pause and destroy events to an implementer.
 */
package com.dangdang.discovery.biz.richdiscovery.view;

public interface RichLifecycle {
    void onResume();

    void onPause();

    void onDestroy();
}
