/*
 * Shows the title screen with a banner ad and a start button. Tapping the button plays a short
 * effect from a two-stream SoundPool, opens the game-list screen and clears the title images. When
 * that screen returns, onActivityResult puts the same three images back, so the drawables stay
 * dropped only while the list screen is in front. The sound pool built in onCreate lives until
 * onDestroy releases it.
 */
package jp.elletor.shogikihu;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {
    ImageButton start01;
    ImageView title01;
    ImageView image00;
    Intent intent;
    private AdView mAdView;

    /**
     * Null until onCreate builds it and released in onDestroy, so play is only valid between those
     * two calls.
     */
    private SoundPool soundPool = null;
    /**
     * Sample id returned by load and passed to play on each start tap.
     */
    private int sound1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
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
        title01=findViewById(R.id.title01);
        start01=findViewById(R.id.start01);

        /*
         * start01ボタンを押したとき、効果音を鳴らして次の画面を呼び出す
         */
        start01.setOnClickListener(new View.OnClickListener() {
            // Plays the effect at full volume on both channels with priority 0, no loop and normal
            // rate, then opens the list screen.
            public void onClick(View v) {
                // サウンドの再生
                soundPool.play(sound1, 1.0f, 1.0f, 0, 0, 1.0f);

                intent = new Intent(getApplication(),Player002Activity.class);
                startActivityForResult(intent,1000);

                // The drawables are cleared after the new screen has been started, and
                // onActivityResult restores them.
                releaseImageView();
             }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result restores the three images that releaseImageView cleared before the list
        // screen opened, whatever its request or result code.
        image00.setImageResource(R.drawable.titleimage);
        title01.setImageResource(R.drawable.title);
        start01.setImageResource(R.drawable.start2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sound pool made in onCreate is released with the screen.
        soundPool.release();
    }

    /**
     * Each view is checked for null, so this also runs if a view was not found in the layout.
     */
    private void releaseImageView()
    {
        if (image00 != null)
        {
            image00.setImageDrawable(null);
        }
        if (title01 != null)
        {
            title01.setImageDrawable(null);
        }
        if (start01 != null)
        {
            start01.setImageDrawable(null);
        }
    }

}
