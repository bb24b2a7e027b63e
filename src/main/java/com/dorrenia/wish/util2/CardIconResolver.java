/*
 * Classifies a card number by its leading digits. The matched CardType's length and group sizes
 * then drive formatting and field length, and its displayName labels saved cards. Every entry
 * point first strips non-digits with sanitizeCardNumber, so spaces and dashes never change a
 * result. isValidCardNumber combines a length range, getCardType and a Luhn sum. The class keeps
 * no state, and its prefix tables are only read.
 */
package com.dorrenia.wish.util2;

import com.dorrenia.home.R;

/**
 * Card numbers as the card form handles them: the network a number's first digits name, its
 * length and grouping, the Luhn check, and the icon and name shown for a saved card.
 */
public class CardIconResolver {

    /**
     * The networks, in the order of the server's card_type codes (Invalid = 0). Each knows the
     * digits of a full number and the sizes of its printed groups.
     */
    public enum CardType {
        /**
         * Declaration order is the numbering fromCode reads, so reordering or inserting constants
         * changes which network a stored code names. Each constant's group sizes add up to its
         * length (4+6+5 = 15, 4+4+4+4+3 = 19), and formatting relies on that.
         */
        Invalid("Card", 16, 4, 4, 4, 4),
        Visa("Visa", 16, 4, 4, 4, 4),
        MasterCard("Mastercard", 16, 4, 4, 4, 4),
        AmericanExpress("American Express", 15, 4, 6, 5),
        Discover("Discover", 16, 4, 4, 4, 4),
        JCB("JCB", 16, 4, 4, 4, 4),
        DinersClub("Diners Club", 14, 4, 6, 4),
        Maestro("Maestro", 16, 4, 4, 4, 4),
        Elo("Elo", 16, 4, 4, 4, 4),
        HiperCard("Hipercard", 19, 4, 4, 4, 4, 3);

        private final String displayName;
        private final int length;
        private final int[] groups;

        CardType(String displayName, int length, int... groups) {
            this.displayName = displayName;
            this.length = length;
            this.groups = groups;
        }

        /**
         * Code 0, negative codes and codes past the last constant all give Invalid. For example, 3
         * gives AmericanExpress, while 10 and -1 give Invalid.
         */
        static CardType fromCode(int code) {
            return code > 0 && code < values().length ? values()[code] : Invalid;
        }
    }

    /**
     * Matched with startsWith, so a short entry such as "509" or "650" claims every number that
     * begins with it.
     */
    private static final String[] ELO_PREFIXES = {"4011", "4312", "4389", "4514", "4576", "5041", "5066",
            "5067", "509", "6277", "6362", "6363", "650", "6516", "6550"};
    private static final String[] HIPERCARD_PREFIXES = {"6062", "3841"};
    private static final String[] MAESTRO_PREFIXES = {"50", "56", "57", "58", "6304", "6759", "676"};

    /**
     * A null number becomes "", and every non-digit is removed, so "4111-1111 11" becomes
     * "411111111111".
     */
    public static String sanitizeCardNumber(String number) {
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }

