/*
 * Shows the end-of-game ranking for two to four players on a portrait screen, with a banner ad and
 * a delayed interstitial ad. onCreate reads each player's money and happiness from the launching
 * Intent and scores each as money plus ten times happiness. It orders the players with fixed
 * comparison chains and writes one formatted row per rank into four TextViews. Three seconds later
 * a main-thread timer shows the interstitial if it has loaded and reveals the return button.
 * Pressing that button clears the views' images and texts, then closes the screen.
 */
package jp.elletor.lifegame01;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * All state lives in package-private fields filled once in onCreate; nothing is restored from
 * savedInstanceState, so a recreated activity recomputes everything from its Intent.
 */
public class Result01Activity extends AppCompatActivity {

    /**
     * Player count from the Intent; only 2, 3 and 4 select a ranking branch, and any other value
     * leaves the four rows as the layout defines them.
     */
    int playermax;
    /**
     * Per-player money and happiness extras, copied as received; an absent extra reads as 0.
     */
    int playermoney1;
    int playermoney2;
    int playermoney3;
    int playermoney4;

    int playerhappy1;
    int playerhappy2;
    int playerhappy3;
    int playerhappy4;
    /**
     * Score per player, money + happiness × 10; the 0 initialisers are always overwritten in
     * onCreate before the totals are read.
     */
    int total1 = 0;
    int total2 = 0;
    int total3 = 0;
    int total4 = 0;
    /**
     * Text of the rank rows 1 to 4, top row first; a row that has no player is set to the empty
     * string.
     */
    String st1,st2,st3,st4;

    /**
     * Held only so releaseImageView can drop their drawables; neither is otherwise changed here.
     */
    ImageView bakimage01;
    ImageView image00;
    TextView number01;
    TextView number02;
    TextView number03;
    TextView number04;
    /**
     * Return button; it becomes visible in the delayed runnable and finishes the activity when
     * pressed.
     */
    ImageButton return01;
    /**
     * The Intent that started this screen, kept after onCreate reads the extras from it.
     */
    Intent intent;

