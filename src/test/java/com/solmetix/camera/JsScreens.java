package com.solmetix.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.solmetix.common.base.baseactivity.BaseActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.JsBridgeExtension;
import unnamed.JsCallback;

/** Test helper: a mini-app page that sends JS API calls through the bundle's bridge. */
public final class JsScreens {

    public final Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    public final List<JSONObject> answers = new ArrayList<>();
    /** The controller of the screen that open created. */
    public ActivityController<? extends Activity> opened;

    public JsScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    /** Sends the call and returns the screen that it opens. */
    public <T extends Activity> T open(String api, String params, Class<T> screen) throws Exception {
        new JsBridgeExtension().invoke(page, api, new JSONObject(params), callback(answers));
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("opened " + intent.getComponent());
        }
        opened = Robolectric.buildActivity(screen, intent).setup();
        idle(Duration.ofMillis(400));
        return screen.cast(opened.get());
    }

    /**
     * Turns the phone (qualifiers "+land" or "+port"), as a user or the screen's own request does:
     * the screen gets the new configuration, and is rebuilt unless its manifest entry handles the
     * change. Returns the screen that shows then. A test turns the phone back before it ends:
     * blankj's utils keep the app of the first test that used them, whose display would stay turned
     * for the tests after it.
     */
    public static <T extends Activity> T turn(ActivityController<T> screen, String orientation) {
        RuntimeEnvironment.setQualifiers(orientation);
        screen.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    public static JsCallback callback(List<JSONObject> into) {
        return new JsCallback(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                into.add(result);
            }

            @Override
            public void onException(String code, String message) {
                throw new AssertionError(code + " " + message);
            }
        });
    }

    /** Where the view lies on the screen, in pixels. */
    public static android.graphics.Rect onScreen(android.view.View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        return shown.isEmpty() ? null
                : ((TextView) shown.get(shown.size() - 1).getView().findViewById(android.R.id.message)).getText().toString();
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Runs the main looper until the requests that the screens started are answered: a screen
     * shows its loading state while a request of its presenter runs, and keeps a coroutine while
     * one of its own runs. A test waits for them before it ends, so that no late answer reaches
     * the next test's app.
     */
    public static void awaitAnswers(Activity... screens) throws InterruptedException {
        await(() -> java.util.Arrays.stream(screens).allMatch(screen -> screen instanceof BaseActivity
                ? ((BaseActivity) screen).loadingCount <= 0
                : !JobKt.getJob(((CoroutineScope) screen).getCoroutineContext()).getChildren().iterator().hasNext()));
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
