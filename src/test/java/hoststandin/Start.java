package hoststandin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;

import farmserver.FarmServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README, "Start"): starts the program under Robolectric with the farm
 * server stand-in, opens the host's home screen and a mini-app page, sends the JS API call given
 * as -Dapi (name) and -Dparams (JSON), then prints the screen that opens and saves a PNG of it in
 * target/start/. Without -Dapi it shows the home screen. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @BeforeClass
    public static void startServer() {
        FarmServer.start();
    }

    @Test
    public void start() throws Exception {
        Activity home = Robolectric.buildActivity(HostHomeActivity.class).setup().get();
        String api = System.getProperty("api", "");
        if (api.isEmpty()) {
            show(home);
            return;
        }
        HostMiniAppActivity page = Robolectric.buildActivity(HostMiniAppActivity.class).setup().get();
        JSONObject params = new JSONObject(System.getProperty("params", "{}"));
        System.out.println("call: " + api + " " + params);
        page.callJsApi(api, params, new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                System.out.println("answer: " + result);
            }

            @Override
            public void onException(String code, String message) {
                System.out.println("error: " + code + " " + message);
            }
        });
        Activity screen = awaitScreen(page, 60_000);
        ShadowActivity.PermissionsRequest asked = screen == null ? null : shadowOf(screen).getLastRequestedPermission();
        if (asked != null) {
            // the user allows what the screen asks for
            System.out.println("allowed: " + String.join(", ", asked.requestedPermissions));
            shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (screen != null) {
            show(screen);
        } else if (dialog != null && dialog.isShowing()) {
            showDialog(dialog);
        } else {
            System.out.println("no screen opened");
        }
    }

    /** The controller of the screen that awaitScreen created last: a test turns that screen through it. */
    public static ActivityController<? extends Activity> created;

    /** Runs the main looper until the page starts an Activity, which is then created. */
    public static Activity awaitScreen(Activity page, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(page).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    created = Robolectric.buildActivity(cls, next).setup();
                    shadowOf(Looper.getMainLooper()).idle();
                    return created.get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return null;
            }
            Thread.sleep(20);
        }
        return null;
    }

    static void show(Activity activity) throws IOException {
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("title: " + activity.getTitle());
        View root = activity.getWindow().getDecorView();
        for (String text : texts(root, new ArrayList<>())) {
            System.out.println("text: " + text);
        }
        System.out.println("png: " + png(root, activity.getClass().getSimpleName()));
    }

    static void showDialog(Dialog dialog) throws IOException {
        System.out.println("screen: dialog " + dialog.getClass().getName());
        View root = dialog.getWindow().getDecorView();
        for (String text : texts(root, new ArrayList<>())) {
            System.out.println("text: " + text);
        }
        if (dialog instanceof AlertDialog) {
            System.out.println("cancelable buttons: " + (((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE) != null
                    && ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).isShown()));
        }
        System.out.println("png: " + png(root, "dialog"));
    }

    /** The texts that show, in the order of the view tree. */
    public static List<String> texts(View view, List<String> into) {
        if (!view.isShown()) {
            return into;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), into);
            }
        }
        return into;
    }

    static File png(View root, String name) throws IOException {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
