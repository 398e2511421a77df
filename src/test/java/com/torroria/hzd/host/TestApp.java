package com.torroria.hzd.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.bumptech.glide.Glide;
import com.lsxiao.apollo.core.Apollo;
import com.scx.base.util.EventBusUtil;
import com.torroria.app.App;
import com.torroria.common.utils.GDLocationUtil;
import com.torroria.publish.utlis.SavaLocationUtils;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.dao.FileUtils;
import com.torroria.ylgj.ui.mall.MallWrapperFragment;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ClickUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The host's Application (robolectric.properties), for the tests and the start command alike: the
 * app's own, started as Android starts it. Robolectric runs many tests in one class loader, so the
 * static state that outlives an Application (ARouter's routes and its context, the event buses'
 * receivers, the location clients and their last fixes, Glide, the screens' static instances,
 * the stored login's preferences, ButterKnife's click gate, the double-tap guard) is reset before the app starts again,
 * and the device is given its position. ARouter runs in debug mode, which its reset needs, and
 * navigates on the calling thread so that a started screen is there when the test looks.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException first) {
            // the first start in this class loader
        }
        ARouter.setExecutor(new SameThreadExecutor());
        clear(Apollo.class, "sReceivers");
        clear(Apollo.class, "sSticky");
        clear(EventBusUtil.class, "SUBSCRIBERS");
        AMapLocationClient location = (AMapLocationClient) get(GDLocationUtil.class, "sClient");
        if (location != null) {
            location.onDestroy();
            set(GDLocationUtil.class, "sClient", null);
        }
        set(GDLocationUtil.class, "sLastLocation", null);
        com.torroria.publish.utlis.GDLocationUtil.destroy();
        SavaLocationUtils.aMapLocation = null;
        Glide.tearDown();
        App.Companion.setMCurActivity(null);
        MainFragmentActivity.intence = null;
        MallWrapperFragment.intence = null;
        set(FileUtils.class, "sInstance", null);
        set(AppContext.class, "sInstance", null);
        // A fresh start has had no tap yet: the publish tab's double-tap guard starts clear.
        set(ClickUtils.class, "sLastClick", 0L);
        // ButterKnife turns clicks off until the click's looper runs again; a test that ends first
        // would leave them off for the next one.
        set(DebouncingOnClickListener.class, "enabled", true);
        locateDevice();
        super.onCreate();
    }

    /**
     * Gives the device its GPS fix where the setting hzd.device.location ("lng,lat") puts it, as a
     * phone has one: the build sets it, runs outside Maven take the same place (Beijing's Chaoyang
     * district), and an empty setting leaves the device without a fix.
     */
    private void locateDevice() {
        String lngLat = System.getProperty("hzd.device.location", "116.46,39.92");
        if (lngLat.contains(",")) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLongitude(Double.parseDouble(lngLat.split(",")[0].trim()));
            fix.setLatitude(Double.parseDouble(lngLat.split(",")[1].trim()));
            fix.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) getSystemService(LOCATION_SERVICE)).simulateLocation(fix);
        }
    }

    /**
     * Binds a service of the app as Android does: the service is created and its binder handed to
     * the connection on the main thread (Robolectric itself only records the call).
     */
    @Override
    public boolean bindService(Intent service, final ServiceConnection conn, int flags) {
        final ComponentName component = service.getComponent();
        Class<?> cls = null;
        try {
            cls = component == null ? null : Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            // not one of the app's services
        }
        if (cls == null || !Service.class.isAssignableFrom(cls)) {
            return super.bindService(service, conn, flags);
        }
        final Class<? extends Service> serviceClass = cls.asSubclass(Service.class);
        final Intent intent = service;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                IBinder binder = Robolectric.buildService(serviceClass, intent).create().get().onBind(intent);
                conn.onServiceConnected(component, binder);
            }
        });
        return true;
    }

    private static void clear(Class<?> owner, String field) {
        Object value = get(owner, field);
        if (value instanceof Collection) {
            ((Collection<?>) value).clear();
        } else if (value instanceof Map) {
            ((Map<?, ?>) value).clear();
        }
    }

    private static Object get(Class<?> owner, String field) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> owner, String field, Object value) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ARouter's executor, running each task at once on the calling thread. */
    private static final class SameThreadExecutor extends ThreadPoolExecutor {

        SameThreadExecutor() {
            super(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }

        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }
}
