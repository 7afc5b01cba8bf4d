/*
 * Holds a level's grid of colour indices and runs the shot cycle on it. fire aims the current
 * bubble, and update moves it in small steps each frame until it meets the ceiling or a bubble.
 * stick then snaps it into the nearest free cell, pops its same-coloured group, drops what no
 * longer joins row 0, and sets won or lost. connected is the flood fill used for both the pop and
 * the drop. shooting gates the cycle: fire ignores calls while it is set, and stick clears it.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

/**
 * The rules of one level, apart from the drawing: bubbles in offset rows under the ceiling, the shot,
 * popping and falling. World units with y up; odd rows sit half a bubble to the right and hold one
 * bubble less. A cell is numbered row * COLUMNS + column.
 */
class Board {
    static final int EMPTY = -1;
    static final float WIDTH = GameConfig.screenBaseWidth;
    static final float HEIGHT = GameConfig.screenBaseHeight;
    static final int COLUMNS = GameConfig.columnCount;
    static final float DIAMETER = WIDTH / COLUMNS;
    static final float RADIUS = DIAMETER / 2;
    /** Rows of touching circles lie sqrt(3)/2 diameters apart. */
    static final float ROW_HEIGHT = DIAMETER * 0.866f;
    static final float CEILING = HEIGHT - GameConfig.topMargin;
    static final float DANGER_LINE = HEIGHT - GameConfig.warningY;
    /** Leaves room for the banner below the shooter. */
    static final float SHOOTER_Y = GameConfig.bottomMargin + DIAMETER;
    /** Enough rows to reach below the danger line. */
    static final int ROWS = (int) ((CEILING - DANGER_LINE) / ROW_HEIGHT) + 2;
    /**
     * Offsets are {row, column}. Even rows reach the rows above and below at the same column and
     * one to the left; odd rows, shifted right, reach them at the same column and one to the
     * right.
     */
    private static final int[][] EVEN_ROW_NEIGHBOURS = {{0, -1}, {0, 1}, {-1, -1}, {-1, 0}, {1, -1}, {1, 0}};
    private static final int[][] ODD_ROW_NEIGHBOURS = {{0, -1}, {0, 1}, {-1, 0}, {-1, 1}, {1, 0}, {1, 1}};

    /** Colour index per cell, or EMPTY. */
    final int[][] cells = new int[ROWS][COLUMNS];
    /**
     * Colour indices into BubblesGame.COLORS for the bubble in the shooter and the one after it.
     */
    int current;
    int next;
    /**
     * shotVelocity always has length maxSpeed, so update can move the shot by an exact distance.
     */
    final Vector2 shot = new Vector2();
    final Vector2 shotVelocity = new Vector2();
    boolean shooting;
    int score;
    boolean won;
    boolean lost;

