package androidx.core.content;

/**
 * Stand-in for AndroidX Core's FileProvider, which blankj utilcode 1.30.7's UtilsFileProvider
 * extends and whose getUriForFile its UriUtils calls (the content:// link AppUtils.installApp hands
 * to the installer); it is the Support Library's FileProvider, reading the same
 * android.support.FILE_PROVIDER_PATHS meta-data.
 */
public class FileProvider extends android.support.v4.content.FileProvider {
}
