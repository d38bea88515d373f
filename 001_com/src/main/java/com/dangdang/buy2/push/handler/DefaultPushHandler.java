/*
 * Adds nothing to PushNotifier and inherits all of its notification behaviour.
 */
package com.dangdang.buy2.push.handler;

public final class DefaultPushHandler extends PushNotifier {
}
