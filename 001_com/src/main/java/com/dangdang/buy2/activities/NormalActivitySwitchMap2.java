/*
 * Declares an empty final class with no fields or methods.
 */
package com.dangdang.buy2.activities;

public final class NormalActivitySwitchMap2 {
}
