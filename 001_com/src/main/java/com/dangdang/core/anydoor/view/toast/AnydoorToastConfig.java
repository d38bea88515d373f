package com.dangdang.core.anydoor.view.toast;

/**
 * How AnydoorViewHelper draws a toast's own view: the plain style (white text on a dark rounded
 * label) until a caller sets more.
 */
public final class AnydoorToastConfig {
}
