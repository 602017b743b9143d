/*
 * Passes each WeChat Work calendar and schedule call straight to WechatworkFeignClient with the
 * same access token and body, adding no checks, conversion or error handling, so the client's
 * results and exceptions reach the caller unchanged.
 */
package com.branovik.external.service.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.external.feign.WechatworkFeignClient;
import com.branovik.external.service.WechatworkService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class WechatworkServiceImpl implements WechatworkService {

    @Resource
    WechatworkFeignClient wechatworkFeignClient;

    @Override
    public Object addCalendar(String access_token, JsonNode param) {

        return wechatworkFeignClient.addCalendar(access_token,param);
    }

    @Override
    public Object addSchedule(String access_token, JsonNode param) {
        return wechatworkFeignClient.addSchedule(access_token,param);
    }
    @Override
    public Object getAllCalendar(String access_token, JsonNode param) {
        return wechatworkFeignClient.getAllCalendar(access_token,param);
    }
    @Override
    public Object getBycalendar(String access_token, JsonNode postBody) {

        // The interface method getBycalendar maps to the client's getByCalendar.
        return wechatworkFeignClient.getByCalendar(access_token,postBody);
    }
    @Override
    public Object getScheduleList(String access_token) {
        return wechatworkFeignClient.getScheduleList(access_token);
    }

    @Override
    public Object getDetail(String access_token, JsonNode param) {
        return wechatworkFeignClient.getDetail(access_token,param);
    }

    @Override
    public String getUserRC(String access_token,  String userid) {
        // Calls the client's getDetail overload that takes a user id string, not the JsonNode form
        // used by getDetail above, and returns its String as is.
        return wechatworkFeignClient.getDetail(access_token,userid);
    }
    @Override
    public Object getuserid(String access_token, JsonNode param) {
        return wechatworkFeignClient.getuserid(access_token,param);
    }



}
