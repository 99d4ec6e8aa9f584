package com.norriria.mobile.common.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.BankInfo;

/** Bank lookup reads the bank_set resource; an unknown code falls back to the default entry. */
@RunWith(RobolectricTestRunner.class)
public class BankHelperTest {

    @Test
    public void findsABankByCodeAndFallsBackToTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(4, new BankHelper(context).banks.size());

        BankInfo ccb = BankHelper.findBank(context, "ccb");
        assertEquals("建设银行", ccb.briefName);
        assertEquals(0xFF0066B3, ccb.color);
        assertEquals(ccb.icon, ccb.iconPath);

        assertEquals("DEFAULT", BankHelper.findBank(context, "NOPE").code);
    }
}
