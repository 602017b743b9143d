package com.branovik.external.model.beisen;

import com.fasterxml.jackson.databind.node.ArrayNode;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Result envelope: one batch of rows in dataList as raw JSON, plus scrollId for requesting the
 * next batch.
 */
@ApiModel("北森主数据统一返回参数")
public class BeisenCollectResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty("状态编码")
	private String code;

	@ApiModelProperty("调用信息")
	private String message;

	@ApiModelProperty("下一批次滚动查询")
	private String scrollId;

	@ApiModelProperty("总数")
	private Integer total;

	@ApiModelProperty("数据列表")
	private ArrayNode dataList;

	/**
	 * isSuccess reads only code, so this field's value is never consulted.
	 */
	private boolean success;

	public BeisenCollectResponse() {
	}

	/**
	 * Leaves dataList null. Success still follows from code alone.
	 */
	public BeisenCollectResponse(String code, String message, String scrollId, Integer total) {
		this.code = code;
		this.message = message;
		this.scrollId = scrollId;
		this.total = total;
	}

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
	 * Getter method for property <tt>dataList</tt>.
	 *
	 * @return property value of dataList
	 */
	public ArrayNode getDataList() {
		return dataList;
	}

	/**
	 * Setter method for property <tt>dataList</tt>.
	 *
	 * @param dataList value to be assigned to property dataList
	 */
	public void setDataList(ArrayNode dataList) {
		this.dataList = dataList;
	}

	public boolean isSuccess() {
		// Exact string match: "200" is success, while "0200", any other code or null is not. The
		// constant comes first so a null code yields false instead of throwing.
		return "200".equals(code);
	}
}
