/*
 * A static emptiness check that treats null, blank text, and empty collections, maps, arrays or
 * JSON containers as empty.
 */
package com.branovik.base.util;

import com.fasterxml.jackson.databind.JsonNode;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import cn.hutool.core.util.StrUtil;

/**
 * 对象工具类
 */
public final class BeanUtils {

	private BeanUtils() {
	}

	/**
	 * 判断对象是否非空
	 * @param obj 对象
	 * @return null、空白字符串、空集合、空Map、空数组、空JSON容器返回false，其余返回true
	 */
	public static boolean isNotEmpty(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof CharSequence) {
			// Whitespace-only text counts as empty, so "  " gives false.
			return StrUtil.isNotBlank((CharSequence) obj);
		}
		if (obj instanceof Collection) {
			return !((Collection<?>) obj).isEmpty();
		}
		if (obj instanceof Map) {
			return !((Map<?, ?>) obj).isEmpty();
		}
		// Covers primitive arrays too, since Array.getLength reads any array type.
		if (obj.getClass().isArray()) {
			return Array.getLength(obj) > 0;
		}
		// Only object and array nodes are measured; scalar nodes, even an empty text node, fall
		// through to true.
		if (obj instanceof JsonNode && ((JsonNode) obj).isContainerNode()) {
			return ((JsonNode) obj).size() > 0;
		}
		return true;
	}
}
