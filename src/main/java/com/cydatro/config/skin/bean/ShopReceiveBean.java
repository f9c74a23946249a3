package com.cydatro.config.skin.bean;

/**
 * 描述: 积分商品领取
 */
public class ShopReceiveBean {
}
