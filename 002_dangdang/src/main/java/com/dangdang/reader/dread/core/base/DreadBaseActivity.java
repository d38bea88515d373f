package com.dangdang.reader.dread.core.base;

import com.dangdang.zframework.BaseActivity;

/**
 * Base of the reader (dread) screens.
 */
public abstract class DreadBaseActivity extends BaseActivity {
}
