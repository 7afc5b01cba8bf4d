/*
 * Runs the game around a Board. Input draws an aim line while touching and fires on release.
 * render advances the board with a capped frame time, ends the level once it is won or lost, and
 * then draws bubbles, aim, HUD and the end panel. over is the shared switch: while it is false,
 * touches aim and fire; once it is true, they only hit Play and Share. The highest unlocked level
 * lives in preferences under LastLevel and picks the starting level.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.galtara.services.Ads;
import com.galtara.services.Notifications;

/**
 * A bubble shooter: touch to aim, lift to fire; three or more of a colour pop, and what no longer
 * hangs from the ceiling falls. Bubbles are plain circles and text is libGDX's built-in font.
 */
public class BubblesGame extends ApplicationAdapter {
    /**
     * Board stores indices into this array, and its length caps how many colours a level uses.
     */
    static final Color[] COLORS = {GameConfig.redColor, GameConfig.greenColor, GameConfig.blueColor,
            GameConfig.cyanColor, GameConfig.pinkColor, GameConfig.yellowColor};
    private static final Color WATER = new Color(0.02f, 0.12f, 0.3f, 1);
    private static final float PANEL_X = (Board.WIDTH - GameConfig.dialogWidth) / 2;
    private static final float PANEL_Y = (Board.HEIGHT - GameConfig.dialogHeight) / 2;
    /**
     * Two buttons side by side with padding left, between and right, hence three paddings.
     */
    private static final float BUTTON_WIDTH = (GameConfig.dialogWidth - 3 * GameConfig.messagePadding) / 2f;

    final Rectangle playButton = new Rectangle(PANEL_X + GameConfig.messagePadding,
            PANEL_Y + GameConfig.messagePadding, BUTTON_WIDTH, GameConfig.buttonHeight);
    /**
     * Same size and y as playButton, one button width plus padding to its right.
     */
    final Rectangle shareButton = new Rectangle(playButton).setX(playButton.x + BUTTON_WIDTH + GameConfig.messagePadding);
    FitViewport viewport;
    int level;
    Board board;
    /** The level is over and its end screen shows. */
    boolean over;
    /**
     * World point being touched, or null when no aim line should show.
     */
    private Vector2 aim;
    private ShapeRenderer shapes;
    private SpriteBatch batch;
    private BitmapFont font;

