/*
 * Runs one game on a 91-square board for up to four players and ends by launching
 * Result01Activity. The dice button toggles a Handler loop that draws a new die value every 10 ms;
 * the second press stops it and the last value drawn moves the current player. After the move the
 * landing square's text and integer amount are applied to that player's money or happy counter. In
 * stage 0 these come from string-array resources; in other stages they come from row 0 of a story
 * table read through DBHelper. Positions, counters, the turn number, diceValue and the shared
 * imageId field are instance state that the click listener, event, planechangesquare and update
 * all read and write on the main thread.
 */
package jp.elletor.lifegame01;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import java.util.ArrayList;
import java.util.Random;

/**
 * LoopEngine is a Handler created in a field initializer, so it binds to the looper of the thread
 * that builds the activity. Its ticks, the click listener and every board update therefore run on
 * the main thread, one after another.
 */
public class Game01Activity extends AppCompatActivity {

	//広告
	private AdView mAdView;
	/**
	 * A loaded interstitial can be shown once, so the AdListener set in onCreate requests a new
	 * one each time an ad is closed.
	 */
	private InterstitialAd mInterstitialAd;

    //ダイス用
    private LoopEngine loopEngine = new LoopEngine();
	//DB用
	private DBHelper helper;
	/**
	 * DBversion is parsed with Integer.parseInt from a string resource and passed to DBHelper with
	 * the asset and insert resource names. A non-numeric resource would make onCreate throw.
	 */
	private int DBversion;
	String DBasset;
	String DBinsert;

	/**
	 * typedArray is obtained fresh on each stage-0 event and recycled as soon as resourceId has
	 * been read from it.
	 */
	TypedArray typedArray;
	/**
	 * length is set to the entry count of ARRAY_MULTI on every stage-0 event.
	 */
	int length;  //resource配列要素数確認用

	/**
	 * In story mode, row 0 holds the square data. For square s, the event text is at index s-1 and
	 * the signed amount is at index s+88. For example, square 10 reads its text from index 9 and
	 * its amount from index 98.
	 */
	ArrayList<String[]> list = new ArrayList<>();  //DBのデータ一時格納用


	/**
	 * A stage of 0 selects the resource arrays and the squaretype images. Any other value takes
	 * the DB branches in event and planechangesquare. onCreate loads list only when the stage is
	 * 1.
	 */
	int stage;
	/**
	 * resourceId is the id of the per-square string array, read from entry i of ARRAY_MULTI where
	 * i is the landing square.
	 */
	int resourceId; //リソースの呼び出しのインデックス番号

	/**
	 * imageId is written by planechangesquare and update just before each setImageResource call.
	 * Each method writes and uses it before returning.
	 */
	int imageId; //画像IDの一時保存用

	/**
	 * turn holds the 1-based number of the player who rolls next. After each stop it advances and
	 * wraps from playermax back to 1.
	 */
	int turn;  //キャラクターの順番

	/**
	 * onCreate overwrites playermax with the "playermax" extra. It becomes 0 when the extra is
	 * absent.
	 */
	int playermax = 1; //プレーヤーの数　1,2,3,4人
	/**
	 * Player positions run from 1 to lastnumber. The stop handler shortens the roll so that a
	 * position never passes lastnumber.
	 */
	int player1 = 1;   //プレーヤーのマスが何マス目か　スタートは1
	int player2 = 1;
	int player3 = 1;
	int player4 = 1;

    /**
     * lastnumber is both the goal square and the highest square index. stageclean loops to it, and
     * planechangesquare handles positions 1 through 91.
     */
    final int lastnumber = 91;  //ゴールのマス番号



	/**
	 * diceValue is rewritten by update on every 10 ms tick while rolling. The stop handler uses
	 * the last value drawn, after reducing it where needed to land exactly on the goal.
	 */
	int diceValue; //ダイスの数字
	/**
	 * diceflag is true while the die is idle, so the next click starts rolling. It is false while
	 * rolling, so the next click stops the die and moves a player.
	 */
	boolean diceflag = true;  //diceのスレッドを止める。trueで停止。

	/**
	 * qword1 is the string array for the current square: element 0 is the message and element 1 is
	 * the amount, parsed as an int.
	 */
	String[] qword1;


    //プレイヤーのお金とハッピー用
    int playermoney1 = 10;
    /**
     * Every player starts with 10 money. Event amounts are added as they come, including negative
     * ones from minus squares, so the total can drop below zero.
     */
    int playermoney2 = 10;
    int playermoney3 = 10;
    int playermoney4 = 10;
    /**
     * Happy counters change only in stage 0, on squares 10, 19, 28 and so on up to 82, where the
     * square's amount goes here instead of to money.
     */
    int playerhappy1 = 0;
    int playerhappy2 = 0;
    int playerhappy3 = 0;
    int playerhappy4 = 0;


    
    //イメージ
    ImageView dice01;
    /**
     * dice02 is the toggle that starts and stops the roll. Its image switches between start11
     * while rolling and start12 after a stop.
     */
    ImageButton dice02;
    ImageView message01;
    ImageView happy01;
    ImageView money01;
    /**
     * image00 is released together with the other images in releaseImageView.
     */
    ImageView image00; //下のテキストの背景

    
    //テキスト
    TextView text01;
    /**
     * text02 shows the landing message, the goal message or the goal-bonus message. It is cleared
     * at the start of each roll.
     */
    TextView text02;
    TextView happytext01;
    TextView moneytext01;

    
    /**
     * There is one view per board square. Position n is drawn on the field whose three-digit
     * suffix is n, through the switch statements in planechangesquare and buttonimage.
     */
    ImageView square001;
    ImageView square002;
    ImageView square003;
    ImageView square004;
    ImageView square005;
    ImageView square006;
    ImageView square007;
    ImageView square008;
    ImageView square009;
    ImageView square010;
    ImageView square011;
    ImageView square012;
    ImageView square013;
    ImageView square014;
    ImageView square015;
    ImageView square016;
    ImageView square017;
    ImageView square018;
    ImageView square019;
    ImageView square020;
    ImageView square021;
    ImageView square022;
    ImageView square023;
    ImageView square024;
    ImageView square025;
    ImageView square026;
    ImageView square027;
    ImageView square028;
    ImageView square029;
    ImageView square030;
    ImageView square031;
    ImageView square032;
    ImageView square033;
    ImageView square034;
    ImageView square035;
    ImageView square036;
    ImageView square037;
    ImageView square038;
    ImageView square039;
    ImageView square040;
    ImageView square041;
    ImageView square042;
    ImageView square043;
    ImageView square044;
    ImageView square045;
    ImageView square046;
    ImageView square047;
    ImageView square048;
    ImageView square049;
    ImageView square050;
    ImageView square051;
    ImageView square052;
    ImageView square053;
    ImageView square054;
    ImageView square055;
    ImageView square056;
    ImageView square057;
    ImageView square058;
    ImageView square059;
    ImageView square060;
    ImageView square061;
    ImageView square062;
    ImageView square063;
    ImageView square064;
    ImageView square065;
    ImageView square066;
    ImageView square067;
    ImageView square068;
    ImageView square069;
    ImageView square070;
    ImageView square071;
    ImageView square072;
    ImageView square073;
    ImageView square074;
    ImageView square075;
    ImageView square076;
    ImageView square077;
    ImageView square078;
    ImageView square079;
    ImageView square080;
    ImageView square081;
    ImageView square082;
    ImageView square083;
    ImageView square084;
    ImageView square085;
    ImageView square086;
    ImageView square087;
    ImageView square088;
    ImageView square089;
    ImageView square090;
    ImageView square091;

    
    /**
     * intent first holds the launching intent, read for its extras. checkend replaces it with the
     * intent for the result screen.
     */
    Intent intent; //結果ページに行くintent


