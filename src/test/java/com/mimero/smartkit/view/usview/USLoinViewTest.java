package com.mimero.smartkit.view.usview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mimero.smartkit.open.SmartSetting;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The loin overlay's readings: back fat and loin depth between its lines, loin area inside the traced outline. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class USLoinViewTest {

    @Test
    public void readingsComeFromTheLinesAndTheTracedOutline() throws Exception {
        SmartSetting.init(RuntimeEnvironment.getApplication());
        USLoinView view = new USLoinView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        ViewConfig config = new ViewConfig();
        config.offsetY = 0.1f;   // mm per pixel
        config.scaleX = 250;     // skin / fat line
        config.scaleY = 300;     // fat / loin line
        config.offsetX = 0;      // no loin bottom line yet
        config.gestureListener = new PathRecorder();
        Field data = USLoinView.class.getDeclaredField("data");
        data.setAccessible(true);
        data.set(view, config);

        assertEquals("背膘：5.0mm", call(view, "getBackFat"));
        assertEquals(null, call(view, "getLoinDepth"));
        assertEquals("no outline traced", "", call(view, "getLoinArea"));

        config.offsetX = 380;
        assertEquals("眼肌深度：8.0mm", call(view, "getLoinDepth"));
        // A 100 x 100 px square holds 10 x 10 sample points 10 px apart: 100 x 0.1² = 1.0 cm².
        config.gestureListener.moveTo(100, 100);
        config.gestureListener.lineTo(199, 100);
        config.gestureListener.lineTo(199, 199);
        config.gestureListener.lineTo(100, 199);
        assertEquals("眼肌面积：1.0cm²", call(view, "getLoinArea"));
    }

    @Test
    public void aNewViewDrawsItsCentreLineBeforeAnyReading() {
        USLoinView view = new USLoinView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertNotEquals(0, bitmap.getPixel(200, 5));
    }

    private static String call(USLoinView view, String name) throws Exception {
        Method method = USLoinView.class.getDeclaredMethod(name);
        method.setAccessible(true);
        return (String) method.invoke(view);
    }
}
