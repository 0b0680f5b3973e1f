/*
 * Pairs a long value with a keypad object.
 */
package com.Welnonia.wallpaper.image.background.wallpaper;

public class continuous {

    public long nitro;

    public keypad yaduraj;
}
