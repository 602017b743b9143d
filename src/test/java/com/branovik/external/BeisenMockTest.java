/*
 * Starts the application with Beisen mock mode on and the base URL pointed at local port 9, where
 * no server is started. Each sync is then expected to succeed and return exactly the data array of
 * its mock file.
 */
package com.branovik.external;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branovik.external.model.beisen.BeisenCollectResponse;
import com.branovik.external.model.beisen.GetSyncDataParam;
import com.branovik.external.service.BeisenItalentService;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;
import java.util.concurrent.Callable;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;

/**
 * 北森mock模式：无北森服务时由mock数据文件应答
 */
@SpringBootTest(properties = {"beisen.mock.enabled=true", "beisen.baseUrl=http://127.0.0.1:9"})
class BeisenMockTest {

	@Resource
	private BeisenItalentService beisenItalentService;

	@Test
	void syncsAnswerFromTheMockFiles() throws Exception {
		GetSyncDataParam param = new GetSyncDataParam();
		// Keys are file names under mock/ on the test classpath. Map.of gives no fixed order,
		// which is fine because each entry is checked on its own, and one empty parameter serves
		// all four syncs.
		Map<String, Callable<BeisenCollectResponse>> syncs = Map.of(
				"employee.json", () -> beisenItalentService.getEmployeeInfo(param),
				"organization.json", () -> beisenItalentService.getOrganizationInfo(param),
				"job_post.json", () -> beisenItalentService.getJobPostInfo(param),
				"job_sequence.json", () -> beisenItalentService.getJobSequence(param));
		for (Map.Entry<String, Callable<BeisenCollectResponse>> sync : syncs.entrySet()) {
			BeisenCollectResponse result = sync.getValue().call();
			assertTrue(result.isSuccess(), sync.getKey());
			// Compares as JSON trees against the file's top-level data field, with the file name
			// as the failure message.
			assertEquals(new ObjectMapper().readTree(new ClassPathResource("mock/" + sync.getKey()).getInputStream()).get("data"),
					result.getDataList(), sync.getKey());
		}
	}
}
