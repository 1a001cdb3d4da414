/*
 * Replays a downloaded shogi game record one move at a time on a 9×9 grid of ImageViews. onCreate
 * looks up every view, reads the url and title from the Intent, and hands the url to a
 * DownloadTask whose listener splits the returned text into movekoma, one comma-separated record
 * per line. The next button raises playnumber and calls playgame, which parses a record and passes
 * it to playshow for the move text and to playmove for the board and hands. The previous button
 * calls backgame, which parses the same record for backmove. No board array is kept: the images
 * and the first0N/second0N counts are the position, so records must be applied and undone strictly
 * in sequence.
 */
package jp.elletor.shogikihu;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

// gameplay01のクラス
public class GamePlay01Activity extends AppCompatActivity {

    /**
     * These three views are looked up in onCreate and cleared in releaseImageView; no other method
     * here reads or changes them.
     */
    ImageView image00,image01,title01;
    /**
     * The back button releases every image via releaseImageView and then finishes the activity; it
     * does not touch movekoma or the counters.
     */
    ImageButton return01;

    TextView titletext01;

    /**
     * One view per square, named by the same two-digit code the records use for saki and moto.
     * playshow prints saki / 10 as the first digit and saki % 10 as a kanji numeral, so square 76
     * is koma76 and reads as 7六. There is no array, so every move or undo reaches a square through
     * a switch over all 81 codes.
     */
    ImageView koma11,koma12,koma13,koma14,koma15,koma16,koma17,koma18,koma19;
    ImageView koma21,koma22,koma23,koma24,koma25,koma26,koma27,koma28,koma29;
    ImageView koma31,koma32,koma33,koma34,koma35,koma36,koma37,koma38,koma39;
    ImageView koma41,koma42,koma43,koma44,koma45,koma46,koma47,koma48,koma49;
    ImageView koma51,koma52,koma53,koma54,koma55,koma56,koma57,koma58,koma59;
    ImageView koma61,koma62,koma63,koma64,koma65,koma66,koma67,koma68,koma69;
    ImageView koma71,koma72,koma73,koma74,koma75,koma76,koma77,koma78,koma79;
    ImageView koma81,koma82,koma83,koma84,koma85,koma86,koma87,koma88,koma89;
    ImageView koma91,koma92,koma93,koma94,koma95,koma96,koma97,koma98,koma99;
    /**
     * play01 steps forward and play03 steps back. Their visibility is toggled in the click
     * handlers so that forward stops at the last record and back stops at the start.
     */
    ImageButton play01;
    ImageView play02;
    ImageButton play03;


    /**
     * Receives the move description written by playshow, "開始" at the start, or an empty string
     * from releaseImageView.
     */
    TextView playtext02;

    /**
     * getkoma01 and getkoma02 are only looked up and cleared; the per-piece hand images are the
     * fourteen views below.
     */
    ImageView getkoma01,getkoma02;
    /**
     * Hand images for the odd-numbered side (先手). The order is reversed against the counters:
     * getkoma0107 shows first01 and getkoma0101 shows first07, and every switch below keeps that
     * pairing.
     */
    ImageView getkoma0101,getkoma0102,getkoma0103,getkoma0104,getkoma0105,getkoma0106,getkoma0107;
    /**
     * Hand images for the even-numbered side (後手), paired in the same reversed way: getkoma0207
     * shows second01 and getkoma0201 shows second07.
     */
    ImageView getkoma0201,getkoma0202,getkoma0203,getkoma0204,getkoma0205,getkoma0206,getkoma0207;

    // 棋譜のオブジェクトを作成
    ArrayList<String> movekoma = new ArrayList<>();
    /**
     * Taken from the "url" Intent extra and passed unchanged to DownloadTask.execute. Nothing else
     * reads it.
     */
    String url;
    /**
     * Created once in onCreate. Its listener, built by createListener, is the only code that adds
     * to movekoma.
     */
    private DownloadTask task;
    Intent intent;

    /**
     * Number of records currently applied to the board, which is also the 1-based index of the
     * last one shown. The button handlers keep it between 0 and movekoma.size(). Record k is
     * stored at movekoma.get(k - 1).
     */
    int playnumber = 0;

    /**
     * Hand counts for the odd-numbered side, one per piece code 1 to 7. Each count is turned into
     * a drawable name "stage00" + count, so a count of 2 selects "stage002". playmove raises these
     * counts on captures and lowers them on drops, and backmove reverses both changes.
     */
    int first01 = 0;
    int first02 = 0;
    int first03 = 0;
    int first04 = 0;
    int first05 = 0;
    int first06 = 0;
    int first07 = 0;

    /**
     * Hand counts for the even-numbered side, per piece code 1 to 7. They are updated the same way
     * as first01..first07 but on even-numbered moves, and are shown on getkoma0207..getkoma0201.
     */
    int second01 = 0;
    int second02 = 0;
    int second03 = 0;
    int second04 = 0;
    int second05 = 0;
    int second06 = 0;
    int second07 = 0;

