/*
 * Looks up rows of stage tables, where each row holds a numeric code, a message and a count, all
 * as strings. data1 to data3 are fields here and every other table comes from the static imports.
 * getLocation, getState, getStopFlag and getStatePeriod each choose a table from maxStage through
 * the same switch, keeping data1 for any number without a case. From a row position they return
 * that row, band digits for the next 13 codes, the distance to the next code above 30, or per-code
 * counts over the whole table. getPeriod alone maps a number to a label in period.
 */
package jp.elletor.lifegame01;

import static jp.elletor.lifegame01.StageTables4To5.*;
import static jp.elletor.lifegame01.StageTables6To8.*;
import static jp.elletor.lifegame01.StageTables9To12.*;
import static jp.elletor.lifegame01.StageTables13To16.*;
import static jp.elletor.lifegame01.StageTables17To19.*;
import static jp.elletor.lifegame01.StageTables20To23.*;
import static jp.elletor.lifegame01.StageTables24To41.*;
import static jp.elletor.lifegame01.StageTables42To46.*;
import static jp.elletor.lifegame01.StageTables47To50.*;
import static jp.elletor.lifegame01.StageTables51To60.*;

import android.util.Log;

/**
 * Stage text tables. Each row holds a code, a message and a number as strings.
 */
public class StageData {
	/**
	 * Table for maxStage 3. Its first row has only a code, 33, with an empty message and count.
	 * Its last row, also code 33, is the only other row with a code above 30, so getStopFlag
	 * reports the distance to it once it is within six rows ahead.
	 */
	private String data3[][] = {
	// code,  message,  number
		{"33", "", ""},
		{"2", "プール教室に参加した。", "1"},
		{"2", "学校で鬼ごっこブームが来た。", "1"},
		{"3", "書道を習うことにした。", "1"},
		{"4", "体操教室に参加した。", "1"},
		{"14", "おやつしか食べなくなった。", "1"},
		{"5", "塾に通い始めた。", "2"},
		{"5", "テストで100点を取った。", "1"},
		{"15", "宿題をするのを忘れた。", "1"},
		{"2", "10kmのショートマラソンに参加。", "2"},
		{"5", "クラストップの成績。", "2"},
		{"3", "絵画コンクールに入選した。", "1"},
		{"5", "テストで100点を取った。", "1"},
		{"4", "かけっこで１番になった。", "1"},
		{"5", "自由研究を頑張った。", "1"},
		{"13", "書道教室の昇級試験に落ちた。", "1"},
		{"14", "体操教室の昇級試験に落ちた。", "1"},
		{"15", "宿題をするのを忘れた。", "1"},
		{"5", "テストで100点を取った。", "1"},
		{"2", "プール教室で昇級した。", "1"},
		{"5", "テストで100点を取った。", "1"},
		{"15", "宿題をするのを忘れた。", "1"},
		{"5", "テストで100点を取った。", "1"},
		{"12", "交通事故にあった。", "5"},
		{"2", "プール教室で昇級した。", "1"},
		{"3", "書道教室で昇級した。", "1"},
		{"4", "体操教室で昇級した。", "1"},
		{"5", "テストで100点を取った。", "1"},
		{"13", "書道教室の昇級試験に落ちた。", "1"},
		{"14", "体操教室の昇級試験に落ちた。", "1"},
		{"15", "宿題をするのを忘れた。", "1"},
		{"2", "プール教室で昇級した。", "1"},
		{"5", "テストで100点を取った。", "1"},
		{"3", "書道教室で昇級した。", "1"},
		{"5", "テストで100点を取った。", "1"},
		{"5", "テストで100点を取った。", "1"},
		{"13", "書道教室の昇級試験に落ちた。", "1"},
		{"14", "体操教室の昇級試験に落ちた。", "1"},
		{"5", "テストで100点を取った。", "1"},
		{"15", "宿題をするのを忘れた。", "1"},
		{"2", "プール教室で昇級した。", "1"},
		{"5", "テストで100点を取った。", "1"},
		{"5", "テストで100点を取った。", "1"},
		{"4", "体操教室で昇級した。", "1"},
		{"5", "テストで学年一位になった。", "4"},
		{"33", "中学を卒業しました。次の進路をしてください。", "1"},
	};

