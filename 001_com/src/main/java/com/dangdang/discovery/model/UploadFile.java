/*
 * Serializable holder for an uploaded media URL.
 */
package com.dangdang.discovery.model;

import java.io.Serializable;

public class UploadFile implements Serializable{
	public String media_url;
}
