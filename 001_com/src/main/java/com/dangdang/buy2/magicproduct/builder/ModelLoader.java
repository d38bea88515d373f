package com.dangdang.buy2.magicproduct.builder;

import com.dangdang.buy2.magicproduct.model.MagicModel;

import java.util.List;

/**
 * Model数据加载工具
 */
public interface ModelLoader {


    /**
     * 加载Models
     */
    List<MagicModel> buildModels();
}