	/**
	 * Table for maxStage 2. Row 0 (code 31) and the last row (code 32) are its only codes above
	 * 30. getStopFlag looks only at rows after stageindex, so for a non-negative index row 0 never
	 * sets its result, while the last row does.
	 */
	private String data2[][] = {
		// code,  message,  number
		{"31", "", ""},
		{"2", "プール教室に参加した。", "1"},
		{"2", "学校で鬼ごっこブームが来た。", "1"},
		{"3", "書道を習うことにした。", "1"},
		{"13", "家に飾っていた絵をビリビリにした。", "1"},
		{"4", "体操教室に参加した。", "1"},
		{"14", "おやつしか食べなくなった。", "1"},
		{"5", "テストで100点を取った。", "1"},
		{"15", "宿題をするのを忘れた。", "1"},
		{"2", "10kmのショートマラソンに参加。", "2"},
		{"3", "絵画コンクールに入選した。", "1"},
		{"4", "かけっこで１番になった。", "1"},
		{"5", "自由研究を頑張った。", "1"},
		{"15", "宿題をするのを忘れた。", "1"},
		{"13", "書道教室の昇級試験に落ちた。", "1"},
		{"14", "体操教室の昇級試験に落ちた。", "1"},
		{"15", "宿題をするのを忘れた。", "1"},
		{"2", "プール教室で昇級した。", "1"},
		{"3", "書道教室で昇級した。", "1"},
		{"4", "体操教室で昇級した。", "1"},
		{"5", "テストで100点を取った。", "1"},
		{"12", "交通事故にあった。", "5"},
		{"3", "絵を描いて褒められた。", "1"},
		{"2", "プール教室で昇級した。", "1"},
		{"3", "書道教室で昇級した。", "1"},
		{"4", "体操教室で昇級した。", "1"},
		{"5", "テストで100点を取った。", "1"},
		{"13", "書道教室の昇級試験に落ちた。", "1"},
		{"2", "プール教室で昇級した。", "1"},
		{"14", "体操教室の昇級試験に落ちた。", "1"},
		{"5", "自由研究を頑張った。", "1"},
		{"5", "テストで100点を取った。", "1"},
		{"15", "宿題をするのを忘れた。", "1"},
		{"4", "体操教室で昇級した。", "1"},
		{"2", "プール教室で昇級した。", "1"},
		{"3", "書道教室で昇級した。", "1"},
		{"4", "体操教室で昇級した。", "1"},
		{"5", "テストで100点を取った。", "1"},
		{"4", "かけっこで１番になった。", "1"},
		{"13", "書道教室の昇級試験に落ちた。", "1"},
		{"14", "体操教室の昇級試験に落ちた。", "1"},
		{"15", "宿題をするのを忘れた。", "1"},
		{"2", "プール教室で昇級した。", "1"},
		{"3", "書道教室で昇級した。", "1"},
		{"4", "体操教室で昇級した。", "1"},
		{"5", "テストで学年一位になった。", "2"},
		{"32", "中学を卒業しました。次の進路をしてください。", "1"},
	};
	/**
	 * Table for maxStage 1 and the fallback for any maxStage without a case. It has 32 rows. Row 0
	 * carries code 21 with an empty message and count, which getState bands as "3". Row 31 carries
	 * code 31, the only code above 30.
	 */
	private String data1[][] = {
		// code,  message,  number
		{"21", "", ""},
		{"2", "ミルクをいっぱい飲んだ。", "1"},
		{"3", "お絵かきをした。", "1"},
		{"4", "ハイハイを頑張った。", "1"},
		{"5", "おもちゃで遊んだ。", "1"},
		{"2", "ミルクをいっぱい飲んだ。", "1"},
		{"3", "お絵かきをした。", "1"},
		{"4", "ハイハイを頑張った。", "1"},
		{"5", "おもちゃで遊んだ。", "1"},
		{"12", "病気になった。", "1"},
		{"2", "ミルクをいっぱい飲んだ。", "1"},
		{"3", "お絵かきをした。", "1"},
		{"4", "ハイハイを頑張った。", "1"},
		{"5", "おもちゃで遊んだ。", "1"},
		{"12", "病気になった。", "1"},
		{"2", "ミルクをいっぱい飲んだ。", "1"},
		{"3", "お絵かきをした。", "1"},
		{"4", "ハイハイを頑張った。", "1"},
		{"5", "おもちゃで遊んだ。", "1"},
		{"4", "ハイハイを頑張った。", "1"},
		{"5", "おもちゃで遊んだ。", "1"},
		{"12", "病気になった。", "1"},
		{"2", "ミルクをいっぱい飲んだ。", "1"},
		{"13", "お絵かきをしなくなった。", "1"},
		{"14", "ハイハイをしなくなった。", "1"},
		{"15", "おもちゃで遊ばなくなった。", "1"},
		{"12", "病気になった。", "1"},
		{"2", "ミルクをいっぱい飲んだ。", "1"},
		{"3", "お絵かきをした。", "1"},
		{"4", "ハイハイを頑張った。", "1"},
		{"5", "おもちゃで遊んだ。", "1"},
		{"31", "学校に入学します。次の進路を選択してください。", "1"},
	};




