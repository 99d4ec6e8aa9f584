package com.solmetix.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solmetix.track.ui.weight_estimation.WeightEstimationActivity;
import com.solmetix.track.ui.weight_estimation.warning.WeightEstimationWarningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.ApiEndpoints;
import unnamed.UserSession;
import unnamed.ViewIds3;

/** The permission gates of the patrol part: what the mini-app page lists in its auth's "apis". */
@RunWith(RobolectricTestRunner.class)
public class TrackGatesTest {

    /** A gate holds when the page lists the app's id or the endpoint that the id stands for, and only that one. */
    @Test
    public void gateHoldsForTheListedIdOrItsEndpoint() {
        ApiEndpoints gates = ApiEndpoints.getInstance();
        UserSession.getInstance().setAuth("{jobNo:'A001'}");
        assertFalse(gates.isRestricted("CarControl"));

        UserSession.getInstance().setAuth("{apis:['CarControl']}");
        assertTrue(gates.isRestricted("CarControl"));
        assertFalse(gates.isRestricted("MoveCarToPostion"));

        UserSession.getInstance().setAuth("{apis:['my-app-iot-gdxj-wrzs:app_control']}");
        assertTrue(gates.isRestricted("CarControl"));
        assertTrue(gates.isAllowed("my-app-iot-gdxj-wrzs:app_control"));
        assertFalse(gates.isRestricted("MoveCarToPostion"));
    }

    /** Either 3D-weight warning menu key opens the warnings; another page key does not. */
    @Test
    public void weightWarningsOpenForEitherWarningMenuKey() {
        UserSession.getInstance().setAuth("{apis:['my-app-iot-3d-weight-warning-menu:getOther']}");
        WeightEstimationActivity menu = Robolectric.buildActivity(WeightEstimationActivity.class).setup().get();
        menu.findViewById(ViewIds3.tv_warning).performClick();
        assertNull(Shadows.shadowOf(menu).getNextStartedActivity());

        UserSession.getInstance().setAuth("{apis:['my-app-iot-3d-weight-warning-menu:getWarningTopRank']}");
        menu.findViewById(ViewIds3.tv_warning).performClick();
        assertEquals(WeightEstimationWarningActivity.class.getName(),
                Shadows.shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
