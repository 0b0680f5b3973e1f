package com.Welnonia.wallpaper.image.background.wallpaper;

/**
 * An ad zone read from a keypad string of eight comma-separated parts:
 * network,adId,maxShows,maxClicks,delay,frequency,limit,countdown
 * (for example "admob,some-unit-id,5,3,0,1,100,0"). A string without all eight parts leaves the
 * numbers 0 and the strings empty, so that zone never falls due.
 */
public class three {

    // network name, matched against "travestis", "population" and "tight"
    public String neighbours = "";
    // ad id; for Unity "gameId#placementId"
    public String reits = "";
    // most shows and most clicks a day
    public long principle;
    public long philippe;
    // delay, frequency and limit for shishirkumar.hemamdar
    public long rigid;
    public long formulate;
    public long jeeves;
    // countdown in ms shown by ishan before the ad, 0 for none
    public long wilhelm;

    public three(String zone) {
        String[] parts = zone.split(",");
        if (parts.length < 8) {
            return;
        }
        neighbours = parts[0];
        reits = parts[1];
        principle = Long.parseLong(parts[2]);
        philippe = Long.parseLong(parts[3]);
        rigid = Long.parseLong(parts[4]);
        formulate = Long.parseLong(parts[5]);
        jeeves = Long.parseLong(parts[6]);
        wilhelm = Long.parseLong(parts[7]);
    }
}
