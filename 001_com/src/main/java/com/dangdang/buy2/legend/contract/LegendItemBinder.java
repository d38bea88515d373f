/*
 * Legend item that can be told to bind and accepts a SettingStore.
 */
package com.dangdang.buy2.legend.contract;

public interface LegendItemBinder extends LegendItem {

    void bind();


    void setSettingStore(final SettingStore settingStore);
}
