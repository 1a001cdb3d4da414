/*
 * Checks MainActivity's title screen: the drawables its image views show right after setup, and
 * that its layout holds an AdView. The start button must start Player002Activity for a result with
 * request code 1000 and clear two of the images, which come back once any result arrives.
 */
package jp.elletor.shogikihu;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {
    @Test
    public void opensWithTitleImagesAndAdView() {
        MainActivity title = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("titleimage", shown(title.image00));
        assertEquals("title", shown(title.title01));
        assertEquals("start2", shown(title.start01));
        assertTrue(title.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void startButtonOpensListAndImagesComeBackOnReturn() {
        MainActivity title = Robolectric.buildActivity(MainActivity.class).setup().get();

        title.start01.performClick();
        // The list is started for a result, so the result delivered below reaches the title
        // screen.
        IntentForResult started = shadowOf(title).getNextStartedActivityForResult();
        assertEquals(Player002Activity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1000, started.requestCode);
        // While the list is open, image00 and start01 show no drawable, but title01 is not
        // checked.
        assertNull(shown(title.image00));
        assertNull(shown(title.start01));

        // RESULT_CANCELED with null data is enough to restore all three images.
        shadowOf(title).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("titleimage", shown(title.image00));
        assertEquals("title", shown(title.title01));
        assertEquals("start2", shown(title.start01));
    }
}
