package com.Welnonia.wallpaper.image.background.wallpaper;

/**
 * An ad zone read from a keypad string of eight comma-separated parts:
 * network,adId,maxShows,maxClicks,delay,frequency,limit,countdown
 * (for example "admob,some-unit-id,5,3,0,1,100,0"). A string without all eight parts leaves the
 * numbers 0 and the strings empty, so that zone never falls due.
 */
public class three {

    // network name, matched against "travestis", "population" and "tight"
    public String network = "";
    // ad id; for Unity "gameId#placementId"
    public String adId = "";
    // most shows and most clicks a day
    public long maxShows;
    public long maxClicks;
    // delay, frequency and limit for shishirkumar.isAdDue
    public long delay;
    public long frequency;
    public long limit;
    // countdown in ms shown by ishan before the ad, 0 for none
    public long countdown;

    public three(String zone) {
        String[] parts = zone.split(",");
        if (parts.length < 8) {
            return;
        }
        network = parts[0];
        adId = parts[1];
        maxShows = Long.parseLong(parts[2]);
        maxClicks = Long.parseLong(parts[3]);
        delay = Long.parseLong(parts[4]);
        frequency = Long.parseLong(parts[5]);
        limit = Long.parseLong(parts[6]);
        countdown = Long.parseLong(parts[7]);
    }
}