	//最初の画像構造パターン番号
	static int[] squaretype = {0,1,3,4,3,3,3,4,3,3,
							   5,3,4,4,3,3,4,3,4,5,
							   4,3,3,4,3,4,3,3,5,3,
							   3,3,3,4,3,3,4,5,3,4,
							   3,3,4,4,4,3,5,3,4,3,
							   3,3,3,4,3,5,4,4,3,4,
							   3,3,3,3,5,4,3,4,3,4,
							   3,3,3,5,3,3,4,3,3,4,
							   3,3,5,3,4,4,3,4,3,3,
							   4,2,0,0,0,0,0,0,0,0,
							   0};


    //onCreateメソッド 　オーバーライド
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, or every view lookup returns
        // null.
        super.onCreate(savedInstanceState);
        // All square, dice and text views used by later methods are looked up from this layout.
        setContentView(R.layout.activity_game01);

		//NOTE:画面回転を縦に限定 **************************************************************************************
		setRequestedOrientation( ActivityInfo. SCREEN_ORIENTATION_PORTRAIT);

		//NOTE:バナー広告ロード *******************

		mAdView = (AdView) findViewById(R.id.adView);
		// A plain AdRequest fills the banner in the layout.
		AdRequest adRequest = new AdRequest.Builder().build();
		// The banner loads once and does not depend on the game state.
		mAdView.loadAd(adRequest);

		//NOTE:インタースティシャル広告準備 *******************

		mInterstitialAd = new InterstitialAd(this);
		// The ad unit id comes from a string resource and must be set before loadAd.
		mInterstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));
		AdRequest adRequestinte = new AdRequest.Builder().build();
		// The first interstitial is requested here so it may be ready when a player lands on
		// square 58 or 75.
		mInterstitialAd.loadAd(adRequestinte);

		//広告を閉じた時に次のインタースティシャル広告を準備
		mInterstitialAd.setAdListener(new AdListener() {
			// Reloading from onAdClosed makes a fresh ad available for the other ad square or for
			// the next player.
			@Override
			public void onAdClosed() {
				//広告を次の準備
				AdRequest adRequestokamochi = new AdRequest.Builder().build();
				// Without this request, isLoaded would stay false after the first showing, and
				// later ad squares would only log a message.
				mInterstitialAd.loadAd(adRequestokamochi);
			}
		});



        //プレーヤー数 指定がなければ0が返ってくる
        intent = getIntent();
        // A missing extra yields 0. The turn wrap compares turn with playermax, and checkend also
        // tests it.
        playermax = intent.getIntExtra("playermax",0);
        // A missing stage extra yields 0, the resource-based mode.
        stage = intent.getIntExtra("stage",0);

        // The first roll belongs to player 1.
        turn = 1;  //キャラ１から始まる

        //imageView
        dice01 = (ImageView) findViewById(R.id.dice01);
		// dice02 is the only view with a click listener. All game progress is driven by its
		// clicks.
		dice02 = (ImageButton) findViewById(R.id.dice02);
        image00 = (ImageView) findViewById(R.id.image00);

		// message01, happy01 and money01 are touched only when releaseImageView clears their
		// images.
		message01 = (ImageView) findViewById(R.id.message01);
		happy01 = (ImageView) findViewById(R.id.happy01);
		money01 = (ImageView) findViewById(R.id.money01);

    	//テキスト
    	text01 = (TextView) findViewById(R.id.text01);
    	// text02 carries the event text and is reset at each roll start.
    	text02 = (TextView) findViewById(R.id.text02);
    	happytext01 = (TextView) findViewById(R.id.happytext01);
    	moneytext01 = (TextView) findViewById(R.id.moneytext01);

        //configration images
        square001=(ImageView) findViewById(R.id.square001);
        // Square views 1 through 91 are bound one by one so that planechangesquare can switch on
        // the position.
        square002=(ImageView) findViewById(R.id.square002);
        square003=(ImageView) findViewById(R.id.square003);
        square004=(ImageView) findViewById(R.id.square004);
        square005=(ImageView) findViewById(R.id.square005);
        square006=(ImageView) findViewById(R.id.square006);
        square007=(ImageView) findViewById(R.id.square007);
        square008=(ImageView) findViewById(R.id.square008);
        square009=(ImageView) findViewById(R.id.square009);
        square010=(ImageView) findViewById(R.id.square010);
        square011=(ImageView) findViewById(R.id.square011);
        square012=(ImageView) findViewById(R.id.square012);
        square013=(ImageView) findViewById(R.id.square013);
        square014=(ImageView) findViewById(R.id.square014);
        square015=(ImageView) findViewById(R.id.square015);
        square016=(ImageView) findViewById(R.id.square016);
        square017=(ImageView) findViewById(R.id.square017);
        square018=(ImageView) findViewById(R.id.square018);
        square019=(ImageView) findViewById(R.id.square019);
        square020=(ImageView) findViewById(R.id.square020);
        square021=(ImageView) findViewById(R.id.square021);
        square022=(ImageView) findViewById(R.id.square022);
        square023=(ImageView) findViewById(R.id.square023);
        square024=(ImageView) findViewById(R.id.square024);
        square025=(ImageView) findViewById(R.id.square025);
        square026=(ImageView) findViewById(R.id.square026);
        square027=(ImageView) findViewById(R.id.square027);
        square028=(ImageView) findViewById(R.id.square028);
        square029=(ImageView) findViewById(R.id.square029);
        square030=(ImageView) findViewById(R.id.square030);
        square031=(ImageView) findViewById(R.id.square031);
        square032=(ImageView) findViewById(R.id.square032);
        square033=(ImageView) findViewById(R.id.square033);
        square034=(ImageView) findViewById(R.id.square034);
        square035=(ImageView) findViewById(R.id.square035);
        square036=(ImageView) findViewById(R.id.square036);
        square037=(ImageView) findViewById(R.id.square037);
        square038=(ImageView) findViewById(R.id.square038);
        square039=(ImageView) findViewById(R.id.square039);
        square040=(ImageView) findViewById(R.id.square040);
        square041=(ImageView) findViewById(R.id.square041);
        square042=(ImageView) findViewById(R.id.square042);
        square043=(ImageView) findViewById(R.id.square043);
        square044=(ImageView) findViewById(R.id.square044);
        square045=(ImageView) findViewById(R.id.square045);
        square046=(ImageView) findViewById(R.id.square046);
        square047=(ImageView) findViewById(R.id.square047);
        square048=(ImageView) findViewById(R.id.square048);
        square049=(ImageView) findViewById(R.id.square049);
        square050=(ImageView) findViewById(R.id.square050);
        square051=(ImageView) findViewById(R.id.square051);
        square052=(ImageView) findViewById(R.id.square052);
        square053=(ImageView) findViewById(R.id.square053);
        square054=(ImageView) findViewById(R.id.square054);
        square055=(ImageView) findViewById(R.id.square055);
        square056=(ImageView) findViewById(R.id.square056);
        square057=(ImageView) findViewById(R.id.square057);
        square058=(ImageView) findViewById(R.id.square058);
        square059=(ImageView) findViewById(R.id.square059);
        square060=(ImageView) findViewById(R.id.square060);
        square061=(ImageView) findViewById(R.id.square061);
        square062=(ImageView) findViewById(R.id.square062);
        square063=(ImageView) findViewById(R.id.square063);
        square064=(ImageView) findViewById(R.id.square064);
        square065=(ImageView) findViewById(R.id.square065);
        square066=(ImageView) findViewById(R.id.square066);
        square067=(ImageView) findViewById(R.id.square067);
        square068=(ImageView) findViewById(R.id.square068);
        square069=(ImageView) findViewById(R.id.square069);
        square070=(ImageView) findViewById(R.id.square070);
        square071=(ImageView) findViewById(R.id.square071);
        square072=(ImageView) findViewById(R.id.square072);
        square073=(ImageView) findViewById(R.id.square073);
        square074=(ImageView) findViewById(R.id.square074);
        square075=(ImageView) findViewById(R.id.square075);
        square076=(ImageView) findViewById(R.id.square076);
        square077=(ImageView) findViewById(R.id.square077);
        square078=(ImageView) findViewById(R.id.square078);
        square079=(ImageView) findViewById(R.id.square079);
        square080=(ImageView) findViewById(R.id.square080);
        square081=(ImageView) findViewById(R.id.square081);
        square082=(ImageView) findViewById(R.id.square082);
        square083=(ImageView) findViewById(R.id.square083);
        square084=(ImageView) findViewById(R.id.square084);
        square085=(ImageView) findViewById(R.id.square085);
        square086=(ImageView) findViewById(R.id.square086);
        square087=(ImageView) findViewById(R.id.square087);
        square088=(ImageView) findViewById(R.id.square088);
        square089=(ImageView) findViewById(R.id.square089);
        square090=(ImageView) findViewById(R.id.square090);
        square091=(ImageView) findViewById(R.id.square091);



