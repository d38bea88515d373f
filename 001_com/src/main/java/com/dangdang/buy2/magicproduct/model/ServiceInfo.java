/*
 * Holds a service's name, phone number and location.
 */
package com.dangdang.buy2.magicproduct.model;

public final class ServiceInfo {
    public String name;
    public String phone;
    public String location;
}
