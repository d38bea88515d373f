/*
 * Serializable media attachment: audio payload, its length and an image URL.
 */
package com.dangdang.discovery.model;

import java.io.Serializable;

public class MediaInfo implements Serializable {
    public Object audio;
    public String audio_length;
    public String image_url;
}
