package com.branovik.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 外部接口标识
 * 标注对接外部平台的Feign客户端
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExternalApi {

	/**
	 * 外部平台模块名称
	 */
	String moduleName();

	/**
	 * 接口描述
	 */
	String description() default "";
}