//======================================================================================
		//DBの接続
		//======================================================================================
		DBversion = Integer.parseInt(getString(R.string.db_version));
		// DBasset and DBinsert are resource strings handed to DBHelper, which uses them to set up
		// the database.
		DBasset = getString(R.string.db_asset);
		DBinsert = getString(R.string.db_insert);
		// The helper is created in every stage but queried only in story mode below.
		helper = new DBHelper(getApplicationContext(),DBversion,DBasset,DBinsert);


//======================================================================================
//　画面の初期値の提示
//======================================================================================
		//ストーリーモードを読み込んだ時のみ
		if (stage == 1){
			//ストーリーモードの読み込み
			//リストの読み込み
			String sql ="select * from story;";
			// executeSQL returns the rows as String arrays. Only row 0 is used, as one flat record
			// of texts and amounts.
			list = helper.executeSQL(sql);
			// debug writes row 0 to the log as one comma-joined line.
			debug(); //テスト用

			//ボードの表示設定
			for(int i = 1; i <90;i++) {
				// The loop runs i from 1 to 89, so it covers squares 2 to 90 and reads each
				// square's amount at index i+89. For example, i = 1 reads index 90, the same index
				// event uses for square 2 (2 + 88). An empty amount selects image 0, a
				// non-negative one selects 1 and a negative one selects 2.
				if(list.get(0)[i+89].length()==0){
					//スクエアが未確定ということ
					buttonimage(i,0);
				}else if(Integer.parseInt(list.get(0)[i+89])>=0){
					//プラスのスクエア
					buttonimage(i,1);
				}else{
					//マイナスのスクエア
					buttonimage(i,2);
				}
			}
		}
		// This repaints squares 1 to 91 in their idle style and marks player 1's square. For
		// non-empty amounts, planechangesquare state 0 picks the same drawable names as
		// buttonimage did above.
		stageclean(1);

