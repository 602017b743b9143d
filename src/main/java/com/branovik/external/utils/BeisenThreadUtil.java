package com.branovik.external.utils;

/**
 * 北森Token持有工具
 * 保存最近一次获取的北森access_token，供后续请求使用
 */
public final class BeisenThreadUtil {

	/**
	 * One value shared by all threads, not one per thread. volatile makes each new token visible
	 * at once.
	 */
	private static volatile String token;

	private BeisenThreadUtil() {
	}

	/**
	 * 获取北森Token
	 * @return access_token
	 */
	public static String getToken() {
		return token;
	}

	/**
	 * 保存北森Token
	 * @param token access_token
	 */
	public static void setToken(String token) {
		BeisenThreadUtil.token = token;
	}
}
