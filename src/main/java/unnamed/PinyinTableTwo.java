package unnamed;

/** PinyinHelper's codes of the ideographs 0x4E00+7000 and on, filled from PinyinData when the class loads. */
final class PinyinTableTwo {
    static final byte[] values = PinyinData.values(7000, 14000);
    static final byte[] bitmap = PinyinData.bitmap(7000, 14000);
}
