package unnamed;

/** PinyinHelper's codes of the ideographs 0x4E00+0 and on, filled from PinyinData when the class loads. */
final class PinyinTableOne {
    static final byte[] values = PinyinData.values(0, 7000);
    static final byte[] bitmap = PinyinData.bitmap(0, 7000);
}
