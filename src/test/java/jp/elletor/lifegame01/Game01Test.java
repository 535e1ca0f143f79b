/*
 * Drives the multi-player board game end to end through the title screen. game() clicks start02,
 * answers the player-count dialog and the optional mode dialog, and builds Game01Activity from the
 * intent the title starts. roll() and direct writes to fields such as player1, turn and diceValue
 * set up each case, so a test can place movers near the goal or an ad square and then take one
 * turn. The ending tests pass the game's own started intent to Result01Activity, whose ranking is
 * also checked on hand-built intents from result().
 */
package jp.elletor.lifegame01;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9, 10 and 11: the board game from the title's みんなで遊ぶ to its ranking. */
@RunWith(RobolectricTestRunner.class)
public class Game01Test {

    /** Starts Game01Activity with the intent the title builds for this player count and mode. */
    static Game01Activity game(int countButton, Integer modeButton) {
        MainActivity main = MainActivityTest.start();
        main.findViewById(R.id.start02).performClick();
        // Idling the main looper after the click lets the title's first dialog show, so dialog()
        // can find it.
        shadowOf(Looper.getMainLooper()).idle();
        // Per these tests BUTTON_POSITIVE seats two players, BUTTON_NEGATIVE three and
        // BUTTON_NEUTRAL four; in the mode dialog BUTTON_NEGATIVE picks the board built from the
        // story row (stage 1).
        TitleTest.press(TitleTest.dialog("みんなで遊ぶ"), countButton);
        if (modeButton != null) {
            TitleTest.press(TitleTest.dialog("モード選択"), modeButton);
        }
        // The game is built from the intent the title would have started, so every extra the title
        // puts in it reaches the activity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Game01Activity.class, intent).setup().get();
    }

