/*
 * Runs one play session of a dice board game: a tap starts a rolling die, a second tap stops it,
 * the board slides, and the thirteen squares are redrawn from the new position. The square landed
 * on either changes one stat or offers up to four choice buttons. The int array state brings money
 * and six stats in from the previous screen and also stores later career, marriage and housing
 * choices. The fields level and position select what StageData returns for the board, the event
 * and the step limit. A choice sets a new level through makeChara or directly, and nextlevel
 * restarts the board at position 0.
 */
package jp.elletor.lifegame01;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * プレイ画面
 *
 */
public class Game02Activity extends AppCompatActivity {

    /**
     * Sizes come from the "width" and "height" extras and default to 0 when the extras are absent.
     */
    int width=0,height=0;
    /**
     * Supplies every piece of per-level data used here: period names, board rows of square codes,
     * the event on a square, the step limit before a stop square, and stat tables.
     */
    StageData stageData=new StageData();
    Intent intent;
    /**
     * LoopEngine uses the Handler no-argument constructor, so it binds to the looper of the thread
     * that builds the activity, which is the main thread. Its update() calls can therefore touch
     * views directly.
     */
    private LoopEngine loopEngine = new LoopEngine();
    /**
     * level selects the board and period data in StageData, and position is the offset along that
     * board. nextlevel resets position to 0. imageId holds the drawable id of the last die face
     * drawn.
     */
    int level=1,imageId=0,position=0;
    /**
     * Buffer that several methods reuse. After updateScreen it holds one square code for each of
     * the 13 circles. After setEvent it holds the landed event as code, text prefix and amount.
     * The choice buttons read stage[0], so they rely on setEvent having written it last, and
     * nextlevel overwrites it.
     */
    String[] stage={"","",""};
    /**
     * True while the die is idle and the next tap starts rolling. False while it rolls and the
     * next tap stops it and moves the board.
     */
    boolean diceflag=true;
    /**
     * Layout of state by index: 0 money in units of 万円, 1 stamina, 2 art, 3 sports, 4 knowledge, 5
     * friendship, 6 love (event codes 1 to 7 and 11 to 17 map onto these). Index 7 is the career
     * level set by makeChara, 8 the marriage choice (1 to 3) and 10 the house choice (1 to 3).
     * onCreate overwrites indexes 0 to 6 from the intent.
     */
    int[] state={0,10,1,1,1,0,0,0,0,0,0};
    /**
     * Banner ad that receives a single load request in onCreate.
     */
    private AdView mAdView;
    /**
     * Full-screen ad that is shown, when already loaded, just before the result screen opens.
     */
    private InterstitialAd mInterstitialAd;
    // view
    ImageView image00,title01,message01,circle01,circle02,circle03,circle04,circle05,circle06,circle07,car01,
            circle08,circle09,circle10,circle11,circle12,circle13,dice01,state00;
    /**
     * Single control for the die: the first tap starts rolling and the second stops it. It is
     * hidden during a move and shown again by setEvent or nextlevel.
     */
    ImageButton dice02;
    /**
     * state01 to state07 show stats, but not in index order; updateStatus holds the mapping.
     */
    TextView text01,text02,texttitle01,state01,state02,state03,state04,state05,state06,state07;
    /**
     * Choice buttons for branch squares. setEvent sets their label and visibility, and nextlevel
     * hides all four together.
     */
    Button select01,select02,select03,select04;

    // サイコロ値
    int dice;

    // 移動アニメーション
    private TranslateAnimation ta;