    /**
     * Binds all views, starts the download of the record, and wires the three buttons.
     * setContentView must run before any findViewById call, because the lookups search the layout
     * it inflates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_play01);
        // Locks the screen to portrait. The square and hand views keep whatever image playmove or
        // backmove last set, so a fixed orientation avoids changing the layout under them.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 対局画面と戻るボタン
        image00 = findViewById(R.id.image00);
        image01 = findViewById(R.id.image01);
        return01 = findViewById(R.id.return01);

        // タイトルバーのタイトルとテキスト
        title01 = findViewById(R.id.title01);
        titletext01 = findViewById(R.id.titletext01);

        // 将棋の81マス
        koma11 = findViewById(R.id.koma11);
        koma12 = findViewById(R.id.koma12);
        koma13 = findViewById(R.id.koma13);
        koma14 = findViewById(R.id.koma14);
        koma15 = findViewById(R.id.koma15);
        koma16 = findViewById(R.id.koma16);
        koma17 = findViewById(R.id.koma17);
        koma18 = findViewById(R.id.koma18);
        koma19 = findViewById(R.id.koma19);
        koma21 = findViewById(R.id.koma21);
        koma22 = findViewById(R.id.koma22);
        koma23 = findViewById(R.id.koma23);
        koma24 = findViewById(R.id.koma24);
        koma25 = findViewById(R.id.koma25);
        koma26 = findViewById(R.id.koma26);
        koma27 = findViewById(R.id.koma27);
        koma28 = findViewById(R.id.koma28);
        koma29 = findViewById(R.id.koma29);
        koma31 = findViewById(R.id.koma31);
        koma32 = findViewById(R.id.koma32);
        koma33 = findViewById(R.id.koma33);
        koma34 = findViewById(R.id.koma34);
        koma35 = findViewById(R.id.koma35);
        koma36 = findViewById(R.id.koma36);
        koma37 = findViewById(R.id.koma37);
        koma38 = findViewById(R.id.koma38);
        koma39 = findViewById(R.id.koma39);
        koma41 = findViewById(R.id.koma41);
        koma42 = findViewById(R.id.koma42);
        koma43 = findViewById(R.id.koma43);
        koma44 = findViewById(R.id.koma44);
        koma45 = findViewById(R.id.koma45);
        koma46 = findViewById(R.id.koma46);
        koma47 = findViewById(R.id.koma47);
        koma48 = findViewById(R.id.koma48);
        koma49 = findViewById(R.id.koma49);
        koma51 = findViewById(R.id.koma51);
        koma52 = findViewById(R.id.koma52);
        koma53 = findViewById(R.id.koma53);
        koma54 = findViewById(R.id.koma54);
        koma55 = findViewById(R.id.koma55);
        koma56 = findViewById(R.id.koma56);
        koma57 = findViewById(R.id.koma57);
        koma58 = findViewById(R.id.koma58);
        koma59 = findViewById(R.id.koma59);
        koma61 = findViewById(R.id.koma61);
        koma62 = findViewById(R.id.koma62);
        koma63 = findViewById(R.id.koma63);
        koma64 = findViewById(R.id.koma64);
        koma65 = findViewById(R.id.koma65);
        koma66 = findViewById(R.id.koma66);
        koma67 = findViewById(R.id.koma67);
        koma68 = findViewById(R.id.koma68);
        koma69 = findViewById(R.id.koma69);
        koma71 = findViewById(R.id.koma71);
        koma72 = findViewById(R.id.koma72);
        koma73 = findViewById(R.id.koma73);
        koma74 = findViewById(R.id.koma74);
        koma75 = findViewById(R.id.koma75);
        koma76 = findViewById(R.id.koma76);
        koma77 = findViewById(R.id.koma77);
        koma78 = findViewById(R.id.koma78);
        koma79 = findViewById(R.id.koma79);
        koma81 = findViewById(R.id.koma81);
        koma82 = findViewById(R.id.koma82);
        koma83 = findViewById(R.id.koma83);
        koma84 = findViewById(R.id.koma84);
        koma85 = findViewById(R.id.koma85);
        koma86 = findViewById(R.id.koma86);
        koma87 = findViewById(R.id.koma87);
        koma88 = findViewById(R.id.koma88);
        koma89 = findViewById(R.id.koma89);
        koma91 = findViewById(R.id.koma91);
        koma92 = findViewById(R.id.koma92);
        koma93 = findViewById(R.id.koma93);
        koma94 = findViewById(R.id.koma94);
        koma95 = findViewById(R.id.koma95);
        koma96 = findViewById(R.id.koma96);
        koma97 = findViewById(R.id.koma97);
        koma98 = findViewById(R.id.koma98);
        koma99 = findViewById(R.id.koma99);

        // 次へと前へのボタンと棋譜の表示
        play01 = findViewById(R.id.play01);
        play02 = findViewById(R.id.play02);
        playtext02 = findViewById(R.id.playtext02);
        // The forward and back buttons are used only in the listeners below and in
        // releaseImageView.
        play03 = findViewById(R.id.play03);

        // 先手と後手の持ち駒
        getkoma01 = findViewById(R.id.getkoma01);
        getkoma02 = findViewById(R.id.getkoma02);
        // Looked up in the same reversed order the counters use: getkoma0101..getkoma0107 later
        // display first07..first01.
        getkoma0101 = findViewById(R.id.getkoma0101);
        getkoma0102 = findViewById(R.id.getkoma0102);
        getkoma0103 = findViewById(R.id.getkoma0103);
        getkoma0104 = findViewById(R.id.getkoma0104);
        getkoma0105 = findViewById(R.id.getkoma0105);
        getkoma0106 = findViewById(R.id.getkoma0106);
        getkoma0107 = findViewById(R.id.getkoma0107);
        getkoma0201 = findViewById(R.id.getkoma0201);
        getkoma0202 = findViewById(R.id.getkoma0202);
        getkoma0203 = findViewById(R.id.getkoma0203);
        getkoma0204 = findViewById(R.id.getkoma0204);
        getkoma0205 = findViewById(R.id.getkoma0205);
        getkoma0206 = findViewById(R.id.getkoma0206);
        getkoma0207 = findViewById(R.id.getkoma0207);

        // Empties the record list before the download starts, because onSuccess only appends. Old
        // records would otherwise be replayed ahead of the new ones.
        movekoma.clear();

        // 対局情報を読み込んで表示させる
        intent = getIntent();

        // 対局画面表示は読み出される
        url = intent.getStringExtra("url");
        // The title extra is shown as is. Only the url extra drives what is loaded.
        titletext01.setText(intent.getStringExtra("title"));

        // 対局情報を読み出して棋譜を作成
        task = new DownloadTask();
        // createListener supplies the onSuccess callback that fills movekoma. It is attached
        // before execute(url) hands the task its url.
        task.setListener(createListener());
        task.execute(url);

        // 次へボタンの動作を設定
        play01.setOnClickListener(new View.OnClickListener(){
            // Advances one record. After the increment, playgame(playnumber) applies
            // movekoma.get(playnumber - 1). For example, with three records and playnumber 2, a
            // click makes playnumber 3, applies movekoma.get(2), and the last check then hides
            // this button.
            @Override
            public void onClick(View view) {
                // Guards against running past the list. While movekoma is still empty, size() is
                // 0, so the click changes nothing.
                if (playnumber < movekoma.size()) {
                    playnumber++;
                    playgame(playnumber);
                }
                // Shows the back button as soon as one move is applied, since from that point
                // there is a move to undo.
                if (playnumber == 1){
                    play03.setVisibility(View.VISIBLE);
                }
                // At the last record the next button hides, so playnumber never passes
                // movekoma.size(). Before the records arrive there is no last one to hide at.
                if (playnumber > 0 && playnumber == movekoma.size()){
                    play01.setVisibility(View.INVISIBLE);
                }

            }
        });

        // 前へボタンの動作を設定
        play03.setOnClickListener(new View.OnClickListener(){
            // Undoes one record. The visibility checks read playnumber before it is lowered, and
            // backgame receives the current value so it undoes movekoma.get(playnumber - 1). For
            // example, from playnumber 1 the button hides, record 0 is undone, playnumber becomes
            // 0, and the text shows 開始.
            @Override
            public void onClick(View view) {
                if (playnumber == 1){
                    play03.setVisibility(View.INVISIBLE);
                }
                // When leaving the last record, a record exists again after the current one, so
                // the next button is restored.
                if (playnumber == movekoma.size()) {
                    play01.setVisibility(View.VISIBLE);
                }
                // Keeps playnumber from going below 0 and keeps backgame from reading index -1
                // when the button is pressed at the start.
                if (playnumber > 0) {
                    backgame(playnumber);
                    // The decrement must come after backgame, which uses the old value both to
                    // pick the record and to decide by parity which side moved.
                    playnumber--;
                }
            }
        });

        // 戻るボタン
        return01.setOnClickListener(new View.OnClickListener() {
            // Releases the images first, while the views are still attached, and only then
            // finishes the activity.
            @Override
            public void onClick(View v) {
                // ImageView内のBitmapを解放する
                releaseImageView();

                // アクティビティを終了する
                finish();
            }
        });

    }

    // 前へ移動する
    private void backgame(int playtarn) {

        // Steps back one move. It parses record playtarn - 1 and has backmove restore the squares
        // and hands it changed. It then rewrites the move text to describe the record before it,
        // or to 開始 when none is left.
        String koma;

        // movekomaから棋譜情報を取り出す
        koma = movekoma.get(playtarn - 1);
        // Record layout is six comma-separated fields: an unused first field, then saki, koma_int,
        // moto, nari and getkoma. Each step takes the text up to the next comma and then cuts past
        // it. For example, "1,76,1,77,0,0" gives saki 76, koma_int 1, moto 77, nari 0 and getkoma
        // 0. A record with fewer than five commas makes indexOf return -1 and the substring call
        // throw.
        koma = koma.substring(koma.indexOf(",")+1);
        int saki = Integer.parseInt(koma.substring(0,koma.indexOf(",")));
        koma = koma.substring(koma.indexOf(",")+1);
        int koma_int = Integer.parseInt(koma.substring(0,koma.indexOf(",")));
        koma = koma.substring(koma.indexOf(",")+1);
        int moto = Integer.parseInt(koma.substring(0,koma.indexOf(",")));
        koma = koma.substring(koma.indexOf(",")+1);
        int nari = Integer.parseInt(koma.substring(0,koma.indexOf(",")));
        // getkoma is the tail of the record after the last comma, so it must be the final field
        // with nothing after it on the line.
        int getkoma = Integer.parseInt(koma.substring(koma.indexOf(",")+1));

        Log.d("saki",">>>" + saki);
        Log.d("koma",">>>" + koma_int);
        Log.d("moto",">>>" + moto);
        Log.d("nari",">>>" + nari);
        Log.d("koma",">>>" + getkoma);

        // The same playtarn is passed on so that backmove can use its parity to pick which hand
        // and which piece images to restore.
        backmove(saki,koma_int,moto,nari,playtarn,getkoma);

        // Undoing record 1 leaves no earlier move to describe, so the text resets to 開始. Otherwise
        // record playtarn - 2 is parsed only to redisplay its text through playshow; no piece is
        // moved for it.
        if (playtarn-1 != 0) {

            // 1手前の棋譜を読み出す
            koma = movekoma.get(playtarn - 2);
            // Same six-field parse as above, applied to the record before the one just undone.
            koma = koma.substring(koma.indexOf(",") + 1);
            saki = Integer.parseInt(koma.substring(0, koma.indexOf(",")));
            koma = koma.substring(koma.indexOf(",") + 1);
            koma_int = Integer.parseInt(koma.substring(0, koma.indexOf(",")));
            koma = koma.substring(koma.indexOf(",") + 1);
            moto = Integer.parseInt(koma.substring(0, koma.indexOf(",")));
            koma = koma.substring(koma.indexOf(",") + 1);
            nari = Integer.parseInt(koma.substring(0, koma.indexOf(",")));
            getkoma = Integer.parseInt(koma.substring(koma.indexOf(",") + 1));

            Log.d("saki", ">>>" + saki);
            Log.d("koma", ">>>" + koma_int);
            Log.d("moto", ">>>" + moto);
            Log.d("nari", ">>>" + nari);
            Log.d("gets", ">>>" + getkoma);

            // 表示させる棋譜
            playshow(saki, koma_int, moto, nari, (playtarn - 1), getkoma);
        } else {
            // Reached only when the first record has just been undone, so the board is back to its
            // starting images.
            playtext02.setText("開始");
        }

    }

    // 前への駒の動かし方
    private void backmove(int saki, int koma_int, int moto, int nari, int playtarn, int getkoma) {

        // Reverses playmove for the same record, in this order: take the captured piece out of the
        // mover's hand, redraw the moving piece on moto in its pre-move form, return a dropped
        // piece to the hand, then redraw whatever was captured on saki. moto is written before
        // saki; together they undo the two squares playmove changed.
        int x,koma_win;

        // A record with saki 0 is shown as a resignation (投了) and playmove changes nothing for it,
        // so there is nothing here to undo.
        if (saki == 0){
            return;
        }

        // The parity offset is the opposite of playmove's. An odd move's capture gets 50 added so
        // that cases 51 to 67 lower the first0N counts. For example, move 3 capturing piece 4
        // gives 54, so first04 drops and getkoma0104 is redrawn. An even move's capture stays
        // below 50 and lowers a second0N count.
        if ((playtarn % 2) == 1){
            getkoma = getkoma + 50;
        }

        //持ち駒を動かす

        switch (getkoma){
            // Cases 1 to 7 and 11 to 17 share counters, so a promoted capture goes back to the
            // unpromoted slot: codes 2 and 12 both lower second02. A getkoma of 0 (or 50 after the
            // offset) matches no case and leaves both hands unchanged.
            case 1:
                second01--;
                x = getResources().getIdentifier("stage00"+ second01, "drawable", getPackageName());
                getkoma0207.setImageResource(x);
                break;
            case 2:
                second02--;
                x = getResources().getIdentifier("stage00"+ second02, "drawable", getPackageName());
                getkoma0206.setImageResource(x);
                break;
            case 3:
                second03--;
                x = getResources().getIdentifier("stage00"+ second03, "drawable", getPackageName());
                getkoma0205.setImageResource(x);
                break;
            case 4:
                second04--;
                x = getResources().getIdentifier("stage00"+ second04, "drawable", getPackageName());
                getkoma0204.setImageResource(x);
                break;
            case 5:
                second05--;
                x = getResources().getIdentifier("stage00"+ second05, "drawable", getPackageName());
                getkoma0203.setImageResource(x);
                break;
            case 6:
                second06--;
                x = getResources().getIdentifier("stage00"+ second06, "drawable", getPackageName());
                getkoma0202.setImageResource(x);
                break;
            case 7:
                second07--;
                x = getResources().getIdentifier("stage00"+ second07, "drawable", getPackageName());
                getkoma0201.setImageResource(x);
                break;

            // Promoted capture codes, mapped to the same counter and view as their unpromoted code
            // ten lower.
            case 11:
                second01--;
                x = getResources().getIdentifier("stage00"+ second01, "drawable", getPackageName());
                getkoma0207.setImageResource(x);
                break;
            case 12:
                second02--;
                x = getResources().getIdentifier("stage00"+ second02, "drawable", getPackageName());
                getkoma0206.setImageResource(x);
                break;
            case 13:
                second03--;
                x = getResources().getIdentifier("stage00"+ second03, "drawable", getPackageName());
                getkoma0205.setImageResource(x);
                break;
            case 14:
                second04--;
                x = getResources().getIdentifier("stage00"+ second04, "drawable", getPackageName());
                getkoma0204.setImageResource(x);
                break;
            case 15:
                second05--;
                x = getResources().getIdentifier("stage00"+ second05, "drawable", getPackageName());
                getkoma0203.setImageResource(x);
                break;
            case 16:
                second06--;
                x = getResources().getIdentifier("stage00"+ second06, "drawable", getPackageName());
                getkoma0202.setImageResource(x);
                break;
            case 17:
                second07--;
                x = getResources().getIdentifier("stage00"+ second07, "drawable", getPackageName());
                getkoma0201.setImageResource(x);
                break;
            // Offset codes 51 to 57 and 61 to 67 come from odd-numbered moves and take the piece
            // back out of the odd side's hand.
            case 51:
                first01--;
                x = getResources().getIdentifier("stage00"+ first01, "drawable", getPackageName());
                getkoma0107.setImageResource(x);
                break;
            case 52:
                first02--;
                x = getResources().getIdentifier("stage00"+ first02, "drawable", getPackageName());
                getkoma0106.setImageResource(x);
                break;
            case 53:
                first03--;
                x = getResources().getIdentifier("stage00"+ first03, "drawable", getPackageName());
                getkoma0105.setImageResource(x);
                break;
            case 54:
                first04--;
                x = getResources().getIdentifier("stage00"+ first04, "drawable", getPackageName());
                getkoma0104.setImageResource(x);
                break;
            case 55:
                first05--;
                x = getResources().getIdentifier("stage00"+ first05, "drawable", getPackageName());
                getkoma0103.setImageResource(x);
                break;
            case 56:
                first06--;
                x = getResources().getIdentifier("stage00"+ first06, "drawable", getPackageName());
                getkoma0102.setImageResource(x);
                break;
            case 57:
                first07--;
                x = getResources().getIdentifier("stage00"+ first07, "drawable", getPackageName());
                getkoma0101.setImageResource(x);
                break;
            case 61:
                first01--;
                x = getResources().getIdentifier("stage00"+ first01, "drawable", getPackageName());
                getkoma0107.setImageResource(x);
                break;
            case 62:
                first02--;
                x = getResources().getIdentifier("stage00"+ first02, "drawable", getPackageName());
                getkoma0106.setImageResource(x);
                break;
            case 63:
                first03--;
                x = getResources().getIdentifier("stage00"+ first03, "drawable", getPackageName());
                getkoma0105.setImageResource(x);
                break;
            case 64:
                first04--;
                x = getResources().getIdentifier("stage00"+ first04, "drawable", getPackageName());
                getkoma0104.setImageResource(x);
                break;
            case 65:
                first05--;
                x = getResources().getIdentifier("stage00"+ first05, "drawable", getPackageName());
                getkoma0103.setImageResource(x);
                break;
            case 66:
                first06--;
                x = getResources().getIdentifier("stage00"+ first06, "drawable", getPackageName());
                getkoma0102.setImageResource(x);
                break;
            case 67:
                first07--;
                x = getResources().getIdentifier("stage00"+ first07, "drawable", getPackageName());
                getkoma0101.setImageResource(x);
                break;
        }

        // 動かした駒を選択
        if ((playtarn % 2) == 1){
            // 先手の駒の選択
            if (koma_int < 10) {
                // The odd side's unpromoted pieces use a two-digit name padded with 0, so piece 3
                // becomes "koma03".
                koma_win = getResources().getIdentifier("koma0" + koma_int, "drawable", getPackageName());
            } else {
                // For codes 11 and up, nari 1 means this move made the promotion, so the square
                // gets back the unpromoted image: 14 becomes "koma04". With nari 0 the piece was
                // already promoted and keeps "koma14".
                if (nari == 1) {
                    koma_win = getResources().getIdentifier("koma0" + (koma_int - 10), "drawable", getPackageName());
                } else {
                    koma_win = getResources().getIdentifier("koma" + koma_int, "drawable", getPackageName());
                }
            }
        } else {
            // 後手の駒の選択
            if (nari == 1) {
                // Even-side images are the code plus 50. For a promoting move, adding 40 equals
                // (koma_int - 10) + 50: code 17 gives "koma57", the name playmove uses for that
                // side's unpromoted 7. Without promotion, 17 gives "koma67".
                koma_win = getResources().getIdentifier("koma" + (koma_int + 40), "drawable", getPackageName());
            } else {
                koma_win = getResources().getIdentifier("koma" + (koma_int + 50), "drawable", getPackageName());
            }
        }

        //こまの移動
        switch (moto) {
            // Puts the moving piece back on its origin square. There is no case 0, so a dropped
            // piece (moto 0) is not drawn anywhere here; the block below returns it to the hand
            // instead.
            case 11:
                // 盤の駒を動かす
                koma11.setImageResource(koma_win);
                break;
            case 12:
                koma12.setImageResource(koma_win);
                break;
            case 13:
                koma13.setImageResource(koma_win);
                break;
            case 14:
                koma14.setImageResource(koma_win);
                break;
            case 15:
                koma15.setImageResource(koma_win);
                break;
            case 16:
                koma16.setImageResource(koma_win);
                break;
            case 17:
                koma17.setImageResource(koma_win);
                break;
            case 18:
                koma18.setImageResource(koma_win);
                break;
            case 19:
                koma19.setImageResource(koma_win);
                break;

            case 21:
                // 盤の駒を動かす
                koma21.setImageResource(koma_win);
                break;
            case 22:
                koma22.setImageResource(koma_win);
                break;
            case 23:
                koma23.setImageResource(koma_win);
                break;
            case 24:
                koma24.setImageResource(koma_win);
                break;
            case 25:
                koma25.setImageResource(koma_win);
                break;
            case 26:
                koma26.setImageResource(koma_win);
                break;
            case 27:
                koma27.setImageResource(koma_win);
                break;
            case 28:
                koma28.setImageResource(koma_win);
                break;
            case 29:
                koma29.setImageResource(koma_win);
                break;

            case 31:
                // 盤の駒を動かす
                koma31.setImageResource(koma_win);
                break;
            case 32:
                koma32.setImageResource(koma_win);
                break;
            case 33:
                koma33.setImageResource(koma_win);
                break;
            case 34:
                koma34.setImageResource(koma_win);
                break;
            case 35:
                koma35.setImageResource(koma_win);
                break;
            case 36:
                koma36.setImageResource(koma_win);
                break;
            case 37:
                koma37.setImageResource(koma_win);
                break;
            case 38:
                koma38.setImageResource(koma_win);
                break;
            case 39:
                koma39.setImageResource(koma_win);
                break;

            case 41:
                // 盤の駒を動かす
                koma41.setImageResource(koma_win);
                break;
            case 42:
                koma42.setImageResource(koma_win);
                break;
            case 43:
                koma43.setImageResource(koma_win);
                break;
            case 44:
                koma44.setImageResource(koma_win);
                break;
            case 45:
                koma45.setImageResource(koma_win);
                break;
            case 46:
                koma46.setImageResource(koma_win);
                break;
            case 47:
                koma47.setImageResource(koma_win);
                break;
            case 48:
                koma48.setImageResource(koma_win);
                break;
            case 49:
                koma49.setImageResource(koma_win);
                break;

            case 51:
                // 盤の駒を動かす
                koma51.setImageResource(koma_win);
                break;
            case 52:
                koma52.setImageResource(koma_win);
                break;
            case 53:
                koma53.setImageResource(koma_win);
                break;
            case 54:
                koma54.setImageResource(koma_win);
                break;
            case 55:
                koma55.setImageResource(koma_win);
                break;
            case 56:
                koma56.setImageResource(koma_win);
                break;
            case 57:
                koma57.setImageResource(koma_win);
                break;
            case 58:
                koma58.setImageResource(koma_win);
                break;
            case 59:
                koma59.setImageResource(koma_win);
                break;

            case 61:
                // 盤の駒を動かす
                koma61.setImageResource(koma_win);
                break;
            case 62:
                koma62.setImageResource(koma_win);
                break;
            case 63:
                koma63.setImageResource(koma_win);
                break;
            case 64:
                koma64.setImageResource(koma_win);
                break;
            case 65:
                koma65.setImageResource(koma_win);
                break;
            case 66:
                koma66.setImageResource(koma_win);
                break;
            case 67:
                koma67.setImageResource(koma_win);
                break;
            case 68:
                koma68.setImageResource(koma_win);
                break;
            case 69:
                koma69.setImageResource(koma_win);
                break;

            case 71:
                // 盤の駒を動かす
                koma71.setImageResource(koma_win);
                break;
            case 72:
                koma72.setImageResource(koma_win);
                break;
            case 73:
                koma73.setImageResource(koma_win);
                break;
            case 74:
                koma74.setImageResource(koma_win);
                break;
            case 75:
                koma75.setImageResource(koma_win);
                break;
            case 76:
                koma76.setImageResource(koma_win);
                break;
            case 77:
                koma77.setImageResource(koma_win);
                break;
            case 78:
                koma78.setImageResource(koma_win);
                break;
            case 79:
                koma79.setImageResource(koma_win);
                break;

            case 81:
                // 盤の駒を動かす
                koma81.setImageResource(koma_win);
                break;
            case 82:
                koma82.setImageResource(koma_win);
                break;
            case 83:
                koma83.setImageResource(koma_win);
                break;
            case 84:
                koma84.setImageResource(koma_win);
                break;
            case 85:
                koma85.setImageResource(koma_win);
                break;
            case 86:
                koma86.setImageResource(koma_win);
                break;
            case 87:
                koma87.setImageResource(koma_win);
                break;
            case 88:
                koma88.setImageResource(koma_win);
                break;
            case 89:
                koma89.setImageResource(koma_win);
                break;

            case 91:
                // 盤の駒を動かす
                koma91.setImageResource(koma_win);
                break;
            case 92:
                koma92.setImageResource(koma_win);
                break;
            case 93:
                koma93.setImageResource(koma_win);
                break;
            case 94:
                koma94.setImageResource(koma_win);
                break;
            case 95:
                koma95.setImageResource(koma_win);
                break;
            case 96:
                koma96.setImageResource(koma_win);
                break;
            case 97:
                koma97.setImageResource(koma_win);
                break;
            case 98:
                koma98.setImageResource(koma_win);
                break;
            case 99:
                koma99.setImageResource(koma_win);
                break;
        }

        // 打った駒を持ち駒に戻す
        if (moto == 0) {
            // Undoing a drop gives the piece back to whichever side made it, chosen by parity, and
            // redraws that hand's count. This mirrors the decrement in playmove, so a drop and its
            // undo leave the count where it started.
            switch (koma_int){
                case 1:
                    if ((playtarn % 2) == 1){
                        first01++;
                        x = getResources().getIdentifier("stage00"+ first01, "drawable", getPackageName());
                        getkoma0107.setImageResource(x);
                    } else {
                        second01++;
                        x = getResources().getIdentifier("stage00" + second01, "drawable", getPackageName());
                        getkoma0207.setImageResource(x);
                    }
                    break;
                case 2:
                    if ((playtarn % 2) == 1){
                        first02++;
                        x = getResources().getIdentifier("stage00"+ first02, "drawable", getPackageName());
                        getkoma0106.setImageResource(x);
                    } else {
                        second02++;
                        x = getResources().getIdentifier("stage00" + second02, "drawable", getPackageName());
                        getkoma0206.setImageResource(x);
                    }
                    break;
                case 3:
                    if ((playtarn % 2) == 1){
                        first03++;
                        x = getResources().getIdentifier("stage00"+ first03, "drawable", getPackageName());
                        getkoma0105.setImageResource(x);
                    } else {
                        second03++;
                        x = getResources().getIdentifier("stage00" + second03, "drawable", getPackageName());
                        getkoma0205.setImageResource(x);
                    }
                    break;
                case 4:
                    if ((playtarn % 2) == 1){
                        first04++;
                        x = getResources().getIdentifier("stage00"+ first04, "drawable", getPackageName());
                        getkoma0104.setImageResource(x);
                    } else {
                        second04++;
                        x = getResources().getIdentifier("stage00" + second04, "drawable", getPackageName());
                        getkoma0204.setImageResource(x);
                    }
                    break;
                case 5:
                    if ((playtarn % 2) == 1){
                        first05++;
                        x = getResources().getIdentifier("stage00"+ first05, "drawable", getPackageName());
                        getkoma0103.setImageResource(x);
                    } else {
                        second05++;
                        x = getResources().getIdentifier("stage00" + second05, "drawable", getPackageName());
                        getkoma0203.setImageResource(x);
                    }
                    break;
                case 6:
                    if ((playtarn % 2) == 1){
                        first06++;
                        x = getResources().getIdentifier("stage00"+ first06, "drawable", getPackageName());
                        getkoma0102.setImageResource(x);
                    } else {
                        second06++;
                        x = getResources().getIdentifier("stage00" + second06, "drawable", getPackageName());
                        getkoma0202.setImageResource(x);
                    }
                    break;
                case 7:
                    if ((playtarn % 2) == 1){
                        first07++;
                        x = getResources().getIdentifier("stage00"+ first07, "drawable", getPackageName());
                        getkoma0101.setImageResource(x);
                    } else {
                        second07++;
                        x = getResources().getIdentifier("stage00" + second07, "drawable", getPackageName());
                        getkoma0201.setImageResource(x);
                    }
                    break;
            }
        }

        // Rebuilds the captured piece's image name from the offset getkoma, padding single digits.
        // On an even move, 5 gives "koma05", the odd side's piece. On an odd move, 5 has become 55
        // and gives "koma55", the even side's piece, which matches playmove's code-plus-50 naming.
        if (getkoma < 10) {
            // 取った駒を反映させる。
            koma_win = getResources().getIdentifier("koma0" + getkoma, "drawable", getPackageName());
        } else {
            // 取った駒を反映させる。
            koma_win = getResources().getIdentifier("koma" + getkoma, "drawable", getPackageName());
        }

        // Restores the destination square last, replacing the moving piece image that playmove had
        // put there.
        switch (saki) {
            case 11:
                koma11.setImageResource(koma_win);
                break;
            case 12:
                koma12.setImageResource(koma_win);
                break;
            case 13:
                koma13.setImageResource(koma_win);
                break;
            case 14:
                koma14.setImageResource(koma_win);
                break;
            case 15:
                koma15.setImageResource(koma_win);
                break;
            case 16:
                koma16.setImageResource(koma_win);
                break;
            case 17:
                koma17.setImageResource(koma_win);
                break;
            case 18:
                koma18.setImageResource(koma_win);
                break;
            case 19:
                koma19.setImageResource(koma_win);
                break;

            case 21:
                // 盤の駒を動かす
                koma21.setImageResource(koma_win);
                break;
            case 22:
                koma22.setImageResource(koma_win);
                break;
            case 23:
                koma23.setImageResource(koma_win);
                break;
            case 24:
                koma24.setImageResource(koma_win);
                break;
            case 25:
                koma25.setImageResource(koma_win);
                break;
            case 26:
                koma26.setImageResource(koma_win);
                break;
            case 27:
                koma27.setImageResource(koma_win);
                break;
            case 28:
                koma28.setImageResource(koma_win);
                break;
            case 29:
                koma29.setImageResource(koma_win);
                break;

            case 31:
                // 盤の駒を動かす
                koma31.setImageResource(koma_win);
                break;
            case 32:
                koma32.setImageResource(koma_win);
                break;
            case 33:
                koma33.setImageResource(koma_win);
                break;
            case 34:
                koma34.setImageResource(koma_win);
                break;
            case 35:
                koma35.setImageResource(koma_win);
                break;
            case 36:
                koma36.setImageResource(koma_win);
                break;
            case 37:
                koma37.setImageResource(koma_win);
                break;
            case 38:
                koma38.setImageResource(koma_win);
                break;
            case 39:
                koma39.setImageResource(koma_win);
                break;

            case 41:
                // 盤の駒を動かす
                koma41.setImageResource(koma_win);
                break;
            case 42:
                koma42.setImageResource(koma_win);
                break;
            case 43:
                koma43.setImageResource(koma_win);
                break;
            case 44:
                koma44.setImageResource(koma_win);
                break;
            case 45:
                koma45.setImageResource(koma_win);
                break;
            case 46:
                koma46.setImageResource(koma_win);
                break;
            case 47:
                koma47.setImageResource(koma_win);
                break;
            case 48:
                koma48.setImageResource(koma_win);
                break;
            case 49:
                koma49.setImageResource(koma_win);
                break;

            case 51:
                // 盤の駒を動かす
                koma51.setImageResource(koma_win);
                break;
            case 52:
                koma52.setImageResource(koma_win);
                break;
            case 53:
                koma53.setImageResource(koma_win);
                break;
            case 54:
                koma54.setImageResource(koma_win);
                break;
            case 55:
                koma55.setImageResource(koma_win);
                break;
            case 56:
                koma56.setImageResource(koma_win);
                break;
            case 57:
                koma57.setImageResource(koma_win);
                break;
            case 58:
                koma58.setImageResource(koma_win);
                break;
            case 59:
                koma59.setImageResource(koma_win);
                break;

            case 61:
                // 盤の駒を動かす
                koma61.setImageResource(koma_win);
                break;
            case 62:
                koma62.setImageResource(koma_win);
                break;
            case 63:
                koma63.setImageResource(koma_win);
                break;
            case 64:
                koma64.setImageResource(koma_win);
                break;
            case 65:
                koma65.setImageResource(koma_win);
                break;
            case 66:
                koma66.setImageResource(koma_win);
                break;
            case 67:
                koma67.setImageResource(koma_win);
                break;
            case 68:
                koma68.setImageResource(koma_win);
                break;
            case 69:
                koma69.setImageResource(koma_win);
                break;

            case 71:
                // 盤の駒を動かす
                koma71.setImageResource(koma_win);
                break;
            case 72:
                koma72.setImageResource(koma_win);
                break;
            case 73:
                koma73.setImageResource(koma_win);
                break;
            case 74:
                koma74.setImageResource(koma_win);
                break;
            case 75:
                koma75.setImageResource(koma_win);
                break;
            case 76:
                koma76.setImageResource(koma_win);
                break;
            case 77:
                koma77.setImageResource(koma_win);
                break;
            case 78:
                koma78.setImageResource(koma_win);
                break;
            case 79:
                koma79.setImageResource(koma_win);
                break;

            case 81:
                // 盤の駒を動かす
                koma81.setImageResource(koma_win);
                break;
            case 82:
                koma82.setImageResource(koma_win);
                break;
            case 83:
                koma83.setImageResource(koma_win);
                break;
            case 84:
                koma84.setImageResource(koma_win);
                break;
            case 85:
                koma85.setImageResource(koma_win);
                break;
            case 86:
                koma86.setImageResource(koma_win);
                break;
            case 87:
                koma87.setImageResource(koma_win);
                break;
            case 88:
                koma88.setImageResource(koma_win);
                break;
            case 89:
                koma89.setImageResource(koma_win);
                break;

            case 91:
                // 盤の駒を動かす
                koma91.setImageResource(koma_win);
                break;
            case 92:
                koma92.setImageResource(koma_win);
                break;
            case 93:
                koma93.setImageResource(koma_win);
                break;
            case 94:
                koma94.setImageResource(koma_win);
                break;
            case 95:
                koma95.setImageResource(koma_win);
                break;
            case 96:
                koma96.setImageResource(koma_win);
                break;
            case 97:
                koma97.setImageResource(koma_win);
                break;
            case 98:
                koma98.setImageResource(koma_win);
                break;
            case 99:
                koma99.setImageResource(koma_win);
                break;
        }

    }

    // 一手進める
    private void playgame(int playtarn){

        // Applies record playtarn: it parses the six fields and calls playshow before playmove.
        // The move text therefore updates before the squares and hands change, and both calls use
        // the same playtarn parity.
        String koma;

        // movekomaから棋譜情報を取り出す
        koma = movekoma.get(playtarn - 1);
        koma = koma.substring(koma.indexOf(",")+1);
        int saki = Integer.parseInt(koma.substring(0,koma.indexOf(",")));
        koma = koma.substring(koma.indexOf(",")+1);
        int koma_int = Integer.parseInt(koma.substring(0,koma.indexOf(",")));
        koma = koma.substring(koma.indexOf(",")+1);
        int moto = Integer.parseInt(koma.substring(0,koma.indexOf(",")));
        koma = koma.substring(koma.indexOf(",")+1);
        int nari = Integer.parseInt(koma.substring(0,koma.indexOf(",")));

        // The final field has no comma after it, so it is read from the last comma to the end of
        // the line.
        int getkoma = Integer.parseInt(koma.substring(koma.indexOf(",")+1));

        // Debug output of the parsed fields under fixed log tags.
        Log.d("saki",">>>" + saki);
        Log.d("koma",">>>" + koma_int);
        Log.d("moto",">>>" + moto);
        Log.d("nari",">>>" + nari);
        Log.d("gets",">>>" + getkoma);

        // 表示させる棋譜
        playshow(saki, koma_int, moto,nari, playtarn,getkoma);
        // 移動
        playmove(saki, koma_int, moto, nari, playtarn,getkoma);
    }

    /**
     * Writes the text for one record into playtext02 without touching the board. For example,
     * playtarn 1 with saki 76, koma_int 1 and moto 77 gives "1手目\n先手" followed by "7", "六", "歩"
     * and "(77)". backgame reuses it to redisplay the previous move after an undo.
     */
    private void playshow(int saki, int koma_int, int moto, int nari, int playtarn, int getkoma) {

        // saki 0 marks the end of the game, so only the move number and 投了 are shown, and no
        // square or piece name is printed.
        if (saki == 0){
            playtext02.setText(playtarn + "手目\n投了");
        } else {
            // A playtarn of 0 shows the starting label rather than a move.
            if (playtarn == 0){
                playtext02.setText("開始");
            } else {
                // Odd move numbers are labelled 先手 and even ones 後手. The same parity rule picks
                // hands and images in playmove and backmove.
                if (playtarn % 2 == 1) {
                    playtext02.setText(playtarn + "手目\n先手");
                } else {
                    playtext02.setText(playtarn + "手目\n後手");
                }

                // The first digit of the square is printed as a number and the second as a kanji
                // numeral, so 34 prints as "3" then "四". A second digit of 0 matches no case and
                // adds nothing.
                playtext02.append(String.valueOf(saki / 10));
                switch (saki % 10) {
                    case 1:
                        playtext02.append("一");
                        break;
                    case 2:
                        playtext02.append("二");
                        break;
                    case 3:
                        playtext02.append("三");
                        break;
                    case 4:
                        playtext02.append("四");
                        break;
                    case 5:
                        playtext02.append("五");
                        break;
                    case 6:
                        playtext02.append("六");
                        break;
                    case 7:
                        playtext02.append("七");
                        break;
                    case 8:
                        playtext02.append("八");
                        break;
                    case 9:
                        playtext02.append("九");
                        break;
                }

                // Codes 1 to 9 are unpromoted pieces, 8 and 9 being the two king names. Codes 11
                // and up are the promoted forms, ten above the base piece.
                switch (koma_int) {
                    case 1:
                        playtext02.append("歩");
                        break;
                    case 2:
                        playtext02.append("香");
                        break;
                    case 3:
                        playtext02.append("桂");
                        break;
                    case 4:
                        playtext02.append("銀");
                        break;
                    case 5:
                        playtext02.append("金");
                        break;
                    case 6:
                        playtext02.append("角");
                        break;
                    case 7:
                        playtext02.append("飛");
                        break;
                    case 8:
                        playtext02.append("王");
                        break;
                    case 9:
                        playtext02.append("玉");
                        break;
                    // With nari 0 the promoted name is printed. With nari 1 the base name plus 成
                    // is printed to mark the move that promoted: code 11 gives "と" or "歩成".
                    case 11:
                        if (nari == 0) {
                            playtext02.append("と");
                        } else {
                            playtext02.append("歩成");
                        }
                        break;
                    case 12:
                        if (nari == 0) {
                            playtext02.append("杏");
                        } else {
                            playtext02.append("香成");
                        }
                        break;
                    case 13:
                        if (nari == 0) {
                            playtext02.append("圭");
                        } else {
                            playtext02.append("桂成");
                        }
                        break;
                    case 14:
                        if (nari == 0) {
                            playtext02.append("全");
                        } else {
                            playtext02.append("銀成");
                        }
                        break;
                    case 16:
                        if (nari == 0) {
                            playtext02.append("馬");
                        } else {
                            playtext02.append("角成");
                        }
                        break;
                    case 17:
                        if (nari == 0) {
                            playtext02.append("龍");
                        } else {
                            playtext02.append("飛成");
                        }
                        break;
                }

                // moto 0 means the piece came from the hand and is shown as 打. Any other value is
                // printed as the origin square in parentheses, for example "(77)".
                if (moto == 0) {
                    playtext02.append("打");
                } else {
                    playtext02.append("(" + moto + ")");
                }

            }

        }
    }

