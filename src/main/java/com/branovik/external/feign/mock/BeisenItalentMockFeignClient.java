/*
 * Stands in for the Beisen Feign client when beisen.mock.enabled is "true". As a @Primary bean it
 * is injected in place of the real client. Each method ignores its argument and returns a fixture
 * file from classpath mock/, loaded by MockFileReader.readData and parsed by a shared
 * ObjectMapper. Files are reread on every call.
 */
package com.branovik.external.feign.mock;

import com.branovik.external.config.BeisenProperties;
import com.branovik.external.feign.BeisenFeignClient;
import com.branovik.external.model.beisen.BeisenResponse;
import com.branovik.external.model.beisen.BeisenToken;
import com.branovik.external.model.beisen.GetSyncDataParam;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;

/**
 * 北森接口mock
 *
 */
@ConditionalOnProperty(prefix = "beisen.mock",value = "enabled",havingValue = "true",matchIfMissing = false)
@Component("beisenFeignClient")
@Primary
public class BeisenItalentMockFeignClient implements BeisenFeignClient, MockFileReader {
	/**
	 * Uses default ObjectMapper settings, so any fixture property that the target class lacks
	 * makes readValue fail.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	@Override
	public BeisenToken getToken(BeisenProperties param) {
		// Every call gets the same token, whatever properties are passed.
		return read("token.json", BeisenToken.class);
	}

	@Override
	public BeisenResponse getEmployeeInfo(GetSyncDataParam param) {
		return read("employee.json", BeisenResponse.class);
	}

	@Override
	public BeisenResponse getOrganizationInfo(GetSyncDataParam param) {
		return read("organization.json", BeisenResponse.class);
	}

	@Override
	public BeisenResponse getJobPostInfo(GetSyncDataParam param) {
		return read("job_post.json", BeisenResponse.class);
	}

	@Override
	public BeisenResponse getJobSequence(GetSyncDataParam param) {
		return read("job_sequence.json", BeisenResponse.class);
	}

	/**
	 * Wraps IOException in UncheckedIOException because the interface methods declare no checked
	 * exceptions. A missing fixture or malformed JSON therefore surfaces as this runtime
	 * exception.
	 */
	private <T> T read(String fileName, Class<T> type) {
		try {
			return MAPPER.readValue(readData(fileName), type);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