    @Override
    public void create() {
        viewport = new FitViewport(Board.WIDTH, Board.HEIGHT);
        shapes = new ShapeRenderer();
        batch = new SpriteBatch();
        font = new BitmapFont();
        font.getData().setScale(2);
        // getInteger gives 0 when LastLevel was never saved, so a first run starts at level 1.
        start(Math.max(1, GameData.preferences().getInteger("LastLevel")));

        // Catching BACK keeps the system from acting on it; keyDown exits the app instead.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                if (keycode == Input.Keys.BACK) {
                    Gdx.app.exit();
                }
                return true;
            }

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // Aiming starts on first contact, not only once the finger moves.
                return touchDragged(screenX, screenY, pointer);
            }

            @Override
            public boolean touchDragged(int screenX, int screenY, int pointer) {
                // unproject maps screen pixels, y down, to world units, y up; once the level is
                // over no aim is kept.
                aim = over ? null : viewport.unproject(new Vector2(screenX, screenY));
                return true;
            }

            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                Vector2 touch = viewport.unproject(new Vector2(screenX, screenY));
                aim = null;
                if (!over) {
                    // fire ignores the release if it isn't above the shooter or a shot is still
                    // moving.
                    board.fire(touch.x, touch.y);
                } else if (playButton.contains(touch)) {
                    // After a win Play goes to the next level; after a loss it repeats this one.
                    start(board.won ? level + 1 : level);
                } else if (shareButton.contains(touch)) {
                    ShareService.share();
                }
                return true;
            }
        });
    }

    void start(int level) {
        this.level = level;
        // A fresh Board also starts the score at 0.
        board = new Board(level);
        over = false;
    }

    /** Won: LastLevel is raised to the next level, never lowered. Either way an interstitial is asked for. */
    private void finish() {
        // Setting over first stops render calling update and finish again, so this runs once per
        // level.
        over = true;
        if (board.won) {
            Preferences preferences = GameData.preferences();
            preferences.putInteger("LastLevel", Math.max(preferences.getInteger("LastLevel"), level + 1));
            GameData.save();
        }
        Ads.showInterstitial();
    }

    @Override
    public void resize(int width, int height) {
        // true centres the camera on the world.
        viewport.update(width, height, true);
    }

    @Override
    public void render() {
        if (!over) {
            // Capping delta at 1/30 s limits one frame's travel to maxSpeed / 30 units, so a long
            // pause doesn't throw the shot far in one frame.
            board.update(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
            if (board.won || board.lost) {
                finish();
            }
        }
        ScreenUtils.clear(WATER);
        viewport.apply();
        shapes.setProjectionMatrix(viewport.getCamera().combined);
        batch.setProjectionMatrix(viewport.getCamera().combined);

        shapes.begin(ShapeRenderer.ShapeType.Filled);
        for (int row = 0; row < Board.ROWS; row++) {
            for (int column = 0; column < Board.COLUMNS; column++) {
                if (board.cells[row][column] != Board.EMPTY) {
                    bubble(board.cells[row][column], Board.x(row, column), Board.y(row), Board.RADIUS);
                }
            }
        }
        shapes.setColor(GameConfig.brownColor);
        // A 2-unit band at the height Board tests for a loss.
        shapes.rect(0, Board.DANGER_LINE, Board.WIDTH, 2);
        if (aim != null) {
            shapes.rectLine(Board.WIDTH / 2, Board.SHOOTER_Y, aim.x, aim.y, 2);
        }
        if (board.shooting) {
            bubble(board.current, board.shot.x, board.shot.y, Board.RADIUS);
        } else {
            bubble(board.current, Board.WIDTH / 2, Board.SHOOTER_Y, Board.RADIUS);
        }
        // The next bubble shows at half size, two diameters right of the shooter.
        bubble(board.next, Board.WIDTH / 2 + 2 * Board.DIAMETER, Board.SHOOTER_Y, Board.RADIUS / 2);
        if (over) {
            // The panel is drawn after the board, so it covers it.
            shapes.setColor(WATER);
            shapes.rect(PANEL_X, PANEL_Y, GameConfig.dialogWidth, GameConfig.dialogHeight);
            shapes.setColor(GameConfig.buttonColor);
            shapes.rect(playButton.x, playButton.y, playButton.width, playButton.height);
            shapes.rect(shareButton.x, shareButton.y, shareButton.width, shareButton.height);
        }
        shapes.end();

        // Text comes after shapes.end, since ShapeRenderer and SpriteBatch each need their own
        // begin and end.
        batch.begin();
        font.setColor(GameConfig.hudColor);
        font.draw(batch, "Level " + level + "   Score " + board.score, 0,
                Board.HEIGHT - GameConfig.hudPadding / 2f, Board.WIDTH, Align.center, false);
        if (over) {
            font.setColor(GameConfig.titleColor);
            font.draw(batch, board.won ? "Level " + level + " cleared" : "Game over", PANEL_X,
                    PANEL_Y + GameConfig.dialogHeight - GameConfig.messagePadding, GameConfig.dialogWidth, Align.center, false);
            font.draw(batch, "Score " + board.score, PANEL_X, Board.HEIGHT / 2,
                    GameConfig.dialogWidth, Align.center, false);
            font.setColor(Color.BLACK);
            label("Play", playButton);
            label("Share", shareButton);
        }
        batch.end();
    }

    private void bubble(int color, float x, float y, float radius) {
        shapes.setColor(COLORS[color]);
        shapes.circle(x, y, radius);
    }

    private void label(String text, Rectangle button) {
        // draw's y is the top of the text, so adding half the cap height to the button's middle
        // centres capitals vertically.
        font.draw(batch, text, button.x, button.y + button.height / 2 + font.getCapHeight() / 2,
                button.width, Align.center, false);
    }

    /** Leaving the game schedules a reminder for a day later; coming back cancels it. */
    @Override
    public void pause() {
        // 24 * 60 * 60 = 86400 seconds.
        Notifications.schedule("Your bubbles are waiting!", 24 * 60 * 60);
    }

    @Override
    public void resume() {
        Notifications.cancel();
    }

    @Override
    public void dispose() {
        shapes.dispose();
        batch.dispose();
        font.dispose();
    }
}
