package com.peltevex.goods.goods.model.item

import com.belnofen.common.view.multitytype.adapter.BaseItem

/**
 * @描述 物品依赖
 */
data class DependencyItem(var id: String,
                               var whcd: String,
                               var whcd_remark: String,
                               var isCheck: Boolean//是否选中
) : BaseItem()