    /**
     * Applies one record to the board. It adds any captured piece to the mover's hand, draws the
     * moving piece on saki, blanks the origin square with "koma00", and for a drop takes the piece
     * out of the hand. backmove undoes these changes in turn.
     */
    private void playmove(int saki, int koma_int, int moto, int nari, int playtarn, int getkoma) {

        int x,koma_win;

        // A resignation record changes nothing on the board, so only the text from playshow
        // reflects it.
        if (saki == 0){
            return;
        }

        // Adding 50 on even moves lets one switch serve both sides: 1 to 17 raise the odd side's
        // counts and 51 to 67 raise the even side's. For example, move 2 capturing code 16 gives
        // 66, so second06 rises and getkoma0202 shows "stage00" plus the new count.
        if ((playtarn % 2) == 0){
            getkoma = getkoma + 50;
        }

        //取られたこまを持ち駒に加える
        switch (getkoma){
            // A promoted capture joins the hand as its base piece: codes 1 and 11 both raise
            // first01. Codes 0 and 50 match no case, so a move with no capture leaves both hands
            // unchanged.
            case 1:
                first01++;
                x = getResources().getIdentifier("stage00"+ first01, "drawable", getPackageName());
                getkoma0107.setImageResource(x);
                break;
            case 2:
                first02++;
                x = getResources().getIdentifier("stage00"+ first02, "drawable", getPackageName());
                getkoma0106.setImageResource(x);
                break;
            case 3:
                first03++;
                x = getResources().getIdentifier("stage00"+ first03, "drawable", getPackageName());
                getkoma0105.setImageResource(x);
                break;
            case 4:
                first04++;
                x = getResources().getIdentifier("stage00"+ first04, "drawable", getPackageName());
                getkoma0104.setImageResource(x);
                break;
            case 5:
                first05++;
                x = getResources().getIdentifier("stage00"+ first05, "drawable", getPackageName());
                getkoma0103.setImageResource(x);
                break;
            case 6:
                first06++;
                x = getResources().getIdentifier("stage00"+ first06, "drawable", getPackageName());
                getkoma0102.setImageResource(x);
                break;
            case 7:
                first07++;
                x = getResources().getIdentifier("stage00"+ first07, "drawable", getPackageName());
                getkoma0101.setImageResource(x);
                break;
            case 11:
                first01++;
                x = getResources().getIdentifier("stage00"+ first01, "drawable", getPackageName());
                getkoma0107.setImageResource(x);
                break;
            case 12:
                first02++;
                x = getResources().getIdentifier("stage00"+ first02, "drawable", getPackageName());
                getkoma0106.setImageResource(x);
                break;
            case 13:
                first03++;
                x = getResources().getIdentifier("stage00"+ first03, "drawable", getPackageName());
                getkoma0105.setImageResource(x);
                break;
            case 14:
                first04++;
                x = getResources().getIdentifier("stage00"+ first04, "drawable", getPackageName());
                getkoma0104.setImageResource(x);
                break;
            case 15:
                first05++;
                x = getResources().getIdentifier("stage00"+ first05, "drawable", getPackageName());
                getkoma0103.setImageResource(x);
                break;
            case 16:
                first06++;
                x = getResources().getIdentifier("stage00"+ first06, "drawable", getPackageName());
                getkoma0102.setImageResource(x);
                break;
            case 17:
                first07++;
                x = getResources().getIdentifier("stage00"+ first07, "drawable", getPackageName());
                getkoma0101.setImageResource(x);
                break;
            case 51:
                second01++;
                x = getResources().getIdentifier("stage00"+ second01, "drawable", getPackageName());
                getkoma0207.setImageResource(x);
                break;
            case 52:
                second02++;
                x = getResources().getIdentifier("stage00"+ second02, "drawable", getPackageName());
                getkoma0206.setImageResource(x);
                break;
            case 53:
                second03++;
                x = getResources().getIdentifier("stage00"+ second03, "drawable", getPackageName());
                getkoma0205.setImageResource(x);
                break;
            case 54:
                second04++;
                x = getResources().getIdentifier("stage00"+ second04, "drawable", getPackageName());
                getkoma0204.setImageResource(x);
                break;
            case 55:
                second05++;
                x = getResources().getIdentifier("stage00"+ second05, "drawable", getPackageName());
                getkoma0203.setImageResource(x);
                break;
            case 56:
                second06++;
                x = getResources().getIdentifier("stage00"+ second06, "drawable", getPackageName());
                getkoma0202.setImageResource(x);
                break;
            case 57:
                second07++;
                x = getResources().getIdentifier("stage00"+ second07, "drawable", getPackageName());
                getkoma0201.setImageResource(x);
                break;
            case 61:
                second01++;
                x = getResources().getIdentifier("stage00"+ second01, "drawable", getPackageName());
                getkoma0207.setImageResource(x);
                break;
            case 62:
                second02++;
                x = getResources().getIdentifier("stage00"+ second02, "drawable", getPackageName());
                getkoma0206.setImageResource(x);
                break;
            case 63:
                second03++;
                x = getResources().getIdentifier("stage00"+ second03, "drawable", getPackageName());
                getkoma0205.setImageResource(x);
                break;
            case 64:
                second04++;
                x = getResources().getIdentifier("stage00"+ second04, "drawable", getPackageName());
                getkoma0204.setImageResource(x);
                break;
            case 65:
                second05++;
                x = getResources().getIdentifier("stage00"+ second05, "drawable", getPackageName());
                getkoma0203.setImageResource(x);
                break;
            case 66:
                second06++;
                x = getResources().getIdentifier("stage00"+ second06, "drawable", getPackageName());
                getkoma0202.setImageResource(x);
                break;
            case 67:
                second07++;
                x = getResources().getIdentifier("stage00"+ second07, "drawable", getPackageName());
                getkoma0201.setImageResource(x);
                break;
        }

        //こまの移動先の表示させる
        if ((playtarn % 2) == 1) {
            // 先手の駒の選択
            if (koma_int < 10) {
                // The odd side's pieces use the padded code, so 1 gives "koma01" and 16 gives
                // "koma16".
                koma_win = getResources().getIdentifier("koma0" + koma_int, "drawable", getPackageName());
            } else {
                // Promoted codes are already two digits and need no padding.
                koma_win = getResources().getIdentifier("koma" + koma_int, "drawable", getPackageName());
            }

        } else {
            // 後手の駒の選択
            koma_win = getResources().getIdentifier("koma" + (koma_int +50), "drawable", getPackageName());

        }
        // The destination is drawn first and simply overwrites any captured piece image; the
        // capture is kept only through the counter change above.
        switch (saki) {
            case 11:
                // 盤の駒を動かす
                koma11.setImageResource(koma_win);
                break;
            case 12:
                koma12.setImageResource(koma_win);
                break;
            case 13:
                koma13.setImageResource(koma_win);
                break;
            case 14:
                koma14.setImageResource(koma_win);
                break;
            case 15:
                koma15.setImageResource(koma_win);
                break;
            case 16:
                koma16.setImageResource(koma_win);
                break;
            case 17:
                koma17.setImageResource(koma_win);
                break;
            case 18:
                koma18.setImageResource(koma_win);
                break;
            case 19:
                koma19.setImageResource(koma_win);
                break;

            case 21:
                // 盤の駒を動かす
                koma21.setImageResource(koma_win);
                break;
            case 22:
                koma22.setImageResource(koma_win);
                break;
            case 23:
                koma23.setImageResource(koma_win);
                break;
            case 24:
                koma24.setImageResource(koma_win);
                break;
            case 25:
                koma25.setImageResource(koma_win);
                break;
            case 26:
                koma26.setImageResource(koma_win);
                break;
            case 27:
                koma27.setImageResource(koma_win);
                break;
            case 28:
                koma28.setImageResource(koma_win);
                break;
            case 29:
                koma29.setImageResource(koma_win);
                break;

            case 31:
                // 盤の駒を動かす
                koma31.setImageResource(koma_win);
                break;
            case 32:
                koma32.setImageResource(koma_win);
                break;
            case 33:
                koma33.setImageResource(koma_win);
                break;
            case 34:
                koma34.setImageResource(koma_win);
                break;
            case 35:
                koma35.setImageResource(koma_win);
                break;
            case 36:
                koma36.setImageResource(koma_win);
                break;
            case 37:
                koma37.setImageResource(koma_win);
                break;
            case 38:
                koma38.setImageResource(koma_win);
                break;
            case 39:
                koma39.setImageResource(koma_win);
                break;

            case 41:
                // 盤の駒を動かす
                koma41.setImageResource(koma_win);
                break;
            case 42:
                koma42.setImageResource(koma_win);
                break;
            case 43:
                koma43.setImageResource(koma_win);
                break;
            case 44:
                koma44.setImageResource(koma_win);
                break;
            case 45:
                koma45.setImageResource(koma_win);
                break;
            case 46:
                koma46.setImageResource(koma_win);
                break;
            case 47:
                koma47.setImageResource(koma_win);
                break;
            case 48:
                koma48.setImageResource(koma_win);
                break;
            case 49:
                koma49.setImageResource(koma_win);
                break;

            case 51:
                // 盤の駒を動かす
                koma51.setImageResource(koma_win);
                break;
            case 52:
                koma52.setImageResource(koma_win);
                break;
            case 53:
                koma53.setImageResource(koma_win);
                break;
            case 54:
                koma54.setImageResource(koma_win);
                break;
            case 55:
                koma55.setImageResource(koma_win);
                break;
            case 56:
                koma56.setImageResource(koma_win);
                break;
            case 57:
                koma57.setImageResource(koma_win);
                break;
            case 58:
                koma58.setImageResource(koma_win);
                break;
            case 59:
                koma59.setImageResource(koma_win);
                break;

            case 61:
                // 盤の駒を動かす
                koma61.setImageResource(koma_win);
                break;
            case 62:
                koma62.setImageResource(koma_win);
                break;
            case 63:
                koma63.setImageResource(koma_win);
                break;
            case 64:
                koma64.setImageResource(koma_win);
                break;
            case 65:
                koma65.setImageResource(koma_win);
                break;
            case 66:
                koma66.setImageResource(koma_win);
                break;
            case 67:
                koma67.setImageResource(koma_win);
                break;
            case 68:
                koma68.setImageResource(koma_win);
                break;
            case 69:
                koma69.setImageResource(koma_win);
                break;

            case 71:
                // 盤の駒を動かす
                koma71.setImageResource(koma_win);
                break;
            case 72:
                koma72.setImageResource(koma_win);
                break;
            case 73:
                koma73.setImageResource(koma_win);
                break;
            case 74:
                koma74.setImageResource(koma_win);
                break;
            case 75:
                koma75.setImageResource(koma_win);
                break;
            case 76:
                koma76.setImageResource(koma_win);
                break;
            case 77:
                koma77.setImageResource(koma_win);
                break;
            case 78:
                koma78.setImageResource(koma_win);
                break;
            case 79:
                koma79.setImageResource(koma_win);
                break;

            case 81:
                // 盤の駒を動かす
                koma81.setImageResource(koma_win);
                break;
            case 82:
                koma82.setImageResource(koma_win);
                break;
            case 83:
                koma83.setImageResource(koma_win);
                break;
            case 84:
                koma84.setImageResource(koma_win);
                break;
            case 85:
                koma85.setImageResource(koma_win);
                break;
            case 86:
                koma86.setImageResource(koma_win);
                break;
            case 87:
                koma87.setImageResource(koma_win);
                break;
            case 88:
                koma88.setImageResource(koma_win);
                break;
            case 89:
                koma89.setImageResource(koma_win);
                break;

            case 91:
                // 盤の駒を動かす
                koma91.setImageResource(koma_win);
                break;
            case 92:
                koma92.setImageResource(koma_win);
                break;
            case 93:
                koma93.setImageResource(koma_win);
                break;
            case 94:
                koma94.setImageResource(koma_win);
                break;
            case 95:
                koma95.setImageResource(koma_win);
                break;
            case 96:
                koma96.setImageResource(koma_win);
                break;
            case 97:
                koma97.setImageResource(koma_win);
                break;
            case 98:
                koma98.setImageResource(koma_win);
                break;
            case 99:
                koma99.setImageResource(koma_win);
                break;
        }

        //こまの移動元を非表示にする
        koma_win = getResources().getIdentifier("koma00", "drawable", getPackageName());
        // Blanks the origin square with the "koma00" image. A drop has moto 0, which matches no
        // case, so no square is cleared.
        switch (moto) {
            case 11:
                koma11.setImageResource(koma_win);
                break;
            case 12:
                koma12.setImageResource(koma_win);
                break;
            case 13:
                koma13.setImageResource(koma_win);
                break;
            case 14:
                koma14.setImageResource(koma_win);
                break;
            case 15:
                koma15.setImageResource(koma_win);
                break;
            case 16:
                koma16.setImageResource(koma_win);
                break;
            case 17:
                koma17.setImageResource(koma_win);
                break;
            case 18:
                koma18.setImageResource(koma_win);
                break;
            case 19:
                koma19.setImageResource(koma_win);
                break;

            case 21:
                koma21.setImageResource(koma_win);
                break;
            case 22:
                koma22.setImageResource(koma_win);
                break;
            case 23:
                koma23.setImageResource(koma_win);
                break;
            case 24:
                koma24.setImageResource(koma_win);
                break;
            case 25:
                koma25.setImageResource(koma_win);
                break;
            case 26:
                koma26.setImageResource(koma_win);
                break;
            case 27:
                koma27.setImageResource(koma_win);
                break;
            case 28:
                koma28.setImageResource(koma_win);
                break;
            case 29:
                koma29.setImageResource(koma_win);
                break;

            case 31:
                koma31.setImageResource(koma_win);
                break;
            case 32:
                koma32.setImageResource(koma_win);
                break;
            case 33:
                koma33.setImageResource(koma_win);
                break;
            case 34:
                koma34.setImageResource(koma_win);
                break;
            case 35:
                koma35.setImageResource(koma_win);
                break;
            case 36:
                koma36.setImageResource(koma_win);
                break;
            case 37:
                koma37.setImageResource(koma_win);
                break;
            case 38:
                koma38.setImageResource(koma_win);
                break;
            case 39:
                koma39.setImageResource(koma_win);
                break;

            case 41:
                koma41.setImageResource(koma_win);
                break;
            case 42:
                koma42.setImageResource(koma_win);
                break;
            case 43:
                koma43.setImageResource(koma_win);
                break;
            case 44:
                koma44.setImageResource(koma_win);
                break;
            case 45:
                koma45.setImageResource(koma_win);
                break;
            case 46:
                koma46.setImageResource(koma_win);
                break;
            case 47:
                koma47.setImageResource(koma_win);
                break;
            case 48:
                koma48.setImageResource(koma_win);
                break;
            case 49:
                koma49.setImageResource(koma_win);
                break;

            case 51:
                koma51.setImageResource(koma_win);
                break;
            case 52:
                koma52.setImageResource(koma_win);
                break;
            case 53:
                koma53.setImageResource(koma_win);
                break;
            case 54:
                koma54.setImageResource(koma_win);
                break;
            case 55:
                koma55.setImageResource(koma_win);
                break;
            case 56:
                koma56.setImageResource(koma_win);
                break;
            case 57:
                koma57.setImageResource(koma_win);
                break;
            case 58:
                koma58.setImageResource(koma_win);
                break;
            case 59:
                koma59.setImageResource(koma_win);
                break;

            case 61:
                koma61.setImageResource(koma_win);
                break;
            case 62:
                koma62.setImageResource(koma_win);
                break;
            case 63:
                koma63.setImageResource(koma_win);
                break;
            case 64:
                koma64.setImageResource(koma_win);
                break;
            case 65:
                koma65.setImageResource(koma_win);
                break;
            case 66:
                koma66.setImageResource(koma_win);
                break;
            case 67:
                koma67.setImageResource(koma_win);
                break;
            case 68:
                koma68.setImageResource(koma_win);
                break;
            case 69:
                koma69.setImageResource(koma_win);
                break;

            case 71:
                koma71.setImageResource(koma_win);
                break;
            case 72:
                koma72.setImageResource(koma_win);
                break;
            case 73:
                koma73.setImageResource(koma_win);
                break;
            case 74:
                koma74.setImageResource(koma_win);
                break;
            case 75:
                koma75.setImageResource(koma_win);
                break;
            case 76:
                koma76.setImageResource(koma_win);
                break;
            case 77:
                koma77.setImageResource(koma_win);
                break;
            case 78:
                koma78.setImageResource(koma_win);
                break;
            case 79:
                koma79.setImageResource(koma_win);
                break;

            case 81:
                koma81.setImageResource(koma_win);
                break;
            case 82:
                koma82.setImageResource(koma_win);
                break;
            case 83:
                koma83.setImageResource(koma_win);
                break;
            case 84:
                koma84.setImageResource(koma_win);
                break;
            case 85:
                koma85.setImageResource(koma_win);
                break;
            case 86:
                koma86.setImageResource(koma_win);
                break;
            case 87:
                koma87.setImageResource(koma_win);
                break;
            case 88:
                koma88.setImageResource(koma_win);
                break;
            case 89:
                koma89.setImageResource(koma_win);
                break;

            case 91:
                koma91.setImageResource(koma_win);
                break;
            case 92:
                koma92.setImageResource(koma_win);
                break;
            case 93:
                koma93.setImageResource(koma_win);
                break;
            case 94:
                koma94.setImageResource(koma_win);
                break;
            case 95:
                koma95.setImageResource(koma_win);
                break;
            case 96:
                koma96.setImageResource(koma_win);
                break;
            case 97:
                koma97.setImageResource(koma_win);
                break;
            case 98:
                koma98.setImageResource(koma_win);
                break;
            case 99:
                koma99.setImageResource(koma_win);
                break;
        }

        //持ち駒を打つ
        if (moto == 0) {
            // A drop takes one piece of that code from the mover's hand, odd side on odd moves and
            // even side on even moves, and redraws the count. backmove adds it back when this move
            // is undone.
            switch (koma_int){
                case 1:
                    if ((playtarn % 2) == 1){
                        first01--;
                        x = getResources().getIdentifier("stage00"+ first01, "drawable", getPackageName());
                        getkoma0107.setImageResource(x);
                    } else {
                        second01--;
                        x = getResources().getIdentifier("stage00" + second01, "drawable", getPackageName());
                        getkoma0207.setImageResource(x);
                    }
                    break;
                case 2:
                    if ((playtarn % 2) == 1){
                        first02--;
                        x = getResources().getIdentifier("stage00"+ first02, "drawable", getPackageName());
                        getkoma0106.setImageResource(x);
                    } else {
                        second02--;
                        x = getResources().getIdentifier("stage00" + second02, "drawable", getPackageName());
                        getkoma0206.setImageResource(x);
                    }
                    break;
                case 3:
                    if ((playtarn % 2) == 1){
                        first03--;
                        x = getResources().getIdentifier("stage00"+ first03, "drawable", getPackageName());
                        getkoma0105.setImageResource(x);
                    } else {
                        second03--;
                        x = getResources().getIdentifier("stage00" + second03, "drawable", getPackageName());
                        getkoma0205.setImageResource(x);
                    }
                    break;
                case 4:
                    if ((playtarn % 2) == 1){
                        first04--;
                        x = getResources().getIdentifier("stage00"+ first04, "drawable", getPackageName());
                        getkoma0104.setImageResource(x);
                    } else {
                        second04--;
                        x = getResources().getIdentifier("stage00" + second04, "drawable", getPackageName());
                        getkoma0204.setImageResource(x);
                    }
                   break;
                case 5:
                    if ((playtarn % 2) == 1){
                        first05--;
                        x = getResources().getIdentifier("stage00"+ first05, "drawable", getPackageName());
                        getkoma0103.setImageResource(x);
                    } else {
                        second05--;
                        x = getResources().getIdentifier("stage00" + second05, "drawable", getPackageName());
                        getkoma0203.setImageResource(x);
                    }
                   break;
                case 6:
                    if ((playtarn % 2) == 1){
                        first06--;
                        x = getResources().getIdentifier("stage00"+ first06, "drawable", getPackageName());
                        getkoma0102.setImageResource(x);
                    } else {
                        second06--;
                        x = getResources().getIdentifier("stage00" + second06, "drawable", getPackageName());
                        getkoma0202.setImageResource(x);
                    }
                    break;
                case 7:
                    if ((playtarn % 2) == 1){
                        first07--;
                        x = getResources().getIdentifier("stage00"+ first07, "drawable", getPackageName());
                        getkoma0101.setImageResource(x);
                    } else {
                        second07--;
                        x = getResources().getIdentifier("stage00" + second07, "drawable", getPackageName());
                        getkoma0201.setImageResource(x);
                    }
                   break;
            }
        }

    }