    /**
     * Shared 13-slot buffer that getState writes in full and returns on every call, so an array
     * handed out by an earlier call changes when getState runs again.
     */
    String[] state = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
    // 期間
    String[] period = {"",
            "幼少期", "小中学生:公立", "小中学生:私立",
            "高校生:普通校", "高校生:芸術学校", "高校生:スポーツ校", "高校生:進学校",
            "大学生:普通校", "大学生:難関校",
            "サラリーマン", "上級サラリーマン",
            "勤務医", "開業医",
            "政治家",
            "三流経営者", "一流経営者",
            "三流芸術家", "一流芸術家",
            "三流スポーツ選手", "一流スポーツ選手",
            "", "", "", "", "", "", "", "", "",
            "結婚生活",
            "育児生活",
            "", "", "", "", "", "", "", "",
            "サラリーマン", "上級サラリーマン",
            "勤務医", "開業医",
            "政治家",
            "三流経営者", "一流経営者",
            "三流芸術家", "一流芸術家",
            "三流スポーツ選手", "一流スポーツ選手",
            "", "", "", "", "", "", "", "", "",
            "年金暮らし"
    };


    /**
     * Returns the row at stageindex of the table chosen by maxStage as the row array itself, so a
     * change the caller makes to it shows up in the table. An index below 0, or at or past the
     * table length, throws ArrayIndexOutOfBoundsException. maxStage values with no case, such as
     * 27 or 35, read from data1.
     */
    public String[] getLocation(int maxStage, int stageindex){

        // data1 stays selected when the switch below has no matching case, because the default
        // branch changes nothing.
        String[][] stagedata = data1;

        // Logs only the row index under the tag "data", not maxStage.
        Log.d("data", "" + stageindex);

        // The case numbers skip 27 to 29, 32 to 39 and 54 to 59. The same list is repeated in the
        // other three lookups, so a new table needs its case in all four to be reached
        // consistently.
        switch (maxStage) {
            case  1:
                stagedata = data1;
                break;
            case  2:
                stagedata = data2;
                break;
            case  3:
                stagedata = data3;
                break;
            case  4:
                stagedata = data4;
                break;
            case  5:
                stagedata = data5;
                break;
            case  6:
                stagedata = data6;
                break;
            case  7:
                stagedata = data7;
                break;
            case  8:
                stagedata = data8;
                break;
            case  9:
                stagedata = data9;
                break;
            case 10:
                stagedata = data10;
                break;
            case 11:
                stagedata = data11;
                break;
            case 12:
                stagedata = data12;
                break;
            case 13:
                stagedata = data13;
                break;
            case 14:
                stagedata = data14;
                break;
            case 15:
                stagedata = data15;
                break;
            case 16:
                stagedata = data16;
                break;
            case 17:
                stagedata = data17;
                break;
            case 18:
                stagedata = data18;
                break;
            case 19:
                stagedata = data19;
                break;
            case 20:
                stagedata = data20;
                break;
            case 21:
                stagedata = data21;
                break;
            case 22:
                stagedata = data22;
                break;
            case 23:
                stagedata = data23;
                break;
            case 24:
                stagedata = data24;
                break;
            case 25:
                stagedata = data25;
                break;
            case 26:
                stagedata = data26;
                break;
            case 30:
                stagedata = data30;
                break;
            case 31:
                stagedata = data31;
                break;
            case 40:
                stagedata = data40;
                break;
            case 41:
                stagedata = data41;
                break;
            case 42:
                stagedata = data42;
                break;
            case 43:
                stagedata = data43;
                break;
            case 44:
                stagedata = data44;
                break;
            case 45:
                stagedata = data45;
                break;
            case 46:
                stagedata = data46;
                break;
            case 47:
                stagedata = data47;
                break;
            case 48:
                stagedata = data48;
                break;
            case 49:
                stagedata = data49;
                break;
            case 50:
                stagedata = data50;
                break;
            case 51:
                stagedata = data51;
                break;
            case 52:
                stagedata = data52;
                break;
            case 53:
                stagedata = data53;
                break;
            case 60:
                stagedata = data60;
                break;

            default:
                // 何もしない
        }

        // For example, maxStage 1 and stageindex 31 give the last data1 row, with code "31" and
        // count "1"; stageindex 32 throws because data1 has 32 rows.
        return stagedata[stageindex];
    }

