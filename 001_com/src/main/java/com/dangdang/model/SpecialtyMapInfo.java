/*
 * Holds a location, coordinates, display name, image URL and link URL, all as strings.
 */
package com.dangdang.model;

public class SpecialtyMapInfo {
    public String location;
    public String coordinates;
    public String showName;
    public String imgUrl;
    public String linkUrl;
}
