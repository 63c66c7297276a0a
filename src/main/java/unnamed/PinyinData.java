package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/** PinyinHelper's pinyin list and the code of each ideograph 0x4E00-0x9FA5, filled from pinyin4j when the class loads. */
final class PinyinData {
    static final byte[] bitMasks = {1, 2, 4, 8, 16, 32, 64, (byte) 0x80};
    static final String[] pinyinTable;
    private static final short[] codes = new short[0x9fa5 - 0x4e00 + 1];

    static {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        List<String> table = new ArrayList<>();
        table.add(""); // code 0: no reading
        Map<String, Short> index = new HashMap<>();
        for (int i = 0; i < codes.length; i++) {
            String[] readings;
            try {
                readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray((char) (0x4e00 + i), format);
            } catch (Exception e) {
                readings = null;
            }
            if (readings == null || readings.length == 0) continue;
            Short code = index.get(readings[0]);
            if (code == null) {
                code = (short) table.size();
                index.put(readings[0], code);
                table.add(readings[0]);
            }
            codes[i] = code;
        }
        pinyinTable = table.toArray(new String[0]);
    }

    /** Low eight bits of the codes of [from, to). */
    static byte[] values(int from, int to) {
        byte[] values = new byte[to - from];
        for (int i = from; i < to; i++) values[i - from] = (byte) codes[i];
        return values;
    }

    /** The ninth bit of the codes of [from, to), eight to a byte. */
    static byte[] bitmap(int from, int to) {
        byte[] bitmap = new byte[(to - from + 7) / 8];
        for (int i = from; i < to; i++) {
            if ((codes[i] & 256) != 0) bitmap[(i - from) / 8] |= bitMasks[(i - from) % 8];
        }
        return bitmap;
    }

    static int size() {
        return codes.length;
    }
}
