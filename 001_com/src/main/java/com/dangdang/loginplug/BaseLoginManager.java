package com.dangdang.loginplug;

import com.dangdang.loginplug.listener.ThirdLoginListener;

/**
 * A holder of the screen that a third-party sign-in result is handed to.
 */
public abstract class BaseLoginManager {
    public abstract void setListener(ThirdLoginListener listener);
}