    // 受け取った情報を棋譜にして読み込み
    private DownloadTask.Listener createListener() {
        // Builds the callback that turns the downloaded text into movekoma. The records become
        // usable by the next button only once onSuccess has appended them.
        return new DownloadTask.Listener() {
            // Splits source into lines and appends each line, without its newline, as one record.
            // For example, "a\nb\n" adds "a" and "b" and leaves "", which ends the loop.
            @Override
            public void onSuccess(String source) {
                String koma;

                // Stops when one character or less remains, so each record, the last included, is
                // expected to end with "\n". Otherwise indexOf returns -1 and substring(0, -1)
                // throws.
                while(source.length() > 1) {
                    int n = source.indexOf("\n");
                    koma = source.substring(0,n);

                    // 棋譜の格納
                    movekoma.add(koma);

                    // Drops the line just stored along with its newline; the loop moves forward by
                    // one line per pass.
                    source = source.substring(n+1);
                }

                // Logs every stored record in order, one log line each.
                for (int i = 0; i < movekoma.size(); i++) {
                    Log.d("movekoma", movekoma.get(i));
                }
            }


        };
    }

    /**
     * Clears the drawable from each image view and button, and then empties both text views. Every
     * image view is null-checked first, but the two text views are written without one.
     */
    private void releaseImageView() {
        if (image00 != null) {
            image00.setImageDrawable(null);
        }
        if (image01 != null) {
            image01.setImageDrawable(null);
        }
        if (title01 != null) {
            title01.setImageDrawable(null);
        }
        if (return01 != null) {
            return01.setImageDrawable(null);
        }
        if (koma11 != null) {
            koma11.setImageDrawable(null);
        }
        if (koma12 != null) {
            koma12.setImageDrawable(null);
        }
        if (koma13 != null) {
            koma13.setImageDrawable(null);
        }
        if (koma14 != null) {
            koma14.setImageDrawable(null);
        }
        if (koma15 != null) {
            koma15.setImageDrawable(null);
        }
        if (koma16 != null) {
            koma16.setImageDrawable(null);
        }
        if (koma17 != null) {
            koma17.setImageDrawable(null);
        }
        if (koma18 != null) {
            koma18.setImageDrawable(null);
        }
        if (koma19 != null) {
            koma19.setImageDrawable(null);
        }
        if (koma21 != null) {
            koma21.setImageDrawable(null);
        }
        if (koma22 != null) {
            koma22.setImageDrawable(null);
        }
        if (koma23 != null) {
            koma23.setImageDrawable(null);
        }
        if (koma24 != null) {
            koma24.setImageDrawable(null);
        }
        if (koma25 != null) {
            koma25.setImageDrawable(null);
        }
        if (koma26 != null) {
            koma26.setImageDrawable(null);
        }
        if (koma27 != null) {
            koma27.setImageDrawable(null);
        }
        if (koma28 != null) {
            koma28.setImageDrawable(null);
        }
        if (koma29 != null) {
            koma29.setImageDrawable(null);
        }
        if (koma31 != null) {
            koma31.setImageDrawable(null);
        }
        if (koma32 != null) {
            koma32.setImageDrawable(null);
        }
        if (koma33 != null) {
            koma33.setImageDrawable(null);
        }
        if (koma34 != null) {
            koma34.setImageDrawable(null);
        }
        if (koma35 != null) {
            koma35.setImageDrawable(null);
        }
        if (koma36 != null) {
            koma36.setImageDrawable(null);
        }
        if (koma37 != null) {
            koma37.setImageDrawable(null);
        }
        if (koma38 != null) {
            koma38.setImageDrawable(null);
        }
        if (koma39 != null) {
            koma39.setImageDrawable(null);
        }
        if (koma41 != null) {
            koma41.setImageDrawable(null);
        }
        if (koma42 != null) {
            koma42.setImageDrawable(null);
        }
        if (koma43 != null) {
            koma43.setImageDrawable(null);
        }
        if (koma44 != null) {
            koma44.setImageDrawable(null);
        }
        if (koma45 != null) {
            koma45.setImageDrawable(null);
        }
        if (koma46 != null) {
            koma46.setImageDrawable(null);
        }
        if (koma47 != null) {
            koma47.setImageDrawable(null);
        }
        if (koma48 != null) {
            koma48.setImageDrawable(null);
        }
        if (koma49 != null) {
            koma49.setImageDrawable(null);
        }
        if (koma51 != null) {
            koma51.setImageDrawable(null);
        }
        if (koma52 != null) {
            koma52.setImageDrawable(null);
        }
        if (koma53 != null) {
            koma53.setImageDrawable(null);
        }
        if (koma54 != null) {
            koma54.setImageDrawable(null);
        }
        if (koma55 != null) {
            koma55.setImageDrawable(null);
        }
        if (koma56 != null) {
            koma56.setImageDrawable(null);
        }
        if (koma57 != null) {
            koma57.setImageDrawable(null);
        }
        if (koma58 != null) {
            koma58.setImageDrawable(null);
        }
        if (koma59 != null) {
            koma59.setImageDrawable(null);
        }
        if (koma61 != null) {
            koma61.setImageDrawable(null);
        }
        if (koma62 != null) {
            koma62.setImageDrawable(null);
        }
        if (koma63 != null) {
            koma63.setImageDrawable(null);
        }
        if (koma64 != null) {
            koma64.setImageDrawable(null);
        }
        if (koma65 != null) {
            koma65.setImageDrawable(null);
        }
        if (koma66 != null) {
            koma66.setImageDrawable(null);
        }
        if (koma67 != null) {
            koma67.setImageDrawable(null);
        }
        if (koma68 != null) {
            koma68.setImageDrawable(null);
        }
        if (koma69 != null) {
            koma69.setImageDrawable(null);
        }
        if (koma71 != null) {
            koma71.setImageDrawable(null);
        }
        if (koma72 != null) {
            koma72.setImageDrawable(null);
        }
        if (koma73 != null) {
            koma73.setImageDrawable(null);
        }
        if (koma74 != null) {
            koma74.setImageDrawable(null);
        }
        if (koma75 != null) {
            koma75.setImageDrawable(null);
        }
        if (koma76 != null) {
            koma76.setImageDrawable(null);
        }
        if (koma77 != null) {
            koma77.setImageDrawable(null);
        }
        if (koma78 != null) {
            koma78.setImageDrawable(null);
        }
        if (koma79 != null) {
            koma79.setImageDrawable(null);
        }
        if (koma81 != null) {
            koma81.setImageDrawable(null);
        }
        if (koma82 != null) {
            koma82.setImageDrawable(null);
        }
        if (koma83 != null) {
            koma83.setImageDrawable(null);
        }
        if (koma84 != null) {
            koma84.setImageDrawable(null);
        }
        if (koma85 != null) {
            koma85.setImageDrawable(null);
        }
        if (koma86 != null) {
            koma86.setImageDrawable(null);
        }
        if (koma87 != null) {
            koma87.setImageDrawable(null);
        }
        if (koma88 != null) {
            koma88.setImageDrawable(null);
        }
        if (koma89 != null) {
            koma89.setImageDrawable(null);
        }
        if (koma91 != null) {
            koma91.setImageDrawable(null);
        }
        if (koma92 != null) {
            koma92.setImageDrawable(null);
        }
        if (koma93 != null) {
            koma93.setImageDrawable(null);
        }
        if (koma94 != null) {
            koma94.setImageDrawable(null);
        }
        if (koma95 != null) {
            koma95.setImageDrawable(null);
        }
        if (koma96 != null) {
            koma96.setImageDrawable(null);
        }
        if (koma97 != null) {
            koma97.setImageDrawable(null);
        }
        if (koma98 != null) {
            koma98.setImageDrawable(null);
        }
        if (koma99 != null) {
            koma99.setImageDrawable(null);
        }
        if (play01 != null) {
            play01.setImageDrawable(null);
        }
        if (play02 != null) {
            play02.setImageDrawable(null);
        }
        if (play03 != null) {
            play03.setImageDrawable(null);
        }
        if (getkoma01 != null) {
            getkoma01.setImageDrawable(null);
        }
        if (getkoma02 != null) {
            getkoma02.setImageDrawable(null);
        }

        if (getkoma0101 != null) {
            getkoma0101.setImageDrawable(null);
        }
        if (getkoma0102 != null) {
            getkoma0102.setImageDrawable(null);
        }
        if (getkoma0103 != null) {
            getkoma0103.setImageDrawable(null);
        }
        if (getkoma0104 != null) {
            getkoma0104.setImageDrawable(null);
        }
        if (getkoma0105 != null) {
            getkoma0105.setImageDrawable(null);
        }
        if (getkoma0106 != null) {
            getkoma0106.setImageDrawable(null);
        }
        if (getkoma0107 != null) {
            getkoma0107.setImageDrawable(null);
        }

        if (getkoma0201 != null) {
            getkoma0201.setImageDrawable(null);
        }
        if (getkoma0202 != null) {
            getkoma0202.setImageDrawable(null);
        }
        if (getkoma0203 != null) {
            getkoma0203.setImageDrawable(null);
        }
        if (getkoma0204 != null) {
            getkoma0204.setImageDrawable(null);
        }
        if (getkoma0205 != null) {
            getkoma0205.setImageDrawable(null);
        }
        if (getkoma0206 != null) {
            getkoma0206.setImageDrawable(null);
        }
        if (getkoma0207 != null) {
            getkoma0207.setImageDrawable(null);
        }

        // Empties the game title and the move text after all images are released.
        titletext01.setText("");
        playtext02.setText("");
    }

}
