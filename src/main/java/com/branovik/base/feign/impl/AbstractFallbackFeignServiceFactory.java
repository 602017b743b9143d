/*
 * Builds a Feign fallback for the client type T that a subclass binds. It logs the failure cause,
 * then returns a proxy of T whose every call throws a new RuntimeException carrying only the
 * cause's message.
 */
package com.branovik.base.feign.impl;

import java.lang.reflect.Proxy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;
import org.springframework.core.GenericTypeResolver;

/**
 * Feign客户端降级工厂基类
 * 记录调用失败原因，返回的降级实现在每次调用时抛出该原因
 *
 * @param <T> Feign客户端类型
 */
public abstract class AbstractFallbackFeignServiceFactory<T> implements FallbackFactory<T> {
	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractFallbackFeignServiceFactory.class);

	/**
	 * 创建降级实现
	 * @param cause 调用失败原因
	 * @return Feign客户端的降级实现
	 */
	@Override
	@SuppressWarnings("unchecked")
	public T create(Throwable cause) {
		LOGGER.error(cause.getMessage(), cause);
		// Resolves T from the subclass's declared type argument, so a subclass must bind T to a
		// concrete interface or type comes back null.
		Class<?> type = GenericTypeResolver.resolveTypeArgument(getClass(), AbstractFallbackFeignServiceFactory.class);
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
			throw new RuntimeException(cause.getMessage());
		});
	}
}
