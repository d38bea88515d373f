package com.dangdang.reader.dread.format.pdf;

import com.dangdang.reader.dread.core.base.DreadBaseActivity;
import com.dangdang.reader.dread.format.BookStructure;

/**
 * pdf基类
 */
public abstract class PdfBaseActivity extends DreadBaseActivity {
    /** 获取阅读View */
    public abstract PdfReaderViewInterface getPdfView();

    /** 获取控制器 */
    public abstract PdfController getController();

    /**
     * 获取书籍信息
     */
    public abstract BookStructure getPdfBook();

    /**
     * 获取数据管理器
     */
    public abstract PdfDocument getBookManager();
}
