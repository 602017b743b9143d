package com.branovik.external.service;

import com.branovik.external.model.beisen.BeisenCollectResponse;
import com.branovik.external.model.beisen.GetSyncDataParam;

import java.io.IOException;

/**
 * Beisen sync queries. Each call takes a GetSyncDataParam and returns a BeisenCollectResponse; the
 * implementation here fills its data list with every page up to the reported total.
 */
public interface BeisenItalentService {

    /**
     * 获取人员信息
     *
     * @param param
     * @return
     * @throws IOException
     */
    BeisenCollectResponse getEmployeeInfo(GetSyncDataParam param) throws IOException;

    /**
     * 获取组织信息
     *
     * @param param
     * @return
     * @throws IOException
     */
    BeisenCollectResponse getOrganizationInfo(GetSyncDataParam param) throws IOException;

    /**
     * 获取岗位信息
     *
     * @param param
     * @return
     * @throws IOException
     */
    BeisenCollectResponse getJobPostInfo(GetSyncDataParam param) throws IOException;

    /**
     * 获取职务信息
     *
     * @param param
     * @return
     * @throws IOException
     */
    BeisenCollectResponse getJobSequence(GetSyncDataParam param) throws IOException;
}
