package com.dangdang.ddrn;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

/**
 * A React Native screen: its BundleDelegate loads the core bundle first, then the business bundle
 * that the intent's "BundleName" and "ComponentName" extras name.
 */
public class DDBundleActivity extends ReactActivity {
    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new BundleDelegate(this);
    }
}
