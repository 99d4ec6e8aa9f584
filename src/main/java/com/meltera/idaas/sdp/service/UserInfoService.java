package com.meltera.idaas.sdp.service;

/**
 * 基本用户信息查询
 */
public interface UserInfoService extends BaseService {
}
