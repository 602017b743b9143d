/*
 * JSON helpers that share one default ObjectMapper, either to create array nodes or to turn
 * strings and objects into trees.
 */
package com.branovik.base.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.io.IOException;

/**
 * JSON工具类
 */
public final class JsonUtil {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private JsonUtil() {
	}

	/**
	 * 创建空的JSON数组
	 * @return JSON数组
	 */
	public static ArrayNode createArrayNode() {
		return MAPPER.createArrayNode();
	}

	/**
	 * 转换为JSON树
	 * @param obj JSON字符串或任意对象
	 * @return JSON树
	 * @throws IOException JSON字符串解析失败
	 */
	public static JsonNode toJsonNode(Object obj) throws IOException {
		if (obj instanceof String) {
			// A String is parsed as JSON text rather than wrapped as a text value, so a non-JSON
			// string throws IOException.
			return MAPPER.readTree((String) obj);
		}
		return MAPPER.valueToTree(obj);
	}
}
