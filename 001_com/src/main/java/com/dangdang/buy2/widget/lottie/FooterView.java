/*
 * Footer contract with a single reset method that each footer implements.
 */
package com.dangdang.buy2.widget.lottie;

public interface FooterView {
    void reset();
}