    //AD
    private AdView mAdView;
    /**
     * Full-screen ad requested in onCreate and shown at most once by the delayed runnable, only if
     * loading finished in time.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Runs every step in one pass: ads, reading the extras, ranking, the timer, then the button
     * listener. The ranking needs the TextViews, so the findViewById calls must come before the
     * switch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result01);
        // Locks the screen to portrait, so rotation does not recreate the activity and restart the
        // ad requests and the timer.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // AdMobの宣言　BannerとInterstitial
        mAdView = (AdView) findViewById(R.id.adView);
        // The banner loads on its own; nothing here waits for it or reacts to its result.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));
        // The load starts at once so it has the three-second delay to finish before the timer
        // checks isLoaded().
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        //AdListenerの作成…After AD loading Listener
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Once the shown ad is dismissed, a new request starts so that a fresh ad is
                // loaded in its place.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        intent = getIntent();
        // getIntExtra returns 0 for a missing key, so with no playermax extra none of the switch
        // cases match.
        playermax = intent.getIntExtra("playermax",0);
        playermoney1 = intent.getIntExtra("playermoney1",0);
        playermoney2 = intent.getIntExtra("playermoney2",0);
        playermoney3 = intent.getIntExtra("playermoney3",0);
        playermoney4 = intent.getIntExtra("playermoney4",0);
        playerhappy1 = intent.getIntExtra("playerhappy1",0);
        playerhappy2 = intent.getIntExtra("playerhappy2",0);
        playerhappy3 = intent.getIntExtra("playerhappy3",0);
        playerhappy4 = intent.getIntExtra("playerhappy4",0);
        // Example: money 500 and happiness 3 give 500 + 3 × 10 = 530, shown as "530万円".
        total1 = playermoney1 + (playerhappy1*10);
        total2 = playermoney2 + (playerhappy2*10);
        total3 = playermoney3 + (playerhappy3*10);
        total4 = playermoney4 + (playerhappy4*10);

        // These lookups must come before the switch and releaseImageView, both of which use the
        // views directly.
        bakimage01 = (ImageView) findViewById(R.id.bakimage01);
        image00 = (ImageView) findViewById(R.id.image00);
        return01 = (ImageButton) findViewById(R.id.return01);
        number01 = (TextView) findViewById(R.id.number01);
        number02 = (TextView) findViewById(R.id.number02);
        number03 = (TextView) findViewById(R.id.number03);
        number04 = (TextView) findViewById(R.id.number04);


        // Each case writes all four rows, so rows beyond the player count are blanked and do not
        // keep layout text.
        switch (playermax){
            case 2: //2人プレイ
                // The tests here are strict, so equal totals fall through to the else. Both rows
                // are then labelled 同率1位 with the player names.
                if (total1 > total2){
                    st1 = "1位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                } else if (total2 > total1){
                    st1 = "1位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                } else{
                    st1 = "同率1位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st2 = "同率1位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                }
                number01.setText(st1);
                number02.setText(st2);
                // The third and fourth rows are cleared in the two-player game; st3 is set too so
                // every row field holds a value.
                st3 = "";
                st4 = "";
                number03.setText("");
                number04.setText(st4);
                break;
            // Three players: the chain lists all six orderings, so one branch always applies and
            // st1 to st3 are always assigned.
            case 3: //3人プレイ
                // Ties use >=, so the first matching branch wins and tied players still get
                // distinct labels such as 1位 and 2位. Branches run in order of player number, so
                // tied players are listed lowest number first.
                if (total1 >= total2 && total2 >= total3){
                    st1 = "1位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                } else if(total1 >= total3 && total3 >= total2){
                    st1 = "1位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                } else if(total2 >= total1 && total1 >= total3){
                    st1 = "1位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                } else if(total2 >= total3 && total3 >= total1){
                    st1 = "1位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                } else if(total3 >= total1 && total1 >= total2){
                    st1 = "1位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                } else {
                    // Reached only when none of the five tests above holds, which leaves total3 >=
                    // total2 >= total1 as the only possible order.
                    st1 = "1位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                }
                // The three-player game has no fourth row, so it is blanked.
                st4 = "";
                number01.setText(st1);
                number02.setText(st2);
                number03.setText(st3);
                number04.setText(st4);
                break;
            // Four players: 24 branches, six for each possible leader, one per ordering of the
            // other three.
            case 4: //4人プレイ
                // Every ordering of the four totals appears once, so one branch always matches and
                // st1 to st4 are always assigned; no else branch is needed.
                if (total1 >= total2 && total2 >= total3 && total3 >= total4) {
                    st1 = "1位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                } else if(total1 >= total2 && total2 >= total4 && total4 >= total3){
                    st1 = "1位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                } else if(total1 >= total3 && total3 >= total2 && total2 >= total4){
                    st1 = "1位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                } else if(total1 >= total3 && total3 >= total4 && total4 >= total2){
                    st1 = "1位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                } else if(total1 >= total4 && total4 >= total2 && total2 >= total3){
                    st1 = "1位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                } else if(total1 >= total4 && total4 >= total3 && total3 >= total2){
                    st1 = "1位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                } else if(total2 >= total1 && total1 >= total3 && total3 >= total4){
                    st1 = "1位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                } else if(total2 >= total1 && total1 >= total4 && total4 >= total3){
                    st1 = "1位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                } else if(total2 >= total3 && total3 >= total1 && total1 >= total4){
                    st1 = "1位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                } else if(total2 >= total3 && total3 >= total4 && total4 >= total1){
                    st1 = "1位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                } else if(total2 >= total4 && total4 >= total1 && total1 >= total3){
                    st1 = "1位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                } else if(total2 >= total4 && total4 >= total3 && total3 >= total1){
                    st1 = "1位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                } else if(total3 >= total1 && total1 >= total2 && total2 >= total4){
                    st1 = "1位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                } else if(total3 >= total1 && total1 >= total4 && total4 >= total2){
                    st1 = "1位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                } else if(total3 >= total2 && total2 >= total1 && total1 >= total4){
                    st1 = "1位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                } else if(total3 >= total2 && total2 >= total4 && total4 >= total1){
                    st1 = "1位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                } else if(total3 >= total4 && total4 >= total1 && total1 >= total2){
                    st1 = "1位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                } else if(total3 >= total4 && total4 >= total2 && total2 >= total1){
                    st1 = "1位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                } else if(total4 >= total1 && total1 >= total3 && total3 >= total2){
                    st1 = "1位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                } else if(total4 >= total1 && total1 >= total2 && total2 >= total3){
                    st1 = "1位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                } else if(total4 >= total3 && total3 >= total1 && total1 >= total2){
                    st1 = "1位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                } else if(total4 >= total3 && total3 >= total2 && total2 >= total1){
                    st1 = "1位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                } else if(total4 >= total2 && total2 >= total1 && total1 >= total3){
                    st1 = "1位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                } else if(total4 >= total2 && total2 >= total3 && total3 >= total1){
                    st1 = "1位：" + this.getResources().getString(R.string.player4) + "　＝＞　" + total4 + "万円";
                    st2 = "2位：" + this.getResources().getString(R.string.player2) + "　＝＞　" + total2 + "万円";
                    st3 = "3位：" + this.getResources().getString(R.string.player3) + "　＝＞　" + total3 + "万円";
                    st4 = "4位：" + this.getResources().getString(R.string.player1) + "　＝＞　" + total1 + "万円";
                }
                // All four rows are written after the chain, so the rank order appears only in
                // these strings.
                number01.setText(st1);
                number02.setText(st2);
                number03.setText(st3);
                number04.setText(st4);
                break;
        } //end switch



        //タイマー起動
        Handler hr = new Handler(Looper.getMainLooper());
        // The runnable runs on the main looper, so it may update views directly; it fires after
        // the delay given below even if the ad never loaded.
        hr.postDelayed(new Runnable(){
                                          public void run(){
                                              // isLoaded() is false while the request is pending
                                              // or after it failed; in that case only a debug line
                                              // is logged and no ad is shown.
                                              if (mInterstitialAd.isLoaded()) {
                                                  mInterstitialAd.show();
                                              } else {
                                                  Log.d("TAG", "The interstitial wasn't loaded yet.");
                                              }
                                              // The return button appears whether or not the ad
                                              // was shown, so the screen can always be left.
                                              return01.setVisibility(View.VISIBLE);
                                          }
                                      },
                //ここで時間（ミリ秒）を入力
                3000);

        // The listener is set at once, but a press needs the button, which the delayed runnable
        // makes visible.
        return01.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The images and texts are cleared before finish(), so the views hold no drawables
                // while the activity is torn down.
                releaseImageView();
                finish();
            }
        });
    } //end OnCreate

    /**
     * Removes the drawables from the three image views, each only if non-null, then blanks all
     * four rank rows. Its only caller is the return button handler.
     */
    private void releaseImageView() {
        if (bakimage01 != null){
            bakimage01.setImageDrawable(null);
        }
        if (return01 != null){
            return01.setImageDrawable(null);
        }
        if (image00 != null){
            image00.setImageDrawable(null);
        }
        // The text views are used without null checks, since the ranking switch already relies on
        // them.
        number01.setText("");
        number02.setText("");
        number03.setText("");
        number04.setText("");
    }
}
