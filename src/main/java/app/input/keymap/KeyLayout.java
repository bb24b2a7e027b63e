/*
 * Maps a character to its relative key position on a keyboard. getPosition lowercases the
 * character and searches the grids from getLayouts in order. The first match gives x as column
 * over row length and y as row over row count, both in [0, 1). A character found in no grid yields
 * (-1, -1).
 */
package app.input.keymap;

import android.graphics.PointF;

import java.util.List;

public abstract class KeyLayout {
    private PointF findPosition(char character, List<char[][]> layouts) {
        for (char[][] layout : layouts) {
            var position = findInGrid(layout, character);
            if (position != null) {
                return position;
            }
        }
        return new PointF(-1.f, -1.f);
    }

    private PointF findInGrid(char[][] grid, char character) {
        if (grid == null) {
            return null;
        }

        for (int i = 0; i < grid.length; i++) {
            for (int j = 0; j < grid[i].length; j++) {
                if(character == grid[i][j]) {
                    // For example, column 2 of a 4-key row in a 4-row grid, at row 1, gives (0.5,
                    // 0.25).
                    return new PointF((float) j / grid[i].length, (float) i / grid.length);
                }
            }
        }
        return null;
    }

    public PointF getPosition(char character) {
        var lowercase = Character.toLowerCase(character);
        return findPosition(lowercase, this.getLayouts());
    }

    protected abstract List<char[][]> getLayouts();
}
