package com.meltera.idaas.sdp.service;

/**
 * 正向认证
 */
public interface UserAuthService extends BaseService {
}
