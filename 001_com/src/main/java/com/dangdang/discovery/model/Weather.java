/*
 * Weather text: high, low, condition and message.
 */
package com.dangdang.discovery.model;

public class Weather {
    public String high;
    public String low;
    public String weather;
    public String weatherMsg;
}