//======================================================================================
//　ダイスのクリックイベント　ここがメイン
//======================================================================================
        dice02.setOnClickListener(new View.OnClickListener() {

            // Each click alternates between two phases, chosen by diceflag: start rolling, or stop
            // the roll and resolve a move.
            @Override
            public void onClick(View v) {
                //ボタンが押された時の動作

                //diceflag falseでストップ / trueで回す
                if(diceflag){
                    //DICE START
                    loopEngine.start();
                    // Clearing the flag means the next click takes the stop branch.
                    diceflag = false;
					//テキストの表示
					switch (turn){
						// The roll-start screen names the player about to move, clears the last
						// message and shows that player's counters. stageclean then leaves only
						// that player's marker on the board.
						case 1:
							text01.setText(R.string.turnview1);
							text02.setText("");
							happytext01.setText(String.valueOf(playerhappy1));
							moneytext01.setText(String.valueOf(playermoney1));
							stageclean(1);
							break;
						case 2:
							text01.setText(R.string.turnview2);
							text02.setText("");
							happytext01.setText(String.valueOf(playerhappy2));
							moneytext01.setText(String.valueOf(playermoney2));
							// This logs player 2's money under the "PPPP" tag at the start of
							// their roll.
							Log.d("PPPP",""+ playermoney2);
							stageclean(2);
							break;
						case 3:
							text01.setText(R.string.turnview3);
							text02.setText("");
							happytext01.setText(String.valueOf(playerhappy3));
							moneytext01.setText(String.valueOf(playermoney3));
							stageclean(3);
							break;
						case 4:
							text01.setText(R.string.turnview4);
							text02.setText("");
							happytext01.setText(String.valueOf(playerhappy4));
							moneytext01.setText(String.valueOf(playermoney4));
							stageclean(4);
							break;
					}
					//ボタンの背景を変える
					dice02.setImageResource(R.drawable.start11);
                }else {

                    //DICE STOP
                    loopEngine.stop();
                    // Setting the flag back means the next click starts a new roll, now for the
                    // next player.
                    diceflag = true;
					//キャラクターの移動
					//キャラクターが最後のマスに達しているかどうか
                    switch (turn){
						// A player already on the goal does not move. The rolled value is added to
						// their money as a goal bonus, and no square event runs.
						case 1: //ここからキャラクター移動
							//プレイヤーがGoalに達した
							if(player1 == lastnumber){
								// The goal-bonus message includes the rolled amount.
								text02.setText("ゴール特典により" + diceValue + "万円もらう。");
								playermoney1 = (playermoney1 + diceValue);
								moneytext01.setText(String.valueOf(playermoney1));
							}else {
								//ゴール判定（あれば数字を変える）
								if ((player1 + diceValue) >= lastnumber) {
									// The roll is shortened to land exactly on the goal. For
									// example, at square 88 with a roll of 5, 88 + 5 = 93 is at
									// least 91, so diceValue becomes 91 - 88 = 3 and the player
									// ends on 91.
									diceValue = lastnumber - player1;
								}
								//マスの移動
								moveplayer(player1, (player1 + diceValue));
								// The position is updated only after moveplayer, which needs the
								// old square to clear it. event then receives the new square.
								player1 = player1 + diceValue;
								//イベントの実行
								event(player1);
							}
							// After this break the turn advances, whichever branch ran.
							break;
						case 2:
							//プレイヤーがゴールした
							if(player2 == lastnumber){
								text02.setText("ゴール特典により" + diceValue + "万円もらう。");
								playermoney2 = (playermoney2 + diceValue);
								moneytext01.setText(String.valueOf(playermoney2));
							}else {
								//ゴール判定
								if ((player2 + diceValue) >= lastnumber) {
									// This is the same goal clamp for player 2: from square 89
									// with a roll of 6, diceValue becomes 2.
									diceValue = lastnumber - player2;
								}
								//マスの移動
								moveplayer(player2, (player2 + diceValue));
								// Player 2's position is stored after the board has been redrawn
								// from the old square.
								player2 = player2 + diceValue;
								//イベントの実行
								event(player2);
							}
							break;
						case 3:
							// Player 3 gets the same goal-bonus branch as players 1 and 2.
							if(player3 == lastnumber){
								text02.setText("ゴール特典により"+ diceValue +"万円もらう。");
								playermoney3 = (playermoney3+diceValue);
								moneytext01.setText(String.valueOf(playermoney3));
							}else {
								//ゴール判定
								if ((player3 + diceValue) >= lastnumber) {
									// This is the goal clamp for player 3, so the move stops on
									// square 91.
									diceValue = lastnumber - player3;
								}
								//マスの移動
								moveplayer(player3, (player3 + diceValue));
								// The position is updated after moveplayer so that event sees the
								// landing square.
								player3 = player3 + diceValue;
								//イベントの実行
								event(player3);
							}
							break;
						case 4:
							// Player 4 gets the same goal-bonus branch.
							if(player4 == lastnumber){
								text02.setText("ゴール特典により"+ diceValue +"万円もらう。");
								playermoney4 = (playermoney4+diceValue);
								moneytext01.setText(String.valueOf(playermoney4));
							}else {
								//ゴール判定
								if ((player4 + diceValue) >= lastnumber) {
									// This is the goal clamp for player 4.
									diceValue = lastnumber - player4;
								}
								//マスの移動
								moveplayer(player4, (player4 + diceValue));
								// Player 4's new position is stored before its event is applied.
								player4 = player4 + diceValue;
								//イベントの実行
								event(player4);
							}
							break;
					}

					//キャラクターの順番を変える
					if (turn == playermax){
						// The turn wraps after the last player. With playermax 3, turn goes 1, 2,
						// 3, 1.
						turn = 1;
					}else{
						// Otherwise play passes to the next player number.
						turn ++;
					}
                    //ゴールの確認 終了確認 プレイヤーが2-4人の時で終了確認の条件が変わる
                    checkend();

					//ボタンの背景を変える
					dice02.setImageResource(R.drawable.start12);
               }
            }
        });
    }


    //全員がゴールしたら結果画面へ
    private void checkend(){
        // The game ends only when every active player is on square 91, checked for 2, 3 or 4
        // players. A playermax of 1 or 0 matches no branch. The intent carries playermax and each
        // active player's money and happy values.
        if(playermax == 2 && player1 == lastnumber && player2 == lastnumber){
            intent = new Intent(getApplication(),Result01Activity.class);
            intent.putExtra("playermax",playermax);
            intent.putExtra("playermoney1",playermoney1);
            intent.putExtra("playermoney2",playermoney2);
            intent.putExtra("playerhappy1",playerhappy1);
            intent.putExtra("playerhappy2",playerhappy2);
			// Request code 1000 brings control back to onActivityResult, which closes this screen
			// whatever the result.
			startActivityForResult( intent , 1000 );
        }
        else if(playermax == 3 && player1 == lastnumber && player2 == lastnumber && player3 == lastnumber){
			// The three-player end sends the three players' counters.
			intent = new Intent(getApplication(),Result01Activity.class);
			intent.putExtra("playermax",playermax);
			intent.putExtra("playermoney1",playermoney1);
			intent.putExtra("playermoney2",playermoney2);
			intent.putExtra("playermoney3",playermoney3);
			intent.putExtra("playerhappy1",playerhappy1);
			intent.putExtra("playerhappy2",playerhappy2);
			intent.putExtra("playerhappy3",playerhappy3);
			startActivityForResult( intent , 1000 );
        }
        else if(playermax == 4 && player1 == lastnumber && player2 == lastnumber && player3 == lastnumber && player4 == lastnumber){
			// The four-player end sends all eight counters.
			intent = new Intent(getApplication(),Result01Activity.class);
			intent.putExtra("playermax",playermax);
			intent.putExtra("playermoney1",playermoney1);
			intent.putExtra("playermoney2",playermoney2);
			intent.putExtra("playermoney3",playermoney3);
			intent.putExtra("playermoney4",playermoney4);
			intent.putExtra("playerhappy1",playerhappy1);
			intent.putExtra("playerhappy2",playerhappy2);
			intent.putExtra("playerhappy3",playerhappy3);
			intent.putExtra("playerhappy4",playerhappy4);
			startActivityForResult( intent , 1000 );
        }
    }


    //event テキスト表示

    private void event(int i){

		//リソースのイベントとDBのイベントの場合分け
		if(stage == 0 ) {
			//リソースの呼び出し
			typedArray = getResources().obtainTypedArray(R.array.ARRAY_MULTI);
			length = typedArray.length();  //データセットのデータ数が返ってくる
			// The landing square number is used directly as the index into ARRAY_MULTI, so the
			// array needs an entry at each index from 2 to 91. The default 0 is returned when the
			// entry is not a resource.
			resourceId = typedArray.getResourceId(i, 0);
			// The TypedArray is recycled right away. resourceId has already been copied out, so
			// nothing further is read from it.
			typedArray.recycle();
			// The square's array must have at least two elements. Element 1 must parse as an int,
			// or the switches below throw NumberFormatException.
			qword1 = getResources().getStringArray(resourceId);
			//テキストの表示
			text02.setText(qword1[0]);
			//特別マス　happy
			if (i == 10 || i == 19 || i == 28 || i == 37 || i == 46 || i == 55 || i == 64 || i == 73 || i == 82) {
				// On the happy squares, element 1 goes only to the current player's happy counter,
				// and money is left unchanged.
				switch (turn){
					case 1:
						playerhappy1 = playerhappy1 + Integer.parseInt(qword1[1]);
						happytext01.setText(String.valueOf(playerhappy1));
						break;
					case 2:
						playerhappy2 = playerhappy2 + Integer.parseInt(qword1[1]);
						happytext01.setText(String.valueOf(playerhappy2));
						break;
					case 3:
						playerhappy3 = playerhappy3 + Integer.parseInt(qword1[1]);
						happytext01.setText(String.valueOf(playerhappy3));
						break;
					case 4:
						playerhappy4 = playerhappy4 + Integer.parseInt(qword1[1]);
						happytext01.setText(String.valueOf(playerhappy4));
						break;
				}
			} else {
				// On squares 58 and 75 an interstitial is shown if one is loaded. The money amount
				// is still applied below either way.
				if (i == 58 || i == 75) {
					//インタースティシャル広告の表示
					if (mInterstitialAd.isLoaded()) {
						// show displays the ad over this activity. Closing it triggers the reload
						// in the AdListener.
						mInterstitialAd.show();
					} else {
						// If the ad is not loaded, this logs and skips it, and the turn continues
						// normally.
						Log.d("TAG", "The interstitial wasn't loaded yet.");
					}
				}
				// On every other stage-0 square, element 1 is added to the current player's money.
				switch (turn){
					case 1:
						playermoney1 = playermoney1 + Integer.parseInt(qword1[1]);
						moneytext01.setText(String.valueOf(playermoney1));
						break;
					case 2:
						playermoney2 = playermoney2 + Integer.parseInt(qword1[1]);
						moneytext01.setText(String.valueOf(playermoney2));
						break;
					case 3:
						playermoney3 = playermoney3 + Integer.parseInt(qword1[1]);
						moneytext01.setText(String.valueOf(playermoney3));
						break;
					case 4:
						playermoney4 = playermoney4 + Integer.parseInt(qword1[1]);
						moneytext01.setText(String.valueOf(playermoney4));
						break;
				}
			}
		}else{
			// In DB mode, reaching square 91 only shows the goal message, and no amount is read
			// for it.
			if(i>=lastnumber){
				text02.setText("ゴール！！");
			}else{
			//DBのデータを使う
//テキスト選ぶ＞テキスト表示>Money表示
				text02.setText(list.get(0)[ i -1]);


				// The amount is read at index i+88 of row 0. For example, square 12 reads index
				// 100, while its text came from index 11.
				switch (turn){
					case 1:
						playermoney1 = playermoney1 + Integer.parseInt(list.get(0)[(i+88)]);
						moneytext01.setText(String.valueOf(playermoney1));
						break;
					case 2:
						playermoney2 = playermoney2 + Integer.parseInt(list.get(0)[(i+88)]);
						moneytext01.setText(String.valueOf(playermoney2));
						break;
					case 3:
						playermoney3 = playermoney3 + Integer.parseInt(list.get(0)[(i+88)]);
						moneytext01.setText(String.valueOf(playermoney3));
						break;
					case 4:
						playermoney4 = playermoney4 + Integer.parseInt(list.get(0)[(i+88)]);
						moneytext01.setText(String.valueOf(playermoney4));
						break;
				}
			}
		}
    }


