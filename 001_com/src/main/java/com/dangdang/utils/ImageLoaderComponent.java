package com.dangdang.utils;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

/**
 * The image decoder that DDApplication hands to the image loader's configuration; decodes
 * without verbose logging.
 */
public class ImageLoaderComponent extends BaseImageDecoder {

    public ImageLoaderComponent() {
        super(false);
    }
}
