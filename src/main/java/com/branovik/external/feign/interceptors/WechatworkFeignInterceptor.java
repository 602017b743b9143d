/*
 * Serves as the Feign configuration for the enterprise WeChat client but only logs at debug level,
 * leaving headers and parameters untouched.
 */
package com.branovik.external.feign.interceptors;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 企业微信开放平台Feign客户端拦截器
 */
public class WechatworkFeignInterceptor implements RequestInterceptor {
	private static final Logger LOGGER = LoggerFactory.getLogger(WechatworkFeignInterceptor.class);
	/**
	 * 应用拦截器到请求模板上
	 * @param requestTemplate 请求模板
	 */
	@Override
	public void apply(RequestTemplate requestTemplate) {
		LOGGER.debug("进入WechatworkFeignInterceptor >>> ");
	}
}
