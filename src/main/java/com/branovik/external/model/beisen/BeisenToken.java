package com.branovik.external.model.beisen;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Only the token string is read. No expiry is modeled, so a stale token is noticed only when a
 * call is rejected.
 */
@ApiModel("北森Token返回参数")
public class BeisenToken implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty("访问令牌")
	@JsonProperty("access_token")
	private String accessToken;

	/**
	 * Getter method for property <tt>accessToken</tt>.
	 *
	 * @return property value of accessToken
	 */
	public String getAccessToken() {
		return accessToken;
	}

	/**
	 * Setter method for property <tt>accessToken</tt>.
	 *
	 * @param accessToken value to be assigned to property accessToken
	 */
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
}
