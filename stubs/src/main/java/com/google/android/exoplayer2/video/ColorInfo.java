// Stand-in for ExoPlayer's ColorInfo, for its mapping of ISO/IEC 23091-2 colour codes to its own
// constants (3 SDR, 6 PQ, 7 HLG;
// 1 BT.709, 2 BT.601, 6 BT.2020; -1 when the code is not recognised).
package com.google.android.exoplayer2.video;

public final class ColorInfo {
    /** Maps transfer characteristics (1, 6, 7 SDR; 16 PQ; 18 HLG). */
    public static int isoTransferCharacteristicsToColorTransfer(int code) {
        switch (code) {
            case 1:
            case 6:
            case 7:
                return 3;
            case 16:
                return 6;
            case 18:
                return 7;
            default:
                return -1;
        }
    }

    /** Maps colour primaries (1 BT.709; 4 to 7 BT.601; 9 BT.2020). */
    public static int isoColorPrimariesToColorSpace(int code) {
        switch (code) {
            case 1:
                return 1;
            case 4:
            case 5:
            case 6:
            case 7:
                return 2;
            case 9:
                return 6;
            default:
                return -1;
        }
    }
}
