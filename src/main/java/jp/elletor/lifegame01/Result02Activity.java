/*
 * Shows the end-of-game result from the state values passed in the Intent, values each asset in 万,
 * and records achievements. Cash, house, partner and child values plus a point bonus make a total,
 * which is compared with the best total kept in the SharedPreferences file DataSave; a higher
 * total is saved as the new record. Achievement flags under CLEAR keys are queued and the matching
 * skill icons made visible, and a single apply then writes everything. The return button clears
 * the images and finishes the activity.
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

public class Result02Activity extends AppCompatActivity {

    int level = 1;
    int position =0;
    /**
     * Indexes used below: 0 cash, 1 to 6 bonus points, 7 a code matched for achievements, 8
     * partner tier, 9 child tier, 10 house tier.
     */
    int state[] = new int[]{0,10,1,1,1,0,0,0,0,0,0};
    int result=0;
    int house=0;
    int wife=0;
    int child=0;
    int maxmoney=0;

    ImageView image00;
    ImageView back01;
    ImageView skill01,skill02,skill03,skill04,skill05,skill06;
    ImageButton return01;
    TextView texttitle01,result00,result01,result02,result03,result04,result05;
    Intent intent;
    SharedPreferences data;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result02);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        image00 = (ImageView) this.findViewById(R.id.image00);
        back01 = (ImageView) this.findViewById(R.id.back01);

        texttitle01 = (TextView) this.findViewById(R.id.texttitle01);
        result00 = (TextView) this.findViewById(R.id.result00);
        result01 = (TextView) this.findViewById(R.id.result01);
        result02 = (TextView) this.findViewById(R.id.result02);
        result03 = (TextView) this.findViewById(R.id.result03);
        result04 = (TextView) this.findViewById(R.id.result04);
        result05 = (TextView) this.findViewById(R.id.result05);

        skill01 = (ImageView) this.findViewById(R.id.skill01);
        skill02 = (ImageView) this.findViewById(R.id.skill02);
        skill03 = (ImageView) this.findViewById(R.id.skill03);
        skill04 = (ImageView) this.findViewById(R.id.skill04);
        skill05 = (ImageView) this.findViewById(R.id.skill05);
        skill06 = (ImageView) this.findViewById(R.id.skill06);

        return01 = (ImageButton) findViewById(R.id.return01);


        intent = getIntent();
        // Missing extras fall back to the defaults given here, not to the field initialisers. For
        // example, a missing state2 gives 0 even though the array started with 1.
        level = intent.getIntExtra("level", 0);
        result = intent.getIntExtra("result", 0);

        state[0] = intent.getIntExtra("state0", 0);
        state[1] = intent.getIntExtra("state1", 10);
        state[2] = intent.getIntExtra("state2", 0);
        state[3] = intent.getIntExtra("state3", 0);
        state[4] = intent.getIntExtra("state4", 0);
        state[5] = intent.getIntExtra("state5", 0);
        state[6] = intent.getIntExtra("state6", 0);
        state[7] = intent.getIntExtra("state7", 0);
        state[8] = intent.getIntExtra("state8", 0);
        state[9] = intent.getIntExtra("state9", 0);
        state[10] = intent.getIntExtra("state10", 0);

        if(result==0){
            texttitle01.setText("結果：道半ばで倒れる");
        }else{
            texttitle01.setText("結果：寿命をまっとう");
        }

        // The bonus is state[1] to state[6]; with default extras (10, then zeros) it shows 10万.
        result00.setText("ポイントボーナス：" + (state[1]+state[2]+state[3]+state[4]+state[5]+state[6]) + "万");
        result01.setText("現金：" + state[0] + "万");

        // The house value depends on the tier and on result: a full life doubles it, so tier 2
        // gives 1850 or 3700. Any other tier leaves 0.
        switch (state[10]) {
            case 1:
                if(result==0){
                    house=700;
                }else{
                    house=1400;
                }
                break;
            case 2:
                if(result==0){
                    house=1850;
                }else{
                    house=3700;
                }
                break;
            case 3:
                if(result==0){
                    house=2500;
                }else{
                    house=5000;
                }
                break;
        }
        result02.setText("自宅：" + house+ "万");

        // Tiers 1 to 3 map to 500, 700 and 1000. Any other value leaves 0.
        switch (state[8]) {
            case 1:
                wife= 500;
                break;
            case 2:
                wife= 700;
                break;
            case 3:
                wife= 1000;
                break;
        }
        result03.setText("相手：" + wife + "万");

        switch (state[9]) {
            case 1:
                child= 300;
                break;
            case 2:
                child= 600;
                break;
            case 3:
                child= 900;
                break;
        }
        result04.setText("子供：" + child + "万");

        data = getSharedPreferences("DataSave", MODE_PRIVATE);
        editor = data.edit();

        //セーブ最大金額
        maxmoney += data.getInt("MAXMONEY00", 0);
        // The record test compares the same total that is displayed and saved:
        // cash+house+partner+child plus the bonus.
        int total = state[0]+house+wife+child+state[1]+state[2]+state[3]+state[4]+state[5]+state[6];
        // Strictly greater, so matching the record is not a new record. For example, cash 500,
        // house 1400, partner 700, child 300 and bonus 10 give 2910; with a stored best of 2500
        // this is saved as the new record.
        if(total>maxmoney){
            result05.setText("合計：" + total + "万 (新記録)");
            editor.putInt("MAXMONEY00", total);
        }else{
            result05.setText("合計：" + total + "万");
        }


        //結婚状態
        switch (state[8]) {
            //結婚したか
            case 1:
                editor.putInt("CLEAR00-001", 1);
                skill01.setVisibility(View.VISIBLE);
                break;
            case 2:
                editor.putInt("CLEAR00-002", 1);
                skill01.setVisibility(View.VISIBLE);
                break;
            case 3:
                editor.putInt("CLEAR00-003", 1);
                skill01.setVisibility(View.VISIBLE);
                break;
        }
        //state[7]に応じた達成記録
        switch (state[7]) {
            // state[7] holds one value and the codes 17, 18, 19, 20, 12 and 13 are all distinct,
            // so at most one of the four state[7] switches sets a flag per game.
            case 17:
                editor.putInt("CLEAR01-001", 1);
                skill02.setVisibility(View.VISIBLE);
                break;
            case 18:
                editor.putInt("CLEAR01-003", 1);
                skill02.setVisibility(View.VISIBLE);
                break;
        }
        //state[7]に応じた達成記録
        switch (state[7]) {
            case 19:
                editor.putInt("CLEAR02-001", 1);
                skill03.setVisibility(View.VISIBLE);
                break;
            case 20:
                editor.putInt("CLEAR02-003", 1);
                skill03.setVisibility(View.VISIBLE);
                break;
        }
        //資産による達成記録
        // Highest tier first, so 6000 and 10000 reach their own flags.
        if(state[0]+house+wife+child>=10000){
            editor.putInt("CLEAR03-003", 1);
            skill04.setVisibility(View.VISIBLE);
        }else if(state[0]+house+wife+child>=6000){
            editor.putInt("CLEAR03-002", 1);
            skill04.setVisibility(View.VISIBLE);
        }else if(state[0]+house+wife+child>=1000){
            // Assets under 1000 set none of these three flags. Unlike the total above, this sum
            // leaves out the bonus.
            editor.putInt("CLEAR03-001", 1);
            skill04.setVisibility(View.VISIBLE);
        }

        //state[7]に応じた達成記録
        switch (state[7]) {
            case 12:
                editor.putInt("CLEAR04-001", 1);
                skill05.setVisibility(View.VISIBLE);
                break;
            case 13:
                editor.putInt("CLEAR04-002", 1);
                skill05.setVisibility(View.VISIBLE);
                break;
        }

        //寿命をまっとうした場合
        if(result==1){

            // Set only when result is exactly 1. Any other nonzero result still shows the 寿命をまっとう
            // title but earns no flag.
            editor.putInt("CLEAR05-001", 1);
            skill06.setVisibility(View.VISIBLE);

        }


        // All the puts above are only queued until this single apply writes them in the
        // background.
        editor.apply();

        return01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseImageView();
                finish();
            }
        });
    }

    /**
     * Removes the drawable from each image view before finishing. The null checks cover views that
     * findViewById did not find in the layout.
     */
    private void releaseImageView() {
        if (image00 != null) {
            image00.setImageDrawable(null);
        }
        if (back01 != null) {
            back01.setImageDrawable(null);
        }
        if (skill01 != null) {
            skill01.setImageDrawable(null);
        }
        if (skill02 != null) {
            skill02.setImageDrawable(null);
        }
        if (skill03 != null) {
            skill03.setImageDrawable(null);
        }
        if (skill04 != null) {
            skill04.setImageDrawable(null);
        }
        if (skill05 != null) {
            skill05.setImageDrawable(null);
        }
        if (skill06 != null) {
            skill06.setImageDrawable(null);
        }

        if (return01 != null) {
            return01.setImageDrawable(null);
        }
    }

}
