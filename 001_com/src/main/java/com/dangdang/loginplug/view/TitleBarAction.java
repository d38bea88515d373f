package com.dangdang.loginplug.view;

/**
 * Which button of the title bar was tapped.
 */
public enum TitleBarAction {
    Left, Right
}
