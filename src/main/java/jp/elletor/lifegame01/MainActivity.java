/*
 * Entry activity. It reads the database version, asset name and file name from string resources,
 * has DBHelper copy the bundled database when needed, fixes portrait orientation and shows the
 * title fragment. setfragment is the one switch that other screens call to move on: two cases
 * start activities for a result and two swap fragments into R.id.fragment. An IOException during
 * the copy only shows a toast, and startup continues.
 */
package jp.elletor.lifegame01;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.SQLException;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    // 共通メンバー変数
    FragmentTransaction transaction;					//遷移

    //DB
    private DBHelper helper;
    private DBHelper helper_old;
    private int DBversion;
    String DBasset;
    String DBinsert;

    //画面の基準となる呼び出すアクティビティ用
    Intent intent;
    int requestCode;

    //各画面の呼び出し
    Title01Fragment title01Fragment = new Title01Fragment();
    Make01Fragment make01Fragment = new Make01Fragment();

    ArrayList<String[]> list;

    int full_width=0;
    int full_height=0;

    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // parseInt throws NumberFormatException if the db_version resource is not an integer
        // string.
        DBversion = Integer.parseInt(getString(R.string.db_version));
        DBasset = getString(R.string.db_asset);
        DBinsert = getString(R.string.db_insert);

        //DBを作る
        helper = new DBHelper(getApplicationContext(), DBversion,DBasset,DBinsert);

        try {
            helper.createEmptyDataBase();
        } catch (final IOException e) {
            Toast.makeText(this, "データベースが作成できませんでした。", Toast.LENGTH_SHORT).show();

        } catch (final SQLException e2) {
            // The SQLException is rethrown, so it still ends onCreate.
            throw e2;
        }

        // 縦固定
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The Title01 case does not read the trailing 1.
        setfragment("Title01", 1);

    }

    //	画面の遷移先を変更、どんな先でも呼び出す
    public void setfragment(String screen, final int... req) {

        // A screen name that matches no case does nothing.
        switch (screen) {
            case "Start01":
                // 画面サイズ取得
                Display disp = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                Point  size = new Point();
                disp.getSize(size);
                full_width = size.x;
                full_height = size.y;

                intent = new Intent(getApplication(), SelectState02Activity.class);
                intent.putExtra("width", full_width);
                intent.putExtra("height", full_height);
                requestCode = 1000;

                //ゲーム開始アクティビティ呼び出し
                startActivityForResult(intent,requestCode);
                break;
            case "Start02":

                intent = new Intent(getApplication(), Game01Activity.class);
                // Start02 needs at least two varargs, req[0] for players and req[1] for the stage;
                // fewer throws ArrayIndexOutOfBoundsException.
                intent.putExtra("playermax", req[0]);
                intent.putExtra("stage", req[1]);

                requestCode = 1000;
                //ゲーム開始アクティビティ呼び出し
                startActivityForResult(intent,requestCode);
                break;
            case "Start03":
                //	フラグメント
                transaction = getSupportFragmentManager()
                        .beginTransaction();
                // Each swap is recorded on the back stack, but onBackPressed below is empty, so
                // the back key never pops it.
                transaction.addToBackStack(null);
                transaction.replace(R.id.fragment, make01Fragment,
                        "make01Fragment");
                transaction.commit();
                break;
            case "Title01":
                //	フラグメント
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.fragment, title01Fragment, "title01Fragment");
                transaction.commit();
                break;

        }

    }

    //戻る消す
    @Override
    public void onBackPressed() {
    }
}