    /**
     * Loads ads, reads level and stats from the intent, binds views, draws the first board and
     * status, and wires the die button and the four choice buttons. Views must be bound before
     * updateScreen and updateStatus run, because both write into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game02);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The banner receives one request here and is not reloaded elsewhere in this class.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // インタースティシャル広告の初期化～広告のリクエストメソッド
        mInterstitialAd = new InterstitialAd(this);

        // Defined in res/values/strings.xml
        mInterstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));

        // Create ad request.
        AdRequest adRequest3 = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        mInterstitialAd.loadAd(adRequest3);

        // Set an AdListener on the InterstitialAd.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // Load the next interstitial.
                AdRequest adRequest4 = new AdRequest.Builder().build();
                // Requests a fresh interstitial after each close, so a later isLoaded() check can
                // succeed for the next ending.
                mInterstitialAd.loadAd(adRequest4);
            }

        });

        // Set an AdListener on the InterstitialAd.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // Load the next interstitial.
                AdRequest adRequest2 = new AdRequest.Builder().build();
                // Loads a new ad on close, in the same way as the listener above.
                mInterstitialAd.loadAd(adRequest2);
            }

        });



        //前画面からの数字を受け取り
        intent = getIntent();
        // Each extra falls back to its default when missing: level 1, stamina 10, all other stats
        // 0. Indexes 7 to 10 are not read from the intent, so they keep 0 from the initializer on
        // every launch.
        level =intent.getIntExtra("level",1);
        state[0] =intent.getIntExtra("state0",0);
        state[1] =intent.getIntExtra("state1",10);
        state[2] =intent.getIntExtra("state2",0);
        state[3] =intent.getIntExtra("state3",0);
        state[4] =intent.getIntExtra("state4",0);
        state[5] =intent.getIntExtra("state5",0);
        state[6] =intent.getIntExtra("state6",0);
        // These values are only stored here.
        width = intent.getIntExtra("width",0);
        height = intent.getIntExtra("height",0);

        // findViewById returns null when an id is absent from the layout, which is why
        // releaseImageView checks each field.
        image00 = (ImageView)findViewById(R.id.image00);
        title01 = (ImageView)findViewById(R.id.title01);
        message01 = (ImageView)findViewById(R.id.message01);
        texttitle01 = (TextView)findViewById(R.id.texttitle01);
        circle01 = (ImageView)findViewById(R.id.circle01);
        circle02 = (ImageView)findViewById(R.id.circle02);
        circle03 = (ImageView)findViewById(R.id.circle03);
        circle04 = (ImageView)findViewById(R.id.circle04);
        circle05 = (ImageView)findViewById(R.id.circle05);
        circle06 = (ImageView)findViewById(R.id.circle06);
        circle07 = (ImageView)findViewById(R.id.circle07);
        circle08 = (ImageView)findViewById(R.id.circle08);
        circle09 = (ImageView)findViewById(R.id.circle09);
        circle10 = (ImageView)findViewById(R.id.circle10);
        circle11 = (ImageView)findViewById(R.id.circle11);
        circle12 = (ImageView)findViewById(R.id.circle12);
        circle13 = (ImageView)findViewById(R.id.circle13);
        car01 = (ImageView)findViewById(R.id.car01);
        text01 = (TextView)findViewById(R.id.text01);
        text02 = (TextView)findViewById(R.id.text02);
        dice01 = (ImageView)findViewById(R.id.dice01);
        dice02 = (ImageButton)findViewById(R.id.dice02);
        select01 = (Button)findViewById(R.id.select01);
        select02 = (Button)findViewById(R.id.select02);
        select03 = (Button)findViewById(R.id.select03);
        select04 = (Button)findViewById(R.id.select04);
        state00 = (ImageView)findViewById(R.id.state00);
        state01 = (TextView)findViewById(R.id.state01);
        state02 = (TextView)findViewById(R.id.state02);
        state03 = (TextView)findViewById(R.id.state03);
        state04 = (TextView)findViewById(R.id.state04);
        state05 = (TextView)findViewById(R.id.state05);
        state06 = (TextView)findViewById(R.id.state06);
        state07 = (TextView)findViewById(R.id.state07);

        // The title shows the period name for the starting level and changes again only in
        // nextlevel.
        texttitle01.setText(stageData.getPeriod(level));

        // updateScreen must run before any tap, because it fills stage and the circle images for
        // position 0.
        updateScreen();
        updateStatus();

        // PERIODSのキャラクターステータスの表示
        for(int i=1;i<26;i++){
            // Debug dump of the stat tables for levels 1 to 25. Each table has at least 14 values:
            // two groups of seven in the order money, stamina, art, sports, knowledge, friendship,
            // love, each logged with its sum. For example, a first group of 100,5,0,0,3,0,2 logs a
            // total of 110.
            int[] status = stageData.getStatePeriod(i);
            Log.d("Level("+i+")State",
                    "・・・"+ stageData.getPeriod(i)+"\n"+"金"+ status[0] + "/体" + status[1] + "/芸" + status[2]
                            + "/運" + status[3]+ "/知" + status[4] + "/友" + status[5] + "/愛" + status[6]  + "/計" +
                            (status[0] + status[1] + status[2] + status[3] + status[4]+ status[5] + status[6])+ "/"
                            +"\n"+"金" + status[7] + "/体" + status[8] + "/芸" + status[9] + "/運" + status[10]
                            + "/知" + status[11] + "/友" + status[12]+ "/愛" + status[13] + "/計" +
                            (status[7] + status[8] + status[9] + status[10] + status[11]+ status[12] + status[13]));
        }

        // サイコロイメージボタンがタップされた時の処理
        dice02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first branch handles a tap while idle: it either starts a roll or ends the
                // game. The else branch handles a tap during a roll.
                if (diceflag) {
                    // A roll is allowed only while stamina is above zero. At zero or below, the
                    // session ends with result 0.
                    if(state[1]>0){
                        diceflag = false;
                        // start() calls handleMessage at once, so the first face appears during
                        // this tap and changes about every 10 ms after that.
                        loopEngine.start();
                        // This image marks the rolling state; nextlevel and setEvent put back
                        // start14 for the idle state.
                        dice02.setImageResource(R.drawable.start11);
                        text01.setText("");

                    } else {
                        // 広告表示
                        if (mInterstitialAd.isLoaded()) {
                            // The ad is shown only if a load has finished; otherwise the tap goes
                            // straight to the result screen and only a log line is written.
                            mInterstitialAd.show();
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                        }

                        // ライフゲーム終了
                        intent = new Intent(getApplication(),Result02Activity.class);
                        // level, position and all eleven state values are passed on, so the result
                        // screen gets career, marriage and house choices as well as stats.
                        intent.putExtra("result",0);
                        intent.putExtra("level",level);
                        intent.putExtra("position",position);
                        intent.putExtra("state0",(state[0]));
                        intent.putExtra("state1", state[1]);
                        intent.putExtra("state2", state[2]);
                        intent.putExtra("state3", state[3]);
                        intent.putExtra("state4", state[4]);
                        intent.putExtra("state5", state[5]);
                        intent.putExtra("state6", state[6]);
                        intent.putExtra("state7", state[7]);
                        intent.putExtra("state8", state[8]);
                        intent.putExtra("state9", state[9]);
                        intent.putExtra("state10", state[10]);
                        // Request code 1000 brings control back to onActivityResult, which closes
                        // this screen.
                        startActivityForResult(intent,1000);

                    }

                } else {
                    // stop() only clears the flag. A tick that is already queued still arrives,
                    // sees the flag off and does nothing, so dice keeps the last face drawn.
                    loopEngine.stop();
                    diceflag = true;
                    // 止まるマスを越えないように出目を制限する
                    if (stageData.getStopFlag(level, position)<dice){
                        dice = stageData.getStopFlag(level, position);
                    }
                    // The slide length grows with the capped dice value, so the animation matches
                    // the squares actually moved.
                    startTranslate1(dice);
                    // サイコロを非表示にする
                    dice02.setVisibility(View.INVISIBLE);
                    // 車を進める
                    Handler handler1 = new Handler(Looper.getMainLooper());
                    // アニメーション終了後(2000ミリ秒後)に位置を進めてイベントを処理
                    handler1.postDelayed(new Runnable() {
                        // Runs on the main looper after the same 2000 ms as the slide, so the
                        // board is redrawn roughly when the animation ends.
                        @Override
                        public void run() {
                            // position changes only here, after the move. Because the slide does
                            // not keep its end state, redrawing the circles from the new offset is
                            // what makes the move stick.
                            position += dice;
                            // updateScreen overwrites stage with the board row, so setEvent must
                            // follow to load the event for the landed square.
                            updateScreen();
                            // Applies the square's effect and decides whether the die or the
                            // choice buttons come back.
                            setEvent();
                        }
                    }, 2000);
                }
            }
        });
        // 一つ目のボタン処理
        select01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stage[0] still holds the branch code that setEvent loaded, and each case selects
                // the next level for the first option.
                switch (stage[0]) {
                    case"31": {
                        // Code 31 with the first option goes to period 2; the second option goes
                        // to 3 and costs 100.
                        makeChara(2);
                        break;
                    }
                    case"32": {
                        // School branches 32 and 33 send the first option, 普通校, to level 4.
                        makeChara(4);
                        break;
                    }
                    case"33": {
                        makeChara(4);
                        break;
                    }
                    case"34": {
                        // Codes 34 to 37 send the first option to makeChara(8), which chooses
                        // level 8 or 9 by knowledge.
                        makeChara(8);
                        break;
                    }
                    case"35": {
                        makeChara(8);
                        break;
                    }
                    case"36": {
                        makeChara(8);
                        break;
                    }
                    case"37": {
                        makeChara(8);
                        break;
                    }
                    case"38": {
                        // Codes 38 and 39 make the first option salaryman, level 10, which
                        // makeChara also records in state[7].
                        makeChara(10);
                        break;
                    }
                    case"39": {
                        makeChara(10);
                        break;
                    }
                    case"40": {
                        // Codes 40 to 53 are marriage squares, and this option does not marry. The
                        // next level is the career level plus 30: a doctor with state[7] 13 goes
                        // to 43. With no career recorded, state[7] is 0 and the level becomes 30.
                        level = state[7] + 30;
                        break;
                    }
                    case"41": {
                        level = state[7] + 30;
                        break;
                    }
                    case"42": {
                        level = state[7] + 30;
                        break;
                    }
                    case"43": {
                        level = state[7] + 30;
                        break;
                    }
                    case"44": {
                        level = state[7] + 30;
                        break;
                    }
                    case"45": {
                        level = state[7] + 30;
                        break;
                    }
                    case"46": {
                        level = state[7] + 30;
                        break;
                    }
                    case"47": {
                        level = state[7] + 30;
                        break;
                    }
                    case"48": {
                        level = state[7] + 30;
                        break;
                    }
                    case"49": {
                        level = state[7] + 30;
                        break;
                    }
                    case"50": {
                        level = state[7] + 30;
                        break;
                    }
                    case"51": {
                        level = state[7] + 30;
                        break;
                    }
                    case"52": {
                        level = state[7] + 30;
                        break;
                    }
                    case"53": {
                        level = state[7] + 30;
                        break;
                    }
                    // House square 60: not buying also moves to career level plus 30.
                    case"60": {
                        level = state[7] + 30;
                        break;
                    }
                    case"70": {
                        // Retirement squares 70 to 83 all lead to level 60.
                        level = 60;
                        break;
                    }
                    case"71": {
                        level = 60;
                        break;
                    }
                    case"72": {
                        level = 60;
                        break;
                    }
                    case"73": {
                        level = 60;
                        break;
                    }
                    case"74": {
                        level = 60;
                        break;
                    }
                    case"75": {
                        level = 60;
                        break;
                    }
                    case"76": {
                        level = 60;
                        break;
                    }
                    case"77": {
                        level = 60;
                        break;
                    }
                    case"78": {
                        level = 60;
                        break;
                    }
                    case"79": {
                        level = 60;
                        break;
                    }
                    case"80": {
                        level = 60;
                        break;
                    }
                    case"81": {
                        level = 60;
                        break;
                    }
                    case"82": {
                        level = 60;
                        break;
                    }
                    case"83": {
                        level = 60;
                        break;
                    }
                }
                // nextlevel runs after every case, including a code not listed, so position is
                // reset to 0 and the buttons are hidden even if level did not change.
                nextlevel();
            }
        });
        // 二つ目のボタン処理
        select02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second option for each branch code; the cases that are missing match squares
                // where setEvent never shows this button.
                switch (stage[0]) {
                    case"31": {
                        makeChara(3);
                        // The private school costs 100 万. setEvent only shows this button when
                        // money is at least 100.
                        state[0] =state[0]-100;
                        // This change does not pass through setEvent, so the status labels are
                        // refreshed here.
                        updateStatus();
                        break;
                    }
                    case"32": {
                        makeChara(5);
                        break;
                    }
                    case"33": {
                        makeChara(5);
                        break;
                    }
                    case"34": {
                        // Codes 34 to 37 make the second option salaryman, level 10.
                        makeChara(10);
                        break;
                    }
                    case"35": {
                        makeChara(10);
                        break;
                    }
                    case"36": {
                        makeChara(10);
                        break;
                    }
                    case"37": {
                        makeChara(10);
                        break;
                    }
                    case"38": {
                        // Codes 38 and 39 make the second option doctor; makeChara picks level 12
                        // or 13 by knowledge.
                        makeChara(12);
                        break;
                    }
                    case"39": {
                        makeChara(12);
                        break;
                    }
                    case"40": {
                        // Marrying records the choice as 3 in state[8] and always moves to level
                        // 30, whatever career is recorded.
                        state[8] = 3;
                        level = 30;
                        break;
                    }
                    case"41": {
                        state[8] = 3;
                        level = 30;
                        break;
                    }
                    case"42": {
                        state[8] = 3;
                        level = 30;
                        break;
                    }
                    case"43": {
                        state[8] = 3;
                        level = 30;
                        break;
                    }
                    case"44": {
                        state[8] = 3;
                        level = 30;
                        break;
                    }
                    case"45": {
                        state[8] = 3;
                        level = 30;
                        break;
                    }
                    case"46": {
                        state[8] = 3;
                        level = 30;
                        break;
                    }
                    case"47": {
                        state[8] = 3;
                        level = 30;
                        break;
                    }
                    case"48": {
                        state[8] = 3;
                        level = 30;
                        break;
                    }
                    case"49": {
                        state[8] = 3;
                        level = 30;
                        break;
                    }
                    case"50": {
                        state[8] = 3;
                        level = 30;
                        break;
                    }
                    case"51": {
                        state[8] = 3;
                        level = 30;
                        break;
                    }
                    case"52": {
                        state[8] = 3;
                        level = 30;
                        break;
                    }
                    case"53": {
                        state[8] = 3;
                        level = 30;
                        break;
                    }
                    case"60": {
                        // Buying the new detached house records 3 in state[10] and deducts 4000 万,
                        // matching its label. The next level is still based on career, as when not
                        // buying.
                        state[10] = 3;
                        state[0] =state[0]-4000;
                        updateStatus();
                        level = state[7] + 30;
                        break;
                    }
                }
                // Resets the board for the level chosen above.
                nextlevel();
            }
        });
        // 三つ目のボタン処理
        select03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third option for each branch code; codes 31 and 60 to 83 are not handled
                // here.
                switch (stage[0]) {
                    case"32": {
                        makeChara(6);
                        break;
                    }
                    case"33": {
                        makeChara(6);
                        break;
                    }
                    case"34": {
                        // Codes 34 to 39 all make the third option a business owner; makeChara
                        // checks stats to pick level 15 or 16.
                        makeChara(15);
                        break;
                    }
                    case"35": {
                        makeChara(15);
                        break;
                    }
                    case"36": {
                        makeChara(15);
                        break;
                    }
                    case"37": {
                        makeChara(15);
                        break;
                    }
                    case"38": {
                        makeChara(15);
                        break;
                    }
                    case"39": {
                        makeChara(15);
                        break;
                    }
                    case"40": {
                        // The third marriage option records 2 in state[8] and moves to level 30.
                        state[8] = 2;
                        level = 30;
                        break;
                    }
                    case"41": {
                        state[8] = 2;
                        level = 30;
                        break;
                    }
                    case"42": {
                        state[8] = 2;
                        level = 30;
                        break;
                    }
                    case"43": {
                        state[8] = 2;
                        level = 30;
                        break;
                    }
                    case"44": {
                        state[8] = 2;
                        level = 30;
                        break;
                    }
                    case"45": {
                        state[8] = 2;
                        level = 30;
                        break;
                    }
                    case"46": {
                        state[8] = 2;
                        level = 30;
                        break;
                    }
                    case"47": {
                        state[8] = 2;
                        level = 30;
                        break;
                    }
                    case"48": {
                        state[8] = 2;
                        level = 30;
                        break;
                    }
                    case"49": {
                        state[8] = 2;
                        level = 30;
                        break;
                    }
                    case"50": {
                        state[8] = 2;
                        level = 30;
                        break;
                    }
                    case"51": {
                        state[8] = 2;
                        level = 30;
                        break;
                    }
                    case"52": {
                        state[8] = 2;
                        level = 30;
                        break;
                    }
                    case"53": {
                        state[8] = 2;
                        level = 30;
                        break;
                    }
                    case"60": {
                        // The new condominium records 2 in state[10] and deducts 3000 万.
                        state[10] = 2;
                        state[0] =state[0]-3000;
                        updateStatus();
                        level = state[7] + 30;
                        break;
                    }
                }
                // Resets the board for the level chosen above.
                nextlevel();
            }
        });
        // 四つ目のボタン処理
        select04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fourth option exists only for the codes listed below; setEvent shows it only
                // where its stat checks pass.
                switch (stage[0]) {
                    case"32": {
                        makeChara(7);
                        break;
                    }
                    case"33": {
                        makeChara(7);
                        break;
                    }
                    case"35": {
                        // Code 35 offers the art career (level 17 or 18), and code 36 offers the
                        // sports career (level 19 or 20).
                        makeChara(17);
                        break;
                    }
                    case"36": {
                        makeChara(19);
                        break;
                    }
                    case"38": {
                        // Codes 38 and 39 make the fourth option politician, level 14.
                        makeChara(14);
                        break;
                    }
                    case"39": {
                        makeChara(14);
                        break;
                    }
                    case"40": {
                        // The fourth marriage option records 1 in state[8] and moves to level 30.
                        state[8] = 1;
                        level = 30;
                        break;
                    }
                    case"41": {
                        state[8] = 1;
                        level = 30;
                        break;
                    }
                    case"42": {
                        state[8] = 1;
                        level = 30;
                        break;
                    }
                    case"43": {
                        state[8] = 1;
                        level = 30;
                        break;
                    }
                    case"44": {
                        state[8] = 1;
                        level = 30;
                        break;
                    }
                    case"45": {
                        state[8] = 1;
                        level = 30;
                        break;
                    }
                    case"46": {
                        state[8] = 1;
                        level = 30;
                        break;
                    }
                    case"47": {
                        state[8] = 1;
                        level = 30;
                        break;
                    }
                    case"48": {
                        state[8] = 1;
                        level = 30;
                        break;
                    }
                    case"49": {
                        state[8] = 1;
                        level = 30;
                        break;
                    }
                    case"50": {
                        state[8] = 1;
                        level = 30;
                        break;
                    }
                    case"51": {
                        state[8] = 1;
                        level = 30;
                        break;
                    }
                    case"52": {
                        state[8] = 1;
                        level = 30;
                        break;
                    }
                    case"53": {
                        state[8] = 1;
                        level = 30;
                        break;
                    }
                    case"60": {
                        // The used property records 1 in state[10] and deducts 1000 万.
                        state[10] = 1;
                        state[0] =state[0]-1000;
                        updateStatus();
                        level = state[7] + 30;
                        break;
                    }
                }
                // Resets the board for the level chosen above.
                nextlevel();
            }
        });
    }

    // 選択に応じて次の時期・職業を決める
    private void makeChara(int ch){
        // Turns a choice code into the next level and writes a message. Each pair 8/9, 12/13,
        // 15/16, 17/18 and 19/20 resolves to the higher number only when the stat checks pass.
        // Codes 10 to 20 also store the final level in state[7], which the marriage and house
        // squares read later.
        switch(ch){
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                level =ch;
                text01.setText(stageData.getPeriod(level)+"になりました。");
                break;
            case 8:
            case 9:
                // Knowledge of 30 or more gives level 9 instead of 8. For example, knowledge 29
                // gives 8.
                if(state[4]>=30){
                    level = 9;
                    text01.setText("難関校へ進学しました。");
                } else {
                    level = 8;
                    text01.setText("普通校へ進学しました。");
                }
                break;
            case 10:
                level = 10;
                text01.setText("サラリーマンになりました。");
                // Stores the career level, so the later branches compute 10 + 30 = 40 for this
                // career.
                state[7] = level;
                break;
            case 11:
                level = 11;
                text01.setText("上級サラリーマンになりました。");
                state[7] = level;
                break;
            case 12:
            case 13:
                // Knowledge of 60 or more gives level 13, otherwise 12. The doctor button itself
                // needs knowledge of 40, so the range 40 to 59 always lands on 12.
                if(state[4]>=60){
                    level = 13;
                    text01.setText("開業医になりました。");
                    state[7] = level;
                } else {
                    level = 12;
                    text01.setText("勤務医になりました。");
                    state[7] = level;
                }
                break;
            case 14:
                level = 14;
                text01.setText("政治家になりました。");
                state[7] = level;
                break;
            case 15:
            case 16:
                // All three checks must pass. For example, stamina 15, knowledge 25 and friendship
                // 9 fail on friendship and give level 15.
                if((state[1]>=15)&&(state[4]>=20)&&(state[5]>=10)){
                    level = 16;
                    text01.setText("一流経営者になりました。");
                    state[7] = level;
                } else {
                    level = 15;
                    text01.setText("三流経営者になりました。");
                    state[7] = level;
                }
                break;
            case 17:
            case 18:
                if((state[1]>=15)&&(state[4]>=20)&&(state[5]>=10)){
                    level = 18;
                    text01.setText("一流芸術家になりました。");
                    state[7] = level;
                } else {
                    level = 17;
                    text01.setText("三流芸術家になりました。");
                    state[7] = level;
                }
                break;
            case 19:
            case 20:
                // Sports needs stamina of 20 or more, sports of 30 or more and friendship of 5 or
                // more for level 20; otherwise the level is 19.
                if((state[1]>=20)&&(state[3]>=30)&&(state[5]>=5)){
                    level = 20;
                    text01.setText("一流スポーツ選手になりました。");
                    state[7] = level;
                } else {
                    level = 19;
                    text01.setText("三流スポーツ選手になりました。");
                    state[7] = level;
                }
                break;
            default:
                level =ch;
                text01.setText(stageData.getPeriod(level)+"になりました。");
                break;
        }
    }
    // next
    private void nextlevel(){
        // Starts the new level at position 0 with the title, board, hidden choices and the die in
        // its idle image. It must run after level is set. updateScreen inside it replaces stage,
        // so the branch code is gone afterwards.
        texttitle01.setText(stageData.getPeriod(level));
        position=0;
        updateScreen();
        select01.setVisibility(View.INVISIBLE);
        select02.setVisibility(View.INVISIBLE);
        select03.setVisibility(View.INVISIBLE);
        select04.setVisibility(View.INVISIBLE);
        dice02.setImageResource(R.drawable.start14);
        dice02.setVisibility(View.VISIBLE);
        // Logs the stat table for the new level in the same two groups of seven as the startup
        // dump, without sums.
        int[] status = stageData.getStatePeriod(level);
        Log.d("Level("+level+")State",
                "\n"+"金"+ status[0] + "/体" + status[1] + "/芸" + status[2]
                        + "/運" + status[3]+ "/知" + status[4] + "/友" + status[5] + "/愛" + status[6]  + "/"
                        +"\n"+"金" + status[7] + "/体" + status[8] + "/芸" + status[9] + "/運" + status[10]
                        + "/知" + status[11] + "/友" + status[12]+ "/愛" + status[13]);

    }

    // 画面の更新
    private void updateScreen() {
        // getState returns the square codes visible from position, and indexes 0 to 12 are read,
        // so it must hold at least 13. Each code picks a drawable named "circle0" plus the code:
        // code "5" gives "circle05". getIdentifier returns 0 when no drawable has that name.
        stage = stageData.getState(level,position);
        circle01.setImageResource(getResources().getIdentifier("circle0"+stage[0], "drawable", getPackageName()));
        circle02.setImageResource(getResources().getIdentifier("circle0"+stage[1], "drawable", getPackageName()));
        circle03.setImageResource(getResources().getIdentifier("circle0"+stage[2], "drawable", getPackageName()));
        circle04.setImageResource(getResources().getIdentifier("circle0"+stage[3], "drawable", getPackageName()));
        circle05.setImageResource(getResources().getIdentifier("circle0"+stage[4], "drawable", getPackageName()));
        circle06.setImageResource(getResources().getIdentifier("circle0"+stage[5], "drawable", getPackageName()));
        circle07.setImageResource(getResources().getIdentifier("circle0"+stage[6], "drawable", getPackageName()));
        circle08.setImageResource(getResources().getIdentifier("circle0"+stage[7], "drawable", getPackageName()));
        circle09.setImageResource(getResources().getIdentifier("circle0"+stage[8], "drawable", getPackageName()));
        circle10.setImageResource(getResources().getIdentifier("circle0"+stage[9], "drawable", getPackageName()));
        circle11.setImageResource(getResources().getIdentifier("circle0"+stage[10], "drawable", getPackageName()));
        circle12.setImageResource(getResources().getIdentifier("circle0"+stage[11], "drawable", getPackageName()));
        circle13.setImageResource(getResources().getIdentifier("circle0"+stage[12], "drawable", getPackageName()));
    }
    // イベント
    private void setEvent() {
        // getLocation gives the landed event as code, text prefix and amount. Index 2 is parsed as
        // an int for codes below 20.
        stage = stageData.getLocation(level, position);
        switch (stage[0]) {
            case "1":
                // Each message joins the prefix text from stage[1] with the amount. Money amounts
                // are in 万円, the same unit as state[0].
                text01.setText(stage[1]+stage[2]+"万円を手に入れた。");
                break;
            case "2":
                text01.setText(stage[1]+"体力が"+stage[2]+"アップした。");
                break;
            case "3":
                text01.setText(stage[1]+"芸術が"+stage[2]+"アップした。");
                break;
            case "4":
                text01.setText(stage[1]+"運動が"+stage[2]+"アップした。");
                break;
            case "5":
                text01.setText(stage[1]+"知識が"+stage[2]+"アップした。");
                break;
            case "6":
                text01.setText(stage[1]+"友情が"+stage[2]+"アップした。");
                break;
            case "7":
                text01.setText(stage[1]+"愛情が"+stage[2]+"アップした。");
                break;
            case "11":
                text01.setText(stage[1]+stage[2]+"万円を支払った。");
                break;
            case "12":
                text01.setText(stage[1]+"体力が"+stage[2]+"ダウンした。");
                break;
            case "13":
                text01.setText(stage[1]+"芸術が"+stage[2]+"ダウンした。");
                break;
            case "14":
                text01.setText(stage[1]+"運動が"+stage[2]+"ダウンした。");
                break;
            case "15":
                text01.setText(stage[1]+"知識が"+stage[2]+"ダウンした。");
                break;
            case "16":
                text01.setText(stage[1]+"友情が"+stage[2]+"ダウンした。");
                break;
            case "17":
                text01.setText(stage[1]+"愛情が"+stage[2]+"ダウンした。");
                break;
            default:
                // Codes without their own message, which are the branch, retirement and ending
                // squares, show only the text from stage[1].
                text01.setText(stage[1]);
                break;
        }
        // Integer.parseInt throws NumberFormatException on any non-integer text, so every event
        // code from StageData must be a decimal number.
        if(Integer.parseInt(stage[0])<10){
            // Codes below 10 add the amount to state[code - 1]. For example, code 5 with amount
            // "3" raises knowledge, state[4], by 3.
            state[Integer.parseInt(stage[0])-1]=state[Integer.parseInt(stage[0])-1]+Integer.parseInt(stage[2]);
            // The die returns only for stat squares. After a branch square it stays hidden until a
            // choice calls nextlevel.
            dice02.setImageResource(R.drawable.start14);
            dice02.setVisibility(View.VISIBLE);
        } else if(Integer.parseInt(stage[0])<20){
            // Codes 11 to 19 subtract from state[code - 11]. For example, code 12 with amount "2"
            // lowers stamina by 2, and stamina at zero or below ends the game on the next tap.
            state[Integer.parseInt(stage[0])-11]=state[Integer.parseInt(stage[0])-11]-Integer.parseInt(stage[2]);
            dice02.setImageResource(R.drawable.start14);
            dice02.setVisibility(View.VISIBLE);
        } else {
            switch (stage[0]) {
                case"31": {
                    // The public school is always offered; the private one needs at least 100 万,
                    // which select02 then deducts.
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("公立学校");
                    if(state[0]>=100){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("私立(100万)");
                    }
                    break;
                }
                case"32": {
                    // The three special schools each need a stat: art 5, sports 5 or knowledge 11.
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("普通校");
                    if(state[2]>=5){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("芸術学校");
                    }
                    if(state[3]>=5){
                        select03.setVisibility(View.VISIBLE);
                        select03.setText("スポーツ校");
                    }
                    if(state[4]>=11){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("進学校");
                    }
                    break;
                }
                case"33": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("普通校");
                    if(state[2]>=5){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("芸術学校");
                    }
                    if(state[3]>=5){
                        select03.setVisibility(View.VISIBLE);
                        select03.setText("スポーツ校");
                    }
                    if(state[4]>=11){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("進学校");
                    }
                    break;
                }
                case"34": {
                    // University needs knowledge of 9 here and on code 37, and 10 on codes 35 and
                    // 36.
                    if(state[4]>=9){
                        select01.setVisibility(View.VISIBLE);
                        select01.setText("大学進学");
                    }
                    select02.setVisibility(View.VISIBLE);
                    select02.setText("サラリーマン");
                    select03.setVisibility(View.VISIBLE);
                    select03.setText("経営者");
                    break;
                }
                case"35": {
                    if(state[4]>=10){
                        select01.setVisibility(View.VISIBLE);
                        select01.setText("大学進学");
                    }
                    select02.setVisibility(View.VISIBLE);
                    select02.setText("サラリーマン");
                    select03.setVisibility(View.VISIBLE);
                    select03.setText("経営者");
                    // Code 35 adds the art career at art 10; code 36 adds sports at sports 10.
                    if(state[2]>=10){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("芸術家");
                    }
                    break;
                }
                case"36": {
                    if(state[4]>=10){
                        select01.setVisibility(View.VISIBLE);
                        select01.setText("大学進学");
                    }
                    select02.setVisibility(View.VISIBLE);
                    select02.setText("サラリーマン");
                    select03.setVisibility(View.VISIBLE);
                    select03.setText("経営者");
                    // This fourth button leads to makeChara(19).
                    if(state[3]>=10){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("スポーツ選手");
                    }
                    break;
                }
                case"37": {
                    if(state[4]>=9){
                        select01.setVisibility(View.VISIBLE);
                        select01.setText("大学進学");
                    }
                    select02.setVisibility(View.VISIBLE);
                    select02.setText("サラリーマン");
                    select03.setVisibility(View.VISIBLE);
                    select03.setText("経営者");
                    break;
                }
                case"38": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("サラリーマン");
                    // The doctor option needs knowledge of 40. The politician option needs
                    // knowledge of 20 and friendship of 10.
                    if(state[4]>=40){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("医者");
                    }
                    select03.setVisibility(View.VISIBLE);
                    select03.setText("経営者");
                    if(state[4]>=20 && state[5]>=10){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("政治家");
                    }
                    break;
                }
                case"39": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("サラリーマン");
                    if(state[4]>=40){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("医者");
                    }
                    select03.setVisibility(View.VISIBLE);
                    select03.setText("経営者");
                    if(state[4]>=20 && state[5]>=10){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("政治家");
                    }
                    break;
                }
                case"40": {
                    // Codes 40 to 53 all offer the same marriage choices; not marrying is always
                    // available.
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("結婚しない");
                    // The first partner option needs love of 10 and a career level of 13, 14, 16,
                    // 18 or 20. These are the levels makeChara gives for 開業医, 政治家 and the three 一流
                    // results.
                    if(state[6]>=10 && (state[7]==13 || state[7]==14 || state[7]==16 || state[7]==18 || state[7]==20)){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("高嶺の花と結婚");
                    }
                    // The classmate option needs love of 10 and friendship of 5.
                    if(state[6]>=10 && state[5]>=5) {
                        select03.setVisibility(View.VISIBLE);
                        select03.setText("同級生と結婚");
                    }
                    // The childhood friend option needs only love of 5, so it appears whenever
                    // either of the other partner options does.
                    if(state[6]>=5){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("幼馴染と結婚");
                    }
                    break;
                }
                case"41": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("結婚しない");
                    if(state[6]>=10 && (state[7]==13 || state[7]==14 || state[7]==16 || state[7]==18 || state[7]==20)){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("高嶺の花と結婚");
                    }
                    if(state[6]>=10 && state[5]>=5) {
                        select03.setVisibility(View.VISIBLE);
                        select03.setText("同級生と結婚");
                    }
                    if(state[6]>=5){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("幼馴染と結婚");
                    }
                    break;
                }
                case"42": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("結婚しない");
                    if(state[6]>=10 && (state[7]==13 || state[7]==14 || state[7]==16 || state[7]==18 || state[7]==20)){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("高嶺の花と結婚");
                    }
                    if(state[6]>=10 && state[5]>=5) {
                        select03.setVisibility(View.VISIBLE);
                        select03.setText("同級生と結婚");
                    }
                    if(state[6]>=5){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("幼馴染と結婚");
                    }
                    break;
                }
                case"43": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("結婚しない");
                    if(state[6]>=10 && (state[7]==13 || state[7]==14 || state[7]==16 || state[7]==18 || state[7]==20)){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("高嶺の花と結婚");
                    }
                    if(state[6]>=10 && state[5]>=5) {
                        select03.setVisibility(View.VISIBLE);
                        select03.setText("同級生と結婚");
                    }
                    if(state[6]>=5){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("幼馴染と結婚");
                    }
                    break;
                }
                case"44": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("結婚しない");
                    if(state[6]>=10 && (state[7]==13 || state[7]==14 || state[7]==16 || state[7]==18 || state[7]==20)){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("高嶺の花と結婚");
                    }
                    if(state[6]>=10 && state[5]>=5) {
                        select03.setVisibility(View.VISIBLE);
                        select03.setText("同級生と結婚");
                    }
                    if(state[6]>=5){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("幼馴染と結婚");
                    }
                    break;
                }
                case"45": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("結婚しない");
                    if(state[6]>=10 && (state[7]==13 || state[7]==14 || state[7]==16 || state[7]==18 || state[7]==20)){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("高嶺の花と結婚");
                    }
                    if(state[6]>=10 && state[5]>=5) {
                        select03.setVisibility(View.VISIBLE);
                        select03.setText("同級生と結婚");
                    }
                    if(state[6]>=5){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("幼馴染と結婚");
                    }
                    break;
                }
                case"46": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("結婚しない");
                    if(state[6]>=10 && (state[7]==13 || state[7]==14 || state[7]==16 || state[7]==18 || state[7]==20)){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("高嶺の花と結婚");
                    }
                    if(state[6]>=10 && state[5]>=5) {
                        select03.setVisibility(View.VISIBLE);
                        select03.setText("同級生と結婚");
                    }
                    if(state[6]>=5){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("幼馴染と結婚");
                    }
                    break;
                }
                case"47": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("結婚しない");
                    if(state[6]>=10 && (state[7]==13 || state[7]==14 || state[7]==16 || state[7]==18 || state[7]==20)){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("高嶺の花と結婚");
                    }
                    if(state[6]>=10 && state[5]>=5) {
                        select03.setVisibility(View.VISIBLE);
                        select03.setText("同級生と結婚");
                    }
                    if(state[6]>=5){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("幼馴染と結婚");
                    }
                    break;
                }
                case"48": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("結婚しない");
                    if(state[6]>=10 && (state[7]==13 || state[7]==14 || state[7]==16 || state[7]==18 || state[7]==20)){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("高嶺の花と結婚");
                    }
                    if(state[6]>=10 && state[5]>=5) {
                        select03.setVisibility(View.VISIBLE);
                        select03.setText("同級生と結婚");
                    }
                    if(state[6]>=5){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("幼馴染と結婚");
                    }
                    break;
                }
                case"49": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("結婚しない");
                    if(state[6]>=10 && (state[7]==13 || state[7]==14 || state[7]==16 || state[7]==18 || state[7]==20)){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("高嶺の花と結婚");
                    }
                    if(state[6]>=10 && state[5]>=5) {
                        select03.setVisibility(View.VISIBLE);
                        select03.setText("同級生と結婚");
                    }
                    if(state[6]>=5){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("幼馴染と結婚");
                    }
                    break;
                }
                case"50": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("結婚しない");
                    if(state[6]>=10 && (state[7]==13 || state[7]==14 || state[7]==16 || state[7]==18 || state[7]==20)){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("高嶺の花と結婚");
                    }
                    if(state[6]>=10 && state[5]>=5) {
                        select03.setVisibility(View.VISIBLE);
                        select03.setText("同級生と結婚");
                    }
                    if(state[6]>=5){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("幼馴染と結婚");
                    }
                    break;
                }
                case"51": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("結婚しない");
                    if(state[6]>=10 && (state[7]==13 || state[7]==14 || state[7]==16 || state[7]==18 || state[7]==20)){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("高嶺の花と結婚");
                    }
                    if(state[6]>=10 && state[5]>=5) {
                        select03.setVisibility(View.VISIBLE);
                        select03.setText("同級生と結婚");
                    }
                    if(state[6]>=5){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("幼馴染と結婚");
                    }
                    break;
                }
                case"52": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("結婚しない");
                    if(state[6]>=10 && (state[7]==13 || state[7]==14 || state[7]==16 || state[7]==18 || state[7]==20)){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("高嶺の花と結婚");
                    }
                    if(state[6]>=10 && state[5]>=5) {
                        select03.setVisibility(View.VISIBLE);
                        select03.setText("同級生と結婚");
                    }
                    if(state[6]>=5){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("幼馴染と結婚");
                    }
                    break;
                }
                case"53": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("結婚しない");
                    if(state[6]>=10 && (state[7]==13 || state[7]==14 || state[7]==16 || state[7]==18 || state[7]==20)){
                        select02.setVisibility(View.VISIBLE);
                        select02.setText("高嶺の花と結婚");
                    }
                    if(state[6]>=10 && state[5]>=5) {
                        select03.setVisibility(View.VISIBLE);
                        select03.setText("同級生と結婚");
                    }
                    if(state[6]>=5){
                        select04.setVisibility(View.VISIBLE);
                        select04.setText("幼馴染と結婚");
                    }
                    break;
                }
                case"60": {
                    // All four house options are shown, and the prices in the labels match what
                    // the handlers deduct from state[0].
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("家を買わない");
                    select02.setVisibility(View.VISIBLE);
                    select02.setText("新築一軒家(4千万)を買う");
                    select03.setVisibility(View.VISIBLE);
                    select03.setText("新築マンション(3千万)を買う");
                    select04.setVisibility(View.VISIBLE);
                    select04.setText("中古物件(1千万)を買う");
                    break;
                }
                case"70": {
                    select01.setVisibility(View.VISIBLE);
                    // Every retirement square offers the single option that leads to level 60.
                    select01.setText("余生を過ごす");
                    break;
                }
                case"71": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("余生を過ごす");
                    break;
                }
                case"72": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("余生を過ごす");
                    break;
                }
                case"73": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("余生を過ごす");
                    break;
                }
                case"74": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("余生を過ごす");
                    break;
                }
                case"75": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("余生を過ごす");
                    break;
                }
                case"76": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("余生を過ごす");
                    break;
                }
                case"77": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("余生を過ごす");
                    break;
                }
                case"78": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("余生を過ごす");
                    break;
                }
                case"79": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("余生を過ごす");
                    break;
                }
                case"80": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("余生を過ごす");
                    break;
                }
                case"81": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("余生を過ごす");
                    break;
                }
                case"82": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("余生を過ごす");
                    break;
                }
                case"83": {
                    select01.setVisibility(View.VISIBLE);
                    select01.setText("余生を過ごす");
                    break;
                }
                case"90": {
                    // アクティビティを遷移させる
                    // 広告表示
                    if (mInterstitialAd.isLoaded()) {
                        // The second ending is reached by landing on code 90, and it follows the
                        // same ad-then-result order as the stamina ending.
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }

                    intent = new Intent(getApplication(),Result02Activity.class);
                    // Result 1 marks the code 90 ending, and the extras match the stamina ending
                    // except for this value.
                    intent.putExtra("result",1);
                    intent.putExtra("level",level);
                    intent.putExtra("position",position);
                    intent.putExtra("state0",state[0]);
                    intent.putExtra("state1", state[1]);
                    intent.putExtra("state2", state[2]);
                    intent.putExtra("state3", state[3]);
                    intent.putExtra("state4", state[4]);
                    intent.putExtra("state5", state[5]);
                    intent.putExtra("state6", state[6]);
                    intent.putExtra("state7", state[7]);
                    intent.putExtra("state8", state[8]);
                    intent.putExtra("state9", state[9]);
                    intent.putExtra("state10", state[10]);
                    // The result screen returns to onActivityResult, which closes this activity.
                    startActivityForResult(intent,1000);

                    break;
                }
            }
        }
        // Logs the seven stats after the event so that each change can be traced.
        Log.d("state",state[0]+"・"+state[1]+"・"+state[2]+"・"+state[3]
                +"・"+state[4]+"・"+state[5]+"・"+state[6]);
        // Runs after every event, so stat changes from codes 1 to 19 appear right away.
        updateStatus();
    }

    // ステータスの更新
    private void updateStatus(){
        // Money is shown in 万. The labels follow the view order: state05 shows friendship, state06
        // shows love and state07 shows knowledge.
        state01.setText(String.valueOf(state[0])+"万");
        state02.setText(String.valueOf(state[1]));
        state03.setText(String.valueOf(state[2]));
        state04.setText(String.valueOf(state[3]));
        state05.setText(String.valueOf(state[5]));
        state06.setText(String.valueOf(state[6]));
        state07.setText(String.valueOf(state[4]));
    }

    // 移動アニメーション
    private void startTranslate1(float pos) {
        // Slides left by pos × 0.98 / 7 of the parent width. A move of 3 shifts by 0.42 of the
        // width, and a move of 6 by 0.84. Y does not change.
        ta = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                pos*-0.98f/7.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );
        // The 2000 ms duration matches the delay of the Runnable that advances position.
        ta.setDuration(2000);                  //アニメーション時間の設定
        ta.setRepeatCount(0);                  //繰り返し回数の設定
        // The views jump back when the animation ends; the redraw by updateScreen from the new
        // position then shows the advance.
        ta.setFillAfter(false);                //アニメーション後のビューの移動状態を指定
        // car01 is not in this list, so it stays put while the background and the circles move
        // under it.
        image00.startAnimation(ta);             //アニメーションを行うImageViewを指定して動作
        circle01.startAnimation(ta);         //アニメーションを行うImageViewを指定して動作
        circle02.startAnimation(ta);         //アニメーションを行うImageViewを指定して動作
        circle03.startAnimation(ta);         //アニメーションを行うImageViewを指定して動作
        circle04.startAnimation(ta);         //アニメーションを行うImageViewを指定して動作
        circle05.startAnimation(ta);         //アニメーションを行うImageViewを指定して動作
        circle06.startAnimation(ta);         //アニメーションを行うImageViewを指定して動作
        circle07.startAnimation(ta);         //アニメーションを行うImageViewを指定して動作
        circle08.startAnimation(ta);         //アニメーションを行うImageViewを指定して動作
        circle09.startAnimation(ta);         //アニメーションを行うImageViewを指定して動作
        circle10.startAnimation(ta);         //アニメーションを行うImageViewを指定して動作
        circle11.startAnimation(ta);         //アニメーションを行うImageViewを指定して動作
        circle12.startAnimation(ta);         //アニメーションを行うImageViewを指定して動作
        circle13.startAnimation(ta);         //アニメーションを行うImageViewを指定して動作
    }



    /**
     * サイコロを更新する．
     */
    public void update() {
        // サイコロを振る
        dice = new Random().nextInt(6) + 1;
        // ダイスイメージ番号を取得
        imageId = getResources().getIdentifier("dice0" + dice, "drawable", getPackageName());
        // サイコロを表示
        dice01.setImageResource(imageId);
    }

