/*
 * Holds fixed integer arrays of attribute ids, filled once in the static block and then also
 * exposed under view-specific names. Java runs static initializers in textual order, so every
 * alias below reads an array that already exists. An alias is a second reference to the same
 * array, not a copy. The class has no instance state, so it is used only through its static
 * fields.
 */
package com.dorrenia.wish;

public final class Styleables {
    /**
     * The fields are final but the arrays they point to are not, so an element written through one
     * name shows up through its alias too.
     */
    public static final int[] attrSetA;
    public static final int[] attrSetB;
    public static final int[] attrSetC;
    public static final int[] attrSetD;
    public static final int[] attrSetE;
    public static final int[] attrSetF;
    public static final int[] attrSetG;
    public static final int[] attrSetH;
    public static final int[] attrSetI;
    public static final int[] attrSetJ;
    public static final int[] attrSetK;
    public static final int[] attrSetL;
    public static final int[] attrSetM;
    public static final int[] attrSetN;
    public static final int[] attrSetO;
    public static final int[] attrSetP;
    public static final int[] attrSetQ;
    static {
        attrSetA = new int[]{2130903113, 2130903339};
        attrSetB = new int[]{2130903834, 2130903870};
        attrSetC = new int[]{2130903102, 2130903637, 2130903645, 2130903692, 2130903695, 2130903696};
        attrSetD = new int[]{2130903935};
        attrSetE = new int[]{16842980, 2130903492, 2130903493};
        attrSetF = new int[]{16843088, 16843091, 16843296, 2130903354, 2130903441, 2130903641};
        attrSetG = new int[]{2130903337, 2130903338, 2130903947, 2130903948, 2130903949, 2130903961};
        attrSetH = new int[]{2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661};
        attrSetI = new int[]{2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708};
        attrSetJ = new int[]{2130903131, 2130903132, 2130903457, 2130903691};
        attrSetK = new int[]{2130903648};
        attrSetL = new int[]{2130903320, 2130903321};
        attrSetM = new int[]{2130903490};
        attrSetN = new int[]{2130903421, 2130903443};
        attrSetO = new int[]{2130903319, 2130903401, 2130903402};
        attrSetP = new int[]{2130903085, 2130903453, 2130903646, 2130903950};
        attrSetQ = new int[]{2130903176, 2130903291, 2130903762, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903828, 2130903829};
    }

    // The sets under the names their views read them by (declared after the static block, which
    // fills the sets first).
    public static final int[] CartHeaderTitle = attrSetB;
    /**
     * Each alias points at the very same int[] as its lettered set, so the two names are
     * interchangeable wherever either is read.
     */
    public static final int[] ShippingPaymentItem = attrSetD;
    public static final int[] HelpfulVote = attrSetG;
    public static final int[] ProfileImageView = attrSetJ;
    public static final int[] safeWrappingViewPagerAttrs = attrSetM;
    public static final int[] SettingsDescriptionHeader = attrSetN;
    public static final int[] TextFieldLayout = attrSetO;
    public static final int[] WishCardView = attrSetQ;

    /**
     * An instance carries nothing, because every field is static.
     */
    public Styleables() {
    }
}
