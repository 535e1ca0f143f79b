/*
 * Drives the one-player life game: select() enters the picture selection screen from the title's
 * start01, game() starts Game02Activity from it, and roll() and toChoice() place the car and take
 * one move. The game keeps its values in the activity's public state array, level and position,
 * which tests write directly before a move, while StageData supplies each level's squares and
 * events. Result02Activity is checked both from the game's own intent and from hand-built intents,
 * together with what it saves in the "DataSave" preferences.
 */
package jp.elletor.lifegame01;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static jp.elletor.lifegame01.Game01Test.image;
import static jp.elletor.lifegame01.Game01Test.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5, 6 and 7: the one-player life game from the title's start01 to its result. */
@RunWith(RobolectricTestRunner.class)
public class LifeGameTest {

    static SharedPreferences saved() {
        // "DataSave" is the preference file the select and result screens read and write:
        // MAXMONEY00 holds the best total and the CLEAR keys the cleared marks.
        return RuntimeEnvironment.getApplication().getSharedPreferences("DataSave", Context.MODE_PRIVATE);
    }

    static SelectState02Activity select() {
        MainActivity main = MainActivityTest.start();
        main.findViewById(R.id.start01).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SelectState02Activity.class, intent).setup().get();
    }

    static Game02Activity game() {
        SelectState02Activity select = select();
        // start01 on the select screen starts the game with the chosen values, so the game gets
        // the same extras a player's start would give.
        select.findViewById(R.id.start01).performClick();
        return Robolectric.buildActivity(Game02Activity.class, shadowOf(select).getNextStartedActivity()).setup().get();
    }

    /** Rolls {@code dice} from {@code position} and lets the board slide to the square. */
    static void roll(Game02Activity game, int position, int dice) {
        game.position = position;
        // The first click starts the dice; dice is written before the stop click so the move uses
        // it, and two seconds of looper time let the board slide finish.
        game.findViewById(R.id.dice02).performClick();
        game.dice = dice;
        game.findViewById(R.id.dice02).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Moves onto the last square of this level's table, where its choice is. */
    static void toChoice(Game02Activity game, int level) {
        game.level = level;
        int last = 0;
        // last counts the rows from 1 whose first field is not "0"; if rows 1 to 31 are filled and
        // row 32 starts with "0", last is 31 and the roll goes 30 → 31, the choice square.
        while (!new StageData().getState(level, last + 1)[0].equals("0")) {
            last++;
        }
        roll(game, last - 1, 1);
    }

    static Button button(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void selectScreenSpendsAndRefundsPointsAndStartsTheGame() {
        // With these three CLEAR keys the screen shows 2 points left, pict001 unlocked but
        // unchosen (its _f picture) and pict002 locked.
        saved().edit().putInt("MAXMONEY00", 1234).putInt("CLEAR00-001", 1).putInt("CLEAR03-001", 1)
                .putInt("CLEAR05-001", 1).commit();
        SelectState02Activity select = select();
        assertEquals("最高記録　1234万円", text(select, R.id.textmaxmoney01));
        assertEquals("残ポイント：2", text(select, R.id.textpoint01));
        assertEquals(R.drawable.pict001_f, image(select.findViewById(R.id.pict001)));
        assertEquals(R.drawable.pict_lock, image(select.findViewById(R.id.pict002)));

        // Tapping locked pict002 changes nothing; pict001 then spends a point (2 → 1) and pict004
        // the last one (→ 0).
        select.findViewById(R.id.pict002).performClick();
        select.findViewById(R.id.pict001).performClick();
        select.findViewById(R.id.pict004).performClick();
        assertEquals("残ポイント：0", text(select, R.id.textpoint01));
        assertEquals(R.drawable.pict001, image(select.findViewById(R.id.pict001)));
        assertEquals(R.drawable.pict_lock, image(select.findViewById(R.id.pict002)));
        // With no points left pict006 cannot be chosen and keeps its _f picture; tapping chosen
        // pict001 again refunds its point (→ 1).
        select.findViewById(R.id.pict006).performClick();
        assertEquals(R.drawable.pict006_f, image(select.findViewById(R.id.pict006)));
        select.findViewById(R.id.pict001).performClick();
        assertEquals("残ポイント：1", text(select, R.id.textpoint01));
        assertEquals(R.drawable.pict001_f, image(select.findViewById(R.id.pict001)));

        select.findViewById(R.id.start01).performClick();
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals(Game02Activity.class.getName(), intent.getComponent().getClassName());
        // The game reads its seven starting values from the extras state0 to state6.
        int[] state = new int[7];
        for (int i = 0; i < 7; i++) {
            state[i] = intent.getIntExtra("state" + i, -1);
        }
        assertArrayEquals(new int[]{300, 10, 1, 1, 1, 0, 0}, state);

        // A result coming back finishes the select screen as well.
        shadowOf(select).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertTrue(select.isFinishing());
    }

    @Test
    public void rollMovesTheBoardAndAppliesTheEvent() {
        Game02Activity game = game();
        assertEquals("幼少期", text(game, R.id.texttitle01));
        assertEquals("10", text(game, R.id.state02));
        game.findViewById(R.id.dice02).performClick();
        assertEquals(R.drawable.start11, image(game.findViewById(R.id.dice02)));
        int dice = game.dice;
        // before is a copy of the state, so the expected change can be applied to it by hand.
        int[] before = game.state.clone();
        game.findViewById(R.id.dice02).performClick();
        // The dice is hidden while the board slides and shown again once the move has finished.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.dice02).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(dice, game.position);
        String[] event = new StageData().getLocation(1, dice);
        int code = Integer.parseInt(event[0]);
        // An event code below 10 adds the amount to state[code - 1]; 10 or above subtracts it from
        // state[code - 11], so code 12 with amount 3 lowers state[1] by 3.
        before[code < 10 ? code - 1 : code - 11] += (code < 10 ? 1 : -1) * Integer.parseInt(event[2]);
        assertArrayEquals(before, game.state);
        assertTrue(text(game, R.id.text01).startsWith(event[1]));
        assertEquals(View.VISIBLE, game.findViewById(R.id.dice02).getVisibility());
        assertEquals(before[4] + "", text(game, R.id.state07));
    }

    @Test
    public void theCarStopsOnTheChoiceAndTheChoiceLeadsToTheNextBoard() {
        Game02Activity game = game();
        // 28 + 6 would pass the choice square, but the car stops on 31; the choice buttons show
        // and the dice stays hidden until one is picked.
        roll(game, 28, 6);
        assertEquals(31, game.position);
        assertEquals(View.VISIBLE, button(game, R.id.select01).getVisibility());
        assertEquals("公立学校", button(game, R.id.select01).getText().toString());
        assertEquals(View.INVISIBLE, button(game, R.id.select02).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.dice02).getVisibility());

        // Picking moves to the board the choice leads to and puts the car back on square 0.
        game.findViewById(R.id.select01).performClick();
        assertEquals(2, game.level);
        assertEquals(0, game.position);
        assertEquals("小中学生:公立", text(game, R.id.texttitle01));
        assertEquals(View.INVISIBLE, button(game, R.id.select01).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.dice02).getVisibility());
    }

    @Test
    public void privateSchoolCostsAHundred() {
        Game02Activity game = game();
        game.state[0] = 150;
        // 30 + 1 reaches the choice; select02 costs 100, so cash drops from 150 to 50.
        roll(game, 30, 1);
        assertEquals("私立(100万)", button(game, R.id.select02).getText().toString());
        game.findViewById(R.id.select02).performClick();
        assertEquals(3, game.level);
        assertEquals("50万", text(game, R.id.state01));
    }

    Intent result(Game02Activity game) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Result02Activity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void noStrengthLeftEndsTheGameOnTheNextRoll() {
        Game02Activity game = game();
        // With state[1] at 0 the first dice click already ends the game, before any move, and the
        // result extra is 0.
        game.state[1] = 0;
        game.findViewById(R.id.dice02).performClick();
        Intent intent = result(game);
        assertEquals(0, intent.getIntExtra("result", -1));
        assertEquals(0, intent.getIntExtra("state1", -1));
    }

    @Test
    public void theLastSquareEndsTheLifeAndTheResultIsSaved() {
        Game02Activity game = game();
        // Cash 500, partner type 2 and house type 1 give fixed house (1400) and partner (700)
        // values on the result; level 60 from position 60 with a 6 reaches the last square.
        game.state[0] = 500;
        game.state[8] = 2;
        game.state[10] = 1;
        game.level = 60;
        roll(game, 60, 6);
        Intent intent = result(game);
        assertEquals(1, intent.getIntExtra("result", -1));

        Result02Activity result = Robolectric.buildActivity(Result02Activity.class, intent).setup().get();
        // The point bonus is the sum of state[1] to state[6]; the total adds cash, house, partner
        // and bonus, and being above the stored best it is saved as MAXMONEY00.
        int bonus = game.state[1] + game.state[2] + game.state[3] + game.state[4] + game.state[5] + game.state[6];
        int cash = game.state[0];
        assertEquals("結果：寿命をまっとう", text(result, R.id.texttitle01));
        assertEquals("ポイントボーナス：" + bonus + "万", text(result, R.id.result00));
        assertEquals("現金：" + cash + "万", text(result, R.id.result01));
        assertEquals("自宅：1400万", text(result, R.id.result02));
        assertEquals("相手：700万", text(result, R.id.result03));
        assertEquals("子供：0万", text(result, R.id.result04));
        int total = cash + 1400 + 700 + bonus;
        assertEquals("合計：" + total + "万 (新記録)", text(result, R.id.result05));
        assertEquals(total, saved().getInt("MAXMONEY00", 0));
        // A finished life with these values sets CLEAR05-001, CLEAR00-002 and CLEAR03-001 and
        // shows skill06 and skill01 but not skill02.
        assertEquals(1, saved().getInt("CLEAR05-001", 0));
        assertEquals(1, saved().getInt("CLEAR00-002", 0));
        assertEquals(1, saved().getInt("CLEAR03-001", 0));
        assertEquals(View.VISIBLE, result.findViewById(R.id.skill06).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.skill01).getVisibility());
        assertEquals(View.INVISIBLE, result.findViewById(R.id.skill02).getVisibility());

        result.findViewById(R.id.return01).performClick();
        assertTrue(result.isFinishing());
        shadowOf(game).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertTrue(game.isFinishing());
    }

    @Test
    public void stageDataReadsTheLastRowsOfATable() {
        StageData data = new StageData();
        // A row holds 13 fields; field 0 is the one toChoice() tests against "0".
        assertArrayEquals(new String[]{"2", "2", "1", "1", "1", "1", "4", "0", "0", "0", "0", "0", "0"},
                data.getState(1, 25));
        // getStopFlag gives 6 on rows 25 and 31 and 3 on row 28 of level 1.
        assertEquals(6, data.getStopFlag(1, 25));
        assertEquals(3, data.getStopFlag(1, 28));
        assertEquals(6, data.getStopFlag(1, 31));
        assertEquals("31", data.getLocation(1, 31)[0]);
        // Row 61 of level 60 is the square the last-square test moves onto.
        assertEquals("90", data.getLocation(60, 61)[0]);
        assertEquals("年金暮らし", data.getPeriod(60));
    }

    @Test
    public void careerChoicesReachTheUpperTierOnlyWithTheStats() {
        Game02Activity game = game();
        // Each case copies its five values into state[1] to state[5], goes to the choice of the
        // given level and picks the button; one point below a threshold gives the lower level,
        // e.g. level 4 select01 needs state[4] ≥ 30 for 9, and 29 gives 8.
        int[][] cases = {
                // level, select button, state[1] … state[5], expected level
                {4, R.id.select01, 10, 0, 0, 30, 0, 9}, {4, R.id.select01, 10, 0, 0, 29, 0, 8},
                {8, R.id.select02, 10, 0, 0, 60, 0, 13}, {8, R.id.select02, 10, 0, 0, 59, 0, 12},
                {4, R.id.select03, 15, 0, 0, 20, 10, 16}, {4, R.id.select03, 15, 0, 0, 20, 9, 15},
                {5, R.id.select04, 15, 10, 0, 20, 10, 18}, {5, R.id.select04, 14, 10, 0, 20, 10, 17},
                {6, R.id.select04, 20, 0, 30, 0, 5, 20}, {6, R.id.select04, 20, 0, 29, 0, 5, 19},
        };
        for (int[] c : cases) {
            System.arraycopy(c, 2, game.state, 1, 5);
            toChoice(game, c[0]);
            assertEquals(View.VISIBLE, game.findViewById(c[1]).getVisibility());
            game.findViewById(c[1]).performClick();
            assertEquals(c[7], game.level);
            // state[7] keeps the picked level when it is 10 or more and 0 otherwise.
            assertEquals(c[7] >= 10 ? c[7] : 0, game.state[7]);
        }
    }

    @Test
    public void marriageAndHouseChoicesShowWhatTheStatsAllow() {
        Game02Activity game = game();
        // state[5] 0, state[6] 5 and state[7] 10 show only select01 and select04; staying single
        // leads to level 40.
        game.state[5] = 0;
        game.state[6] = 5;
        game.state[7] = 10;
        toChoice(game, 10);
        assertEquals("結婚しない", button(game, R.id.select01).getText().toString());
        assertEquals(View.INVISIBLE, button(game, R.id.select02).getVisibility());
        assertEquals(View.INVISIBLE, button(game, R.id.select03).getVisibility());
        assertEquals("幼馴染と結婚", button(game, R.id.select04).getText().toString());
        game.findViewById(R.id.select01).performClick();
        assertEquals(40, game.level);

        // With state[5] 5, state[6] 10 and state[7] 13, select02 and select03 show as well;
        // select02 sets partner type state[8] to 3 and moves to level 30.
        game.state[5] = 5;
        game.state[6] = 10;
        game.state[7] = 13;
        toChoice(game, 13);
        assertEquals("高嶺の花と結婚", button(game, R.id.select02).getText().toString());
        assertEquals("同級生と結婚", button(game, R.id.select03).getText().toString());
        game.findViewById(R.id.select02).performClick();
        assertEquals(3, game.state[8]);
        assertEquals(30, game.level);

        // At level 30 all four house buttons show; select03 sets house type state[10] to 2 and
        // charges 3000, taking cash from 100 to -2900.
        game.state[0] = 100;
        toChoice(game, 30);
        for (int id : new int[]{R.id.select01, R.id.select02, R.id.select03, R.id.select04}) {
            assertEquals(View.VISIBLE, button(game, id).getVisibility());
        }
        game.findViewById(R.id.select03).performClick();
        assertEquals(2, game.state[10]);
        assertEquals(-2900, game.state[0]);
        assertEquals(43, game.level);

        // The choice of level 43 leads on to level 60, the last board.
        toChoice(game, 43);
        game.findViewById(R.id.select01).performClick();
        assertEquals(60, game.level);
        assertEquals("年金暮らし", text(game, R.id.texttitle01));
    }

    static Result02Activity result02(int result, int house, int partner) {
        // Only result, cash, partner (state8) and house (state10) are set; the other state extras
        // fall back to the activity's defaults.
        Intent intent = new Intent().putExtra("result", result).putExtra("state0", 100)
                .putExtra("state8", partner).putExtra("state10", house);
        return Robolectric.buildActivity(Result02Activity.class, intent).setup().get();
    }

    @Test
    public void houseAndPartnerValuesAssetTiersAndTheRecordTestOnTheShownTotal() {
        // A high stored best keeps these totals from being new records.
        saved().edit().putInt("MAXMONEY00", 99999).commit();
        // A fallen life (result 0) values house 2 at 1850 and partner 1 at 500, saves no record or
        // clear key and hides skill06.
        Result02Activity fallen = result02(0, 2, 1);
        assertEquals("結果：道半ばで倒れる", text(fallen, R.id.texttitle01));
        assertEquals("自宅：1850万", text(fallen, R.id.result02));
        assertEquals("相手：500万", text(fallen, R.id.result03));
        assertEquals("合計：2460万", text(fallen, R.id.result05));
        assertEquals(99999, saved().getInt("MAXMONEY00", 0));
        assertEquals(0, saved().getInt("CLEAR05-001", 0));
        assertEquals(View.INVISIBLE, fallen.findViewById(R.id.skill06).getVisibility());

        // A finished life values house 3 at 5000 and partner 3 at 1000; cash 100 sets CLEAR03-002,
        // and only cash 4000 also sets CLEAR03-003.
        Result02Activity lived = result02(1, 3, 3);
        assertEquals("自宅：5000万", text(lived, R.id.result02));
        assertEquals("相手：1000万", text(lived, R.id.result03));
        assertFalse(text(lived, R.id.result05).contains("新記録"));
        assertEquals(1, saved().getInt("CLEAR03-002", 0));
        assertEquals(0, saved().getInt("CLEAR03-003", 0));
        Robolectric.buildActivity(Result02Activity.class, lived.getIntent().putExtra("state0", 4000)).setup();
        assertEquals(1, saved().getInt("CLEAR03-003", 0));

        saved().edit().putInt("MAXMONEY00", 1000).commit();
        // Cash 980 plus a bonus of four 10s gives 1020, above the stored 1000, so it is marked as
        // a new record and saved.
        Intent intent = new Intent().putExtra("result", 1).putExtra("state0", 980).putExtra("state1", 10)
                .putExtra("state2", 10).putExtra("state3", 10).putExtra("state4", 10);
        Result02Activity above = Robolectric.buildActivity(Result02Activity.class, intent).setup().get();
        assertEquals("合計：1020万 (新記録)", text(above, R.id.result05));
        assertEquals(1020, saved().getInt("MAXMONEY00", 0));
        // Cash 920 gives 960, below the new best 1020, so it is neither marked nor saved.
        intent.putExtra("state0", 920);
        Result02Activity below = Robolectric.buildActivity(Result02Activity.class, intent).setup().get();
        assertEquals("合計：960万", text(below, R.id.result05));
        assertEquals(1020, saved().getInt("MAXMONEY00", 0));
    }
}
