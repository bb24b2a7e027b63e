/*
 * Default QWERTY keyboard with a letters page followed by a symbols page; the symbols page is
 * package-visible so EmailKeyLayout can reuse it.
 */
package app.input.keymap;

import java.util.ArrayList;
import java.util.List;

/**
 * QWERTY letters, then the symbol page for characters that are not on it.
 */
class DefaultKeyLayout extends KeyLayout {
    static final char[][] letters = {
            { 'q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p' },
            { 'a', 's', 'd', 'f', 'g', 'h', 'j', 'k', 'l' },
            { '◘', 'z', 'x', 'c', 'v', 'b', 'n', 'm', '\b' },
            { ',', ' ', '.', '\n' }
    };
    /**
     * Rows run top to bottom; '\b' and '\n' hold the backspace and newline characters, and the
     * last row repeats the letters page's bottom row.
     */
    static final char[][] symbols = {
            { '1', '2', '3', '4', '5', '6', '7', '8', '9', '0' },
            { '@', '#', '$', '_', '&', '-', '+', '(', ')', '/' },
            { '*', '"', '\'', ':', ';', '!', '?', '\b' },
            { ',', ' ', '.', '\n' }
    };

    @Override
    protected List<char[][]> getLayouts() {
        List<char[][]> result = new ArrayList<>();
        result.add(letters);
        result.add(symbols);
        return result;
    }
}
