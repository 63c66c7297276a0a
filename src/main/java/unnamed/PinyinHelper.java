/*
 * Maps a Chinese character to its pinyin by turning its code point into a nine-bit code stored
 * across three tables, then indexing PinyinData.pinyinTable with that code. Any other character
 * comes back unchanged as a one-character string.
 */
package unnamed;

public final class PinyinHelper {
    public static String toPinyin(char ideograph) {
        if (isHanzi(ideograph)) {
            // Checked before getTableIndex because U+3007 lies below 0x4e00 and would give a
            // negative table index.
            if(ideograph=='〇')
                return "LING";

            int code = getTableIndex(ideograph);

            String pinyin = PinyinData.pinyinTable[code];
            return pinyin;
        }

        return String.valueOf(ideograph);
    }

    public static boolean isHanzi(char ideograph) {
        // The range test runs first and short-circuits, so getTableIndex only ever sees characters
        // from 0x4e00 to 0x9fa5.
        return (ideograph >= 0x4e00 && ideograph <= 0x9fa5 && getTableIndex(ideograph) > 0) ||  0x3007 == ideograph;
    }

    public static int getTableIndex(char han) {
        // 19968 is 0x4e00. For example, 0x4e00 + 7005 gives c = 7005, which goes to table two at
        // index 5.
        int c = (int) han - 19968;

        if (c >= 0 && c < 7000) {
            return lookupCode(PinyinTableOne.bitmap, PinyinTableOne.values, c);
        } else if (7000 <= c && c < 14000) {
            c -= 7000;
            return lookupCode(PinyinTableTwo.bitmap, PinyinTableTwo.values, c);
        } else {
            c -= 14000;
            return lookupCode(PinyinTableThree.bitmap, PinyinTableThree.values, c);
        }
    }

    public static short lookupCode(byte[] bitmap, byte[] values, int index) {
        // Eight codes share one bitmap byte, so index 13 reads bit col 5 of bitmap byte 1.
        short row = (short) ((int) index / 8);
        short col = (short) ((int) index % 8);
        
        short value = (short) ((int) (values[index] & 0xff));
        // the bitmap holds the ninth bit of each code
        boolean hasCode = (((short) bitmap[row]) & PinyinData.bitMasks[col]) != 0;
        if (hasCode) {
            value |= 256;
        }

        return value;
    }
}
