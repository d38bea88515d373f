package com.dangdang.model;

/**
 * The reply to a topic comment post (TopicWriteRequest), bound by Gson from the whole reply; the
 * app reads none of its fields.
 */
public class TopicWriteData {
}