    /**
     * Bands the codes of the 13 rows starting at stageindex into the shared state buffer and
     * returns it. A code below 10 gives "1", 10 to 19 gives "2", 20 to 29 gives "3", 30 and up
     * gives "4", and a position past the table end gives "0". It uses the same maxStage switch and
     * data1 fallback as getLocation.
     */
    public String[] getState(int maxStage, int stageindex){

        String[][] stagedata = data1;

        switch (maxStage) {
            case  1:
                stagedata = data1;
                break;
            case  2:
                stagedata = data2;
                break;
            case  3:
                stagedata = data3;
                break;
            case  4:
                stagedata = data4;
                break;
            case  5:
                stagedata = data5;
                break;
            case  6:
                stagedata = data6;
                break;
            case  7:
                stagedata = data7;
                break;
            case  8:
                stagedata = data8;
                break;
            case  9:
                stagedata = data9;
                break;
            case 10:
                stagedata = data10;
                break;
            case 11:
                stagedata = data11;
                break;
            case 12:
                stagedata = data12;
                break;
            case 13:
                stagedata = data13;
                break;
            case 14:
                stagedata = data14;
                break;
            case 15:
                stagedata = data15;
                break;
            case 16:
                stagedata = data16;
                break;
            case 17:
                stagedata = data17;
                break;
            case 18:
                stagedata = data18;
                break;
            case 19:
                stagedata = data19;
                break;
            case 20:
                stagedata = data20;
                break;
            case 21:
                stagedata = data21;
                break;
            case 22:
                stagedata = data22;
                break;
            case 23:
                stagedata = data23;
                break;
            case 24:
                stagedata = data24;
                break;
            case 25:
                stagedata = data25;
                break;
            case 26:
                stagedata = data26;
                break;
            case 30:
                stagedata = data30;
                break;
            case 31:
                stagedata = data31;
                break;
            case 40:
                stagedata = data40;
                break;
            case 41:
                stagedata = data41;
                break;
            case 42:
                stagedata = data42;
                break;
            case 43:
                stagedata = data43;
                break;
            case 44:
                stagedata = data44;
                break;
            case 45:
                stagedata = data45;
                break;
            case 46:
                stagedata = data46;
                break;
            case 47:
                stagedata = data47;
                break;
            case 48:
                stagedata = data48;
                break;
            case 49:
                stagedata = data49;
                break;
            case 50:
                stagedata = data50;
                break;
            case 51:
                stagedata = data51;
                break;
            case 52:
                stagedata = data52;
                break;
            case 53:
                stagedata = data53;
                break;
            case 60:
                stagedata = data60;
                break;

            default:
                // 何もしない
        }

        // Slot i always describes row stageindex + i, so slot 0 is the current row and slots 1 to
        // 12 look ahead. With a negative stageindex the check below still passes, and the row read
        // throws ArrayIndexOutOfBoundsException.
        for(int i = 0; i < 13; i++) {
            if(stageindex + i < stagedata.length) {
                // A code that is not an integer throws NumberFormatException. The thresholds are
                // tested from lowest up: code "12" fails < 10 and passes < 20, giving "2", while
                // code "33" fails every test and falls through to "4".
                if (Integer.parseInt(stagedata[stageindex + i][0]) < 10) {
                    state[i] = "1";
                } else if (Integer.parseInt(stagedata[stageindex + i][0]) < 20) {
                    state[i] = "2";
                } else if (Integer.parseInt(stagedata[stageindex + i][0]) < 30) {
                    state[i] = "3";
                } else {
                    state[i] = "4";
                }
            }else{
                // Traced on data1 at stageindex 28: rows 28 to 30 hold codes 3, 4 and 5 and give
                // "1", and row 31 holds 31 and gives "4". Slots 4 to 12 point past the 32-row
                // table and get "0".
                state[i] = "0";
            }

        }

        // Returns the field itself, not a copy.
        return state;
    }

