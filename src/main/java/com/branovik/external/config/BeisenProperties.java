package com.branovik.external.config;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 北森开放平台配置（beisen.*）
 * 同时作为获取北森Token的请求参数
 */
@Component
@ConfigurationProperties(prefix = "beisen")
public class BeisenProperties {

	/**
	 * 授权类型，固定为client_credentials
	 */
	@JsonProperty("grant_type")
	private String grantType = "client_credentials";

	/**
	 * 应用Key
	 */
	@JsonProperty("app_key")
	private String appKey;

	/**
	 * 应用密钥
	 */
	@JsonProperty("app_secret")
	private String appSecret;

	/**
	 * Getter method for property <tt>grantType</tt>.
	 *
	 * @return property value of grantType
	 */
	public String getGrantType() {
		// There is no setter, so configuration cannot change this value and it stays
		// client_credentials.
		return grantType;
	}

	/**
	 * Getter method for property <tt>appKey</tt>.
	 *
	 * @return property value of appKey
	 */
	public String getAppKey() {
		// Configuration binds by the Java property names under beisen, while the token request
		// body uses the @JsonProperty names such as app_key and app_secret.
		return appKey;
	}

	/**
	 * Setter method for property <tt>appKey</tt>.
	 *
	 * @param appKey value to be assigned to property appKey
	 */
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	/**
	 * Getter method for property <tt>appSecret</tt>.
	 *
	 * @return property value of appSecret
	 */
	public String getAppSecret() {
		return appSecret;
	}

	/**
	 * Setter method for property <tt>appSecret</tt>.
	 *
	 * @param appSecret value to be assigned to property appSecret
	 */
	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}
}
