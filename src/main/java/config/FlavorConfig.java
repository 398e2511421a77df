package config;

/**
 * Server addresses of the build flavour. All three point at the one server the app talks to; the
 * address comes from the system property {@code hzd.server.url} (the server stand-in on this
 * machine), so no address is fixed in the code. Each ends with a slash, as Retrofit's base URL
 * needs.
 */
public class FlavorConfig {

    /** Property that names the server, e.g. {@code http://localhost:8089/}. */
    private static final String SERVER_URL_PROPERTY = "hzd.server.url";

    private static final String DEFAULT_SERVER_URL = "http://localhost:8089/";

    /** Base of FreightAPI and of the OSS token request. */
    public static String BASE_URL = serverUrl();

    /** Base of the shared H5 pages and the advert request. */
    public static String BASE_URL_COMMON = serverUrl();

    /** Base of the mall service. */
    public static String BASE_MALL_URL = serverUrl();

    /**
     * Reads the configured server address and makes sure it ends with a slash.
     */
    private static String serverUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_SERVER_URL;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }
}
