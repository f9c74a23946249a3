package com.cydatro.gameskin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stub.backend.StubBackend;

/**
 * Base of the app's tests: a fresh stand-in backend for each test class, the app pointed at it,
 * and helpers that start MainActivity and wait for the backend's answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestSupport {

    protected static StubBackend backend;

    private static ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = StubBackend.start(0);
        System.setProperty("cydatro.base.url", "http://localhost:" + backend.getPort() + "/");
    }

    /**
     * Ends the launched activity, so that it leaves EventBus before the next test starts. Then
     * empties the preferences, which SPUtils keeps across tests, once this test's fetch of
     * ad_config has landed: launch in the next test then waits for that test's own fetch.
     */
    @After
    public void endTest() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        } else {
            waitUntil(() -> SPUtils.getInstance().contains("ad_config"));
        }
        SPUtils.getInstance().clear();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper run for a while, for answers that are not awaited. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the app as the launcher does, with the given stored ad config (null for none), once
     * the app's own fetch of it at start has landed.
     */
    protected static MainActivity launch(String adConfig) {
        // utilcode keeps the Application it first saw; each test has a new one.
        Utils.init(RuntimeEnvironment.getApplication());
        waitUntil(() -> SPUtils.getInstance().contains("ad_config"));
        if (adConfig == null) {
            SPUtils.getInstance().remove("ad_config");
        } else {
            SPUtils.getInstance().put("ad_config", adConfig);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The first fragment of the given class anywhere in the activity's fragment tree. */
    protected static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Waits for a fragment of the given class to be shown and have its view. */
    protected static <T extends Fragment> T waitFor(MainActivity activity, Class<T> type) {
        waitUntil(() -> {
            T f = find(activity, type);
            return f != null && f.getView() != null && !f.isHidden();
        });
        return find(activity, type);
    }

    /** The latest toast's text; utilcode's toasts carry it in a view of their own. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