    /**
     * The network of the number's first digits (separators ignored); Invalid for a prefix that no
     * network uses.
     */
    public static CardType getCardType(String number) {
        String digits = sanitizeCardNumber(number);
        if (digits.isEmpty()) {
            return CardType.Invalid;
        }
        // The order of these tests matters because prefixes overlap. HiperCard's "3841" must win
        // over DinersClub's 38, and Elo's "4011" must win over Visa's 4. Elo's "650" and "6550"
        // must win over Discover's 65, and Elo's "5041" over Maestro's "50".
        if (startsWithAny(digits, HIPERCARD_PREFIXES)) {
            return CardType.HiperCard;
        }
        if (startsWithAny(digits, ELO_PREFIXES)) {
            return CardType.Elo;
        }
        if (digits.startsWith("34") || digits.startsWith("37")) {
            return CardType.AmericanExpress;
        }
        if (digits.startsWith("4")) {
            return CardType.Visa;
        }
        // prefix gives -1 when the number is shorter than the prefix, so no range below can match
        // a number that is too short. For example, "22" never reaches the 2221–2720 MasterCard
        // range.
        int two = prefix(digits, 2);
        int four = prefix(digits, 4);
        int three = prefix(digits, 3);
        // For example, "2221 00…" gives four = 2221 and is MasterCard, and "5312…" gives two = 53
        // and is MasterCard too.
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return CardType.MasterCard;
        }
        if (digits.startsWith("6011") || digits.startsWith("65") || (three >= 644 && three <= 649)) {
            return CardType.Discover;
        }
        if (four >= 3528 && four <= 3589) {
            return CardType.JCB;
        }
        if ((three >= 300 && three <= 305) || two == 36 || two == 38 || two == 39) {
            return CardType.DinersClub;
        }
        // Maestro is tested last, so its broad two-digit prefixes only catch numbers that no
        // network above has already claimed.
        if (startsWithAny(digits, MAESTRO_PREFIXES)) {
            return CardType.Maestro;
        }
        return CardType.Invalid;
    }

    /**
     * The number's digits in the type's groups, separated by spaces; digits past a full number
     * are dropped.
     */
    public static String formatCardNumber(String number, CardType type) {
        String digits = sanitizeCardNumber(number);
        // Extra digits are cut to the network's length. For example, 17 digits typed for a
        // 16-digit Visa keep only the first 16.
        if (digits.length() > type.length) {
            digits = digits.substring(0, type.length);
        }
        StringBuilder formatted = new StringBuilder();
        int position = 0;
        // Groups are filled left to right and the loop stops once the digits run out. An Amex
        // "37828" gives "3782 8", and a full Amex gives "3782 822463 10005".
        for (int group : type.groups) {
            if (position >= digits.length()) {
                break;
            }
            // A space goes only between groups, so the result never starts or ends with a space.
            if (position > 0) {
                formatted.append(' ');
            }
            // A partly typed last group is clipped to the digits present, not padded.
            int end = Math.min(position + group, digits.length());
            formatted.append(digits, position, end);
            position = end;
        }
        return formatted.toString();
    }

    /**
     * The length of a full number of the type as formatCardNumber prints it.
     */
    public static int getCardNumberLength(CardType type, String number) {
        // Digits plus one space between each pair of groups: an Amex is 15 + 3 - 1 = 17
        // characters, and a Visa is 16 + 4 - 1 = 19. The result depends only on the type.
        return type.length + type.groups.length - 1;
    }

    /**
     * Whether the number (separators ignored) is of a known network, 12 to 19 digits long and
     * passes the Luhn check.
     */
    public static boolean isValidCardNumber(String number) {
        String digits = sanitizeCardNumber(number);
        // Numbers outside 12–19 digits, or with no recognised prefix, are rejected before the
        // checksum is computed.
        if (digits.length() < 12 || digits.length() > 19 || getCardType(digits) == CardType.Invalid) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Luhn check, walking from the rightmost digit and doubling every second one. For
        // "4111111111111111", the leading 4 is doubled to 8, seven doubled 1s give 14 and eight
        // plain 1s give 8. The total is 30, which is divisible by 10, so the number is valid.
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                // Subtracting 9 equals adding the two digits of the product: 7 doubled is 14, and
                // 14 - 9 = 5 = 1 + 4.
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    public static int getCardIconResource(CardType type) {
        return R.drawable.credit_card_default;
    }

    /**
     * The icon of a saved card's server card_type code.
     */
    public static int resolve(int cardType) {
        return getCardIconResource(CardType.fromCode(cardType));
    }

    /**
     * The name shown for a card brand the server sends, such as "visa" or "american_express"; an
     * unknown brand is shown as it is.
     */
    public static String resolve(String brand) {
        // A missing brand is shown with Invalid's name, "Card".
        if (brand == null) {
            return CardType.Invalid.displayName;
        }
        // Removing everything but letters lets server spellings match constant names
        // case-insensitively. "american_express" becomes "americanexpress", which matches
        // AmericanExpress and gives "American Express".
        String key = brand.replaceAll("[^A-Za-z]", "");
        for (CardType type : CardType.values()) {
            // Invalid is skipped, so a brand "invalid" is returned unchanged instead of being
            // shown as "Card".
            if (type != CardType.Invalid && type.name().equalsIgnoreCase(key)) {
                return type.displayName;
            }
        }
        return brand;
    }

    private static boolean startsWithAny(String digits, String[] prefixes) {
        for (String prefix : prefixes) {
            if (digits.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static int prefix(String digits, int length) {
        // At most four digits are parsed, so parseInt cannot overflow, and the string holds only
        // digits after sanitizing.
        return digits.length() < length ? -1 : Integer.parseInt(digits.substring(0, length));
    }
}
