package com.peltevex.goods.user.model.param;

import com.belnofen.common.model.event.BaseEvent;

/**
 * 货主重新认证推送事件
 * 主要用于更新身份信息
 **/
public class GoodsIdInfoRefreshEvent extends BaseEvent {
}
