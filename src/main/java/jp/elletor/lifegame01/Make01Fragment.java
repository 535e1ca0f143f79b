/*
 * Lets the user edit a custom board of 89 squares, each holding a comment and a signed money
 * amount, kept as one row of the story table. When the view is built, it reads that table through
 * DBHelper, inserting a blank row if the table is empty. It then colors every square by its stored
 * amount and shows a how-to dialog. Tapping a square first writes the square being left back into
 * the row and the database, then loads the tapped square into two text boxes and a plus/minus
 * spinner; the title button does the same write before changing screens. The fields share the
 * state between these steps: list holds the row, setnumber the square being edited (0 for none)
 * and sortid the sign choice. Each write replaces the whole table by deleting every row and
 * inserting the full row again.
 */
package jp.elletor.lifegame01;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class Make01Fragment extends Fragment {

    /**
     * Rows returned by helper.executeSQL, one String array per row; only the row at index number
     * is read or written. Within a row, index 0 is the key, index k (1..89) is the comment of
     * square k and index k+89 (90..178) is its amount as text. That gives 179 entries, the same
     * count as the blank row inserted in onViewCreated.
     */
    ArrayList<String[]> list = new ArrayList<>();   //DBから読み込んだデータ
    /**
     * Scratch string shared by the SQL builders, debug() and the dialog message. Each user resets
     * it before building, but debug() overwrites it. A caller therefore must not hold a half-built
     * statement in text across a debug() call.
     */
    String text;                                    //DB登録用SQL文用
    private DBHelper helper;                        //DBヘルパーインスタンス用
    /**
     * Parsed from the db_version string resource in onViewCreated and passed, with DBasset and
     * DBinsert, to the DBHelper constructor.
     */
    private int DBversion;                          //DBバージョン
    String DBasset;                                 //DB初期化用ファイル
    String DBinsert;                                //DBinsert可否

    /**
     * Index of the square being edited: 0 means none, and 1..89 select square002..square090. Code
     * that writes into the row checks that it is nonzero first, because index 0 of a row is the
     * key and must not receive a comment.
     */
    int setnumber = 0;                              //文を書き込むマス
    /**
     * Row of list that is shown and saved. Nothing here changes it, so it stays 0 and the story
     * table is handled as a single row.
     */
    int number = 0;                                 //読み込み用
    Spinner sort01;
    /**
     * Item order fixes the meaning of sortid: position 0 is plus, position 1 is minus.
     */
    String[] spinnerItems = {"＋", "ー"};
    /**
     * Sign chosen in sort01, copied in by the spinner listener. save() reads it to decide whether
     * to put a minus in front of the amount.
     */
    int sortid = 0;
    EditText story01;                               //マスのコメント入力用
    EditText story02;                               //マスの増減金額入力用
    TextView text01;
    Button start01;
    AlertDialog alertDialog;                        //作り方表示用

    /**
     * Looked up from the hosting activity in onViewCreated and used by both Enter key listeners to
     * close the soft keyboard.
     */
    private InputMethodManager inputMethodManager;  //キーボードの表示を制御するためのオブジェクト

    /**
     * Inflates fragment_make01 with attachToRoot false, because the fragment manager adds the
     * returned view to container itself. All view lookups and listeners are set up later, in
     * onViewCreated, once the view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_make01, container, false);
        return view;
    }

    /**
     * Wires the screen in a fixed order: look up the views, load or create the database row, paint
     * the board, show the guide, then attach the spinner and square listeners. The row must be in
     * list before updateScreen runs, since updateScreen indexes list.get(number) directly and
     * would throw on an empty list.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each button squareNNN stands for board index NNN-1. That is the index its listener
        // passes to pushbutton and the case buttonimage uses for it. For example, square045 is
        // index 44, whose comment sits at column 44 and whose amount sits at column 133.
        square002 = view.findViewById(R.id.square002);
        square003 = view.findViewById(R.id.square003);
        square004 = view.findViewById(R.id.square004);
        square005 = view.findViewById(R.id.square005);
        square006 = view.findViewById(R.id.square006);
        square007 = view.findViewById(R.id.square007);
        square008 = view.findViewById(R.id.square008);
        square009 = view.findViewById(R.id.square009);
        square010 = view.findViewById(R.id.square010);
        square011 = view.findViewById(R.id.square011);
        square012 = view.findViewById(R.id.square012);
        square013 = view.findViewById(R.id.square013);
        square014 = view.findViewById(R.id.square014);
        square015 = view.findViewById(R.id.square015);
        square016 = view.findViewById(R.id.square016);
        square017 = view.findViewById(R.id.square017);
        square018 = view.findViewById(R.id.square018);
        square019 = view.findViewById(R.id.square019);
        square020 = view.findViewById(R.id.square020);
        square021 = view.findViewById(R.id.square021);
        square022 = view.findViewById(R.id.square022);
        square023 = view.findViewById(R.id.square023);
        square024 = view.findViewById(R.id.square024);
        square025 = view.findViewById(R.id.square025);
        square026 = view.findViewById(R.id.square026);
        square027 = view.findViewById(R.id.square027);
        square028 = view.findViewById(R.id.square028);
        square029 = view.findViewById(R.id.square029);
        square030 = view.findViewById(R.id.square030);
        square031 = view.findViewById(R.id.square031);
        square032 = view.findViewById(R.id.square032);
        square033 = view.findViewById(R.id.square033);
        square034 = view.findViewById(R.id.square034);
        square035 = view.findViewById(R.id.square035);
        square036 = view.findViewById(R.id.square036);
        square037 = view.findViewById(R.id.square037);
        square038 = view.findViewById(R.id.square038);
        square039 = view.findViewById(R.id.square039);
        square040 = view.findViewById(R.id.square040);
        square041 = view.findViewById(R.id.square041);
        square042 = view.findViewById(R.id.square042);
        square043 = view.findViewById(R.id.square043);
        square044 = view.findViewById(R.id.square044);
        square045 = view.findViewById(R.id.square045);
        square046 = view.findViewById(R.id.square046);
        square047 = view.findViewById(R.id.square047);
        square048 = view.findViewById(R.id.square048);
        square049 = view.findViewById(R.id.square049);
        square050 = view.findViewById(R.id.square050);
        square051 = view.findViewById(R.id.square051);
        square052 = view.findViewById(R.id.square052);
        square053 = view.findViewById(R.id.square053);
        square054 = view.findViewById(R.id.square054);
        square055 = view.findViewById(R.id.square055);
        square056 = view.findViewById(R.id.square056);
        square057 = view.findViewById(R.id.square057);
        square058 = view.findViewById(R.id.square058);
        square059 = view.findViewById(R.id.square059);
        square060 = view.findViewById(R.id.square060);
        square061 = view.findViewById(R.id.square061);
        square062 = view.findViewById(R.id.square062);
        square063 = view.findViewById(R.id.square063);
        square064 = view.findViewById(R.id.square064);
        square065 = view.findViewById(R.id.square065);
        square066 = view.findViewById(R.id.square066);
        square067 = view.findViewById(R.id.square067);
        square068 = view.findViewById(R.id.square068);
        square069 = view.findViewById(R.id.square069);
        square070 = view.findViewById(R.id.square070);
        square071 = view.findViewById(R.id.square071);
        square072 = view.findViewById(R.id.square072);
        square073 = view.findViewById(R.id.square073);
        square074 = view.findViewById(R.id.square074);
        square075 = view.findViewById(R.id.square075);
        square076 = view.findViewById(R.id.square076);
        square077 = view.findViewById(R.id.square077);
        square078 = view.findViewById(R.id.square078);
        square079 = view.findViewById(R.id.square079);
        square080 = view.findViewById(R.id.square080);
        square081 = view.findViewById(R.id.square081);
        square082 = view.findViewById(R.id.square082);
        square083 = view.findViewById(R.id.square083);
        square084 = view.findViewById(R.id.square084);
        square085 = view.findViewById(R.id.square085);
        square086 = view.findViewById(R.id.square086);
        square087 = view.findViewById(R.id.square087);
        square088 = view.findViewById(R.id.square088);
        square089 = view.findViewById(R.id.square089);
        square090 = view.findViewById(R.id.square090);
        // pushbutton turns story01, sort01, story02 and text01 visible once a square is picked,
        // while start01 is wired below and works from the start.
        sort01 = view.findViewById(R.id.sort01);
        story01 = view.findViewById(R.id.story01);
        story02 = view.findViewById(R.id.story02);
        text01 = view.findViewById(R.id.text01);
        start01 = view.findViewById(R.id.start01);

        //キーボードを表示するためのオブジェクト
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        //Enterを押しキーボードを解除
        story01.setOnKeyListener(new View.OnKeyListener() {
            // Only the key-down of Enter is handled, and returning true consumes it so the
            // EditText does not also act on it. Every other key, and the key-up of Enter, returns
            // false and reaches the EditText as usual.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 何かテキストを入力した後ENTERで処理が走る
                if(event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_ENTER) {
                    //inputMethodManagerでキーボードを消す
                    inputMethodManager.hideSoftInputFromWindow(
                            story01.getWindowToken(),
                            0);
                    return true;
                }
                return false;
            }
        });
        //Enterを押しキーボードを解除
        story02.setOnKeyListener(new View.OnKeyListener() {
            // Same handling as for story01, but it hides the keyboard using story02's window
            // token.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 何かテキストを入力した後ENTERで処理が走る
                if(event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_ENTER) {
                    //inputMethodManagerでキーボードを消す
                    inputMethodManager.hideSoftInputFromWindow(
                            story02.getWindowToken(),
                            0);
                    return true;
                }
                return false;
            }
        });

        //DBの初期化
        DBversion = Integer.parseInt(getString(R.string.db_version));
        DBasset = getString(R.string.db_asset);
        DBinsert = getString(R.string.db_insert);

        //DB生成
        helper = new DBHelper(this.getActivity().getApplicationContext(), DBversion, DBasset, DBinsert);
        if (helper == null) {
            helper = new DBHelper(this.getActivity().getApplicationContext(), DBversion, DBasset, DBinsert);
        }

        //DBのデータを読み込み
        list = helper.executeSQL("select * from story;");
        // On first use the table has no rows, so one row is inserted: the key 1 followed by 178
        // empty strings. That makes 179 values, matching the row layout of key at 0, comments at
        // 1..89 and amounts at 90..178. The table is then read again so list holds that row.
        if (list.size() == 0) {
            //DBが空の場合、DBにデータを登録
            text = "INSERT INTO story VALUES (";
            text = text + "1,";
            // The loop runs for cnt = 1..177, adding 177 empty values. The closing '' added next
            // makes 178 empty columns after the key.
            for (int cnt = 1; cnt < 178; cnt++) {
                text = text + "'',";
            }
            text = text + "'');";

            Log.d("LIST_SQL=>", text);

            //DBinsert
            helper.executeSQL(text);

            //DBのデータを読み込み
            list = helper.executeSQL("select * from story;");
        } else {
            // When a row already exists, it is only written to the log; the stored comments and
            // amounts are used as they are.
            debug();
        }

        //文字列をセット
        updateScreen();

        // At this point text still holds the insert statement or the debug dump, so it is cleared
        // before the guide message is built into it.
        text = "";
        text = text + "■作り方\n";
        text = text + "①上のマス(スタートとゴール以外)を選択すると、マスが黄色になり入力画面が表示されます。\n";
        text = text + "②入力画面から、マスに止まった場合のコメントと増減金額を入力します。\n";
        text = text + "③金額がプラスの場合はマスが青色に、マイナスの場合はマスが赤色になります。\n";
        text = text + "④全てのマスの入力が完了すると作成は完了になります。\n\n";

        text = text + "■遊び方\n";
        text = text + "作成したゲームを遊ぶには「タイトルへ戻る」からトップページに移動し「みんなで遊ぶ」を選択します。\n";
        text = text + "人数を選んだ後、「モード選択」が出るので、「自作モード」を選択すると遊ぶことができます。\n";
        text = text + "「モード選択」が出ない場合は入力漏れがありますので全て入力されているか確認してください。";

        //テキスト表示
        // The guide is shown every time this view is created. It is not cancelable, so only OK
        // closes it, and alertDialog is kept in a field so the OK handler can dismiss it.
        alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle("作り方と遊び方")
                .setCancelable(false)
                .setMessage(text)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // alertDialog is already assigned by the time OK can be pressed, because
                        // show() returns before any click is delivered.
                        alertDialog.dismiss();
                    }
                })
                .show();

        // アダプタ
        ArrayAdapter adapter = new ArrayAdapter<>(
                getActivity(), android.R.layout.simple_spinner_item, spinnerItems);

        // The open list uses the platform drop-down row layout, while the closed spinner uses
        // simple_spinner_item as given to the adapter.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sort01.setAdapter(adapter);
        /**
         * スピナーが選択された時
         */
        sort01.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An ArrayAdapter's item id equals the position, so sortid becomes 0 for ＋ and 1
                // for ー. The listener also runs when updateScreen's setSelection changes the
                // choice, which keeps sortid in step with the sign of the square just loaded.
                Spinner spinner = (Spinner) parent;

                sortid = (int) spinner.getSelectedItemId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Each square listener passes its board index, one less than the number in the button
        // name, so square002 passes 1. The same pattern continues down to square090.
        square002.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(1);
            }
        });
        square003.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(2);
            }
        });
        square004.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(3);
            }
        });
        square005.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(4);
            }
        });
        square006.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(5);
            }
        });
        square007.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(6);
            }
        });
        square008.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(7);
            }
        });
        square009.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(8);
            }
        });
        square010.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(9);
            }
        });
        square011.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(10);
            }
        });
        square012.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(11);
            }
        });
        square013.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(12);
            }
        });
        square014.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(13);
            }
        });
        square015.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(14);
            }
        });
        square016.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(15);
            }
        });
        square017.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(16);
            }
        });
        square018.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(17);
            }
        });
        square019.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(18);
            }
        });
        square020.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(19);
            }
        });
        square021.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(20);
            }
        });
        square022.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(21);
            }
        });
        square023.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(22);
            }
        });
        square024.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(23);
            }
        });
        square025.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(24);
            }
        });
        square026.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(25);
            }
        });
        square027.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(26);
            }
        });
        square028.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(27);
            }
        });
        square029.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(28);
            }
        });
        square030.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(29);
            }
        });
        // For example, square031 passes 30, so its comment is column 30 and its amount is column
        // 119.
        square031.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(30);
            }
        });
        square032.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(31);
            }
        });
        square033.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(32);
            }
        });
        square034.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(33);
            }
        });
        square035.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(34);
            }
        });
        square036.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(35);
            }
        });
        square037.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(36);
            }
        });
        square038.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(37);
            }
        });
        square039.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(38);
            }
        });
        square040.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(39);
            }
        });
        square041.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(40);
            }
        });
        square042.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(41);
            }
        });
        square043.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(42);
            }
        });
        square044.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(43);
            }
        });
        square045.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(44);
            }
        });
        square046.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(45);
            }
        });
        square047.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(46);
            }
        });
        square048.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(47);
            }
        });
        square049.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(48);
            }
        });
        square050.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(49);
            }
        });
        square051.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(50);
            }
        });
        square052.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(51);
            }
        });
        square053.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(52);
            }
        });
        square054.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(53);
            }
        });
        square055.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(54);
            }
        });
        square056.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(55);
            }
        });
        square057.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(56);
            }
        });
        square058.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(57);
            }
        });
        square059.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(58);
            }
        });
        square060.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(59);
            }
        });
        square061.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(60);
            }
        });
        square062.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(61);
            }
        });
        square063.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(62);
            }
        });
        square064.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(63);
            }
        });
        square065.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(64);
            }
        });
        square066.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(65);
            }
        });
        square067.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(66);
            }
        });
        square068.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(67);
            }
        });
        square069.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(68);
            }
        });
        square070.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(69);
            }
        });
        square071.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(70);
            }
        });
        square072.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(71);
            }
        });
        square073.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(72);
            }
        });
        square074.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(73);
            }
        });
        square075.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(74);
            }
        });
        square076.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(75);
            }
        });
        square077.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(76);
            }
        });
        square078.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(77);
            }
        });
        square079.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(78);
            }
        });
        square080.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(79);
            }
        });
        square081.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(80);
            }
        });
        square082.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(81);
            }
        });
        square083.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(82);
            }
        });
        square084.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(83);
            }
        });
        square085.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(84);
            }
        });
        square086.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(85);
            }
        });
        square087.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(86);
            }
        });
        square088.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(87);
            }
        });
        square089.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(88);
            }
        });
        // square090 is the last editable square. Its index 89 puts its amount in column 178, the
        // last entry of the row.
        square090.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushbutton(89);
            }
        });

        // Writes the current square first so the last entry is not lost when leaving for the title
        // screen. With no square picked yet there is nothing to write, as in pushbutton.
        start01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setnumber != 0) {
                    //文の書き込み
                    save();
                }

                // getActivity is null once the fragment is detached. The screen change is then
                // skipped, but a save that was due has already run.
                MainActivity activity = (MainActivity) Make01Fragment.this.getActivity();
                if (activity != null) {
                    //指定原画面へ
                    activity.setfragment("Title01", 1);
                }
            }
        });
    }

    /**
     * Writes the square being left before switching, so every change of square stores the previous
     * edits in the database. With setnumber 0, when no square has been picked yet, there is
     * nothing to write. For example, after editing square 5 and then tapping square002, columns 5
     * and 94 are saved, and columns 1 and 90 are loaded into the inputs.
     */
    private void pushbutton(int pushnumber) {
        if (setnumber != 0) {
            //文の書き込み
            save();
        }

        //抑したマスを保存
        setnumber = pushnumber;

        //表示設定(ボタンが押されて初めて表示)
        if (setnumber != 0) {
            // The listeners always pass a value from 1 to 89, so the editing views are shown from
            // the first square tap on.
            story01.setVisibility(View.VISIBLE);
            sort01.setVisibility(View.VISIBLE);
            story02.setVisibility(View.VISIBLE);
            text01.setVisibility(View.VISIBLE);
        }

        // Redraws so the square just left takes its new color and the new square turns yellow.
        updateScreen();
    }

    /**
     * Loads the selected square into the inputs and repaints all 89 squares from the amounts
     * stored in the row. Colors follow the stored row, not the text being typed, so a square
     * changes color only after save() has written it. For example, "-300" at column 94 shows
     * square 5 with ー and 300, while "200" shows ＋ and 200.
     */
    private void updateScreen() {
        //起点は入力なし
        if (setnumber != 0) {
            // The comment column has the same number as the square index.
            story01.setText(list.get(number)[setnumber]);
            story02.setText("");
            // An empty amount means the square is not filled in yet. Any other value is parsed as
            // an integer, so a stored amount that is not a whole number would throw
            // NumberFormatException here.
            if (list.get(number)[setnumber + 89].length() != 0) {
                //金額ありの会はマイナスか否か
                if (Integer.parseInt(list.get(number)[setnumber + 89]) < 0) {
                    //マイナス
                    sort01.setSelection(1);
                    // Shows the size without the sign: "-300" is parsed, multiplied by -1 and
                    // shown as 300, while the spinner set just above carries the minus.
                    story02.setText("" + Integer.parseInt(list.get(number)[setnumber + 89]) * -1);
                } else {
                    //プラス
                    sort01.setSelection(0);
                    // Zero and positive amounts are shown exactly as stored, with ＋ selected.
                    story02.setText(list.get(number)[setnumber + 89]);
                }
            } else {
                story02.setText("");
            }
        }
        //マスの画像の設定
        for (int cnt = 1; cnt < 90; cnt++) {
            // An empty amount paints gray (0), zero or more paints blue (1) and below zero paints
            // red (2), so zero counts as plus. After this loop, the selected square is painted
            // yellow (3), covering its amount color. With setnumber 0, buttonimage has no matching
            // case, so no square turns yellow.
            if (list.get(number)[cnt + 89].length() != 0) {
                //金額あり
                if (Integer.parseInt(list.get(number)[cnt + 89]) >= 0) {
                    //プラス
                    buttonimage(cnt, 1); //落ち着いた青
                } else {
                    //マイナス
                    buttonimage(cnt, 2); //落ち着いた赤
                }
            } else {
                //金額なし
                buttonimage(cnt, 0); //グレー
            }
        }
        //現在のマスを黄色にする
        buttonimage(setnumber, 3);

        Log.d("setnumber", "" + setnumber);
    }

    /**
     * Copies the two inputs into the current row and rewrites the table from it. list.get returns
     * the array list holds, so the edits change that array directly and the later list.set puts
     * the same array back. The comment goes to column setnumber and the amount to column
     * setnumber+89; for example, square 10 with ー and "50" stores "-50" at column 99.
     */
    private void save() {
        //入力された文章主の書き込み
        String[] textdata = list.get(number);
        textdata[setnumber] = story01.getText().toString();

        //金額の正負を書きこみ
        if (sortid == 0) {
            // With ＋ the text is stored as typed, an empty string included. An empty string clears
            // the amount and turns the square gray on the next redraw.
            textdata[setnumber + 89] = story02.getText().toString();
        } else {
            // With ー an empty box leaves the earlier amount in place instead of storing a lone
            // "-".
            if (story02.getText().toString().length() != 0) {
                textdata[setnumber + 89] = "-" + story02.getText().toString();
            }
        }
        list.set(number, textdata);

        //書き込むテキストの表示
        debug();

        //story Table 登録用SQL文作成
        //insert sql文を作成
        text = "INSERT INTO story VALUES (";
        // Quotes every value, the key included, and passes each through escape so quotes in a
        // comment cannot end the literal early. The loop stops one entry short so the last value
        // can be closed without a trailing comma.
        for (int cnt = 0; cnt < list.get(number).length - 1; cnt++) {
            text = text + "'" + escape(list.get(number)[cnt]) + "',";
        }
        text = text + "'" + escape(list.get(number)[list.get(number).length - 1]) + "'";
        text = text + ");";

        Log.d("LIST_SQL=>", text);

        //insert sqlを実行
        helper.executeSQL("delete from story;");
        // Because the table was emptied just before, this insert leaves it holding only the row
        // from list, which select * returns as row 0 the next time the view is built.
        helper.executeSQL(text);
    }

    //SQL文字列リテラル用にシングルクォートをエスケープ
    private static String escape(String value) {
        // Doubling a single quote is how SQL writes a literal quote inside '...', so "a'b" becomes
        // "a''b". A null value is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    //内部ログ表示用
    private void debug() {
        // Joins every entry of the current row, each followed by a comma, for the LIST_DATA log.
        // It overwrites text, which is why save() calls it before building its statement and not
        // in the middle.
        text = "";
        for (int cnt = 0; cnt < list.get(number).length; cnt++) {
            text = text + list.get(number)[cnt] + ",";
        }
        Log.d("LIST_DATA=>", text);
    }

    /**
     * Looks up the drawable named "square0" followed by a code and sets it on the button for
     * position. Codes 1 to 3 are raised by 2, so gray 0 gives square00, blue 1 gives square03, red
     * 2 gives square04 and yellow 3 gives square05. Position k sets the button named one higher,
     * as in onViewCreated. A position outside 1..89, 0 included, matches no case and changes
     * nothing. getActivity() must be non-null when this runs.
     */
    private void buttonimage(int position, int num) {
        //0:grey
        //1:light blue
        //2:red
        //3:yellow
        if (num != 0) {
            //0以外の場合、数値を2増やす
            num = num + 2;
        }
        int buttonimage;
        //マスの画像のリソースIDを取得
        buttonimage = getResources().getIdentifier("square0" + num, "drawable", getActivity().getPackageName());
        // Each case k sets the image of square(k+1); the mapping must stay in step with the
        // indexes the click listeners pass.
        switch (position) {
            case 1:
                square002.setImageResource(buttonimage);
                break;
            case 2:
                square003.setImageResource(buttonimage);
                break;
            case 3:
                square004.setImageResource(buttonimage);
                break;
            case 4:
                square005.setImageResource(buttonimage);
                break;
            case 5:
                square006.setImageResource(buttonimage);
                break;
            case 6:
                square007.setImageResource(buttonimage);
                break;
            case 7:
                square008.setImageResource(buttonimage);
                break;
            case 8:
                square009.setImageResource(buttonimage);
                break;
            case 9:
                square010.setImageResource(buttonimage);
                break;
            case 10:
                square011.setImageResource(buttonimage);
                break;
            case 11:
                square012.setImageResource(buttonimage);
                break;
            case 12:
                square013.setImageResource(buttonimage);
                break;
            case 13:
                square014.setImageResource(buttonimage);
                break;
            case 14:
                square015.setImageResource(buttonimage);
                break;
            case 15:
                square016.setImageResource(buttonimage);
                break;
            case 16:
                square017.setImageResource(buttonimage);
                break;
            case 17:
                square018.setImageResource(buttonimage);
                break;
            case 18:
                square019.setImageResource(buttonimage);
                break;
            case 19:
                square020.setImageResource(buttonimage);
                break;
            case 20:
                square021.setImageResource(buttonimage);
                break;
            case 21:
                square022.setImageResource(buttonimage);
                break;
            case 22:
                square023.setImageResource(buttonimage);
                break;
            case 23:
                square024.setImageResource(buttonimage);
                break;
            case 24:
                square025.setImageResource(buttonimage);
                break;
            case 25:
                square026.setImageResource(buttonimage);
                break;
            case 26:
                square027.setImageResource(buttonimage);
                break;
            case 27:
                square028.setImageResource(buttonimage);
                break;
            case 28:
                square029.setImageResource(buttonimage);
                break;
            case 29:
                square030.setImageResource(buttonimage);
                break;
            case 30:
                square031.setImageResource(buttonimage);
                break;
            case 31:
                square032.setImageResource(buttonimage);
                break;
            case 32:
                square033.setImageResource(buttonimage);
                break;
            case 33:
                square034.setImageResource(buttonimage);
                break;
            case 34:
                square035.setImageResource(buttonimage);
                break;
            case 35:
                square036.setImageResource(buttonimage);
                break;
            case 36:
                square037.setImageResource(buttonimage);
                break;
            case 37:
                square038.setImageResource(buttonimage);
                break;
            case 38:
                square039.setImageResource(buttonimage);
                break;
            case 39:
                square040.setImageResource(buttonimage);
                break;
            case 40:
                square041.setImageResource(buttonimage);
                break;
            case 41:
                square042.setImageResource(buttonimage);
                break;
            case 42:
                square043.setImageResource(buttonimage);
                break;
            case 43:
                square044.setImageResource(buttonimage);
                break;
            case 44:
                square045.setImageResource(buttonimage);
                break;
            // For example, case 45 sets square046, the button whose listener passes 45.
            case 45:
                square046.setImageResource(buttonimage);
                break;
            case 46:
                square047.setImageResource(buttonimage);
                break;
            case 47:
                square048.setImageResource(buttonimage);
                break;
            case 48:
                square049.setImageResource(buttonimage);
                break;
            case 49:
                square050.setImageResource(buttonimage);
                break;
            case 50:
                square051.setImageResource(buttonimage);
                break;
            case 51:
                square052.setImageResource(buttonimage);
                break;
            case 52:
                square053.setImageResource(buttonimage);
                break;
            case 53:
                square054.setImageResource(buttonimage);
                break;
            case 54:
                square055.setImageResource(buttonimage);
                break;
            case 55:
                square056.setImageResource(buttonimage);
                break;
            case 56:
                square057.setImageResource(buttonimage);
                break;
            case 57:
                square058.setImageResource(buttonimage);
                break;
            case 58:
                square059.setImageResource(buttonimage);
                break;
            case 59:
                square060.setImageResource(buttonimage);
                break;
            case 60:
                square061.setImageResource(buttonimage);
                break;
            case 61:
                square062.setImageResource(buttonimage);
                break;
            case 62:
                square063.setImageResource(buttonimage);
                break;
            case 63:
                square064.setImageResource(buttonimage);
                break;
            case 64:
                square065.setImageResource(buttonimage);
                break;
            case 65:
                square066.setImageResource(buttonimage);
                break;
            case 66:
                square067.setImageResource(buttonimage);
                break;
            case 67:
                square068.setImageResource(buttonimage);
                break;
            case 68:
                square069.setImageResource(buttonimage);
                break;
            case 69:
                square070.setImageResource(buttonimage);
                break;
            case 70:
                square071.setImageResource(buttonimage);
                break;
            case 71:
                square072.setImageResource(buttonimage);
                break;
            case 72:
                square073.setImageResource(buttonimage);
                break;
            case 73:
                square074.setImageResource(buttonimage);
                break;
            case 74:
                square075.setImageResource(buttonimage);
                break;
            case 75:
                square076.setImageResource(buttonimage);
                break;
            case 76:
                square077.setImageResource(buttonimage);
                break;
            case 77:
                square078.setImageResource(buttonimage);
                break;
            case 78:
                square079.setImageResource(buttonimage);
                break;
            case 79:
                square080.setImageResource(buttonimage);
                break;
            case 80:
                square081.setImageResource(buttonimage);
                break;
            case 81:
                square082.setImageResource(buttonimage);
                break;
            case 82:
                square083.setImageResource(buttonimage);
                break;
            case 83:
                square084.setImageResource(buttonimage);
                break;
            case 84:
                square085.setImageResource(buttonimage);
                break;
            case 85:
                square086.setImageResource(buttonimage);
                break;
            case 86:
                square087.setImageResource(buttonimage);
                break;
            case 87:
                square088.setImageResource(buttonimage);
                break;
            case 88:
                square089.setImageResource(buttonimage);
                break;
            // Case 89, square090, is the last one; there is no case 0, which is why an unselected
            // board paints nothing yellow.
            case 89:
                square090.setImageResource(buttonimage);
                break;
        }
    }

    /**
     * Buttons for board indexes 1..89, each named one higher than its index. They are filled in
     * onViewCreated and used by the click listeners and by buttonimage.
     */
    ImageButton square002;
    ImageButton square003;
    ImageButton square004;
    ImageButton square005;
    ImageButton square006;
    ImageButton square007;
    ImageButton square008;
    ImageButton square009;
    ImageButton square010;
    ImageButton square011;
    ImageButton square012;
    ImageButton square013;
    ImageButton square014;
    ImageButton square015;
    ImageButton square016;
    ImageButton square017;
    ImageButton square018;
    ImageButton square019;
    ImageButton square020;
    ImageButton square021;
    ImageButton square022;
    ImageButton square023;
    ImageButton square024;
    ImageButton square025;
    ImageButton square026;
    ImageButton square027;
    ImageButton square028;
    ImageButton square029;
    ImageButton square030;
    ImageButton square031;
    ImageButton square032;
    ImageButton square033;
    ImageButton square034;
    ImageButton square035;
    ImageButton square036;
    ImageButton square037;
    ImageButton square038;
    ImageButton square039;
    ImageButton square040;
    ImageButton square041;
    ImageButton square042;
    ImageButton square043;
    ImageButton square044;
    ImageButton square045;
    ImageButton square046;
    ImageButton square047;
    ImageButton square048;
    ImageButton square049;
    ImageButton square050;
    ImageButton square051;
    ImageButton square052;
    ImageButton square053;
    ImageButton square054;
    ImageButton square055;
    ImageButton square056;
    ImageButton square057;
    ImageButton square058;
    ImageButton square059;
    ImageButton square060;
    ImageButton square061;
    ImageButton square062;
    ImageButton square063;
    ImageButton square064;
    ImageButton square065;
    ImageButton square066;
    ImageButton square067;
    ImageButton square068;
    ImageButton square069;
    ImageButton square070;
    ImageButton square071;
    ImageButton square072;
    ImageButton square073;
    ImageButton square074;
    ImageButton square075;
    ImageButton square076;
    ImageButton square077;
    ImageButton square078;
    ImageButton square079;
    ImageButton square080;
    ImageButton square081;
    ImageButton square082;
    ImageButton square083;
    ImageButton square084;
    ImageButton square085;
    ImageButton square086;
    ImageButton square087;
    ImageButton square088;
    ImageButton square089;
    ImageButton square090;
}