    /**
     * Returns the label at position location in period, which has 61 slots. Slots 0, 21 to 29, 32
     * to 39 and 51 to 59 hold empty strings. The labels at 10 to 20 are repeated at 40 to 50, and
     * 30, 31 and 60 hold one label each. Every non-empty position is also a maxStage case in the
     * lookups, though cases 21 to 26 and 51 to 53 land on empty labels. A location below 0 or
     * above 60 throws ArrayIndexOutOfBoundsException.
     */
    public String getPeriod(int location){

        // 期間
        String periodStr = period[location];

        return periodStr;
    }


    /**
     * Returns how many rows ahead of stageindex, from 1 to 6, a code above 30 sits, or 6 when none
     * of the next six rows has one. The row at stageindex itself is never checked. It uses the
     * same maxStage switch and data1 fallback as getLocation.
     */
    public int getStopFlag(int maxStage, int stageindex){

        String[][] stagedata = data1;

        switch (maxStage) {
            case  1:
                stagedata = data1;
                break;
            case  2:
                stagedata = data2;
                break;
            case  3:
                stagedata = data3;
                break;
            case  4:
                stagedata = data4;
                break;
            case  5:
                stagedata = data5;
                break;
            case  6:
                stagedata = data6;
                break;
            case  7:
                stagedata = data7;
                break;
            case  8:
                stagedata = data8;
                break;
            case  9:
                stagedata = data9;
                break;
            case 10:
                stagedata = data10;
                break;
            case 11:
                stagedata = data11;
                break;
            case 12:
                stagedata = data12;
                break;
            case 13:
                stagedata = data13;
                break;
            case 14:
                stagedata = data14;
                break;
            case 15:
                stagedata = data15;
                break;
            case 16:
                stagedata = data16;
                break;
            case 17:
                stagedata = data17;
                break;
            case 18:
                stagedata = data18;
                break;
            case 19:
                stagedata = data19;
                break;
            case 20:
                stagedata = data20;
                break;
            case 21:
                stagedata = data21;
                break;
            case 22:
                stagedata = data22;
                break;
            case 23:
                stagedata = data23;
                break;
            case 24:
                stagedata = data24;
                break;
            case 25:
                stagedata = data25;
                break;
            case 26:
                stagedata = data26;
                break;
            case 30:
                stagedata = data30;
                break;
            case 31:
                stagedata = data31;
                break;
            case 40:
                stagedata = data40;
                break;
            case 41:
                stagedata = data41;
                break;
            case 42:
                stagedata = data42;
                break;
            case 43:
                stagedata = data43;
                break;
            case 44:
                stagedata = data44;
                break;
            case 45:
                stagedata = data45;
                break;
            case 46:
                stagedata = data46;
                break;
            case 47:
                stagedata = data47;
                break;
            case 48:
                stagedata = data48;
                break;
            case 49:
                stagedata = data49;
                break;
            case 50:
                stagedata = data50;
                break;
            case 51:
                stagedata = data51;
                break;
            case 52:
                stagedata = data52;
                break;
            case 53:
                stagedata = data53;
                break;
            case 60:
                stagedata = data60;
                break;

            default:
                // 何もしない
        }

        // 6 is both the look-ahead width and the value kept when no row qualifies, so a code above
        // 30 exactly six rows ahead returns the same 6 as no match.
        int stopFlag = 6;

        // Later matches overwrite earlier ones, so when several of the next six rows have codes
        // above 30, the furthest one in range is returned, not the nearest. Rows past the table
        // end are skipped and leave stopFlag unchanged.
        for(int i = 1; i < 7; i++) {
            if(stageindex + i < stagedata.length) {
                // The test is strictly greater, so a code of exactly 30 does not count here, even
                // though getState bands it as "4". Traced on data1 at stageindex 28: rows 29 and
                // 30 hold 4 and 5, row 31 holds 31 and sets stopFlag to 3, and i from 4 to 6 is
                // past the end, so 3 is returned. At stageindex 0, rows 1 to 6 hold 2, 3, 4, 5, 2
                // and 3, so 6 is returned.
                if (Integer.parseInt(stagedata[stageindex + i][0]) > 30) {
                    stopFlag = i;
                }
            }
        }

        // Results run from 1 to 6; 0 never occurs because the loop starts at 1.
        return stopFlag;
    }


