/*
 * Holds the ten colours of the clock face for a dark or light theme, each shifted into the upper
 * 32 bits of a long.
 */
package unnamed;

/** Colours of the clock face, packed as argb << 32. */
public final class ClockColors {
    public final long accent, faceTop, faceBottom, outline, innerFace, majorTick, minorTick, track, inactiveDot, knobFill;

    public ClockColors(long... c) {
        // c must hold at least ten values in field order; 0xFF8AB4F8 becomes 0xFF8AB4F800000000.
        accent = c[0] << 32; faceTop = c[1] << 32; faceBottom = c[2] << 32; outline = c[3] << 32; innerFace = c[4] << 32;
        majorTick = c[5] << 32; minorTick = c[6] << 32; track = c[7] << 32; inactiveDot = c[8] << 32; knobFill = c[9] << 32;
    }

    /**
     * Argument order follows the fields, with accent first and knobFill last.
     */
    public static ClockColors of(boolean dark) {
        return dark ? new ClockColors(0xFF8AB4F8L, 0xFF2A2F3AL, 0xFF1A1D24L, 0x33FFFFFFL, 0xFF15181EL, 0xB3FFFFFFL, 0x4DFFFFFFL, 0xFF2E3440L, 0x4DFFFFFFL, 0xFF1A1D24L)
                : new ClockColors(0xFF3F51B5L, 0xFFFFFFFFL, 0xFFE8EAF0L, 0x1F000000L, 0xFFF5F6FAL, 0x99000000L, 0x40000000L, 0xFFDDE0E8L, 0x40000000L, 0xFFFFFFFFL);
    }
}