    /**
     * リザルト画面から戻ってきた時の処理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the result screen, whatever its request or result code, closes this
        // screen.
        super.onActivityResult(requestCode, resultCode, data);
        // finish() does not stop the rest of this method, so the images are still cleared
        // afterwards.
        finish();
        releaseImageView();
    }

    /**
     * Clears drawables on the image views and backgrounds on the buttons. The null checks cover
     * views that findViewById did not find.
     */
    private void releaseImageView() {
        if (image00 != null) {
            image00.setImageDrawable(null);
        }
        if (title01 != null) {
            title01.setImageDrawable(null);
        }
        if (message01 != null) {
            message01.setImageDrawable(null);
        }
        if (circle01 != null) {
            circle01.setImageDrawable(null);
        }
        if (circle02 != null) {
            circle02.setImageDrawable(null);
        }
        if (circle03 != null) {
            circle03.setImageDrawable(null);
        }
        if (circle04 != null) {
            circle04.setImageDrawable(null);
        }
        if (circle05 != null) {
            circle05.setImageDrawable(null);
        }
        if (circle06 != null) {
            circle06.setImageDrawable(null);
        }
        if (circle07 != null) {
            circle07.setImageDrawable(null);
        }
        if (car01 != null) {
            car01.setImageDrawable(null);
        }
        if (circle08 != null) {
            circle08.setImageDrawable(null);
        }
        if (circle09 != null) {
            circle09.setImageDrawable(null);
        }
        if (circle10 != null) {
            circle10.setImageDrawable(null);
        }
        if (circle11 != null) {
            circle11.setImageDrawable(null);
        }
        if (circle12 != null) {
            circle12.setImageDrawable(null);
        }
        if (circle13 != null) {
            circle13.setImageDrawable(null);
        }
        if (dice01 != null) {
            dice01.setImageDrawable(null);
        }
        if (state00 != null) {
            state00.setImageDrawable(null);
        }
        if (dice02 != null) {
            dice02.setImageDrawable(null);
        }
        // The buttons lose their backgrounds rather than image drawables.
        if (select01 != null) {
            select01.setBackground(null);
        }
        if (select02 != null) {
            select02.setBackground(null);
        }
        if (select03 != null) {
            select03.setBackground(null);
        }
        if (select04 != null) {
            select04.setBackground(null);
        }
    }

    // ダイスハンドラー
    class LoopEngine extends Handler {

        // ループフラグ
        private boolean isUpdate;

        /**
         * ループ処理を開始する
         */
        public void start() {
            // Calls handleMessage directly instead of posting, so the first face is drawn during
            // the tap that starts the roll.
            isUpdate = true;
            handleMessage(new Message());
        }

        /**
         * ループを止める
         */
        public void stop() {
            // Pending ticks are not removed here; the next one sees the flag off and stops the
            // loop.
            isUpdate = false;
        }

        /**
         * ループ処理を行う
         */
        @Override
        public void handleMessage(Message msg) {
            // Removes any queued what-0 tick first, so calling start() again during a roll does
            // not create a second chain of ticks.
            removeMessages(0);
            if (isUpdate) {
                update();
                // Each tick calls update(), which rolls a new value from 1 to 6 and shows the
                // matching face, such as "dice04" for a 4. The next tick is queued 10 ms later.
                sendMessageDelayed(obtainMessage(0), 10);
            }
        }
    }
}