    // 期間
    public int[] getStatePeriod(int maxStage){

        // 期間
        int[] period = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};


        // Counts how often each code from 1 to 7 and from 11 to 17 appears across every row of the
        // table chosen by maxStage. The counts go into a fresh 14-slot array, which hides the
        // period label field within this method. The same maxStage switch and data1 fallback
        // apply.
        String[][] stagedata = data1;

        switch (maxStage) {
            case  1:
                stagedata = data1;
                break;
            case  2:
                stagedata = data2;
                break;
            case  3:
                stagedata = data3;
                break;
            case  4:
                stagedata = data4;
                break;
            case  5:
                stagedata = data5;
                break;
            case  6:
                stagedata = data6;
                break;
            case  7:
                stagedata = data7;
                break;
            case  8:
                stagedata = data8;
                break;
            case  9:
                stagedata = data9;
                break;
            case 10:
                stagedata = data10;
                break;
            case 11:
                stagedata = data11;
                break;
            case 12:
                stagedata = data12;
                break;
            case 13:
                stagedata = data13;
                break;
            case 14:
                stagedata = data14;
                break;
            case 15:
                stagedata = data15;
                break;
            case 16:
                stagedata = data16;
                break;
            case 17:
                stagedata = data17;
                break;
            case 18:
                stagedata = data18;
                break;
            case 19:
                stagedata = data19;
                break;
            case 20:
                stagedata = data20;
                break;
            case 21:
                stagedata = data21;
                break;
            case 22:
                stagedata = data22;
                break;
            case 23:
                stagedata = data23;
                break;
            case 24:
                stagedata = data24;
                break;
            case 25:
                stagedata = data25;
                break;
            case 26:
                stagedata = data26;
                break;
            case 30:
                stagedata = data30;
                break;
            case 31:
                stagedata = data31;
                break;
            case 40:
                stagedata = data40;
                break;
            case 41:
                stagedata = data41;
                break;
            case 42:
                stagedata = data42;
                break;
            case 43:
                stagedata = data43;
                break;
            case 44:
                stagedata = data44;
                break;
            case 45:
                stagedata = data45;
                break;
            case 46:
                stagedata = data46;
                break;
            case 47:
                stagedata = data47;
                break;
            case 48:
                stagedata = data48;
                break;
            case 49:
                stagedata = data49;
                break;
            case 50:
                stagedata = data50;
                break;
            case 51:
                stagedata = data51;
                break;
            case 52:
                stagedata = data52;
                break;
            case 53:
                stagedata = data53;
                break;
            case 60:
                stagedata = data60;
                break;

            default:
                // 何もしない
        }

        // Walks all rows, including row 0, but codes such as 21, 31, 32 and 33 have no case and
        // are not counted.
        for(int j = 0; j < stagedata.length; j++) {
            // 期間
            switch (stagedata[j][0]) {
                // Matching compares the code text exactly, so "2" counts but text such as "02"
                // would not. Codes 1 to 7 go to slots 0 to 6.
                case "1":
                    period[0]++;
                    break;
                case "2":
                    period[1]++;
                    break;
                case "3":
                    period[2]++;
                    break;
                case "4":
                    period[3]++;
                    break;
                case "5":
                    period[4]++;
                    break;
                case "6":
                    period[5]++;
                    break;
                case "7":
                    period[6]++;
                    break;
                // Codes 11 to 17 go to slots 7 to 13, so slot k for k of 7 or more holds the count
                // of code k + 4. Codes 8 to 10 have no slot.
                case "11":
                    period[7]++;
                    break;
                case "12":
                    period[8]++;
                    break;
                case "13":
                    period[9]++;
                    break;
                case "14":
                    period[10]++;
                    break;
                case "15":
                    period[11]++;
                    break;
                case "16":
                    period[12]++;
                    break;
                case "17":
                    period[13]++;
                    break;
                // Any other code, including everything from 18 up, leaves the counts unchanged.
                default:
                    break;
            }
        }

        // For data1 the result is {0, 6, 5, 6, 6, 0, 0, 0, 4, 1, 1, 1, 0, 0}. That is six rows of
        // code 2, five of 3, six of 4, six of 5, four of 12, and one each of 13, 14 and 15; its
        // codes 21 and 31 go uncounted.
        return period;
    }
}
