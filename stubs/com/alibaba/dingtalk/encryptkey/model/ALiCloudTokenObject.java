/*
 * Stand-in for the host app's encryption-key module (dingtalk.encryptkey.model), which no registry
 * serves: the temporary cloud credentials (STS token) that the key service hands out.
 */
package com.alibaba.dingtalk.encryptkey.model;

public class ALiCloudTokenObject {
    public String mAccessKeyId;
    public String mAccessKeySecret;
    public String mRegionId;
    public String mSecurityToken;
}
