package com.branovik.external.model.beisen;

import com.fasterxml.jackson.databind.node.ArrayNode;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One page of a master-data query. scrollId names the next batch to request.
 */
@ApiModel("北森主数据分页返回参数")
public class BeisenResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The code is text and must be compared as a string, for example "417".
	 */
	@ApiModelProperty("状态编码")
	private String code;

	@ApiModelProperty("调用信息")
	private String message;

	@ApiModelProperty("下一批次滚动查询")
	private String scrollId;

	/**
	 * Integer rather than int, so it is null when the reply omits it. Unbox it with care.
	 */
	@ApiModelProperty("总数")
	private Integer total;

	/**
	 * Raw JSON array, so employees, organizations, posts and sequences all share this class. It is
	 * null when the reply carries no data.
	 */
	@ApiModelProperty("本页数据")
	private ArrayNode data;

	/**
	 * Getter method for property <tt>code</tt>.
	 *
	 * @return property value of code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Setter method for property <tt>code</tt>.
	 *
	 * @param code value to be assigned to property code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Getter method for property <tt>message</tt>.
	 *
	 * @return property value of message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Setter method for property <tt>message</tt>.
	 *
	 * @param message value to be assigned to property message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Getter method for property <tt>scrollId</tt>.
	 *
	 * @return property value of scrollId
	 */
	public String getScrollId() {
		return scrollId;
	}

	/**
	 * Setter method for property <tt>scrollId</tt>.
	 *
	 * @param scrollId value to be assigned to property scrollId
	 */
	public void setScrollId(String scrollId) {
		this.scrollId = scrollId;
	}

	/**
	 * Getter method for property <tt>total</tt>.
	 *
	 * @return property value of total
	 */
	public Integer getTotal() {
		return total;
	}

	/**
	 * Setter method for property <tt>total</tt>.
	 *
	 * @param total value to be assigned to property total
	 */
	public void setTotal(Integer total) {
		this.total = total;
	}

	/**
	 * Getter method for property <tt>data</tt>.
	 *
	 * @return property value of data
	 */
	public ArrayNode getData() {
		return data;
	}

	/**
	 * Setter method for property <tt>data</tt>.
	 *
	 * @param data value to be assigned to property data
	 */
	public void setData(ArrayNode data) {
		this.data = data;
	}
}
