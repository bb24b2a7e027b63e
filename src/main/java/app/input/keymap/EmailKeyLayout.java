/*
 * Email variant of the QWERTY keyboard: the letters page swaps the comma beside the space bar for
 * '@' and keeps '.', and the symbols page is shared with DefaultKeyLayout.
 */
package app.input.keymap;

import java.util.ArrayList;
import java.util.List;

/**
 * Email keyboards put '@' and '.' beside the space bar on the letters page.
 */
class EmailKeyLayout extends KeyLayout {
    private static final char[][] letters = {
            { 'q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p' },
            { 'a', 's', 'd', 'f', 'g', 'h', 'j', 'k', 'l' },
            { '◘', 'z', 'x', 'c', 'v', 'b', 'n', 'm', '\b' },
            { '@', ' ', '.', '\n' }
    };

    @Override
    protected List<char[][]> getLayouts() {
        List<char[][]> result = new ArrayList<>();
        result.add(letters);
        result.add(DefaultKeyLayout.symbols);
        return result;
    }
}
