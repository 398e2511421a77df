package com.torroria.config;

import config.FlavorConfig;

/**
 * The server environments the settings screen lists in a development build. DEV is the configured
 * server (see FlavorConfig).
 */
public class Environment {

    /** Environments of the app's own API. */
    public enum FreightAPI {
        DEV;

        public String getUrl() {
            return FlavorConfig.BASE_URL;
        }
    }

    /** Environments of the mall API. */
    public enum MallAPI {
        DEV;

        public String getUrl() {
            return FlavorConfig.BASE_MALL_URL + "ylhmall/";
        }
    }
}
