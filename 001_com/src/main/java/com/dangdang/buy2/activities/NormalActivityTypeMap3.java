/*
 * Holds a table indexed by ordinal that turns NormalActivity.Direction constants into case numbers
 * for a switch.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.base.NormalActivity;

// Lookup table for switching over NormalActivity.Direction
public final class NormalActivityTypeMap3
{
  static final int[] $SwitchMap$com$dangdang$buy2$base$NormalActivity$Direction = new int[NormalActivity.Direction.values().length];

  static
  {
    try {
      // Only RIGHT maps to 1, and every other ordinal stays 0. If RIGHT is absent, the error is
      // swallowed so the class still loads.
      $SwitchMap$com$dangdang$buy2$base$NormalActivity$Direction[NormalActivity.Direction.RIGHT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
  }
}
