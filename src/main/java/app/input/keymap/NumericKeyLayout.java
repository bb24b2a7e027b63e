/*
 * Supplies a single 4x4 grid for numeric keyboards, so positions step by 0.25 on both axes. For
 * example, '5' sits at (0.25, 0.25).
 */
package app.input.keymap;

import java.util.ArrayList;
import java.util.List;

class NumericKeyLayout extends KeyLayout {
    private static final char[][] grid = {
            { '1', '2', '3', '-' },
            { '4', '5', '6', '.' },
            { '7', '8', '9', '◘' },
            { '*', '0', ' ', '\n' }
    };

    @Override
    protected List<char[][]> getLayouts() {
        List<char[][]> result = new ArrayList<>();
        result.add(grid);

        return result;
    }
}
