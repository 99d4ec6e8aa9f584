/*
 * Adds no members; implementers get only BaseService's onSuccess and onFail callbacks.
 */
package com.meltera.idaas.sdp.service;

public interface AppTokenService extends BaseService {
}
