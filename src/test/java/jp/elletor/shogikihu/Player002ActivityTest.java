/*
 * Checks Player002Activity, the list built from the downloaded index. Its content view is a
 * ScrollView whose only child holds return01 first and then one button per index entry. list()
 * from AppTestBase reaches the screen through the title screen and runs the download before the
 * checks; the last test instead sets the URL itself so that the download fails.
 */
package jp.elletor.shogikihu;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Player002ActivityTest extends AppTestBase {
    /**
     * This assumes the content view is the ScrollView itself and the buttons sit in its first
     * child; any other layout makes a cast fail.
     */
    private static ViewGroup entries(Player002Activity list) {
        ScrollView scroll = (ScrollView) shadowOf(list).getContentView();
        return (ViewGroup) scroll.getChildAt(0);
    }

    @Test
    public void buildsOneTwoLineButtonPerIndexEntryBesideReturn() {
        ViewGroup entries = entries(list());

        // 5 children means return01 plus four entries, kept in index order.
        assertEquals(5, entries.getChildCount());
        assertTrue(entries.getChildAt(0) instanceof ImageButton);
        // Each entry button shows "第N局" on its first line and the subtitle on its second.
        String[] texts = {"第12局\n中飛車", "第133局\n角交換", "第134局\n角道", "第135局\n相居飛車"};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], ((Button) entries.getChildAt(i + 1)).getText().toString());
        }
    }

    @Test
    public void entryOpensGameWithSubtitleAndThreeDigitFile() {
        Player002Activity list = list();

        // Child 1 is the first entry, game 12. Its Intent carries the subtitle alone as the title,
        // and the URL pads 12 to three digits, giving 012.
        entries(list).getChildAt(1).performClick();
        Intent game = shadowOf(list).getNextStartedActivity();
        assertEquals(GamePlay01Activity.class.getName(), game.getComponent().getClassName());
        assertEquals("中飛車", game.getStringExtra("title"));
        assertEquals(HOST + "fujiisota012.txt", game.getStringExtra("url"));
    }

    @Test
    public void returnClosesList() {
        Player002Activity list = list();

        list.return01.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void failedIndexDownloadLeavesOnlyReturnButton() {
        ActivityController<Player002Activity> controller = Robolectric.buildActivity(Player002Activity.class);
        // The field is set on the instance before setup, so the download started during setup uses
        // this path, which the host answers with 404.
        controller.get().url = HOST + "missing";
        Player002Activity list = controller.setup().get();
        download();

        // After the failed download no entry buttons are added, and return01 is the group's only
        // child.
        assertEquals(1, entries(list).getChildCount());
        assertEquals(list.return01, entries(list).getChildAt(0));
    }
}
