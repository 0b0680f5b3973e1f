/*
 * Holds public long and String fields that Gson fills from stored JSON. Fields missing from the
 * JSON stay null or zero.
 */
package com.Welnonia.wallpaper.image.background.wallpaper;

public class keypad {
    public long alagarasu;
    public long season;
    public long generosity;


    public String baladhitya;

    public long hotspot;
    public String kanwaljeet;

    public String pragmatic;
    public String dildo;

    public String quinta11;
    public String quinta12;
    public String quinta21;
    public String quinta22;
    public String quinta31;
    public String quinta32;
    /**
     * forwarding replaces a null value here with an empty string.
     */
    public String quinta41;
    public String quinta42;


    public long polymer;
}
