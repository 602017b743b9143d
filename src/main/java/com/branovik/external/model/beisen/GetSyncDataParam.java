package com.branovik.external.model.beisen;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Request body for the time-window queries. A new instance already carries capacity 300,
 * translation on, disabled records included, query type "1" and service types [0, 1]. Callers set
 * startTime and stopTime, plus scrollId for each later batch.
 */
public class GetSyncDataParam {

	/**
	 * 开始时间
	 */
	@JsonProperty("startTime")
	private String startTime;

	/**
	 * 结束时间
	 */
	@JsonProperty("stopTime")
	private String stopTime;

	/**
	 * 滚动Id,由上次请求返回
	 */
	@JsonProperty("scrollId")
	private String scrollId;

	/**
	 * 容量大小，取值范围是0~500，默认300
	 */
	@JsonProperty("capacity")
	private Integer capacity = 300;

	/**
	 * 是否启用翻译
	 */
	@JsonProperty("enableTranslate")
	private boolean enableTranslate = true;

	/**
	 * 是否包含停用数据
	 */
	@JsonProperty("withDisabled")
	private boolean withDisabled = true;

	/**
	 * 类型（默认且只能为1）：1：查询增量数据（时间范围）的数据，包含时间范围的历史数据；该值【必须】填写1，且StartTime和StopTime【必须】传正确的值，否则无法获取到数据。
	 */
	@JsonProperty("timeWindowQueryType")
	private String timeWindowQueryType = "1";

	/**
	 * 证件类型  0:雇员；1:周边人员；为空或无该字段则代表查询所有类型数据。
	 */
	private ArrayList<Integer> serviceType = new ArrayList<>(Arrays.asList(0, 1));

	public GetSyncDataParam() {
	}

	/**
	 * Getter method for property <tt>startTime</tt>.
	 *
	 * @return property value of startTime
	 */
	public String getStartTime(){
		return startTime;
	}

	/**
	 * Setter method for property <tt>startTime</tt>.
	 *
	 * @param startTime value to be assigned to property startTime
	 */
	public void setStartTime(String startTime){
		this.startTime = startTime;
	}

	/**
	 * Getter method for property <tt>stopTime</tt>.
	 *
	 * @return property value of stopTime
	 */
	public String getStopTime(){
		return stopTime;
	}

	/**
	 * Setter method for property <tt>stopTime</tt>.
	 *
	 * @param stopTime value to be assigned to property stopTime
	 */
	public void setStopTime(String stopTime){
		this.stopTime = stopTime;
	}

	/**
	 * Getter method for property <tt>scrollId</tt>.
	 *
	 * @return property value of scrollId
	 */
	public String getScrollId(){
		return scrollId;
	}

	/**
	 * Setter method for property <tt>scrollId</tt>.
	 *
	 * @param scrollId value to be assigned to property scrollId
	 */
	public void setScrollId(String scrollId){
		// Leave null on the first request, then set it from the previous response to continue.
		this.scrollId = scrollId;
	}

	/**
	 * Getter method for property <tt>capacity</tt>.
	 *
	 * @return property value of capacity
	 */
	public Integer getCapacity(){
		return capacity;
	}

	/**
	 * Setter method for property <tt>capacity</tt>.
	 *
	 * @param capacity value to be assigned to property capacity
	 */
	public void setCapacity(Integer capacity){
		// Not validated here. The field note gives the accepted range as 0 to 500, and passing
		// null drops the 300 default.
		this.capacity = capacity;
	}

	/**
	 * Getter method for property <tt>serviceType</tt>.
	 *
	 * @return property value of serviceType
	 */
	public ArrayList<Integer> getServiceType() {
		// Returns the live list, so changes made through it alter this request.
		return serviceType;
	}

	/**
	 * Setter method for property <tt>serviceType</tt>.
	 *
	 * @param serviceType value to be assigned to property serviceType
	 */
	public void setServiceType(ArrayList<Integer> serviceType) {
		// Stored as given, not copied. Per the field note, an empty value or an absent field
		// queries all service types.
		this.serviceType = serviceType;
	}

	/**
	 * Getter method for property <tt>enableTranslate</tt>.
	 *
	 * @return property value of enableTranslate
	 */
	public boolean isEnableTranslate() {
		return enableTranslate;
	}

	/**
	 * Setter method for property <tt>enableTranslate</tt>.
	 *
	 * @param enableTranslate value to be assigned to property enableTranslate
	 */
	public void setEnableTranslate(boolean enableTranslate) {
		this.enableTranslate = enableTranslate;
	}

	/**
	 * Getter method for property <tt>withDisabled</tt>.
	 *
	 * @return property value of withDisabled
	 */
	public boolean isWithDisabled() {
		return withDisabled;
	}

	/**
	 * Setter method for property <tt>withDisabled</tt>.
	 *
	 * @param withDisabled value to be assigned to property withDisabled
	 */
	public void setWithDisabled(boolean withDisabled) {
		this.withDisabled = withDisabled;
	}

	/**
	 * Getter method for property <tt>timeWindowQueryType</tt>.
	 *
	 * @return property value of timeWindowQueryType
	 */
	public String getTimeWindowQueryType(){
		return timeWindowQueryType;
	}

	/**
	 * Setter method for property <tt>timeWindowQueryType</tt>.
	 *
	 * @param timeWindowQueryType value to be assigned to property timeWindowQueryType
	 */
	public void setTimeWindowQueryType(String timeWindowQueryType){
		// Per the field note, the service accepts only "1", and start and stop times must be
		// valid, or no data comes back.
		this.timeWindowQueryType = timeWindowQueryType;
	}

}
