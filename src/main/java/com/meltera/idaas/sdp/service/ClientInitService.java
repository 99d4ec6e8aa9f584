package com.meltera.idaas.sdp.service;

/**
 * 获取设备端信息
 */
public interface ClientInitService extends BaseService {

}
