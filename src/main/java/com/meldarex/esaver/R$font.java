/*
 * Holds one font resource ID, 0x7F090000: type byte 0x09, entry zero.
 */
package com.meldarex.esaver;

public final class R$font {
    public static final int fontawesome_font_v5_9_0 = 2131296256;
}
