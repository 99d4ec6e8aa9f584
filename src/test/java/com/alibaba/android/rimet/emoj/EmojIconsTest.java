package com.alibaba.android.rimet.emoj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EmojiResourceIds;

/** Code points of a text resolve to the emoji images that ship with the app; others to NONE. */
@RunWith(RobolectricTestRunner.class)
public class EmojIconsTest {

    @Test
    public void codePointsOfATextResolveToShippedImages() {
        String text = "ok \uD83D\uDC4D\u00A9";
        int thumb = EmojIcons.getEmojiResource(text.codePointAt(3));
        assertEquals(EmojiResourceIds.emoji_1f44d, thumb);
        assertNotNull(RuntimeEnvironment.getApplication().getDrawable(thumb));
        assertEquals(EmojiResourceIds.emoji_a9, EmojIcons.getEmojiResource(text.codePointAt(5)));
        assertEquals(EmojIcons.NONE, EmojIcons.getEmojiResource(text.charAt(3)));
        assertEquals(EmojIcons.NONE, EmojIcons.getEmojiResource('o'));
        assertEquals(EmojIcons.NONE, EmojIcons.getEmojiResource(0x1f44a));
    }
}
