/*
 * Orders q records by ascending l(); compare casts its raw arguments, so anything that is not a q
 * throws ClassCastException.
 */
package com.networkbench.agent.impl;

import com.networkbench.agent.impl.b.q;

import java.util.Comparator;

final class b$1
  implements Comparator
{
  public final int a(q first, q second)
  {
    if (first.l() > second.l())
      return 1;
    if (first.l() < second.l()) {
      return -1;
    }
    return 0;
  }

  @Override
  public final int compare(Object first, Object second)
  {
    return a((q)first, (q)second);
  }
}
