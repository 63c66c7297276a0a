package unnamed;

/** PinyinHelper's codes of the ideographs 0x4E00+14000 and on, filled from PinyinData when the class loads. */
final class PinyinTableThree {
    static final byte[] values = PinyinData.values(14000, PinyinData.size());
    static final byte[] bitmap = PinyinData.bitmap(14000, PinyinData.size());
}