    /** Fills more rows, in more colours, as levels go up. */
    Board(int level) {
        // Level 1 uses 3 colours and fills the first 4 rows, or fewer if ROWS / 2 is smaller; both
        // grow by one per level until capped, and random(colors - 1) includes its bound.
        int colors = Math.min(level + 2, BubblesGame.COLORS.length);
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                cells[row][column] = row < Math.min(level + 3, ROWS / 2) && exists(row, column)
                        ? MathUtils.random(colors - 1) : EMPTY;
            }
        }
        current = colors().random();
        next = colors().random();
    }

    static boolean exists(int row, int column) {
        return row >= 0 && row < ROWS && column >= 0 && column < COLUMNS - row % 2;
    }

    /**
     * Centre x: row 0 column 0 sits at RADIUS, and row 1 column 0 at DIAMETER.
     */
    static float x(int row, int column) {
        return RADIUS + column * DIAMETER + row % 2 * RADIUS;
    }

    static float y(int row) {
        return CEILING - RADIUS - row * ROW_HEIGHT;
    }

    /** The colours still on the board. */
    IntArray colors() {
        IntArray colors = new IntArray();
        for (int[] row : cells) {
            for (int color : row) {
                if (color != EMPTY && !colors.contains(color)) {
                    colors.add(color);
                }
            }
        }
        return colors;
    }

    /** Fires the current bubble from the shooter towards the aim, if it points upwards. */
    void fire(float aimX, float aimY) {
        // An aim at or below the shooter would send the shot sideways or down, so it is ignored.
        if (shooting || won || lost || aimY <= SHOOTER_Y) {
            return;
        }
        shot.set(WIDTH / 2, SHOOTER_Y);
        shotVelocity.set(aimX - shot.x, aimY - shot.y).setLength(GameConfig.maxSpeed);
        shooting = true;
    }

    /** Moves the shot in steps of half a radius, so that it can't pass through a bubble. */
    void update(float delta) {
        // Half a radius is far below the 0.9-diameter contact distance, so no step can skip past a
        // bubble.
        float step = RADIUS / 2;
        // Whole steps run until this frame's travel of maxSpeed * delta is covered, so the last
        // one can overshoot by under a step; the shooting check ends the loop once stick runs.
        for (float moved = 0; shooting && moved < GameConfig.maxSpeed * delta; moved += step) {
            shot.mulAdd(shotVelocity, step / GameConfig.maxSpeed);
            // The velocity only flips while moving into a wall, so a shot still past the edge
            // after a flip isn't turned back again.
            if (shot.x < RADIUS && shotVelocity.x < 0 || shot.x > WIDTH - RADIUS && shotVelocity.x > 0) {
                shotVelocity.x = -shotVelocity.x;
            }
            if (shot.y >= CEILING - RADIUS || touchesBubble()) {
                stick();
            }
        }
    }

    private boolean touchesBubble() {
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                if (cells[row][column] != EMPTY && shot.dst(x(row, column), y(row)) < DIAMETER * 0.9f) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Puts the shot in the nearest free cell, pops and drops, then tells whether the level is over. */
    void stick() {
        shooting = false;
        int cell = -1;
        float nearest = Float.MAX_VALUE;
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                float distance = shot.dst2(x(row, column), y(row));
                if (exists(row, column) && cells[row][column] == EMPTY && distance < nearest) {
                    nearest = distance;
                    cell = row * COLUMNS + column;
                }
            }
        }
        // cell / COLUMNS is the row and cell % COLUMNS the column; with COLUMNS = 8, cell 19 is
        // row 2, column 3.
        cells[cell / COLUMNS][cell % COLUMNS] = current;

        // The group includes the new bubble, so two touching bubbles of its colour make three.
        IntArray group = connected(IntArray.with(cell), current);
        if (group.size >= 3) {
            score += 10 * removeAll(group);
            IntArray hanging = new IntArray();
            // In row 0 a cell number equals its column, so these columns already serve as cell
            // numbers for connected.
            for (int column = 0; column < COLUMNS; column++) {
                if (cells[0][column] != EMPTY) {
                    hanging.add(column);
                }
            }
            // EMPTY means any colour counts, so this collects everything joined to the ceiling.
            hanging = connected(hanging, EMPTY);
            IntArray falling = new IntArray();
            for (int i = 0; i < ROWS * COLUMNS; i++) {
                if (cells[i / COLUMNS][i % COLUMNS] != EMPTY && !hanging.contains(i)) {
                    falling.add(i);
                }
            }
            // Popping 3 and dropping 2 adds 30 + 40 = 70.
            score += 20 * removeAll(falling);
        }

        IntArray colors = colors();
        won = colors.size == 0;
        // Only the bubble just placed is checked, and only if it stayed; it loses when its centre
        // lies below the danger line.
        lost = !won && cells[cell / COLUMNS][cell % COLUMNS] != EMPTY && y(cell / COLUMNS) < DANGER_LINE;
        current = colors.contains(next) ? next : colors.random();
        next = colors.random();
    }

    private int removeAll(IntArray group) {
        for (int i = 0; i < group.size; i++) {
            cells[group.get(i) / COLUMNS][group.get(i) % COLUMNS] = EMPTY;
        }
        return group.size;
    }

    /** The cells joined to the given ones through bubbles of the colour, or of any colour when it is EMPTY. */
    IntArray connected(IntArray from, int color) {
        // Breadth-first: reached is both the queue and the result, growing while i walks it; start
        // cells are kept whatever their colour, and the contains check stops duplicates and so
        // ends the walk.
        IntArray reached = new IntArray(from);
        for (int i = 0; i < reached.size; i++) {
            int row = reached.get(i) / COLUMNS;
            int column = reached.get(i) % COLUMNS;
            for (int[] offset : row % 2 == 0 ? EVEN_ROW_NEIGHBOURS : ODD_ROW_NEIGHBOURS) {
                int r = row + offset[0];
                int c = column + offset[1];
                if (exists(r, c) && cells[r][c] != EMPTY && (color == EMPTY || cells[r][c] == color)
                        && !reached.contains(r * COLUMNS + c)) {
                    reached.add(r * COLUMNS + c);
                }
            }
        }
        return reached;
    }
}
