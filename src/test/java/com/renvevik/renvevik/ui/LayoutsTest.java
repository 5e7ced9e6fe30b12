/*
 * Inflates every XML file under src/main/res/layout into its own FrameLayout, keyed by file name,
 * then walks the generated ButterKnife *_ViewBinding sources under src/main/java. For each binding
 * whose target is not a View, it creates a target instance without running a constructor. It then
 * tries the binding against each inflated layout until one binds without an IllegalStateException.
 * Targets that no layout satisfies are collected and reported in one failure. Both paths are
 * relative, so the test has to run with the module directory as its working directory.
 */
package com.renvevik.renvevik.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every layout inflates (its custom views binding their own parts as they are built), and each
 * screen's checked-in ButterKnife binding finds all of its required views in one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesAndEveryScreenBindingFindsItsViews() throws Exception {
        AppRun.backend();
        // A created but not started SplashActivity is the context every layout is inflated with.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).create().get();
        Map<String, View> inflated = new LinkedHashMap<>();
        for (String name : new File("src/main/res/layout").list()) {
            // Drops the ".xml" suffix to get the R.layout field name, so "main.xml" gives "main";
            // this expects every file in the folder to end in .xml.
            name = name.substring(0, name.length() - ".xml".length());
            FrameLayout parent = new FrameLayout(activity);
            // Looks up the layout id by reflection on R.layout and attaches the result to parent,
            // so the map holds the wrapper with the layout's root inside it.
            LayoutInflater.from(activity).inflate(R.layout.class.getField(name).getInt(null), parent, true);
            inflated.put(name, parent);
        }

        // sun.misc.Unsafe's allocateInstance makes an object of the target class without calling
        // any constructor, so activities and fragments can be passed to their binding constructor
        // without being set up.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        List<String> unbound = new ArrayList<>();
        for (String name : bindingClasses()) {
            Class<?> binding = Class.forName(name);
            // Strips "_ViewBinding" to get the bound class, so a.b.Foo_ViewBinding gives a.b.Foo.
            Class<?> target = Class.forName(name.substring(0, name.length() - "_ViewBinding".length()));
            if (View.class.isAssignableFrom(target)) {
                continue; // custom views bind themselves while their layouts inflate above
            }
            Constructor<?> bind = binding.getConstructor(target, View.class);
            Object screen = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, target);
            boolean bound = false;
            for (View view : inflated.values()) {
                // ButterKnife reports a missing required view with IllegalStateException, which
                // reflection wraps in InvocationTargetException. Only that cause counts as "this
                // layout lacks a view"; any other failure is rethrown and fails the test.
                try {
                    bind.newInstance(screen, view);
                    bound = true;
                    break;
                } catch (InvocationTargetException e) {
                    if (!(e.getCause() instanceof IllegalStateException)) {
                        throw e;
                    }
                }
            }
            if (!bound) {
                unbound.add(target.getSimpleName());
            }
        }
        assertTrue("no layout holds every view these bind: " + unbound, unbound.isEmpty());
    }

    /**
     * Lists every file under src/main/java whose relative path ends in _ViewBinding.java, and
     * turns each into a class name by dropping .java and replacing path separators with dots. The
     * list is sorted, so the unbound names come out in a stable order.
     */
    private static List<String> bindingClasses() throws Exception {
        File root = new File("src/main/java");
        try (Stream<java.nio.file.Path> files = Files.walk(root.toPath())) {
            return files.map(p -> root.toPath().relativize(p).toString())
                    .filter(p -> p.endsWith("_ViewBinding.java"))
                    .map(p -> p.substring(0, p.length() - ".java".length()).replace(File.separatorChar, '.'))
                    .sorted()
                    .collect(Collectors.toList());
        }
    }
}
