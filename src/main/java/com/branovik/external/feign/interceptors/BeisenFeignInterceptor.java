/*
 * Adds an "Authorization: Bearer <token>" header to each Beisen Feign request, taking the token
 * from BeisenThreadUtil. A blank or missing token leaves the request without the header.
 */
package com.branovik.external.feign.interceptors;

import cn.hutool.core.util.StrUtil;

import com.branovik.external.utils.BeisenThreadUtil;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 北森开放平台Feign客户端拦截器
 * 用于在请求中添加Token验证信息
 */
public class BeisenFeignInterceptor implements RequestInterceptor {
	private static final Logger LOGGER = LoggerFactory.getLogger(BeisenFeignInterceptor.class);
	/**
	 * 应用拦截器到请求模板上
	 * 获取北森Token并添加到请求头中
	 * @param requestTemplate 请求模板
	 */
	@Override
	public void apply(RequestTemplate requestTemplate) {
		LOGGER.debug("进入BeisenFeignInterceptor >>> ");
		String token = "";
		// Any exception raised while fetching the token is logged and swallowed, so the request
		// still goes out without the header instead of failing here.
		try {
			String beisenToken = BeisenThreadUtil.getToken();
			if (StrUtil.isNotBlank(beisenToken)) {
				// For example, the token "abc" becomes "Bearer abc".
				token = String.format("%s %s", "Bearer", beisenToken);
			}
			if (StrUtil.isNotBlank(token)) {
				requestTemplate.header("Authorization", token);
			}
		}catch (Exception e){
			LOGGER.error(e.getMessage(),e);
		}
	}
}
