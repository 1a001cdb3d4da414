/*
 * Drives GamePlay01Activity through game 133. game133() clicks Player001Activity's third button,
 * builds the game screen from the Intent that click started, then runs the download that fills
 * movekoma. The tests tap play01 to go forward and play03 to go back, and read playtext02, board
 * square views and hand views by their drawable resource names. They check move text, board and
 * hand counts in both directions, which of the two buttons shows at each end, a tap made before
 * the download finished, and an absent game file.
 */
package jp.elletor.shogikihu;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GamePlay01ActivityTest extends AppTestBase {
    /** Game 133, opened by the fixed list's third button. */
    private GamePlay01Activity game133() {
        Player001Activity games = Robolectric.buildActivity(Player001Activity.class).setup().get();
        games.play003.performClick();
        GamePlay01Activity game = next(games, GamePlay01Activity.class);
        download();
        return game;
    }

    /**
     * Each click is one step. A count of zero clicks nothing.
     */
    private static void forward(GamePlay01Activity game, int moves) {
        for (int i = 0; i < moves; i++) {
            game.play01.performClick();
        }
    }

    private static void back(GamePlay01Activity game, int moves) {
        for (int i = 0; i < moves; i++) {
            game.play03.performClick();
        }
    }

    /**
     * The move text view shows "開始" before the first move and "N手目" plus the move after it.
     */
    private static String text(GamePlay01Activity game) {
        return game.playtext02.getText().toString();
    }

    /** Both hands as counts, rook first: the first player's, then the second player's. */
    private static String hands(GamePlay01Activity game) {
        // The first seven views are the first player's hand and the last seven the second
        // player's, matching the two halves of the returned string.
        ImageView[] views = {game.getkoma0101, game.getkoma0102, game.getkoma0103, game.getkoma0104,
                game.getkoma0105, game.getkoma0106, game.getkoma0107, game.getkoma0201, game.getkoma0202,
                game.getkoma0203, game.getkoma0204, game.getkoma0205, game.getkoma0206, game.getkoma0207};
        StringBuilder counts = new StringBuilder();
        for (ImageView view : views) {
            // Each view's resource name loses its "stage00" prefix. The "/" goes in when the
            // builder holds exactly 7 characters, so it lands between the halves only while every
            // suffix is one character. A view with no drawable makes shown return null, and
            // substring then throws.
            counts.append(counts.length() == 7 ? "/" : "").append(shown(view).substring("stage00".length()));
        }
        return counts.toString();
    }

    @Test
    public void showsTitleAndLoadsEveryRecord() throws Exception {
        GamePlay01Activity game = game133();

        assertEquals(game.getString(R.string.fuji_sota133_title), game.titletext01.getText().toString());
        // movekoma must hold the file's lines one for one, in file order.
        assertEquals(Files.readAllLines(Paths.get("stubs/kifuhost/files/new001/shogikihu/fujiisota133.txt")),
                game.movekoma);
        assertEquals("開始", text(game));
    }

    @Test
    public void stepsForwardWithTextBoardAndHands() {
        GamePlay01Activity game = game133();

        forward(game, 1);
        assertEquals("1手目\n先手7六歩(77)", text(game));
        assertEquals("koma01", shown(game.koma76));
        assertEquals("koma00", shown(game.koma77));

        // After the first move, two more taps reach move 3.
        forward(game, 2);
        assertEquals("3手目\n先手2二角成(88)", text(game));
        assertEquals("koma16", shown(game.koma22));
        assertEquals("koma00", shown(game.koma88));
        // Move 3 takes the piece on 22, so the first player's second count goes from 0 to 1.
        assertEquals("0100000/0000000", hands(game));

        forward(game, 1);
        // Move 4 moves the piece from 31 onto 22, so 31 empties and the second player's second
        // count rises to 1.
        assertEquals("koma54", shown(game.koma22));
        assertEquals("koma00", shown(game.koma31));
        assertEquals("0100000/0100000", hands(game));
    }

    @Test
    public void stepsBackToBoardHandsAndTextAsTheyWere() {
        GamePlay01Activity game = game133();
        forward(game, 4);

        // Undoing move 4 puts the piece back on 31 and takes it out of the second player's hand,
        // while the first player keeps the piece captured on move 3.
        back(game, 1);
        assertEquals("3手目\n先手2二角成(88)", text(game));
        assertEquals("koma16", shown(game.koma22));
        assertEquals("koma54", shown(game.koma31));
        assertEquals("0100000/0000000", hands(game));

        back(game, 1);
        assertEquals("2手目\n後手3四歩(33)", text(game));
        assertEquals("koma56", shown(game.koma22));
        assertEquals("koma06", shown(game.koma88));
        assertEquals("0000000/0000000", hands(game));

        // Going back to the start shows "開始" again; 77 and 33 get back their first images, and 76
        // and 34 their others.
        back(game, 2);
        assertEquals("開始", text(game));
        assertEquals("koma01", shown(game.koma77));
        assertEquals("koma50", shown(game.koma76));
        assertEquals("koma51", shown(game.koma33));
        assertEquals("koma00", shown(game.koma34));
    }

    @Test
    public void writesMoveTextOfEveryKindOfRecord() {
        GamePlay01Activity game = game133();
        String[] texts = {"1手目\n先手7六歩(77)", "2手目\n後手3四歩(33)", "3手目\n先手2二角成(88)",
                "4手目\n後手2二銀(31)", "5手目\n先手4五角打", "6手目\n後手5五角打", "7手目\n先手6三角成(45)",
                "8手目\n後手9九角成(55)", "9手目\n先手5四馬(63)", "10手目\n後手8八馬(99)", "11手目\n投了"};

        // Each tap must advance exactly one record. The texts cover plain moves, promotions (成),
        // drops (打) and the resignation (投了) that ends the game.
        for (String expected : texts) {
            forward(game, 1);
            assertEquals(expected, text(game));
        }
    }

    @Test
    public void handsCountCapturesAndDropsBothWays() {
        GamePlay01Activity game = game133();
        // afterMove[i] holds the hands after move i + 1.
        String[] afterMove = {"0000000/0000000", "0000000/0000000", "0100000/0000000", "0100000/0100000",
                "0000000/0100000", "0000000/0000000", "0000001/0000000", "0000001/0000010"};

        for (String expected : afterMove) {
            forward(game, 1);
            assertEquals(expected, hands(game));
        }
        // Going back from move 8 must give the hands after move 7, afterMove[6] =
        // "0000001/0000000", and so on down to move 1's afterMove[0].
        for (int move = afterMove.length - 1; move >= 1; move--) {
            back(game, 1);
            assertEquals(afterMove[move - 1], hands(game));
        }
        // One more step back reaches the start, before any move, where both hands are empty.
        back(game, 1);
        assertEquals("0000000/0000000", hands(game));
    }

    @Test
    public void nextAndBackShowOnlyWhereThereIsAMoveToTake() {
        GamePlay01Activity game = game133();
        // At the start only forward shows, because there is no move to take back.
        assertEquals(View.VISIBLE, game.play01.getVisibility());
        assertEquals(View.INVISIBLE, game.play03.getVisibility());

        forward(game, 1);
        assertEquals(View.VISIBLE, game.play03.getVisibility());
        // One tap plus size() - 1 taps uses every record, leaving playnumber equal to
        // movekoma.size() and hiding play01.
        forward(game, game.movekoma.size() - 1);
        assertEquals(View.INVISIBLE, game.play01.getVisibility());
        assertEquals(game.movekoma.size(), game.playnumber);

        back(game, 1);
        assertEquals(View.VISIBLE, game.play01.getVisibility());
        // Again 1 + (size() - 1) taps in all, enough to bring playnumber back to 0.
        back(game, game.movekoma.size() - 1);
        assertEquals(View.INVISIBLE, game.play03.getVisibility());
        assertEquals(0, game.playnumber);
    }

    @Test
    public void nextTappedBeforeTheDownloadStillStepsAfterIt() {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("title", "x").putExtra("url", HOST + "fujiisota133.txt");
        GamePlay01Activity game = Robolectric.buildActivity(GamePlay01Activity.class, intent).setup().get();
        // This tap comes while movekoma is still empty. The assertions below require that it
        // neither advanced the game nor left play01 hidden, so the first tap after the download
        // gives playnumber 1.
        forward(game, 1);
        download();

        assertEquals(View.VISIBLE, game.play01.getVisibility());
        forward(game, 1);
        assertEquals(1, game.playnumber);
    }

    @Test
    public void missingGameFileLeavesNoMove() {
        // The host answers 404, so the move list stays empty and a forward tap changes nothing.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("title", "x").putExtra("url", HOST + "fujiisota999.txt");
        GamePlay01Activity game = Robolectric.buildActivity(GamePlay01Activity.class, intent).setup().get();
        download();

        forward(game, 1);
        assertEquals(0, game.playnumber);
        assertEquals("開始", text(game));
    }

    @Test
    public void returnClosesGame() {
        GamePlay01Activity game = game133();

        // return01 ends the game screen.
        game.return01.performClick();
        assertTrue(game.isFinishing());
    }
}
