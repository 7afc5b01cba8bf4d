/*
 * Plays the bubble game through the real GameActivity under Robolectric. play stores LastLevel in
 * the game's preferences, launches, draws a first frame, then empties the board and places the
 * test's bubbles; touch taps a world point and runs 20 ms frames until the shot settles. Tests
 * then read cells, score, the over, won and lost flags and the stored preferences; the board test
 * drives a Board directly with fire and update.
 */
package com.galtara.bubbles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.selvanor.main.GameActivity;
import com.selvanor.main.GameActivityTest;
import com.selvanor.main.ShadowAndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BubblesGameTest {
    private static final int RED = 0;
    private GameActivity activity;
    private BubblesGame game;

    /** Starts the game at the level with only the given bubbles, each {row, column, colour}, and red to shoot. */
    private void play(int lastLevel, int[]... bubbles) {
        RuntimeEnvironment.getApplication().getSharedPreferences("underwater.bubble.fun", 0).edit()
                .putInt("LastLevel", lastLevel).commit();
        activity = GameActivityTest.launch(null).get();
        ShadowAndroidGraphics.drawFrames(activity, 1);
        game = (BubblesGame) activity.getApplicationListener();
        // The board is cleared only after the first frame, so only the test's bubbles remain.
        clear(game.board);
        for (int[] bubble : bubbles) {
            game.board.cells[bubble[0]][bubble[1]] = bubble[2];
        }
    }

    private static void clear(Board board) {
        for (int[] row : board.cells) {
            Arrays.fill(row, Board.EMPTY);
        }
        board.current = RED;
    }

    /** Touches the game view at a world point, then draws frames until the shot sticks. */
    private void touch(float x, float y) {
        View view = ((AndroidGraphics) activity.getGraphics()).getView();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Screen y is mirrored against Board.HEIGHT, so a world y of Board.HEIGHT touches the
            // top edge and 0 the bottom.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, Board.HEIGHT - y, 0));
        }
        // The i == 0 term gives at least one frame, so a button tap that starts no shot is still
        // handled; a shot gets up to 100 frames, 2 s of game time.
        for (int i = 0; i == 0 || i < 100 && game.board.shooting; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            ShadowAndroidGraphics.drawFrames(activity, 1);
        }
    }

    private int bubbles() {
        return (int) Arrays.stream(game.board.cells).flatMapToInt(Arrays::stream).filter(c -> c != Board.EMPTY).count();
    }

    @Test
    public void aShotMakingThreePopsThemAndDropsWhatHungFromThem() {
        // Reds at (0,4) and (0,5) plus the red shot at (1,4) make three; the colour-1 bubble at
        // (1,5) drops with them and only (0,0) stays. The score 30 + 20 reads as 10 each for three
        // pops and 20 for the drop.
        play(1, new int[] {0, 0, 2}, new int[] {0, 4, RED}, new int[] {0, 5, RED}, new int[] {1, 5, 1});
        touch(Board.x(1, 4), Board.y(1));
        assertEquals(1, bubbles());
        assertEquals(2, game.board.cells[0][0]);
        assertEquals(3 * 10 + 20, game.board.score);
        assertFalse(game.over);
    }

    @Test
    public void clearingALevelRaisesLastLevelAndTheEndScreenSharesAndPlaysOn() {
        play(1, new int[] {0, 4, RED}, new int[] {0, 5, RED});
        touch(Board.x(1, 4), Board.y(1));
        assertTrue(game.over && game.board.won);
        // Winning level 1 stores 2 as LastLevel, and the last Ads line shows that an interstitial
        // came with the end screen.
        assertEquals(2, GameData.preferences().getInteger("LastLevel"));
        assertTrue(GameActivityTest.logs("Ads").get(GameActivityTest.logs("Ads").size() - 1).endsWith("shown"));

        touch(game.shareButton.x + 1, game.shareButton.y + 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Bubbles Shooter", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=underwater.bubble.fun"));

        touch(game.playButton.x + 1, game.playButton.y + 1);
        assertEquals(2, game.level);
        assertFalse(game.over);
    }

    @Test
    public void aBubbleStuckBelowTheDangerLineLosesAndKeepsLastLevel() {
        play(3, new int[] {14, 5, 1});
        // Aimed straight up, the shot sticks to the row-14 bubble, leaving two bubbles; losing
        // keeps LastLevel at 3 and play restarts level 3.
        touch(Board.WIDTH / 2, Board.HEIGHT);
        assertTrue(game.over && game.board.lost);
        assertEquals(2, bubbles());
        assertEquals(3, GameData.preferences().getInteger("LastLevel"));

        touch(game.playButton.x + 1, game.playButton.y + 1);
        assertEquals(3, game.level);
        assertFalse(game.over);
    }

    @Test
    public void shotsBounceOffWallsAndSnapToTheCeilingAndTwoDoNotPop() {
        Board board = new Board(1);
        clear(board);
        board.fire(Board.WIDTH, Board.SHOOTER_Y + 50);
        board.update(0.3f);
        assertTrue(board.shotVelocity.x < 0 && board.shot.x < Board.WIDTH);

        clear(board);
        // clear resets cells and colour but not shooting, so shooting is reset here by hand.
        board.shooting = false;
        board.cells[0][4] = RED;
        board.fire(Board.WIDTH / 2, Board.HEIGHT);
        // One second reaches the ceiling; the shot sits at (0,5) beside the red at (0,4), and two
        // alike give no pop and no score.
        board.update(1);
        assertFalse(board.shooting);
        assertEquals(RED, board.cells[0][5]);
        assertEquals(RED, board.cells[0][4]);
        assertEquals(0, board.score);
    }

    @Test
    public void backQuitsTheGame() {
        play(1);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAndroidGraphics.drawFrames(activity, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
