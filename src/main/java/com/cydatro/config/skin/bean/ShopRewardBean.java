package com.cydatro.config.skin.bean;

/**
 * 描述: 领取奖励提交
 */
public class ShopRewardBean {
}
