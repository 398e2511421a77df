package androidx.appcompat.app;

/**
 * Stand-in for AndroidX AppCompat's AppCompatActivity, the base of blankj utilcode 1.30.7's own
 * helper activities (UtilsTransActivity), which its ToastUtils and PermissionUtils load; it is the
 * Support Library's AppCompatActivity, as the app is on the Support Library.
 */
public class AppCompatActivity extends android.support.v7.app.AppCompatActivity {
}
