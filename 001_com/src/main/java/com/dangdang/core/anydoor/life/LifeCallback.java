/*
 * Marker interface with no methods; LifeFragment holds one instance.
 */
package com.dangdang.core.anydoor.life;

public interface LifeCallback {

}
