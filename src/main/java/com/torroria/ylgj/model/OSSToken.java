package com.torroria.ylgj.model;

import com.google.gson.annotations.SerializedName;

/**
 * Temporary OSS upload credentials (FreightAPI.getOSSToken), flat at the top level of the answer.
 */
public class OSSToken {
    @SerializedName("AccessKeyId")
    private String accessKeyId;
    @SerializedName("AccessKeySecret")
    private String accessKeySecret;
    @SerializedName("SecurityToken")
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
