/*
 * Declares an OpenFeign client for enterprise WeChat calendar, schedule and user-id endpoints.
 * Each call takes access_token as a query parameter that the caller must supply, because
 * WechatworkFeignInterceptor adds nothing to the request. Most request bodies are untyped
 * JsonNode, and responses come back as raw Object or String without mapping. Failed calls fall
 * back through WechatworkFeignClientFactory.
 */
package com.branovik.external.feign;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.annotation.ExternalApi;
import com.branovik.external.feign.impl.WechatworkFeignClientFactory;
import com.branovik.external.feign.interceptors.WechatworkFeignInterceptor;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "wechatwork-feign",
		contextId = "wechatworkFeignClient",
		url = "${wechat.baseUrl:''}",
		fallbackFactory = WechatworkFeignClientFactory.class,
		configuration = WechatworkFeignInterceptor.class,
		primary = false)
@ExternalApi(moduleName = "企微开放平台", description = "企业微信相关接口调用")
public interface WechatworkFeignClient {

	@PostMapping("/cgi-bin/oa/calendar/add")
	@ApiOperation("获取日历下的日程列表")
	Object addCalendar(@RequestParam("access_token") String access_token, @RequestBody JsonNode param);

	@PostMapping("/cgi-bin/oa/calendar/get")
	@ApiOperation("获取日历下的日历列表")
	Object getAllCalendar(@RequestParam("access_token") String access_token, @RequestBody JsonNode param);

	/**
	 * This call sends no request body, only the token query parameter.
	 */
	@PostMapping("/cgi-bin/oa/schedule/get_schedule_list")
	@ApiOperation("获取日程列表")
	Object getScheduleList(@RequestParam("access_token") String access_token);

	@PostMapping("/cgi-bin/oa/schedule/add")
	@ApiOperation("获取日历下的日程列表")
	Object addSchedule(@RequestParam("access_token") String access_token, @RequestBody JsonNode param);

	@PostMapping("/cgi-bin/oa/schedule/get_by_calendar")
	@ApiOperation("获取日历下的日程列表")
	Object getByCalendar(@RequestParam("access_token") String access_token, @RequestBody JsonNode param);

	@PostMapping("/cgi-bin/oa/schedule/get")
	@ApiOperation("获取日程详情")
	Object getDetail(@RequestParam("access_token") String access_token, @RequestBody JsonNode param);

	/**
	 * This overload of getDetail targets a different path, sends userid as a second query
	 * parameter with no body, and returns the response text as a String.
	 */
	@PostMapping("/cgi-bin/calendar/list")
	@ApiOperation("获取用户日程")
	String getDetail(@RequestParam("access_token") String access_token, @RequestParam("userid") String userid);

	@PostMapping("/cgi-bin/user/getuserid")
	@ApiOperation("获取用户id")
	Object getuserid(@RequestParam("access_token") String access_token, @RequestBody JsonNode param);

}
