/*
 * Declares the WeChat Work calendar and schedule operations, each taking an access token and most
 * also a JSON body, returning untyped results; getUserRC alone takes a user id string and returns
 * a String.
 */
package com.branovik.external.service;

import com.fasterxml.jackson.databind.JsonNode;

public interface WechatworkService {

    /*企业微信新建日程*/
    Object addCalendar(String access_token, JsonNode param);

    /*新建日程*/
    Object addSchedule(String access_token, JsonNode param);

    /*获取所有日程*/
    Object getAllCalendar(String access_token, JsonNode param);

    /*根据日程Id获取日程*/
    Object getBycalendar(String access_token, JsonNode postBody);

    /*获取日程列表*/
    Object getScheduleList(String access_token);

    /*获取人员日程*/
    Object getDetail(String access_token, JsonNode param);

    /*根据用户Id获取日程详情*/
    String getUserRC(String access_token, String userid);



    /*获取用户Id*/
    Object getuserid(String access_token, JsonNode param);
}
