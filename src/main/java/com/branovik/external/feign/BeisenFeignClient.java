/*
 * Declares an OpenFeign client for the Beisen open platform: one token call plus four time-window
 * sync calls for employees, organizations, job posts and job sequences. Each request passes
 * through BeisenFeignInterceptor, which adds the bearer header. Failed calls fall back through
 * BeisenFeignClientFactory. primary = false lets the @Primary mock implementation be injected
 * instead when it is enabled.
 */
package com.branovik.external.feign;

import com.branovik.base.annotation.ExternalApi;
import com.branovik.external.config.BeisenProperties;
import com.branovik.external.feign.impl.BeisenFeignClientFactory;
import com.branovik.external.feign.interceptors.BeisenFeignInterceptor;
import com.branovik.external.model.beisen.BeisenResponse;
import com.branovik.external.model.beisen.BeisenToken;
import com.branovik.external.model.beisen.GetSyncDataParam;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The base URL is taken from the beisen.baseUrl property.
 */
@FeignClient(name = "beisen-feign",
		contextId = "beisenFeignClient",
        url = "${beisen.baseUrl:''}",
        fallbackFactory = BeisenFeignClientFactory.class,
        configuration = BeisenFeignInterceptor.class,
		primary = false)
@ExternalApi(moduleName = "北森开放平台", description = "主数据相关接口调用")
public interface BeisenFeignClient {

	/**
	 * The interceptor also runs for this call, so it adds Authorization only if BeisenThreadUtil
	 * already returns a non-blank token.
	 */
	@PostMapping("/token")
	@ApiOperation("获取北森Token")
	BeisenToken getToken(@RequestBody BeisenProperties param);

	/**
	 * All four sync calls share GetSyncDataParam, and later batches are fetched by passing back
	 * the scrollId from the previous response.
	 */
	@PostMapping("/TenantBaseExternal/api/v5/Employee/GetByTimeWindow")
	@ApiOperation("获取北森用户数据")
	BeisenResponse getEmployeeInfo(@RequestBody GetSyncDataParam param);

	@PostMapping("/TenantBaseExternal/api/v5/Organization/GetByTimeWindow")
	@ApiOperation("获取北森组织数据")
	BeisenResponse getOrganizationInfo(@RequestBody GetSyncDataParam param);

	@PostMapping("/TenantBaseExternal/api/v5/JobPost/GetByTimeWindow")
	@ApiOperation("获取北森职务数据")
	BeisenResponse getJobPostInfo(@RequestBody GetSyncDataParam param);

	@PostMapping("/TenantBaseExternal/api/v5/JobSequence/GetByTimeWindow")
	@ApiOperation("获取北森职务序列数据")
	BeisenResponse getJobSequence(@RequestBody GetSyncDataParam param);

}
