package com.torroria.hzd.testing;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * ARouter for a test: a fresh init on the test's Application, and the routes a test needs whose
 * screens or tables don't compile yet, put where the generated tables would put them.
 */
public final class TestRouter {

    private TestRouter() {
    }

    /** Initialises ARouter afresh on this test's Application. */
    public static void init(Application app) {
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException ignored) {
            // first init in this sandbox
        }
        ARouter.init(app);
    }

    /** Routes the path to the activity, as a generated group table does. */
    public static void route(String path, Class<? extends Activity> target) {
        String group = path.substring(1, path.indexOf('/', 1));
        warehouse("routes").put(path, RouteMeta.build(RouteType.ACTIVITY, target, path, group, null, -1,
                Integer.MIN_VALUE));
    }

    /** Registers a generated group table under its group name, as the app's root table does. */
    public static void group(String name, Class<? extends IRouteGroup> table) {
        warehouse("groupsIndex").put(name, table);
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> warehouse(String field) {
        try {
            Field f = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField(field);
            f.setAccessible(true);
            return (Map<String, V>) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
