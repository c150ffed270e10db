package com.seldelix.whiteboard.main;

/**
 * The plain int constants are positions in the matching arrays below, not resource IDs. They are
 * the index passed to TypedArray getters after obtainStyledAttributes is called with that array.
 */
public final class StyleableIds {
    public final static int Board_boardColor = 0;
    /**
     * Board_pencilColor is 2, which selects Board[2] = 0x7f010002. Board_pencilStroke is 1, which
     * selects Board[1]. Reordering the array without updating these indexes makes the getters
     * return the wrong attribute.
     */
    public final static int Board_pencilColor = 2;
    public final static int Board_pencilStroke = 1;
    public final static int com_seldelix_ads_AdLayout_adSize = 0;
    public final static int com_seldelix_ads_AdLayout_adUnitId = 2;
    public final static int com_seldelix_ads_AdLayout_type = 1;

    /**
     * Attribute IDs use type byte 0x01. The array is ascending, and each index constant above must
     * stay within 0 to length - 1, here 0 to 2.
     */
    public final static int[] Board = {
        0x7f010000, 0x7f010001, 0x7f010002
    };
    /**
     * The same rule applies here: com_seldelix_ads_AdLayout_adUnitId is 2 and selects 0x7f010005,
     * and com_seldelix_ads_AdLayout_adSize is 0 and selects 0x7f010003.
     */
    public final static int[] com_seldelix_ads_AdLayout = {
        0x7f010003, 0x7f010004, 0x7f010005
    };
}
