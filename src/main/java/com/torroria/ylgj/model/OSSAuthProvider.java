/*
 * Supplies temporary credentials to the OSS SDK by fetching them over HTTP each time the SDK asks,
 * then parsing four string fields from the JSON reply into an OSSFederationToken. Any network,
 * status or parse failure is logged and answered with null.
 */
package com.torroria.ylgj.model;

import android.util.Log;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import config.FlavorConfig;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OSSAuthProvider extends OSSFederationCredentialProvider {
    public static final String IMAGE_PATH = "WHB/Albums/";

    public static final String END_POINT = "https://oss-cn-beijing.aliyuncs.com";
    public static final String BUCKET = "app-bucket";
    public static final String TORRORIA_OSS_SERVER_URL = "http://app-bucket.oss.example";

    /**
     * Default token address built from the flavor's base URL; the one-argument constructor
     * replaces it.
     */
    private String ossTokenUrl = (FlavorConfig.BASE_URL) + "/app/token/getToken";

    public OSSAuthProvider() {
        super();
    }

    public OSSAuthProvider(String ossTokenUrl) {
        this.ossTokenUrl = ossTokenUrl;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        String st = "";
        // A new client is built per call, and execute blocks the calling thread until the reply
        // arrives.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(ossTokenUrl).build();
        try {
            Response response = client.newCall(request).execute();
            // A non-success status closes the response and becomes an IOException, so it takes the
            // same null-return path as a network error.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }

            st = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("GetSTSTokenFail", e.toString());
            return null;
        }

        JSONObject obj = null;
        try {
            obj = new JSONObject(st);
            // getString throws if any of the four keys is absent, so a partial reply yields null
            // rather than a half-filled token.
            String ak = obj.getString("AccessKeyId");
            String sk = obj.getString("AccessKeySecret");
            String token = obj.getString("SecurityToken");
            String expiration = obj.getString("Expiration");
            return new OSSFederationToken(ak, sk, token, expiration);
        } catch (JSONException e) {
            Log.e("GetSTSTokenFail", e.toString());
            e.printStackTrace();
        }
        return null;
    }
}
