package com.dangdang.buy2.shareassist.model;

import java.io.Serializable;

/**
 * The title is used as the cover image URL in ShareBookDigestActivity.
 */
public final class ShareAssistInfo implements Serializable {
	public String title;
}
