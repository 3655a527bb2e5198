package com.peltevex.goods.goods.model.bean;

/**
 * 货源报价历史item
 */

public class QuoteHistoryBean {
}
