/*
 * Declares a presenter that can be started and given a ConfigProvider.
 */
package com.dangdang.buy2.legendfunny.contracts;

public interface Presenter extends Tag {

    void start();

    void bindConfig(ConfigProvider provider);
}
