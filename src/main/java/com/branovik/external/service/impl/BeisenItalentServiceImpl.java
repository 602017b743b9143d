/*
 * Pulls employee, organization, post and job sequence records from the Beisen service through a
 * Feign client and collects all pages into one JSON array. Each public method fetches the first
 * page through its refresh-aware overload, copies that page's code, message, scroll id and total
 * into a BeisenCollectResponse, and hands further pages to getByNextPage. When a fetch fails or
 * its code is not "200", refreshToken gets a new token and stores it through BeisenThreadUtil
 * before a retry.
 */
package com.branovik.external.service.impl;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.JsonUtil;
import com.branovik.external.config.BeisenProperties;
import com.branovik.external.feign.BeisenFeignClient;
import com.branovik.external.model.beisen.BeisenCollectResponse;
import com.branovik.external.model.beisen.BeisenResponse;
import com.branovik.external.model.beisen.BeisenToken;
import com.branovik.external.model.beisen.GetSyncDataParam;
import com.branovik.external.service.BeisenItalentService;
import com.branovik.external.utils.BeisenThreadUtil;

import java.io.IOException;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BeisenItalentServiceImpl implements BeisenItalentService {

    private static final Logger LOGGER = LoggerFactory.getLogger(BeisenItalentServiceImpl.class);

    /**
     * Keys that getByNextPage switches on to pick one of the four refresh-aware fetch methods; any
     * other value fetches nothing.
     */
    private static final String TYPE_USER = "user";
    private static final String TYPE_ORG = "org";
    private static final String TYPE_JOB = "job";
    private static final String TYPE_JOB_SEQUENCE = "jobSequence";

    @Resource
    private BeisenFeignClient beisenFeignClient;
    @Resource
    private BeisenProperties beisenProperties;


    /**
     * With refresh true, a code other than "200" or a thrown exception leads to a token refresh
     * and a retry with refresh false; with refresh false the response is returned whatever its
     * code, and an exception is rethrown as a RuntimeException carrying only its message.
     */
    public BeisenResponse getEmployeeInfo(GetSyncDataParam param, boolean refresh) throws IOException {
        try {
            BeisenResponse dataInfo = beisenFeignClient.getEmployeeInfo(param);
            if ("200".equals(dataInfo.getCode()) || !refresh) {
                return dataInfo;
            }
            refreshToken();
            // This retry sits inside the try, so if it throws, the catch below runs with refresh
            // still true, refreshes again and retries once more; one call can reach the client up
            // to three times.
            return getEmployeeInfo(param, false);
        } catch (Exception e) {
            if (refresh) {
                refreshToken();
                return getEmployeeInfo(param, false);
            }
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Same refresh and retry rules as the employee fetch, against the organization endpoint.
     */
    public BeisenResponse getOrganizationInfo(GetSyncDataParam param, boolean refresh) throws IOException {
        try {
            BeisenResponse dataInfo = beisenFeignClient.getOrganizationInfo(param);
            if ("200".equals(dataInfo.getCode()) || !refresh) {
                return dataInfo;
            }
            refreshToken();
            return getOrganizationInfo(param, false);
        } catch (Exception e) {
            if (refresh) {
                refreshToken();
                return getOrganizationInfo(param,false);
            }
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Same refresh and retry rules, against the post endpoint.
     */
    public BeisenResponse getJobPostInfo(GetSyncDataParam param, boolean refresh) throws IOException {
        try {
            BeisenResponse dataInfo = beisenFeignClient.getJobPostInfo(param);
            if ("200".equals(dataInfo.getCode()) || !refresh) {
                return dataInfo;
            }
            refreshToken();
            return getJobPostInfo(param,false);
        } catch (Exception e) {
            if (refresh) {
                refreshToken();
                return getJobPostInfo(param,false);
            }
            throw new RuntimeException(e.getMessage());
        }
    }

    public BeisenResponse getJobSequence(GetSyncDataParam param, boolean refresh) throws IOException {
        try {
            BeisenResponse dataInfo = beisenFeignClient.getJobSequence(param);
            if ("200".equals(dataInfo.getCode()) || !refresh) {
                return dataInfo;
            }
            refreshToken();
            return getJobSequence(param,false);
        } catch (Exception e) {
            if (refresh) {
                refreshToken();
                return getJobSequence(param,false);
            }
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * An empty token leaves whatever was set through BeisenThreadUtil unchanged, so the retry that
     * follows runs with the old token.
     */
    private void refreshToken(){
        BeisenToken tokenResult = beisenFeignClient.getToken(beisenProperties);
        if (BeanUtils.isNotEmpty(tokenResult.getAccessToken())) {
            BeisenThreadUtil.setToken(tokenResult.getAccessToken());
        }
    }

    @Override
    public BeisenCollectResponse getEmployeeInfo(GetSyncDataParam param) throws IOException {
        // Holds records from the first and all later pages; it is set on the result even when the
        // first page has no data, giving an empty array.
        ArrayNode arrayNode = JsonUtil.createArrayNode();
        BeisenResponse dataInfo = getEmployeeInfo(param, true);
        // Code, message, scroll id and total come from the first page only; later pages add
        // records but do not change these fields.
        BeisenCollectResponse result = new BeisenCollectResponse(dataInfo.getCode(), dataInfo.getMessage(), dataInfo.getScrollId(), dataInfo.getTotal());
        if (BeanUtils.isNotEmpty(dataInfo.getData())) {
            // The data must parse to a JSON array, since it is cast to ArrayNode.
            ArrayNode nodes = (ArrayNode) JsonUtil.toJsonNode(dataInfo.getData());
            if (BeanUtils.isNotEmpty(nodes)) {
                arrayNode.addAll(nodes);
                // Example: total 250 with 100 records per page leaves 100 here, so paging
                // continues from this page's scroll id.
                if (arrayNode.size() < result.getTotal()) {
                    getByNextPage(TYPE_USER, param, arrayNode, dataInfo.getScrollId());
                }
            }
        }
        result.setDataList(arrayNode);
        return result;
    }

    @Override
    public BeisenCollectResponse getOrganizationInfo(GetSyncDataParam param) throws IOException {
        ArrayNode arrayNode = JsonUtil.createArrayNode();
        BeisenResponse dataInfo = getOrganizationInfo(param, true);
        BeisenCollectResponse result = new BeisenCollectResponse(dataInfo.getCode(), dataInfo.getMessage(), dataInfo.getScrollId(), dataInfo.getTotal());
        if (BeanUtils.isNotEmpty(dataInfo.getData())) {
            ArrayNode nodes = (ArrayNode) JsonUtil.toJsonNode(dataInfo.getData());
            if (BeanUtils.isNotEmpty(nodes)) {
                arrayNode.addAll(nodes);
                if (arrayNode.size() < result.getTotal()) {
                    getByNextPage(TYPE_ORG, param, arrayNode, dataInfo.getScrollId());
                }
            }
        }
        result.setDataList(arrayNode);
        return result;
    }

    @Override
    public BeisenCollectResponse getJobPostInfo(GetSyncDataParam param) throws IOException {
        ArrayNode arrayNode = JsonUtil.createArrayNode();
        BeisenResponse dataInfo = getJobPostInfo(param, true);
        BeisenCollectResponse result = new BeisenCollectResponse(dataInfo.getCode(), dataInfo.getMessage(), dataInfo.getScrollId(), dataInfo.getTotal());
        if (BeanUtils.isNotEmpty(dataInfo.getData())) {
            ArrayNode nodes = (ArrayNode) JsonUtil.toJsonNode(dataInfo.getData());
            if (BeanUtils.isNotEmpty(nodes)) {
                arrayNode.addAll(nodes);
                if (arrayNode.size() < result.getTotal()) {
                    getByNextPage(TYPE_JOB, param, arrayNode, dataInfo.getScrollId());
                }
            }
        }
        result.setDataList(arrayNode);
        return result;
    }

    @Override
    public BeisenCollectResponse getJobSequence(GetSyncDataParam param) throws IOException {
        ArrayNode arrayNode = JsonUtil.createArrayNode();
        BeisenResponse dataInfo = getJobSequence(param, true);
        BeisenCollectResponse result = new BeisenCollectResponse(dataInfo.getCode(), dataInfo.getMessage(), dataInfo.getScrollId(), dataInfo.getTotal());
        if (BeanUtils.isNotEmpty(dataInfo.getData())) {
            ArrayNode nodes = (ArrayNode) JsonUtil.toJsonNode(dataInfo.getData());
            if (BeanUtils.isNotEmpty(nodes)) {
                arrayNode.addAll(nodes);
                if (arrayNode.size() < result.getTotal()) {
                    getByNextPage(TYPE_JOB_SEQUENCE, param, arrayNode, dataInfo.getScrollId());
                }
            }
        }
        result.setDataList(arrayNode);
        return result;
    }

    private void getByNextPage(String type, GetSyncDataParam param, ArrayNode arrayNode, String scrollId) throws IOException {
        // Overwrites the scroll id on the caller's param object, so after paging it holds the last
        // scroll id used.
        param.setScrollId(scrollId);
        // Stays null for an unknown type, and the check below then ends paging without adding
        // records.
        BeisenResponse dataInfo = null;
        switch (type) {
            case TYPE_USER:
                // Every page goes through the refresh-aware fetch, so each page gets its own token
                // refresh and retry.
                dataInfo = getEmployeeInfo(param,true);
                break;
            case TYPE_ORG:
                dataInfo = getOrganizationInfo(param,true);
                break;
            case TYPE_JOB:
                dataInfo = getJobPostInfo(param,true);
                break;
            case TYPE_JOB_SEQUENCE:
                dataInfo = getJobSequence(param,true);
                break;
            default:
                break;
        }
        if (BeanUtils.isNotEmpty(dataInfo) && BeanUtils.isNotEmpty(dataInfo.getData())) {
            ArrayNode nodes = (ArrayNode) JsonUtil.toJsonNode(dataInfo.getData());
            // Size is checked against this page's total before adding, so a page can push the
            // array past the total, and one more page is fetched after it is reached. Trace with
            // total 250 at 100 per page: 100 becomes 200, then 250, then the next fetch finds 250
            // not below 250 and stops; an empty page also stops paging.
            if (BeanUtils.isNotEmpty(nodes) && arrayNode.size() < dataInfo.getTotal()) {
                arrayNode.addAll(nodes);
                // Each further page adds a level of recursion until a stop condition above holds.
                getByNextPage(type, param, arrayNode, dataInfo.getScrollId());
            }
        }
    }

}
