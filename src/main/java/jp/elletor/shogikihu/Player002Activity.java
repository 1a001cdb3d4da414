/*
 * Builds the game list from a downloaded index file. onCreate starts a DownloadTask for the
 * "000.txt" file, and when it finishes the listener splits the text into game numbers and titles.
 * The listener then replaces the content view with a scrolling column that holds a return button
 * and one button per game. Tapping a game button turns its three-digit number back into a file
 * address and opens GamePlay01Activity with that address and the game's subtitle. The lists, the
 * shared num scratch field and the static instance are filled and read on the main thread, because
 * onSuccess is called from onPostExecute.
 */
package jp.elletor.shogikihu;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class Player002Activity extends AppCompatActivity {
    /**
     * The download started in onCreate, which runs once each time the screen is created.
     */
    private DownloadTask task;
    ImageButton return01;

    /**
     * Room for 100 games, indexed by list position, so the index must not hold more entries than
     * that.
     */
    Button[] button = new Button[100];

    Intent intent;
    /**
     * Scratch index reused for three positions: the newline while parsing, the comma while
     * labelling and the newline on a click.
     */
    int num = 0;
    /**
     * Three-character game numbers, kept parallel to gamelist by position.
     */
    ArrayList<String> urllist = new ArrayList<>();
    /**
     * Entries as downloaded ("title,subtitle"), rewritten to "title\nsubtitle" when the buttons
     * are made.
     */
    ArrayList<String> gamelist = new ArrayList<>();
    /**
     * Set in onCreate and used as the Context for the views made in the listener.
     */
    private static Player002Activity instance;
    String nexturl;
    String urlnum;
    /**
     * Prefix of every file address. The index is this plus "000.txt", and each game is this plus
     * its three-digit number and ".txt".
     */
    String url = "https://www.kifu-host.example/new001/shogikihu/fujiisota";

    private SoundPool soundPool = null;
    private int sound1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player002);
// 縦画面正位置固定にする
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        instance = this;

        // AudioAttributesの生成
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                // USAGE_GAME指定
                .setUsage(AudioAttributes.USAGE_GAME)
                // CONTENT_TYPE_SPEECH指定
                // (ゲーム内効果音等に適していない場合があるので状況に応じて変えてください)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();

        // SoundPoolの生成
        this.soundPool = new SoundPool.Builder()
                // AudioAttributesの設定
                .setAudioAttributes(audioAttributes)
                // 同時に再生する数の設定
                .setMaxStreams(2)
                .build();

        // サウンドのロード
        this.sound1 = this.soundPool.load(this, R.raw.se_decision3, 1);

        // The lists are filled only in onSuccess, so the screen shows the activity_player002
        // layout until the download finishes.
        task = new DownloadTask();
        task.setListener(createListener());
        task.execute(url+"000.txt");

    } // onCreate

    public static Player002Activity getInstance() {
        return instance;
    }
    private DownloadTask.Listener createListener() {
        return new DownloadTask.Listener() {
            @Override
            public void onSuccess(String text) {
                // Each line: three-digit game number, one separator character, then "title,subtitle"
                while(text.length()>1) {

                    // DownloadTask ends every line with a newline, so indexOf finds one for each
                    // remaining line. For example, "135 Title,Sub\n" gives the number "135" and
                    // the entry "Title,Sub". A leftover of one character or less ends the loop,
                    // and an empty download adds no entries.
                    num = text.indexOf("\n");
                    String number = text.substring(0, 3);
                    urllist.add(number);
                    String entry = text.substring(4, num);
                    gamelist.add(entry);
                    // Drops the parsed line and its newline before the next pass.
                    text = text.substring(num+1);
                }

// Linear layout
                final LinearLayout layout = new LinearLayout(Player002Activity.getInstance());
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.CENTER_HORIZONTAL);
                layout.setBackground(ContextCompat.getDrawable(Player002Activity.getInstance(), R.drawable.titleimage));

                return01 = new ImageButton(Player002Activity.getInstance());
                // The drawable is looked up by name at run time instead of through R.
                int imgId = getResources().getIdentifier("icon_return", "drawable", getPackageName());
                return01.setImageResource(imgId);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.addView(return01, params);
                return01.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        releaseImageView();
                        finish();
                    }
                });

//Add to content view
                final ScrollView sv = new ScrollView(Player002Activity.getInstance());
                FrameLayout.LayoutParams scrollparams =
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                sv.setLayoutParams(scrollparams);
                sv.addView(layout);


                // Replaces the layout set in onCreate with the scroll view. The game buttons are
                // added to layout after this and appear inside it.
                setContentView(sv);

                for (int i = 0; i < gamelist.size(); i++) {

                    button[i] = new Button(Player002Activity.getInstance());
                    int buttonImgId = getResources().getIdentifier("button02", "drawable", getPackageName());
                    button[i].setBackgroundResource(buttonImgId);

                    // Splits at the first comma, so "Title,Sub" becomes "Title\nSub". The click
                    // handler later splits at that newline, so gamelist.set must come before any
                    // click.
                    num = gamelist.get(i).indexOf(",");
                    String maintitle = gamelist.get(i).substring(0,num);
                    String subtitle = gamelist.get(i).substring(num+1);
                    String buttontext = maintitle + "\n" + subtitle;
                    gamelist.set(i,buttontext);
                    button[i].setText(gamelist.get(i));
                    // The view id is the list position, which the click handler uses to look up
                    // both lists.
                    button[i].setId(i);

                    LinearLayout.LayoutParams buttonparams =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                    button[i].setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            urlnum = urllist.get(v.getId());
                            num = gamelist.get(v.getId()).indexOf("\n");
                            // Takes the text after the newline, so only the subtitle is passed as
                            // the title extra.
                            String title = gamelist.get(v.getId()).substring(num+1);

                            // parseInt drops leading zeros and these branches put them back. "007"
                            // becomes 7 and then "...007.txt", "042" becomes 42 and then
                            // "...042.txt", and "135" is used as it is.
                            if (Integer.parseInt(urlnum) < 10){
                                nexturl = url + "00" + Integer.parseInt(urlnum) + ".txt"; }
                            else if (Integer.parseInt(urlnum) < 100){
                                nexturl = url + "0" + Integer.parseInt(urlnum) + ".txt"; }
                            else {
                                nexturl = url + urlnum + ".txt"; }
                            Log.d("nexturl",nexturl);

                            // サウンドの再生
                            soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);

                            intent = new Intent(getApplication(), GamePlay01Activity.class);
                            intent.putExtra("title", title);
                            intent.putExtra("url", nexturl);

                            // Every game button shares request code 1000, and onActivityResult
                            // only delegates.
                            startActivityForResult(intent, 1000);
                        }
                    });

                    layout.addView(button[i], buttonparams);
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sound pool made in onCreate is released with the screen.
        soundPool.release();
    }

    /**
     * Only the return button holds an image here; the game buttons keep their backgrounds.
     */
    private void releaseImageView()
    {
        if (return01 != null)
        {
            return01.setImageDrawable(null);
        }
    }
}
