package com.branovik.external.feign.impl;

import com.branovik.base.feign.impl.AbstractFallbackFeignServiceFactory;
import com.branovik.external.feign.BeisenFeignClient;

import org.springframework.stereotype.Component;

/**
 * 北森开放平台Feign客户端工厂
 * 用于处理Feign客户端的降级策略和工厂创建逻辑
 */
@Component
public class BeisenFeignClientFactory extends AbstractFallbackFeignServiceFactory<BeisenFeignClient> {

}
