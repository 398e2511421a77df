/*
 * Collects the names of the classes that lie directly in a package. It asks the test class loader
 * for every class-path root holding the package's folder, and reads both plain directories and
 * jars. Classes in subpackages are left out in both cases, and a class found on two roots is
 * listed once.
 */
package com.torroria.hzd.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host has no dex files for ARouter to scan: this lists the classes of a package from the class
 * path instead, so that ARouter's own init finds the route tables of the app and of arouter-api.
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        // For "com.a.b" this gives "com/a/b", the resource path that each class-path root is
        // searched under.
        String folder = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(folder);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.getPath()).listFiles();
                // listFiles gives null when the path cannot be listed, so an empty array stands in
                // and the root is simply skipped.
                for (File file : files == null ? new File[0] : files) {
                    if (file.getName().endsWith(".class")) {
                        names.add(packageName + "." + file.getName().replace(".class", ""));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String name = e.nextElement().getName();
                    // The check for a further slash after the folder keeps "com/a/b/D.class" as
                    // "com.a.b.D" but skips "com/a/b/c/D.class", which belongs to a subpackage.
                    if (name.startsWith(folder + "/") && name.endsWith(".class")
                            && name.indexOf('/', folder.length() + 1) < 0) {
                        names.add(name.replace('/', '.').replace(".class", ""));
                    }
                }
            }
        }
        return names;
    }
}
