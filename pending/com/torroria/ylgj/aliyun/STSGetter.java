package com.torroria.ylgj.aliyun;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.torroria.ylgj.Constants;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * OSS credentials for uploads: fetches a temporary STS token from the app server's token address,
 * which answers the flat JSON {AccessKeyId, AccessKeySecret, SecurityToken, Expiration}.
 */
public class STSGetter extends OSSFederationCredentialProvider {

    private final String mStsServer;

    /** Uses the server's token address, {@link Constants#STS}. */
    public STSGetter() {
        this(Constants.STS);
    }

    public STSGetter(String stsServer) {
        mStsServer = stsServer;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(mStsServer).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            JSONObject json = new JSONObject(new String(out.toByteArray(), "UTF-8"));
            // Some answers wrap the token in the usual envelope; read it from "data" then.
            JSONObject token = json.has("AccessKeyId") ? json : json.optJSONObject("data");
            if (token == null) {
                throw new ClientException("no STS token in answer: " + json);
            }
            return new OSSFederationToken(token.getString("AccessKeyId"), token.getString("AccessKeySecret"),
                    token.getString("SecurityToken"), token.getString("Expiration"));
        } catch (ClientException e) {
            throw e;
        } catch (Exception e) {
            throw new ClientException("STS token request failed: " + e.getMessage(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
