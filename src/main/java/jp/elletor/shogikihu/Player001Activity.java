/*
 * Offers three fixed game records. Each play button plays the effect sound and opens
 * GamePlay01Activity with a "title" extra taken from string resources and a "url" extra that
 * points at that record's text file. The return button blanks the images and labels, then finishes
 * the screen. Ads, the portrait lock and the two-stream sound pool are set up in onCreate the same
 * way as on the title screen, and the pool is released in onDestroy.
 */
package jp.elletor.shogikihu;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Player001Activity extends AppCompatActivity {
    /**
     * Return button whose drawable is cleared by releaseImageView before finish.
     */
    ImageButton return01;
    ImageButton play001;
    ImageButton play002;
    ImageButton play003;
    ImageView image00;

    /**
     * Labels for the three records, emptied when the screen is left through the return button.
     */
    TextView playtext001;

    TextView playtext002;

    TextView playtext003;

    /**
     * Reused for each launch, so only the latest intent is kept.
     */
    Intent intent;
    private AdView mAdView;

    /**
     * Built in onCreate and released in onDestroy.
     */
    private SoundPool soundPool = null;
    /**
     * Sample id from load; the same sample plays for all three buttons.
     */
    private int sound1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player001);
// 縦画面正位置固定にする
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // AdViewインスタンス化
        mAdView = findViewById(R.id.adView);
        // 広告リクエスト作成
        AdRequest adRequest = new AdRequest.Builder().build();
        // AdView広告をリクエスト
        mAdView.loadAd(adRequest);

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


        image00=findViewById(R.id.image00);
        return01=findViewById(R.id.return01);
        play001 = findViewById(R.id.play001);
        play002 = findViewById(R.id.play002);
        play003 = findViewById(R.id.play003);

        playtext001=findViewById(R.id.playtext001);
        playtext002=findViewById(R.id.playtext002);
        playtext003=findViewById(R.id.playtext003);

        // Clears the images and texts first, then finish closes this screen.
        return01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                releaseImageView();
                finish();
            }
        });

        // Each play button first plays the effect sound at full volume with no loop, then starts
        // the game screen.
        play001.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // サウンドの再生
                soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);

                // Passes the record title and the download address as the "title" and "url"
                // extras. play002 and play003 differ only in their string resource and in the file
                // number, 134 and 133.
                intent = new Intent(getApplication(),GamePlay01Activity.class);
                Resources res = getResources();
                intent.putExtra("title",res.getString(R.string.fuji_sota135_title));
                intent.putExtra("url","https://www.kifu-host.example/new001/shogikihu/fujiisota135.txt");
                // All three buttons share request code 1000, and onActivityResult does not tell
                // them apart.
                startActivityForResult(intent,1000);
            }
        });

        play002.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // サウンドの再生
                soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);

                intent = new Intent(getApplication(),GamePlay01Activity.class);
                Resources res = getResources();
                intent.putExtra("title",res.getString(R.string.fuji_sota134_title));
                intent.putExtra("url","https://www.kifu-host.example/new001/shogikihu/fujiisota134.txt");
                startActivityForResult(intent,1000);
            }
        });

        play003.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // サウンドの再生
                soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);

                intent = new Intent(getApplication(),GamePlay01Activity.class);
                Resources res = getResources();
                intent.putExtra("title",res.getString(R.string.fuji_sota133_title));
                intent.putExtra("url","https://www.kifu-host.example/new001/shogikihu/fujiisota133.txt");
                startActivityForResult(intent,1000);
            }
        });

    }

    /**
     * Only delegates to the superclass; nothing on this screen is refreshed on return.
     */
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
     * The image views are checked for null, while the three labels are assumed to be present in
     * the layout.
     */
    private void releaseImageView()
    {
        if (image00 != null)
        {
            image00.setImageDrawable(null);
        }
        if (return01 != null)
        {
            return01.setImageDrawable(null);
        }
        if (play001 != null)
        {
            play001.setImageDrawable(null);
        }
        if (play002 != null)
        {
            play002.setImageDrawable(null);
        }
        if (play003 != null)
        {
            play003.setImageDrawable(null);
        }
        playtext001.setText("");
        playtext002.setText("");
        playtext003.setText("");
    }
}
