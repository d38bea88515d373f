package com.dangdang.buy2.productqa;

/** Posted when a vote or a reply on an answer's replies page has gone through. */
public final class QaUpdateEvent {
}
