package com.meltera.idaas.sdp.service;

/**
 * 首次敲门
 */
public interface FirstKnockDoorService extends BaseService {
}
