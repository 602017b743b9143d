/*
 * Runs the Beisen sync service against the local Python server started by the base class. Each of
 * the four syncs must collect every record of a window across pages, a missing or rejected token
 * must be replaced, and wrong credentials or a bad window must end in failure. The token lives in
 * a static holder shared by every test in the JVM, so the tests that depend on it set it first.
 */
package com.branovik.external;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branovik.external.config.BeisenProperties;
import com.branovik.external.feign.BeisenFeignClient;
import com.branovik.external.feign.WechatworkFeignClient;
import com.branovik.external.model.beisen.BeisenCollectResponse;
import com.branovik.external.model.beisen.GetSyncDataParam;
import com.branovik.external.service.BeisenItalentService;
import com.branovik.external.service.WechatworkService;
import com.branovik.external.utils.BeisenThreadUtil;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.context.ApplicationContext;

/**
 * 北森主数据同步：经北森开放平台替身按时间窗口分页拉取
 */
class BeisenItalentServiceTest extends StubbedContextTest {

	@Resource
	private ApplicationContext context;
	@Resource
	private BeisenItalentService beisenItalentService;
	/**
	 * A shared singleton properties bean; any test that changes it must restore it, as the
	 * credentials test does in its finally block.
	 */
	@Resource
	private BeisenProperties beisenProperties;

	@Test
	void startsWithFeignClientsServicesAndSettings() {
		assertNotNull(context.getBean(BeisenFeignClient.class));
		assertNotNull(context.getBean(WechatworkFeignClient.class));
		assertNotNull(context.getBean(WechatworkService.class));
		// Expects the app key from the test configuration, which shows the beisen.* settings were
		// bound.
		assertEquals("branovik-local-key", beisenProperties.getAppKey());
	}

	@Test
	void employeeSyncGathersEveryPageOfTheWindow() throws Exception {
		// With a capacity of 2 and 3 records in the window, passing needs at least two pages
		// joined in order with no gaps or repeats.
		assertWindow(beisenItalentService.getEmployeeInfo(november()), "userID", 1001, 1002, 1003);
	}

	@Test
	void organizationSyncGathersEveryPageOfTheWindow() throws Exception {
		assertWindow(beisenItalentService.getOrganizationInfo(november()), "oId", 2001, 2002, 2003);
	}

	@Test
	void jobPostSyncGathersEveryPageOfTheWindow() throws Exception {
		assertWindow(beisenItalentService.getJobPostInfo(november()), "oId", 3001, 3002, 3003);
	}

	@Test
	void jobSequenceSyncGathersEveryPageOfTheWindow() throws Exception {
		assertWindow(beisenItalentService.getJobSequence(november()), "oId", 4001, 4002, 4003);
	}

	@Test
	void missingOrStaleTokenIsReplacedAndTheCallRetried() throws Exception {
		BeisenThreadUtil.setToken(null);
		assertTrue(beisenItalentService.getEmployeeInfo(november()).isSuccess());
		// The server must reject the stale value and the service must replace it, so the stored
		// token changes and the call still succeeds.
		BeisenThreadUtil.setToken("stale");
		assertTrue(beisenItalentService.getOrganizationInfo(november()).isSuccess());
		assertNotEquals("stale", BeisenThreadUtil.getToken());
	}

	@Test
	void wrongCredentialsEndInARefusal() {
		// Clearing the token forces a fresh token request, and that request uses the altered
		// secret.
		BeisenThreadUtil.setToken(null);
		String appSecret = beisenProperties.getAppSecret();
		beisenProperties.setAppSecret("wrong");
		try {
			RuntimeException refused = assertThrows(RuntimeException.class, () -> beisenItalentService.getJobPostInfo(november()));
			assertTrue(refused.getMessage().startsWith("[401 Unauthorized]"), refused.getMessage());
		} finally {
			beisenProperties.setAppSecret(appSecret);
		}
	}

	@Test
	void badWindowEndsInTheServersCodeAndNoData() throws Exception {
		GetSyncDataParam param = november();
		// Moves the start after the stop time; the service should pass the server's code through,
		// report failure and return an empty, non-null list.
		param.setStartTime("2026-12-01T00:00:00");
		BeisenCollectResponse result = beisenItalentService.getJobSequence(param);
		assertEquals("417", result.getCode());
		assertFalse(result.isSuccess());
		assertEquals(0, result.getDataList().size());
	}

	/**
	 * 2026年11月的时间窗口，每页2条（小于窗口内的3条）
	 */
	private static GetSyncDataParam november() {
		// A new object per call, since tests such as the bad-window one mutate it.
		GetSyncDataParam param = new GetSyncDataParam();
		param.setStartTime("2026-11-01T00:00:00");
		param.setStopTime("2026-11-30T23:59:59");
		param.setCapacity(2);
		return param;
	}

	private static void assertWindow(BeisenCollectResponse result, String idField, Integer... ids) {
		assertTrue(result.isSuccess(), result.getMessage());
		// The total must equal the number of ids, and the ids must appear in the given order.
		assertEquals(ids.length, result.getTotal());
		List<Integer> found = new ArrayList<>();
		for (JsonNode record : result.getDataList()) {
			found.add(record.get(idField).asInt());
		}
		assertEquals(List.of(ids), found);
	}
}
