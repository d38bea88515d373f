/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.dangdang.loginplug.callback;

public abstract interface LoginEvent
{
}
