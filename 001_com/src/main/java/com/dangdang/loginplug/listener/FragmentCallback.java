package com.dangdang.loginplug.listener;

import android.os.Bundle;

/**
 * The screen that hosts the login plug-in's fragments: a fragment asks it to show the next step
 * by its tag (such as "FRAGMENT_REGISTER_CODE"), with the step's arguments.
 */
public interface FragmentCallback {
    void switchFragment(String fragmentTag, Bundle bundle);
}
