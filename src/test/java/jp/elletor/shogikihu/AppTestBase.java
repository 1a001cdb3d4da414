package jp.elletor.shogikihu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens as the app joins them: each next screen is built from the Intent that
 * the screen before it started, and downloads go to the kifu host stand-in for real.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final String HOST = "https://www.kifu-host.example/new001/shogikihu/";

    private final PausedExecutorService downloads = new PausedExecutorService();

    @Before
    public void holdDownloads() {
        ShadowPausedAsyncTask.overrideExecutor(downloads);
    }

    /** Runs the downloads started so far, then their listeners on the main thread. */
    void download() {
        downloads.runAll();
        shadowOf(getMainLooper()).idle();
    }

    /** The screen that from started last, built from its Intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list that the title screen's start button opens, downloaded. */
    Player002Activity list() {
        MainActivity title = Robolectric.buildActivity(MainActivity.class).setup().get();
        title.start01.performClick();
        Player002Activity list = next(title, Player002Activity.class);
        download();
        return list;
    }

    /** The name of the drawable resource that a view shows, or null. */
    static String shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
        return id == 0 ? null : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }
}
