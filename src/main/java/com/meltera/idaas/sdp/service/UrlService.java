/*
 * Empty marker interface; MyBaseHttpHandler implements it without gaining any members.
 */
package com.meltera.idaas.sdp.service;

public interface UrlService {

}
