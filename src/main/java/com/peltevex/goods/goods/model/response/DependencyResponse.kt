package com.peltevex.goods.goods.model.response

import com.belnofen.common.model.http.base.BaseResponse
import com.peltevex.goods.goods.model.item.DependencyItem

import java.util.ArrayList

/**
 * @描述 物品依赖列表
 */
data class DependencyResponse(var identifiers: ArrayList<DependencyItem>) : BaseResponse()
