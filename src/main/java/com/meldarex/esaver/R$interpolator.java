/*
 * Holds four interpolator resource IDs with type byte 0x0C, entries 0x00 to 0x03 in ASCII order of
 * name.
 */
package com.meldarex.esaver;

public final class R$interpolator {
    public static final int mtrl_fast_out_linear_in = 2131492864;
    public static final int mtrl_fast_out_slow_in = 2131492865;
    public static final int mtrl_linear = 2131492866;
    public static final int mtrl_linear_out_slow_in = 2131492867;
}
