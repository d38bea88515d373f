/*
 * Empty class with no members, state or behavior.
 */
package com.dangdang.setting.stub;

public class SettingBaseStub {
}
