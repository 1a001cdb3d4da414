/*
 * Checks the fixed game list Player001Activity. Each of its three buttons starts
 * GamePlay01Activity with a "title" extra from a string resource and a "url" extra of HOST plus a
 * file name. Return empties the three captions and then finishes the screen.
 */
package jp.elletor.shogikihu;

import android.content.Intent;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Player001ActivityTest extends AppTestBase {
    @Test
    public void buttonsOpenTheirFixedGames() {
        Player001Activity games = Robolectric.buildActivity(Player001Activity.class).setup().get();
        // The three arrays are parallel: index i pairs a button with its title and file. The
        // buttons run from the newest game down, so play001 opens 135 and play003 opens 133.
        ImageButton[] buttons = {games.play001, games.play002, games.play003};
        int[] titles = {R.string.fuji_sota135_title, R.string.fuji_sota134_title, R.string.fuji_sota133_title};
        String[] files = {"fujiisota135.txt", "fujiisota134.txt", "fujiisota133.txt"};

        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            // getNextStartedActivity removes the Intent it returns, so each pass reads the Intent
            // from its own click.
            Intent game = shadowOf(games).getNextStartedActivity();
            assertEquals(GamePlay01Activity.class.getName(), game.getComponent().getClassName());
            assertEquals(games.getString(titles[i]), game.getStringExtra("title"));
            assertEquals(HOST + files[i], game.getStringExtra("url"));
        }
    }

    @Test
    public void returnClearsCaptionsThenCloses() {
        Player001Activity games = Robolectric.buildActivity(Player001Activity.class).setup().get();
        assertEquals(games.getString(R.string.fuji_sota135_title), games.playtext001.getText().toString());

        // The captions must already be empty when the screen is finishing.
        games.return01.performClick();
        assertEquals("", games.playtext001.getText().toString());
        assertEquals("", games.playtext002.getText().toString());
        assertEquals("", games.playtext003.getText().toString());
        assertTrue(games.isFinishing());
    }
}
