package com.branovik.external.feign.impl;

import com.branovik.base.feign.impl.AbstractFallbackFeignServiceFactory;
import com.branovik.external.feign.WechatworkFeignClient;

import org.springframework.stereotype.Component;

/**
 * 企业微信开放平台Feign客户端工厂
 * 用于处理Feign客户端的降级策略和工厂创建逻辑
 */
@Component
public class WechatworkFeignClientFactory extends AbstractFallbackFeignServiceFactory<WechatworkFeignClient> {

}
