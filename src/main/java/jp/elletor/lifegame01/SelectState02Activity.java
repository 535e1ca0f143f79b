/*
 * Lets the player spend a small pool of points on up to six starting bonuses, then launches
 * Game02Activity with them. onCreate reads clear counts and a best record from the "DataSave"
 * preferences, derives the point pool capped at two, and shows which picture buttons are unlocked.
 * Each picture button toggles its own flag, taking or refunding one point. The start button turns
 * the set flags into increases in the state array and passes them, with width and height, as
 * extras. When the game returns any result, this screen finishes.
 */
package jp.elletor.lifegame01;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SelectState02Activity extends AppCompatActivity {

    ImageView image00;
    ImageView maxmoney01;
    TextView textmaxmoney01;
    ImageView title01;

    ImageButton pict001;
    ImageButton pict002;
    ImageButton pict003;
    ImageButton pict004;
    ImageButton pict005;
    ImageButton pict006;

    ImageButton start01;

    TextView texttitle01;
    TextView textpoint01;

    /**
     * Each flag is true while its picture button's bonus is selected, and each true flag holds one
     * point taken from point, so point plus the number of true flags stays equal to the starting
     * pool.
     */
    boolean flag001 = false;
    boolean flag002 = false;
    boolean flag003 = false;
    boolean flag004 = false;
    boolean flag005 = false;
    boolean flag006 = false;

    /**
     * Per-group totals of saved clear values; only indices 0 to 5 are filled and the rest stay
     * zero.
     */
    int[] clear = {0,0,0,0,0,0,0,0,0,0};
    /**
     * Remaining points; it starts at the capped sum of clear[0..5] and moves by one per toggle,
     * never below zero because spending needs point >= 1.
     */
    int point = 0;
    /**
     * Best record read from preferences; it is only displayed.
     */
    int maxmoney = 0;

    /**
     * Passed through unchanged from the incoming intent to the game; 0 when the extra is absent.
     */
    int width = 0;
    int height = 0;

    Intent intent;

    /**
     * Base values for the game; start01 adds bonuses to indices 0, 1, 2, 3, 4 and 6, index 5 goes
     * out unchanged, and only indices 0 to 6 are sent.
     */
    int[] state = {0,10,1,1,1,0,0,0,0,0,0};

    /** AdMobのバナー */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_state02);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //縦固定

        // AdMob バナーの作成
        mAdView = (AdView) findViewById(R.id.adView);

        // AdMob 広告のロード
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The field is reused later for the intent that starts the game.
        intent = getIntent();
        width = intent.getIntExtra("width", 0);
        height = intent.getIntExtra("height", 0);

        image00 = (ImageView) findViewById(R.id.image00);
        maxmoney01 = (ImageView) findViewById(R.id.maxmoney01);
        textmaxmoney01 = (TextView) findViewById(R.id.textmaxmoney01);
        title01 = (ImageView) findViewById(R.id.title01);

        pict001 = (ImageButton) findViewById(R.id.pict001);
        pict002 = (ImageButton) findViewById(R.id.pict002);
        pict003 = (ImageButton) findViewById(R.id.pict003);
        pict004 = (ImageButton) findViewById(R.id.pict004);
        pict005 = (ImageButton) findViewById(R.id.pict005);
        pict006 = (ImageButton) findViewById(R.id.pict006);

        start01 = (ImageButton) findViewById(R.id.start01);

        texttitle01 = (TextView) findViewById(R.id.texttitle01);
        textpoint01 = (TextView) findViewById(R.id.textpoint01);

        // 保存していたデータをロード
        SharedPreferences settings2 = getSharedPreferences("DataSave", MODE_PRIVATE);

        // SharedPreferencesの保存内容を取得して変数にセットする
        maxmoney = settings2.getInt("MAXMONEY00", 0);
        // Each of groups 0 to 4 sums three saved keys, with a missing key counting as zero; group
        // 5 reads a single key.
        clear[0] = clear[0] + settings2.getInt("CLEAR00-001", 0);
        clear[0] = clear[0] + settings2.getInt("CLEAR00-002", 0);
        clear[0] = clear[0] + settings2.getInt("CLEAR00-003", 0);
        clear[1] = clear[1] + settings2.getInt("CLEAR01-001", 0);
        clear[1] = clear[1] + settings2.getInt("CLEAR01-002", 0);
        clear[1] = clear[1] + settings2.getInt("CLEAR01-003", 0);
        clear[2] = clear[2] + settings2.getInt("CLEAR02-001", 0);
        clear[2] = clear[2] + settings2.getInt("CLEAR02-002", 0);
        clear[2] = clear[2] + settings2.getInt("CLEAR02-003", 0);
        clear[3] = clear[3] + settings2.getInt("CLEAR03-001", 0);
        clear[3] = clear[3] + settings2.getInt("CLEAR03-002", 0);
        clear[3] = clear[3] + settings2.getInt("CLEAR03-003", 0);
        clear[4] = clear[4] + settings2.getInt("CLEAR04-001", 0);
        clear[4] = clear[4] + settings2.getInt("CLEAR04-002", 0);
        clear[4] = clear[4] + settings2.getInt("CLEAR04-003", 0);
        clear[5] = clear[5] + settings2.getInt("CLEAR05-001", 0);

        textmaxmoney01.setText("最高記録　" + maxmoney + "万円");

        // For example, clears of 1, 1, 0, 0, 0, 0 give 2 points, and totals of 3, 2, 0, 0, 0, 1
        // give 6, which the cap below cuts to 2.
        point = clear[0] + clear[1] + clear[2] + clear[3] + clear[4] + clear[5];

        if(point>= 2){
            point = 2;
        }

        textpoint01.setText("残ポイント："+point);

        // Unlocked groups show their _f image as the unselected look; locked buttons keep the
        // layout image, and their taps do nothing because each listener checks the same clear
        // value.
        if(clear[0]>=1){
            pict001.setImageResource(R.drawable.pict001_f);
        }
        if(clear[1]>=1){
            pict002.setImageResource(R.drawable.pict002_f);
        }
        if(clear[2]>=1){
            pict003.setImageResource(R.drawable.pict003_f);
        }
        if(clear[3]>=1){
            pict004.setImageResource(R.drawable.pict004_f);
        }
        if(clear[4]>=1){
            pict005.setImageResource(R.drawable.pict005_f);
        }
        if(clear[5]>=1){
            pict006.setImageResource(R.drawable.pict006_f);
        }

        // The toggle works like this: if the bonus is selected, refund a point and restore the _f
        // image; otherwise spend a point if one is left and show the plain image. From point 2,
        // one tap gives point 1 with flag001 true, and a second tap returns to 2. With point 0 and
        // the flag false, a tap changes nothing.
        pict001.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clear[0]>=1){
                    if(flag001 == true){
                        point++;
                        textpoint01.setText("残ポイント："+point);
                        flag001 = false;
                        pict001.setImageResource(R.drawable.pict001_f);
                    }else if(point >= 1){
                        point--;
                        textpoint01.setText("残ポイント："+point);
                        flag001 = true;
                        pict001.setImageResource(R.drawable.pict001);
                    }
                }
            }
        });
        // This uses the same toggle as pict001, keyed to clear[1] and flag002.
        pict002.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clear[1]>=1){
                    if(flag002 == true){
                        point++;
                        textpoint01.setText("残ポイント："+point);
                        flag002 = false;
                        pict002.setImageResource(R.drawable.pict002_f);
                    }else if(point >= 1){
                        point--;
                        textpoint01.setText("残ポイント："+point);
                        flag002 = true;
                        pict002.setImageResource(R.drawable.pict002);
                    }
                }
            }
        });
        // This uses the same toggle, keyed to clear[2] and flag003.
        pict003.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clear[2]>=1){
                    if(flag003 == true){
                        point++;
                        textpoint01.setText("残ポイント："+point);
                        flag003 = false;
                        pict003.setImageResource(R.drawable.pict003_f);
                    }else if(point >= 1){
                        point--;
                        textpoint01.setText("残ポイント："+point);
                        flag003 = true;
                        pict003.setImageResource(R.drawable.pict003);
                    }
                }
            }
        });
        // This uses the same toggle, keyed to clear[3] and flag004.
        pict004.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clear[3]>=1){
                    if(flag004 == true){
                        point++;
                        textpoint01.setText("残ポイント："+point);
                        flag004 = false;
                        pict004.setImageResource(R.drawable.pict004_f);
                    }else if(point >= 1){
                        point--;
                        textpoint01.setText("残ポイント："+point);
                        flag004 = true;
                        pict004.setImageResource(R.drawable.pict004);
                    }
                }
            }
        });
        // This uses the same toggle, keyed to clear[4] and flag005.
        pict005.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clear[4]>=1){
                    if(flag005 == true){
                        point++;
                        textpoint01.setText("残ポイント："+point);
                        flag005 = false;
                        pict005.setImageResource(R.drawable.pict005_f);
                    }else if(point >= 1){
                        point--;
                        textpoint01.setText("残ポイント："+point);
                        flag005 = true;
                        pict005.setImageResource(R.drawable.pict005);
                    }
                }
            }
        });
        // This uses the same toggle, keyed to clear[5] and flag006.
        pict006.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clear[5]>=1){
                    if(flag006 == true){
                        point++;
                        textpoint01.setText("残ポイント："+point);
                        flag006 = false;
                        pict006.setImageResource(R.drawable.pict006_f);
                    }else if(point >= 1){
                        point--;
                        textpoint01.setText("残ポイント："+point);
                        flag006 = true;
                        pict006.setImageResource(R.drawable.pict006);
                    }
                }
            }
        });

        // Flags map to state indices without following button order: pict001 adds 10 to state[6],
        // pict002 to state[2], pict003 to state[3], pict004 adds 300 to state[0], pict005 adds 10
        // to state[4], and pict006 to state[1]. For example, selecting pict004 and pict006 sends
        // state0 = 300 and state1 = 20.
        start01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(flag001 == true){
                    state[6] = state[6] + 10;
                }
                if(flag002 == true){
                    state[2] = state[2] + 10;
                }
                if(flag003 == true){
                    state[3] = state[3] + 10;
                }
                if(flag004 == true){
                    state[0] = state[0] + 300;
                }
                if(flag005 == true){
                    state[4] = state[4] + 10;
                }
                if(flag006 == true){
                    state[1] = state[1] + 10;
                }

                // A fresh intent replaces the incoming one kept in the field, so width and height
                // are copied from the saved fields.
                intent = new Intent(getApplication(), Game02Activity.class);
                intent.putExtra("width", width);
                intent.putExtra("height", height);
                intent.putExtra("state0", state[0]);
                intent.putExtra("state1", state[1]);
                intent.putExtra("state2", state[2]);
                intent.putExtra("state3", state[3]);
                intent.putExtra("state4", state[4]);
                intent.putExtra("state5", state[5]);
                intent.putExtra("state6", state[6]);
                // Request code 1000 is not checked in onActivityResult; any returning result
                // closes this screen.
                startActivityForResult(intent, 1000);
                // One start only: a second tap would add the bonuses to state again.
                start01.setEnabled(false);

                // イメージ解放
                releaseImageView();
            }
        });
    }

    /**
     * This finishes for every request and result code, including a cancelled game, so this
     * selection screen is never shown again after a game.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        finish();
    }

    /** メモリを削除するメソッド */
    private void releaseImageView(){

        // Drawables are cleared right after the game starts, so this screen stays blank until
        // onActivityResult finishes it. Each view is null-checked before its image is removed.
        if (image00 != null){
            image00.setImageDrawable(null);
        }
        if (maxmoney01 != null){
            maxmoney01.setImageDrawable(null);
        }
        if (title01 != null){
            title01.setImageDrawable(null);
        }
        if (pict001 != null){
            pict001.setImageDrawable(null);
        }
        if (pict002 != null){
            pict002.setImageDrawable(null);
        }
        if (pict003 != null){
            pict003.setImageDrawable(null);
        }
        if (pict004 != null){
            pict004.setImageDrawable(null);
        }
        if (pict005 != null){
            pict005.setImageDrawable(null);
        }
        if (pict006 != null){
            pict006.setImageDrawable(null);
        }
        if (start01 != null){
            start01.setImageDrawable(null);
        }

        // TextViewを解放
        textmaxmoney01.setText("");
        texttitle01.setText("");
        textpoint01.setText("");

    }
}