//story用 DBデータのログ出力
	private void debug(){
		// The string is built by concatenation, with a trailing comma after each of the row's
		// values.
		String str = "";
		// The loop walks every column of row 0, so list must already hold at least one row.
		for(int i = 0;i<= list.get(0).length-1;i++){
			str += list.get(0)[i] +",";
		}
		Log.d("LIST_DATA=>", str);
	}


//マスをリセットし、手番のキャラクター位置を表示する。ダイスを振る時に

    private void stageclean(int i){


		// Every square from 1 to lastnumber is redrawn in state 0 first, which removes any marker
		// left by the previous player.
		int count = 1;
		//先にスクエアをクリアする
    	while (count<=lastnumber){
    		// planechangesquare chooses each square's idle image by stage, as described there.
    		planechangesquare(count, 0);
    		count++;
    	}

		//キャラクター＞表示
		//playerの順番を振り分ける
		switch (i) {
			// Only the player given as the argument is marked with state 1, so each roll screen
			// shows a single marker.
			case 1:
				planechangesquare(player1, 1);
				break;
			case 2:
				planechangesquare(player2, 1);
				break;
			case 3:
				planechangesquare(player3, 1);
				break;
			case 4:
				planechangesquare(player4, 1);
				break;
		}
    }


	//マスの移動
	private void moveplayer(int from,int to){
		// The old square is cleared before the new one is marked. If the two positions were equal,
		// the square would still end up marked.
		planechangesquare(from, 0);
		planechangesquare(to, 1);
	}

	//マス目の色指定
	private void planechangesquare(int position,int state){

		// In stage 0 the drawable name is "square" + state + squaretype[position]. For example,
		// state 1 at position 2 reads squaretype[2] = 3 and gives "square13". Positions 1 and 91
		// read types 1 and 2.
		if (stage ==0){
			imageId = getResources().getIdentifier("square" + state + squaretype[position], "drawable", getPackageName());
		}else {
			// Outside stage 0, the start and goal squares get fixed types 1 and 2. Any square in
			// between gets type 3 or 4 by the sign of its amount.
			if (position<=1){
				imageId = getResources().getIdentifier("square" + state + "1", "drawable", getPackageName());
			}else if (position >=lastnumber){
				imageId = getResources().getIdentifier("square" + state + "2", "drawable", getPackageName());
			}else{
				// The amount at position+88 is parsed as an int. A value of zero or more selects
				// type 3, and a negative value selects type 4.
				if (Integer.parseInt(list.get(0)[position+88])>= 0){
					imageId = getResources().getIdentifier("square" + state + "3", "drawable", getPackageName());
				}else{
					imageId = getResources().getIdentifier("square" + state + "4", "drawable", getPackageName());
				}
			}
		}

    	// Only positions 1 to 91 map to a view. Any other position leaves the board unchanged.
    	switch (position) {
  case 1:  square001.setImageResource(imageId); break;
  case 2:  square002.setImageResource(imageId); break;
  case 3:  square003.setImageResource(imageId); break;
  case 4:  square004.setImageResource(imageId); break;
  case 5:  square005.setImageResource(imageId); break;
  case 6:  square006.setImageResource(imageId); break;
  case 7:  square007.setImageResource(imageId); break;
  case 8:  square008.setImageResource(imageId); break;
  case 9:  square009.setImageResource(imageId); break;
  case 10:  square010.setImageResource(imageId); break;
  case 11:  square011.setImageResource(imageId); break;
  case 12:  square012.setImageResource(imageId); break;
  case 13:  square013.setImageResource(imageId); break;
  case 14:  square014.setImageResource(imageId); break;
  case 15:  square015.setImageResource(imageId); break;
  case 16:  square016.setImageResource(imageId); break;
  case 17:  square017.setImageResource(imageId); break;
  case 18:  square018.setImageResource(imageId); break;
  case 19:  square019.setImageResource(imageId); break;
  case 20:  square020.setImageResource(imageId); break;
  case 21:  square021.setImageResource(imageId);  break;
  case 22:  square022.setImageResource(imageId); break;
  case 23:  square023.setImageResource(imageId); break;
  case 24:  square024.setImageResource(imageId); break;
  case 25:  square025.setImageResource(imageId); break;
  case 26:  square026.setImageResource(imageId); break;
  case 27:  square027.setImageResource(imageId); break;
  case 28:  square028.setImageResource(imageId); break;
  case 29:  square029.setImageResource(imageId); break;
  case 30:  square030.setImageResource(imageId); break;
  case 31:  square031.setImageResource(imageId);  break;
  case 32:  square032.setImageResource(imageId); break;
  case 33:  square033.setImageResource(imageId); break;
  case 34:  square034.setImageResource(imageId); break;
  case 35:  square035.setImageResource(imageId); break;
  case 36:  square036.setImageResource(imageId); break;
  case 37:  square037.setImageResource(imageId); break;
  case 38:  square038.setImageResource(imageId); break;
  case 39:  square039.setImageResource(imageId); break;
  case 40:  square040.setImageResource(imageId); break;
  case 41:  square041.setImageResource(imageId);  break;
  case 42:  square042.setImageResource(imageId); break;
  case 43:  square043.setImageResource(imageId); break;
  case 44:  square044.setImageResource(imageId); break;
  case 45:  square045.setImageResource(imageId); break;
  case 46:  square046.setImageResource(imageId); break;
  case 47:  square047.setImageResource(imageId); break;
  case 48:  square048.setImageResource(imageId); break;
  case 49:  square049.setImageResource(imageId); break;
  case 50:  square050.setImageResource(imageId); break;
  case 51:  square051.setImageResource(imageId);  break;
  case 52:  square052.setImageResource(imageId); break;
  case 53:  square053.setImageResource(imageId); break;
  case 54:  square054.setImageResource(imageId); break;
  case 55:  square055.setImageResource(imageId); break;
  case 56:  square056.setImageResource(imageId); break;
  case 57:  square057.setImageResource(imageId); break;
  case 58:  square058.setImageResource(imageId); break;
  case 59:  square059.setImageResource(imageId); break;
  case 60:  square060.setImageResource(imageId); break;
  case 61:  square061.setImageResource(imageId);  break;
  case 62:  square062.setImageResource(imageId); break;
  case 63:  square063.setImageResource(imageId); break;
  case 64:  square064.setImageResource(imageId); break;
  case 65:  square065.setImageResource(imageId); break;
  case 66:  square066.setImageResource(imageId); break;
  case 67:  square067.setImageResource(imageId); break;
  case 68:  square068.setImageResource(imageId); break;
  case 69:  square069.setImageResource(imageId); break;
  case 70:  square070.setImageResource(imageId); break;
  case 71:  square071.setImageResource(imageId);  break;
  case 72:  square072.setImageResource(imageId); break;
  case 73:  square073.setImageResource(imageId); break;
  case 74:  square074.setImageResource(imageId); break;
  case 75:  square075.setImageResource(imageId); break;
  case 76:  square076.setImageResource(imageId); break;
  case 77:  square077.setImageResource(imageId); break;
  case 78:  square078.setImageResource(imageId); break;
  case 79:  square079.setImageResource(imageId); break;
  case 80:  square080.setImageResource(imageId); break;
  case 81:  square081.setImageResource(imageId);  break;
  case 82:  square082.setImageResource(imageId); break;
  case 83:  square083.setImageResource(imageId); break;
  case 84:  square084.setImageResource(imageId); break;
  case 85:  square085.setImageResource(imageId); break;
  case 86:  square086.setImageResource(imageId); break;
  case 87:  square087.setImageResource(imageId); break;
  case 88:  square088.setImageResource(imageId); break;
  case 89:  square089.setImageResource(imageId); break;
  case 90:  square090.setImageResource(imageId); break;
  case 91:  square091.setImageResource(imageId); break;
}
    }

    //update ダイスのイメージ変更
    
    public void update() {

    	// A new Random is created on every tick. nextInt(6) + 1 gives a value from 1 to 6.
    	Random rand = new Random();
	    
	    //ダイスの目
	    diceValue = rand.nextInt(6)+1;
        // The die face drawable is named "dice0" plus the value. For example, a roll of 4 loads
        // "dice04".
        imageId = getResources().getIdentifier("dice0" + diceValue, "drawable", getPackageName());
        dice01.setImageResource(imageId); 
    	    
    }

	    /**
	     * The handler keeps calling update every 10 ms while isUpdate is true. Clearing the flag
	     * ends the loop at the next tick.
	     */
	    class LoopEngine extends Handler {

        /**
         * isUpdate is set by start and cleared by stop. handleMessage reads it to decide whether
         * to schedule another tick.
         */
        private boolean isUpdate;
        
        public void start() {
            // The flag must be set before the first tick, or handleMessage would not reschedule.
            isUpdate = true;
            Message msg = new Message(); 
            // The first tick is run directly, so a new die face appears as soon as the button is
            // pressed.
            handleMessage( msg ) ;
        }
        
        public void stop() {
            // After this, any pending tick does nothing, so the diceValue read right after stop is
            // the last one drawn.
            isUpdate = false;
        }
        
        @Override
        public void handleMessage(Message msg) {
            // Removing pending what-0 messages keeps a single tick queued, even if start runs
            // while a tick is already waiting.
            removeMessages(0);
            if (isUpdate) {
                update();
                // The next tick uses what 0, so removeMessages(0) above can cancel it.
                sendMessageDelayed(obtainMessage(0), 10);
            }
        }   
    }


    //buttonimage story用のセットイメージ
    private void buttonimage(int round,int pl){
		// buttonimage takes a story round from 1 to 89 and draws it on the square one higher. For
		// example, round 1 paints square002.
		int imageId;
        // The image code 0 stays 0. Codes 1 and 2 become 3 and 4, giving "square00", "square03" or
        // "square04".
        int b = pl;
        if (pl != 0){
			b = pl+2;
        }
    	// The name is looked up among the app's drawables at run time.
    	imageId = getResources().getIdentifier("square0" + b, "drawable", getPackageName());
    	// Rounds outside 1 to 89 change nothing on the board.
    	switch (round) {
			case 1: square002.setImageResource(imageId); break;
			case 2: square003.setImageResource(imageId); break;
			case 3: square004.setImageResource(imageId); break;
			case 4: square005.setImageResource(imageId); break;
			case 5: square006.setImageResource(imageId); break;
			case 6: square007.setImageResource(imageId); break;
			case 7: square008.setImageResource(imageId); break;
			case 8: square009.setImageResource(imageId); break;
			case 9: square010.setImageResource(imageId); break;
			case 10: square011.setImageResource(imageId); break;
			case 11: square012.setImageResource(imageId); break;
			case 12: square013.setImageResource(imageId); break;
			case 13: square014.setImageResource(imageId); break;
			case 14: square015.setImageResource(imageId); break;
			case 15: square016.setImageResource(imageId); break;
			case 16: square017.setImageResource(imageId); break;
			case 17: square018.setImageResource(imageId); break;
			case 18: square019.setImageResource(imageId); break;
			case 19: square020.setImageResource(imageId); break;
			case 20: square021.setImageResource(imageId);  break;
			case 21: square022.setImageResource(imageId); break;
			case 22: square023.setImageResource(imageId); break;
			case 23: square024.setImageResource(imageId); break;
			case 24: square025.setImageResource(imageId); break;
			case 25: square026.setImageResource(imageId); break;
			case 26: square027.setImageResource(imageId); break;
			case 27: square028.setImageResource(imageId); break;
			case 28: square029.setImageResource(imageId); break;
			case 29: square030.setImageResource(imageId); break;
			case 30: square031.setImageResource(imageId);  break;
			case 31: square032.setImageResource(imageId); break;
			case 32: square033.setImageResource(imageId); break;
			case 33: square034.setImageResource(imageId); break;
			case 34: square035.setImageResource(imageId); break;
			case 35: square036.setImageResource(imageId); break;
			case 36: square037.setImageResource(imageId); break;
			case 37: square038.setImageResource(imageId); break;
			case 38: square039.setImageResource(imageId); break;
			case 39: square040.setImageResource(imageId); break;
			case 40: square041.setImageResource(imageId);  break;
			case 41: square042.setImageResource(imageId); break;
			case 42: square043.setImageResource(imageId); break;
			case 43: square044.setImageResource(imageId); break;
			case 44: square045.setImageResource(imageId); break;
			case 45: square046.setImageResource(imageId); break;
			case 46: square047.setImageResource(imageId); break;
			case 47: square048.setImageResource(imageId); break;
			case 48: square049.setImageResource(imageId); break;
			case 49: square050.setImageResource(imageId); break;
			case 50: square051.setImageResource(imageId);  break;
			case 51: square052.setImageResource(imageId); break;
			case 52: square053.setImageResource(imageId); break;
			case 54: square055.setImageResource(imageId); break;
			case 53: square054.setImageResource(imageId); break;
			case 55: square056.setImageResource(imageId); break;
			case 56: square057.setImageResource(imageId); break;
			case 57: square058.setImageResource(imageId); break;
			case 58: square059.setImageResource(imageId); break;
			case 59: square060.setImageResource(imageId); break;
			case 60: square061.setImageResource(imageId);  break;
			case 61: square062.setImageResource(imageId); break;
			case 62: square063.setImageResource(imageId); break;
			case 63: square064.setImageResource(imageId); break;
			case 64: square065.setImageResource(imageId); break;
			case 65: square066.setImageResource(imageId); break;
			case 66: square067.setImageResource(imageId); break;
			case 67: square068.setImageResource(imageId); break;
			case 68: square069.setImageResource(imageId); break;
			case 69: square070.setImageResource(imageId); break;
			case 70: square071.setImageResource(imageId);  break;
			case 71: square072.setImageResource(imageId); break;
			case 72: square073.setImageResource(imageId); break;
			case 73: square074.setImageResource(imageId); break;
			case 74: square075.setImageResource(imageId); break;
			case 75: square076.setImageResource(imageId); break;
			case 76: square077.setImageResource(imageId); break;
			case 77: square078.setImageResource(imageId); break;
			case 78: square079.setImageResource(imageId); break;
			case 79: square080.setImageResource(imageId); break;
			case 80: square081.setImageResource(imageId);  break;
			case 81: square082.setImageResource(imageId); break;
			case 82: square083.setImageResource(imageId); break;
			case 83: square084.setImageResource(imageId); break;
			case 84: square085.setImageResource(imageId); break;
			case 85: square086.setImageResource(imageId); break;
			case 86: square087.setImageResource(imageId); break;
			case 87: square088.setImageResource(imageId); break;
			case 88: square089.setImageResource(imageId); break;
			case 89: square090.setImageResource(imageId); break;
		}
    }


	@Override
	protected void onActivityResult( int requestCode , int resultCode , Intent data ) {
		// Any return from the result screen, whatever its code or data, ends this game screen.
		super.onActivityResult( requestCode , resultCode , data );
		// The board and status images are dropped before finishing.
		releaseImageView();
		// finish closes this activity once the result screen returns.
		finish();
	}




    /**
     * ImageViewの画像を解放する。
     */

    private void releaseImageView() {
		// Each view is checked for null before its drawable is set to null, which detaches the
		// image from the view.
		if (square001 != null) {
			square001.setImageDrawable( null );
		}
		if (square002 != null) {
			square002.setImageDrawable( null );
		}
		if (square003 != null) {
			square003.setImageDrawable( null );
		}
		if (square004 != null) {
			square004.setImageDrawable( null );
		}
		if (square005 != null) {
			square005.setImageDrawable( null );
		}
		if (square006 != null) {
			square006.setImageDrawable( null );
		}
		if (square007 != null) {
			square007.setImageDrawable( null );
		}
		if (square008 != null) {
			square008.setImageDrawable( null );
		}
		if (square009 != null) {
			square009.setImageDrawable( null );
		}
		if (square010 != null) {
			square010.setImageDrawable( null );
		}
		if (square011 != null) {
			square011.setImageDrawable( null );
		}
		if (square012 != null) {
			square012.setImageDrawable( null );
		}
		if (square013 != null) {
			square013.setImageDrawable( null );
		}
		if (square014 != null) {
			square014.setImageDrawable( null );
		}
		if (square015 != null) {
			square015.setImageDrawable( null );
		}
		if (square016 != null) {
			square016.setImageDrawable( null );
		}
		if (square017 != null) {
			square017.setImageDrawable( null );
		}
		if (square018 != null) {
			square018.setImageDrawable( null );
		}
		if (square019 != null) {
			square019.setImageDrawable( null );
		}
		if (square020 != null) {
			square020.setImageDrawable( null );
		}
		if (square021 != null) {
			square021.setImageDrawable( null );
		}
		if (square022 != null) {
			square022.setImageDrawable( null );
		}
		if (square023 != null) {
			square023.setImageDrawable( null );
		}
		if (square024 != null) {
			square024.setImageDrawable( null );
		}
		if (square025 != null) {
			square025.setImageDrawable( null );
		}
		if (square026 != null) {
			square026.setImageDrawable( null );
		}
		if (square027 != null) {
			square027.setImageDrawable( null );
		}
		if (square028 != null) {
			square028.setImageDrawable( null );
		}
		if (square029 != null) {
			square029.setImageDrawable( null );
		}
		if (square030 != null) {
			square030.setImageDrawable( null );
		}
		if (square031 != null) {
			square031.setImageDrawable( null );
		}
		if (square032 != null) {
			square032.setImageDrawable( null );
		}
		if (square033 != null) {
			square033.setImageDrawable( null );
		}
		if (square034 != null) {
			square034.setImageDrawable( null );
		}
		if (square035 != null) {
			square035.setImageDrawable( null );
		}
		if (square036 != null) {
			square036.setImageDrawable( null );
		}
		if (square037 != null) {
			square037.setImageDrawable( null );
		}
		if (square038 != null) {
			square038.setImageDrawable( null );
		}
		if (square039 != null) {
			square039.setImageDrawable( null );
		}
		if (square040 != null) {
			square040.setImageDrawable( null );
		}
		if (square041 != null) {
			square041.setImageDrawable( null );
		}
		if (square042 != null) {
			square042.setImageDrawable( null );
		}
		if (square043 != null) {
			square043.setImageDrawable( null );
		}
		if (square044 != null) {
			square044.setImageDrawable( null );
		}
		if (square045 != null) {
			square045.setImageDrawable( null );
		}
		if (square046 != null) {
			square046.setImageDrawable( null );
		}
		if (square047 != null) {
			square047.setImageDrawable( null );
		}
		if (square048 != null) {
			square048.setImageDrawable( null );
		}
		if (square049 != null) {
			square049.setImageDrawable( null );
		}
		if (square050 != null) {
			square050.setImageDrawable( null );
		}
		if (square051 != null) {
			square051.setImageDrawable( null );
		}
		if (square052 != null) {
			square052.setImageDrawable( null );
		}
		if (square053 != null) {
			square053.setImageDrawable( null );
		}
		if (square054 != null) {
			square054.setImageDrawable( null );
		}
		if (square055 != null) {
			square055.setImageDrawable( null );
		}
		if (square056 != null) {
			square056.setImageDrawable( null );
		}
		if (square057 != null) {
			square057.setImageDrawable( null );
		}
		if (square058 != null) {
			square058.setImageDrawable( null );
		}
		if (square059 != null) {
			square059.setImageDrawable( null );
		}
		if (square060 != null) {
			square060.setImageDrawable( null );
		}
		if (square061 != null) {
			square061.setImageDrawable( null );
		}
		if (square062 != null) {
			square062.setImageDrawable( null );
		}
		if (square063 != null) {
			square063.setImageDrawable( null );
		}
		if (square064 != null) {
			square064.setImageDrawable( null );
		}
		if (square065 != null) {
			square065.setImageDrawable( null );
		}
		if (square066 != null) {
			square066.setImageDrawable( null );
		}
		if (square067 != null) {
			square067.setImageDrawable( null );
		}
		if (square068 != null) {
			square068.setImageDrawable( null );
		}
		if (square069 != null) {
			square069.setImageDrawable( null );
		}
		if (square070 != null) {
			square070.setImageDrawable( null );
		}
		if (square071 != null) {
			square071.setImageDrawable( null );
		}
		if (square072 != null) {
			square072.setImageDrawable( null );
		}
		if (square073 != null) {
			square073.setImageDrawable( null );
		}
		if (square074 != null) {
			square074.setImageDrawable( null );
		}
		if (square075 != null) {
			square075.setImageDrawable( null );
		}
		if (square076 != null) {
			square076.setImageDrawable( null );
		}
		if (square077 != null) {
			square077.setImageDrawable( null );
		}
		if (square078 != null) {
			square078.setImageDrawable( null );
		}
		if (square079 != null) {
			square079.setImageDrawable( null );
		}
		if (square080 != null) {
			square080.setImageDrawable( null );
		}
		if (square081 != null) {
			square081.setImageDrawable( null );
		}
		if (square082 != null) {
			square082.setImageDrawable( null );
		}
		if (square083 != null) {
			square083.setImageDrawable( null );
		}
		if (square084 != null) {
			square084.setImageDrawable( null );
		}
		if (square085 != null) {
			square085.setImageDrawable( null );
		}
		if (square086 != null) {
			square086.setImageDrawable( null );
		}
		if (square087 != null) {
			square087.setImageDrawable( null );
		}
		if (square088 != null) {
			square088.setImageDrawable( null );
		}
		if (square089 != null) {
			square089.setImageDrawable( null );
		}
		if (square090 != null) {
			square090.setImageDrawable( null );
		}
		if (square091 != null) {
			square091.setImageDrawable( null );
		}



		// The dice, status and background images are cleared in the same way as the squares.
		if (message01 != null){
			message01.setImageDrawable( null );
		}
		if (happy01 != null){
			happy01.setImageDrawable( null );
		}
		if (money01 != null){
			money01.setImageDrawable( null );
		}
		if (dice01 != null){
			dice01.setImageDrawable( null );
		}
		if (dice02 != null){
			dice02.setImageDrawable( null );
		}
		if (image00 != null){
			image00.setImageDrawable( null );
		}

		//クリア
		text01.setText("");
		// The text views are emptied without the null checks used for the images above.
		text02.setText("");
		happytext01.setText("");
		moneytext01.setText("" );
    }


}
