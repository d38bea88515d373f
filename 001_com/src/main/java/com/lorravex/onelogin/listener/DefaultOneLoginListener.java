/*
 * Adds no members, so subclasses must still implement onResult and inherit the no-op hooks.
 */
package com.lorravex.onelogin.listener;

public abstract class DefaultOneLoginListener extends AbstractOneLoginListener {
}