    static int image(View view) {
        // Returns the drawable resource id the shadow recorded, so square and dice pictures can be
        // compared with R.drawable constants.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** One turn: start the dice, let it show {@code value}, stop it. */
    static void roll(Game01Activity game, int value) {
        game.findViewById(R.id.dice02).performClick();
        // The first click starts the dice; writing diceValue before the second click makes the
        // stop use this value instead of a random one.
        game.diceValue = value;
        game.findViewById(R.id.dice02).performClick();
    }

    static String[] square(Game01Activity game, int number) {
        // ARRAY_MULTI holds one string-array resource per square; element 0 of that array is the
        // square's text and element 1 its amount, as the asserts below read them.
        TypedArray squares = game.getResources().obtainTypedArray(R.array.ARRAY_MULTI);
        return game.getResources().getStringArray(squares.getResourceId(number, 0));
    }

    @Test
    public void normalGamePlaysToTheResult() {
        Game01Activity game = game(DialogInterface.BUTTON_POSITIVE, null);
        assertEquals(R.drawable.square11, image(game.findViewById(R.id.square001)));
        assertEquals(R.drawable.square03, image(game.findViewById(R.id.square002)));
        assertEquals(R.drawable.square04, image(game.findViewById(R.id.square003)));
        assertEquals(R.drawable.square05, image(game.findViewById(R.id.square010)));
        assertEquals(R.drawable.square02, image(game.findViewById(R.id.square091)));

        // Dice taps alternate between start (picture start11) and stop (start12); only the stop
        // moves the current player by diceValue.
        game.findViewById(R.id.dice02).performClick();
        assertEquals(R.drawable.start11, image(game.findViewById(R.id.dice02)));
        assertEquals(game.getString(R.string.turnview1), text(game, R.id.text01));
        int dice = game.diceValue;
        assertTrue(dice >= 1 && dice <= 6);
        game.findViewById(R.id.dice02).performClick();
        assertEquals(R.drawable.start12, image(game.findViewById(R.id.dice02)));
        // Player 1 starts on square 1 with 10 money, so a roll of 4 lands on square 5 and adds
        // that square's amount to 10.
        assertEquals(1 + dice, game.player1);
        assertEquals(square(game, 1 + dice)[0], text(game, R.id.text02));
        assertEquals(10 + Integer.parseInt(square(game, 1 + dice)[1]), game.playermoney1);
        assertEquals(2, game.turn);

        Intent result = null;
        // Each tap is a start or a stop, so 400 taps allow 200 moves; the loop ends as soon as the
        // result activity is started, and no mover may ever pass square 91.
        for (int taps = 0; taps < 400 && result == null; taps++) {
            game.findViewById(R.id.dice02).performClick();
            assertTrue(game.player1 <= 91 && game.player2 <= 91);
            result = shadowOf(game).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(91, game.player1);
        assertEquals(91, game.player2);
        assertEquals(Result01Activity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("playermax", 0));
        assertEquals(game.playermoney1, result.getIntExtra("playermoney1", -1));
        assertEquals(game.playermoney2, result.getIntExtra("playermoney2", -1));
        assertEquals(game.playerhappy1, result.getIntExtra("playerhappy1", -1));
        assertEquals(game.playerhappy2, result.getIntExtra("playerhappy2", -1));
    }

    @Test
    public void selfMadeModeTakesTextsAndAmountsFromTheStoryRow() {
        MainActivityTest.start();
        // writeStory cycles the amounts, so story amount 1 is "5", amount 2 is "-2", amount 3 is
        // "5" and so on; comments run c1 to c89.
        MainActivityTest.writeStory("c", "5", "-2");
        Game01Activity game = game(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, game.stage);
        // A positive amount shows square03 and a negative one square04: square 2 reads amount 1
        // (5), square 3 amount 2 (-2), square 90 amount 89 (5).
        assertEquals(R.drawable.square03, image(game.findViewById(R.id.square002)));
        assertEquals(R.drawable.square04, image(game.findViewById(R.id.square003)));
        assertEquals(R.drawable.square03, image(game.findViewById(R.id.square090)));

        // Square n reads story column n - 1: player 1 goes 1 → 3 and gets "c2" and 10 + (-2) = 8;
        // player 2 goes 1 → 4 and gets "c3" and 10 + 5 = 15.
        roll(game, 2);
        assertEquals("c2", text(game, R.id.text02));
        assertEquals(8, game.playermoney1);
        roll(game, 3);
        assertEquals("c3", text(game, R.id.text02));
        assertEquals(15, game.playermoney2);
    }

    @Test
    public void theMoverStopsOnTheGoalAndThenGetsTheDiceAsABonus() {
        Game01Activity game = game(DialogInterface.BUTTON_NEGATIVE, null);
        // From 89 a roll of 5 would reach 94; the mover stops on 91 and diceValue is rewritten to
        // the 2 steps actually taken.
        game.player1 = 89;
        roll(game, 5);
        assertEquals(91, game.player1);
        assertEquals(2, game.diceValue);
        assertEquals(R.drawable.square12, image(game.findViewById(R.id.square091)));

        // Forcing the turn back to player 1 makes the next roll fall on a mover already at 91,
        // which pays the dice value (here 4) instead of moving.
        game.turn = 1;
        int money = game.playermoney1;
        roll(game, 4);
        assertEquals(91, game.player1);
        assertEquals(money + 4, game.playermoney1);
        assertEquals("ゴール特典により4万円もらう。", text(game, R.id.text02));
    }

    @Test
    public void happinessSquaresAddToHappinessOnly() {
        Game01Activity game = game(DialogInterface.BUTTON_POSITIVE, null);
        game.player1 = 7;
        // 7 + 3 lands on square 10, a happiness square: its amount goes to playerhappy1 while
        // money stays at the starting 10.
        roll(game, 3);
        assertEquals(Integer.parseInt(square(game, 10)[1]), game.playerhappy1);
        assertEquals(10, game.playermoney1);
        assertEquals(String.valueOf(game.playerhappy1), text(game, R.id.happytext01));
    }

    @Test
    public void turnsRotateOverTheSeatedPlayers() {
        Game01Activity game = game(DialogInterface.BUTTON_NEGATIVE, null);
        // With three seats each roll of 1 passes the turn 1→2, 2→3, 3→1, 1→2; player 1 has moved
        // twice (1 → 3) and player 3 once (1 → 2).
        int[] expected = {2, 3, 1, 2};
        for (int next : expected) {
            roll(game, 1);
            assertEquals(next, game.turn);
        }
        assertEquals(3, game.player1);
        assertEquals(2, game.player3);
    }

    @Test
    public void theGameEndsOnlyWhenEverySeatedPlayerIsOnTheGoal() {
        Game01Activity four = game(DialogInterface.BUTTON_NEUTRAL, null);
        four.player1 = four.player2 = four.player3 = 91;
        four.player4 = 80;
        four.turn = 3;
        // Player 4 goes 80 → 86, so one seat is still off the goal and no result is started.
        roll(four, 6);
        assertNull(shadowOf(four).getNextStartedActivity());

        Game01Activity three = game(DialogInterface.BUTTON_NEGATIVE, null);
        three.player1 = three.player2 = 91;
        three.player3 = 88;
        three.turn = 3;
        // 88 + 6 is held at 91, the last of three seats arrives, and the result intent carries
        // playermax 3 and each seat's money.
        roll(three, 6);
        Intent result = shadowOf(three).getNextStartedActivity();
        assertEquals(3, result.getIntExtra("playermax", 0));
        assertEquals(three.playermoney3, result.getIntExtra("playermoney3", -1));
    }

    @Test
    public void theInterstitialShowsOnSquares58And75() throws Exception {
        Game01Activity game = game(DialogInterface.BUTTON_POSITIVE, null);
        // The ad field is private, so reflection attaches a listener that counts onAdClosed calls
        // as the number of ads shown.
        Field field = Game01Activity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        int[] shown = {0};
        ((InterstitialAd) field.get(game)).setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0]++;
            }
        });
        game.player1 = 55;
        game.player2 = 70;
        // 55 + 3 = 58 shows the ad once; loadAd(null) then loads it again so a second showing can
        // be counted.
        roll(game, 3);
        assertEquals(1, shown[0]);
        ((InterstitialAd) field.get(game)).loadAd(null);
        // Player 2 goes 70 → 74, not an ad square, so the count stays 1; player 1 then goes 72 →
        // 75 and the count reaches 2.
        roll(game, 4);
        assertEquals(1, shown[0]);
        game.player1 = 72;
        roll(game, 3);
        assertEquals(2, shown[0]);
    }

    static Result01Activity result(int... moneyAndHappy) {
        // Arguments come as money/happiness pairs, so the player count is half the array length;
        // result(30, 2, 40, 1) makes two players.
        Intent intent = new Intent().putExtra("playermax", moneyAndHappy.length / 2);
        for (int i = 0; i < moneyAndHappy.length / 2; i++) {
            intent.putExtra("playermoney" + (i + 1), moneyAndHappy[2 * i]);
            intent.putExtra("playerhappy" + (i + 1), moneyAndHappy[2 * i + 1]);
        }
        return Robolectric.buildActivity(Result01Activity.class, intent).setup().get();
    }

    @Test
    public void resultRanksAndClosesWithTheGame() {
        Game01Activity game = game(DialogInterface.BUTTON_POSITIVE, null);
        game.player1 = 91;
        game.player2 = 90;
        game.turn = 2;
        // Player 2 goes 90 → 91 while player 1 is already there, which ends the game and starts
        // the result.
        roll(game, 1);
        Intent intent = shadowOf(game).getNextStartedActivity();
        Result01Activity result = Robolectric.buildActivity(Result01Activity.class, intent).setup().get();
        // The ranking total is money plus ten times happiness; number03 stays empty because only
        // two players are seated.
        int total1 = game.playermoney1 + 10 * game.playerhappy1;
        assertTrue(text(result, R.id.number01).endsWith("　＝＞　" + Math.max(total1, game.playermoney2 + 10 * game.playerhappy2) + "万円"));
        assertEquals("", text(result, R.id.number03));

        View back = result.findViewById(R.id.return01);
        assertEquals(View.INVISIBLE, back.getVisibility());
        // The return button stays hidden until three seconds of main-looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(result.isFinishing());
        // Sending the result back as cancelled makes the game finish too, so return leaves both
        // screens.
        shadowOf(game).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertTrue(game.isFinishing());
    }

    @Test
    public void rankingUsesMoneyPlusTenTimesHappinessWithTies() {
        // 30 + 10·2 = 50 and 40 + 10·1 = 50, so both rows read as tied first.
        Result01Activity two = result(30, 2, 40, 1);
        assertEquals("同率1位：プレイヤー1　＝＞　50万円", text(two, R.id.number01));
        assertEquals("同率1位：プレイヤー2　＝＞　50万円", text(two, R.id.number02));

        // Totals 10, 35 and 30 rank player 2, player 3, player 1; the fourth row stays empty.
        Result01Activity three = result(10, 0, 5, 3, 20, 1);
        assertEquals("1位：プレイヤー2　＝＞　35万円", text(three, R.id.number01));
        assertEquals("2位：プレイヤー3　＝＞　30万円", text(three, R.id.number02));
        assertEquals("3位：プレイヤー1　＝＞　10万円", text(three, R.id.number03));
        assertEquals("", text(three, R.id.number04));

        // Totals 1, 3, 2, 3: per these asserts the two equal totals among four players take ranks
        // 1 and 2 in seat order (player 2 before player 4) instead of a shared rank.
        Result01Activity four = result(1, 0, 3, 0, 2, 0, 3, 0);
        assertEquals("1位：プレイヤー2　＝＞　3万円", text(four, R.id.number01));
        assertEquals("2位：プレイヤー4　＝＞　3万円", text(four, R.id.number02));
        assertEquals("3位：プレイヤー3　＝＞　2万円", text(four, R.id.number03));
        assertEquals("4位：プレイヤー1　＝＞　1万円", text(four, R.id.number04));
    }
}
