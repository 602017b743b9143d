package com.branovik.external.feign.mock;

import com.branovik.external.config.BeisenProperties;
import com.branovik.external.feign.BeisenFeignClient;
import com.branovik.external.model.beisen.BeisenResponse;
import com.branovik.external.model.beisen.BeisenToken;
import com.branovik.external.model.beisen.GetSyncDataParam;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;

/**
 * 北森接口mock
 *
 */
@ConditionalOnProperty(prefix = "beisen.mock",value = "enabled",havingValue = "true",matchIfMissing = false)
@Component("beisenItalentService")
@Primary
public class BeisenItalentMockFeignClient implements BeisenFeignClient {
	@Override
	public BeisenToken getToken(BeisenProperties param) {
		return null;
	}

	@Override
	public BeisenResponse getEmployeeInfo(GetSyncDataParam param) {
		return null;
	}

	@Override
	public BeisenResponse getOrganizationInfo(GetSyncDataParam param) {
		return null;
	}

	@Override
	public BeisenResponse getJobPostInfo(GetSyncDataParam param) {
		return null;
	}

	@Override
	public BeisenResponse getJobSequence(GetSyncDataParam param) {
		return null;
	}
}
