package com.dangdang.reader.dread;

import com.dangdang.reader.dread.core.base.DreadBaseActivity;

/**
 * Base of the reader's own screens (plug-in entry, directory, footprints).
 */
public abstract class BaseReadActivity extends DreadBaseActivity {
}
