package com.solmetix.cleanproduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;
import unnamed.ViewIds3;

/** The clean-production home layout inflates by the code's constant; its tiles answer to the pinned ids. */
@RunWith(RobolectricTestRunner.class)
public class CleanLayoutTest {

    @Test
    public void homeLayoutInflatesWithPinnedIds() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(ResourceIds.clean_activity_clean_main_enter, null);
        assertNotNull(root.findViewById(ViewIds3.rl_rosemap));
        assertEquals(RelativeLayout.class, root.findViewById(ViewIds3.rl_env).getClass());
    }
}
