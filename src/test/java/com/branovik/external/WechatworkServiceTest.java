/*
 * Calls WechatworkService through the local Python server with a fixed token and checks calendars,
 * schedules, one user's schedules, user id lookup by mobile and refusal codes. Requests are built
 * from single-quoted JSON text. Most replies come back as maps, while getUserRC returns a string
 * that is parsed here. The server is shared by every test in the JVM, so each test creates its own
 * calendars and schedules and compares only those ids.
 */
package com.branovik.external;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branovik.external.service.WechatworkService;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

/**
 * 企业微信日历、日程与用户Id：经企业微信替身调用
 */
class WechatworkServiceTest extends StubbedContextTest {

	/**
	 * The token the server accepts; any other value, as in the refusal test, gets errcode 40014.
	 */
	private static final String TOKEN = "wecom-local-token";
	private static final ObjectMapper MAPPER = new ObjectMapper();

	@Resource
	private WechatworkService wechatworkService;

	@Test
	void calendarsAddedAreReadBack() throws Exception {
		String first = addCalendar("周会");
		String second = addCalendar("评审");
		Map<?, ?> reply = (Map<?, ?>) wechatworkService.getAllCalendar(TOKEN, json("{'cal_id_list':['" + first + "','" + second + "']}"));
		// Summaries must come back in the order the ids were requested.
		assertEquals(List.of("周会", "评审"), field(reply.get("calendar_list"), "summary"));
	}

	@Test
	void schedulesAddedAreReadByCalendarByIdAndInTheList() throws Exception {
		String calId = addCalendar("项目");
		String first = addSchedule(calId, "zhangsan", "lisi");
		String second = addSchedule(calId, "wangwu", "zhangsan");
		List<String> both = List.of(first, second);
		Map<?, ?> byCalendar = (Map<?, ?>) wechatworkService.getBycalendar(TOKEN, json("{'cal_id':'" + calId + "','offset':0,'limit':10}"));
		assertEquals(both, field(byCalendar.get("schedule_list"), "schedule_id"));
		Map<?, ?> byId = (Map<?, ?>) wechatworkService.getDetail(TOKEN, json("{'schedule_id_list':['" + first + "','" + second + "']}"));
		assertEquals(both, field(byId.get("schedule_list"), "schedule_id"));
		Map<?, ?> list = (Map<?, ?>) wechatworkService.getScheduleList(TOKEN);
		// The full list also holds schedules made by other tests, so only containment is checked.
		assertTrue(field(list.get("schedule_list"), "schedule_id").containsAll(both));
	}

	@Test
	void userSchedulesAreThoseTheUserOrganizesOrAttends() throws Exception {
		String calId = addCalendar("培训");
		// The user attends the first schedule and organizes the second; the third involves neither
		// and must be left out.
		String attended = addSchedule(calId, "zhangsan", "zhaoliu");
		String organized = addSchedule(calId, "zhaoliu", "lisi");
		String other = addSchedule(calId, "wangwu", "lisi");
		JsonNode reply = MAPPER.readTree(wechatworkService.getUserRC(TOKEN, "zhaoliu"));
		List<String> ids = field(MAPPER.convertValue(reply.get("schedule_list"), List.class), "schedule_id");
		assertEquals(List.of(attended, organized), ids);
		assertFalse(ids.contains(other));
	}

	@Test
	void userIdIsFoundByMobile() throws Exception {
		Map<?, ?> reply = (Map<?, ?>) wechatworkService.getuserid(TOKEN, json("{'mobile':'13800000002'}"));
		assertEquals("lisi", reply.get("userid"));
	}

	@Test
	void wrongTokenAndUnknownMobileAreRefused() throws Exception {
		Map<?, ?> wrongToken = (Map<?, ?>) wechatworkService.addCalendar("wrong", json("{'calendar':{'summary':'x'}}"));
		// Passes only if the decoder yields an Integer, as Jackson does for small numbers in an
		// untyped map.
		assertEquals(40014, wrongToken.get("errcode"));
		Map<?, ?> unknownMobile = (Map<?, ?>) wechatworkService.getuserid(TOKEN, json("{'mobile':'13900000000'}"));
		assertEquals(46004, unknownMobile.get("errcode"));
		assertFalse(unknownMobile.containsKey("userid"));
	}

	private String addCalendar(String summary) throws Exception {
		Map<?, ?> reply = (Map<?, ?>) wechatworkService.addCalendar(TOKEN, json("{'calendar':{'organizer':'zhangsan','summary':'" + summary + "'}}"));
		// Returns the new calendar id, or null if the reply has no cal_id.
		return (String) reply.get("cal_id");
	}

	private String addSchedule(String calId, String organizer, String attendee) throws Exception {
		// Values are pasted into the JSON text unescaped, so they must hold no quotes; the start
		// and end times are fixed.
		Map<?, ?> reply = (Map<?, ?>) wechatworkService.addSchedule(TOKEN, json("{'schedule':{'organizer':'" + organizer
				+ "','start_time':1796000000,'end_time':1796003600,'attendees':[{'userid':'" + attendee + "'}],'cal_id':'" + calId + "'}}"));
		return (String) reply.get("schedule_id");
	}

	private static JsonNode json(String singleQuoted) throws Exception {
		// Swaps every single quote for a double quote, so no value can contain an apostrophe.
		return MAPPER.readTree(singleQuoted.replace('\'', '"'));
	}

	@SuppressWarnings("unchecked")
	private static List<String> field(Object maps, String name) {
		// An unchecked cast, so the object must be a list of maps; entries without the named key
		// yield null.
		return ((List<Map<String, String>>) maps).stream().map(m -> m.get(name)).collect(Collectors.toList());
	}
}
