/*
 * Shows a prompt screen whose texts, store links, ad placement keys and counters are all read from
 * the "sion" preferences, and which offers rate, continue and close buttons. onCreate loads those
 * values and decides whether to show an ad at once, show a rating bar (possibly hiding the
 * continue button) and preload a continue ad, using ad counts, the "uptime" and "necessity"
 * counters and the JSON config stored under "roland". The "economists" preference is shared
 * between the listeners and the lifecycle methods: the link path writes it before leaving, and
 * onResume reads it on return to choose between staying open and finishing. The continue button
 * shows the preloaded ad or closes, and the close button just closes.
 */
package com.Welnonia.wallpaper.image.background.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class operate extends Activity {

    /**
     * Counters read from prefs. They are only compared in pairs: separate+doctoral against
     * key.season and for parity, and bogus+americans against 15.
     */
    long separate;
    long doctoral;
    long bogus;
    long americans;
    long dissent;
    /**
     * rateCount mirrors the stored "uptime" count and promptCount the stored "necessity" count;
     * both fields and prefs are raised together.
     */
    long rateCount;
    long promptCount;
    String jews;
    String browsing;
    String totalPlacement;
    String emptyString;
    String marketPrefix;
    String openPlacement;
    String linkRecord;
    String adRecord;
    String linkPrefix;
    String webStorePrefix;
    String partnering;
    String idleRecord;
    String abduljaleel;
    String storePackage;
    String globalFallback;
    String almond;
    String markings;
    String room;
    String jamaica;
    /**
     * Intent flags that are added to the link intent in RateListener.
     */
    int globalFlags;
    String manoth;
    String continuePlacement;
    String countdownRecord;
    String errorSuffix;
    Button rateButton;
    Button continueButton;
    /**
     * Counts onResume calls for this instance only. The first call follows onCreate, so only later
     * values mean the user has come back.
     */
    long resumeCount;
    SharedPreferences prefs;
    keypad keypadHolder;
    String uncover;
    private InterstitialAd interstitialAd;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        keypadHolder = new keypad();
        prefs = getSharedPreferences("sion", MODE_PRIVATE);
        idleRecord = prefs.getString("marathon", "");
        openPlacement = prefs.getString("wage", "");
        continuePlacement = prefs.getString("utkarsha", "");
        countdownRecord = prefs.getString("steals", "");
        adRecord = prefs.getString("powerpoint", "");
        linkRecord = prefs.getString("kontakt", "");
        totalPlacement = prefs.getString("decatur", "");
        browsing = prefs.getString("browsing", "");
        jews = prefs.getString("jews", "");
        storePackage = prefs.getString("routed", "");
        emptyString = "";
        errorSuffix = prefs.getString("vancouver", "");
        jamaica = prefs.getString("jamaica", "");
        manoth = prefs.getString("manoth", "");
        almond = prefs.getString("almond", "");
        markings = prefs.getString("markings", "");
        room = prefs.getString("room", "");
        partnering = prefs.getString("partnering", "");
        marketPrefix = prefs.getString("carb", "");
        webStorePrefix = prefs.getString("foam", "");
        linkPrefix = prefs.getString("accrued", "");
        abduljaleel = prefs.getString("abduljaleel", "");
        globalFallback = prefs.getString("worried", "");
        uncover = prefs.getString("uncover", "");

        // The value must parse as a decimal int, or parseInt throws and onCreate ends. When
        // "global" is absent, the string stored under "worried" is parsed instead.
        globalFlags = Integer.parseInt(prefs.getString("global", globalFallback));
        // "economists" records what this activity last launched. It is reset to idleRecord here and
        // in onDestroy, and onResume decides from it whether to stay open.
        getSharedPreferences("sion", MODE_PRIVATE).edit().putString("economists", idleRecord).apply();
        // "roland" holds a JSON object for keypad. When it is absent, an empty object is read, so
        // key, dereferenced below without a null check, is never null.
        keypad key = new Gson().fromJson(prefs.getString("roland", "{}"), keypad.class);

        separate = prefs.getLong("separate",0);
        doctoral = prefs.getLong("doctoral",0);
        bogus = prefs.getLong("bogus",0);
        americans = prefs.getLong("americans",0);
        dissent = prefs.getLong("dissent",0);
        rateCount = prefs.getLong("uptime",0);
        promptCount = prefs.getLong("necessity",0);
        setContentView(R.layout.boone);
        rateButton = findViewById(R.id.suvs);
        rateButton.setText(prefs.getString("lakers",""));
        continueButton = findViewById(R.id.diagonal);
        continueButton.setText(prefs.getString("indrakanta",""));
        rateButton.setOnClickListener(new RateListener());
        continueButton.setOnClickListener(new ContinueListener());
        Button closeButton = findViewById(R.id.adidas);
        RatingBar ratingBar = findViewById(R.id.lincoln);
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseListener());
        // Defaulted so that three is built from a non-null string.
        if(key.quinta31==null){
            key.quinta31="";
        }

        shishirkumar.init(this);

        // The fields of openZone that are read here set the show and click limits, the timing
        // arguments for isAdDue, the network, the ad id and the countdown.
        three openZone = new three(key.quinta31);
        boolean openAdDue = false;
        // An ad on opening needs all of these: show and click counts below the zone limits, no
        // rating launched yet (uptime 0), "tammy" set to true, and isAdDue passing.
        if ((shishirkumar.showCount(this,openPlacement) < openZone.maxShows && shishirkumar.clickCount(this,openPlacement) < openZone.maxClicks && prefs.getLong("uptime", 0)<1 && prefs.getBoolean("tammy", false))
                && (shishirkumar.isAdDue(this,openPlacement,openZone.delay,openZone.frequency,openZone.limit))) {
            openAdDue = true;

        }
        // The rating bar is shown only when the totalPlacement show count is zero, no opening ad
        // is due, no rating has been launched and fewer than five prompts have been counted.
        if (shishirkumar.showCount(this,totalPlacement) == 0 && (!openAdDue) && rateCount < 1 && promptCount<5){
            ((TextView)findViewById(R.id.deserve)).setText(prefs.getString("diffusion",""));
            ratingBar.setVisibility(View.VISIBLE);
            // The config is parsed again into a new object, so the quinta32 null check must be
            // repeated for it.
            key = new Gson().fromJson(prefs.getString("roland", "{}"), keypad.class);
            if(key.quinta32==null){
                key.quinta32="";
            }
            // The result is discarded; only the constructor runs.
            new three(key.quinta32);
            if((!prefs.getBoolean("tammy", false) || shishirkumar.showCount(this,totalPlacement)==0) && (separate+doctoral)>key.season && (key.pragmatic.equals(uncover))|| ((bogus+americans>15 && separate+doctoral>1))){
                Button continueView = findViewById(R.id.diagonal);
                continueView.setVisibility(View.GONE);
                Button rateView = findViewById(R.id.suvs);
                // A RelativeLayout rule set to 0 is removed, so the rate button drops its right
                // alignment and is centred in place of the hidden continue button.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rateView.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                rateView.setLayoutParams(params);
                editor = prefs.edit();
                // The stored count and the field are both raised, so the promptCount<5 gate above
                // stops this branch after five entries, whether counted in this instance or in a
                // later one.
                editor.putLong("necessity",prefs.getLong("necessity",0)+1);
                editor.apply();
                prefs = getSharedPreferences("sion", MODE_PRIVATE);
                promptCount = promptCount + 1;

            }
        } else {
            ((TextView)findViewById(R.id.deserve)).setText(prefs.getString("epilepsy",""));
        }
        ((TextView)findViewById(R.id.boundaries)).setText(prefs.getString("importer",""));

        ((TextView)findViewById(R.id.memory)).setText(prefs.getString("harbor",""));
        // The opening ad is loaded and shown only after the layout texts are set, using the
        // countdown from openZone.
        if(openAdDue) {
            shishirkumar.setAdType(openZone.network);
            shishirkumar.loadAndShow(openZone.adId,this, openZone.countdown,openPlacement);
        }
        // key is either the first parse or the one re-read in the rating branch; the guard covers
        // both.
        if(key.quinta32==null){
            key.quinta32="";
        }
        three continueZone = new three(key.quinta32);
        boolean continueAdDue=false;


        // Unlike the opening ad, this check does not call isAdDue, since it only preloads.
        // ContinueListener applies isAdDue before showing.
        if ((shishirkumar.showCount(this,continuePlacement) < continueZone.maxShows && shishirkumar.clickCount(this,continuePlacement)<continueZone.maxClicks && prefs.getLong("uptime", 0)<1 && prefs.getBoolean("tammy", false))) {
            continueAdDue = true;
        }
        if (continueAdDue) {
            shishirkumar.setAdType(continueZone.network);
            shishirkumar.preload(continueZone.adId, this, continuePlacement);
        }

    }

    @Override
    protected void onDestroy() {
        // Leaves the record at idleRecord once this activity is gone.
        getSharedPreferences("sion", MODE_PRIVATE).edit().putString("economists", idleRecord).apply();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount = resumeCount + 1;

        // Example: onCreate, then onResume gives 1 and nothing is checked; the user opens the link
        // and comes back, onResume gives 2 and the record is examined.
        if (resumeCount> 1) {
                boolean stay = false;



            if (resumeCount> 1) {
                // On return, the activity stays open only if the recorded value equals countdownRecord or
                // idleRecord, or equals adRecord while shownPlacement equals openPlacement. Any other value
                // finishes it. Both outcomes reset the record to idleRecord.
                if (getSharedPreferences("sion", MODE_PRIVATE).getString("economists", "").equals(countdownRecord)) {
                    stay = true;
                } else if (getSharedPreferences("sion", MODE_PRIVATE).getString("economists", "").equals(adRecord)) {
                    stay = shishirkumar.shownPlacement.equals(openPlacement);
                } else if (getSharedPreferences("sion", MODE_PRIVATE).getString("economists", "").equals(idleRecord)) {
                    stay = true;
                }

            }

                    if (stay) {
                        // The config is parsed again on each return, so changes to "roland" made
                        // while away are used.
                        keypad key = new Gson().fromJson(prefs.getString("roland", "{}"), keypad.class);
                        if(key.quinta32==null){
                            key.quinta32="";
                        }
                        three continueZone = new three(key.quinta32);
                        // Same limits as the preload in onCreate; when they fail, nothing is
                        // preloaded but the activity still stays.
                        if ((shishirkumar.showCount(this,continuePlacement) < continueZone.maxShows && shishirkumar.clickCount(this,continuePlacement)<continueZone.maxClicks && prefs.getLong("uptime", 0)<1 && prefs.getBoolean("tammy", false))) {
                            // When isPreloadedReady() is true, the launch is skipped if preloadPlacement already
                            // equals continuePlacement.
                            if (shishirkumar.isPreloadedReady(this)) {
                                if (!shishirkumar.preloadPlacement.equals(continuePlacement)) {
                                    // A different preloaded placement is released before the
                                    // continue ad is preloaded in its place.
                                    shishirkumar.release(this);
                                    shishirkumar.setAdType(continueZone.network);
                                    shishirkumar.preload(continueZone.adId, this, continuePlacement);
                                }
                            } else {
                                shishirkumar.setAdType(continueZone.network);
                                shishirkumar.preload(continueZone.adId, this, continuePlacement);
                            }
                        }

                        }
                if (!stay) {
                    getSharedPreferences("sion", MODE_PRIVATE).edit().putString("economists",idleRecord).apply();
                    finish();
                } else {
                    getSharedPreferences("sion", MODE_PRIVATE).edit().putString("economists",idleRecord).apply();
                }
            }

    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is not called; all results are handed to onResult().
        shishirkumar.onResult(requestCode, resultCode, data);
    }



    /**
     * This initializer runs once, when onCreate builds the listener, so this key keeps the config
     * as it was at that moment.
     */
    class RateListener implements View.OnClickListener {

        keypad key = new Gson().fromJson(prefs.getString("roland", "{}"), keypad.class);

        public void onClick(View v) {
            // The same gate as the rating branch in onCreate without the opening-ad test, so while
            // it holds, a click goes to the store page.
            if (shishirkumar.showCount(operate.this,totalPlacement) == 0 && rateCount < 1 && promptCount<5){
                try {
                    openMarketPage(operate.this,operate.this.getPackageName());
                    editor = prefs.edit();
                    // rateCount is raised only after openMarketPage returns without throwing, and the
                    // rate branch requires rateCount<1. So a successful launch disables that branch
                    // for this activity and, through prefs, for later instances.
                    editor.putLong("uptime",prefs.getLong("uptime",0)+1);
                    editor.apply();
                    prefs = getSharedPreferences("sion", MODE_PRIVATE);
                    rateCount = rateCount + 1;
                } catch (ActivityNotFoundException e3) {
                    // No store or web handler could open the page, so the activity closes.
                    finish();
                }
            } else {
                // The lowercased kanwaljeet is matched against browsing only when
                // separate+doctoral is even, but against jews at any parity. Example: a sum of 3
                // opens the link only when it equals jews; otherwise forwarding is started.
                if((((separate+doctoral)%2)==0 && key.kanwaljeet.toLowerCase().equals(browsing)) || key.kanwaljeet.toLowerCase().equals(jews)) {
                    // The URL is linkPrefix followed by the string stored under "combines".
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(linkPrefix + prefs.getString("combines", "")));
                    i.addFlags(globalFlags);
                    try {
                        // The value is written before startActivity so that onResume sees it on
                        // return. Unless linkRecord equals one of the values onResume accepts, the
                        // activity then finishes.
                        getSharedPreferences("sion", MODE_PRIVATE).edit().putString("economists",linkRecord).apply();
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        finish();
                    }
                } else {
                    // This path writes no record, unlike the link path, and does not finish the
                    // activity.
                    operate.this.startActivity(new Intent(operate.this,forwarding.class));
                }
            }
        }


    }

    class ContinueListener implements View.OnClickListener {
        public void onClick(View v) {

            // Parsed fresh on every click, unlike the key held by RateListener.
            keypad key = new Gson().fromJson(prefs.getString("roland", "{}"), keypad.class);
            if(key.quinta32==null){
                key.quinta32="";
            }
            three continueZone = new three(key.quinta32);
            boolean continueAdDue=false;
            // Besides the limits checked in onCreate, this path also needs isAdDue() to pass.
            // Every failing case closes the activity.
            if ((shishirkumar.showCount(operate.this,continuePlacement) < continueZone.maxShows && shishirkumar.clickCount(operate.this,continuePlacement)<continueZone.maxClicks && prefs.getLong("uptime", 0)<1 && prefs.getBoolean("tammy", false))) {
                if (shishirkumar.isAdDue(operate.this,continuePlacement,continueZone.delay,continueZone.frequency,continueZone.limit)) {
                    continueAdDue = true;
                }
            }
            if (continueAdDue) {
                if (shishirkumar.isPreloadedReady(operate.this)) {
                    shishirkumar.showPreloaded(operate.this, continueZone.countdown, continuePlacement);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }

    }
    class CloseListener implements View.OnClickListener {
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Builds the store intent from marketPrefix and pins it to the handler whose package equals
     * storePackage. If no such handler exists, it opens the link with webStorePrefix instead. An
     * ActivityNotFoundException from that fallback propagates to the caller.
     */
    public void openMarketPage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPrefix + packageName));
        boolean marketFound = false;

        // find all applications able to handle our rateIntent
        final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo otherApp : otherApps) {
            // look for the configured store app

            if (otherApp.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                ActivityInfo otherAppActivity = otherApp.activityInfo;

                ComponentName componentName = new ComponentName(otherAppActivity.applicationInfo.packageName, otherAppActivity.name);
                // The store opens in its own task, reset and cleared to the top, and the component
                // pins the intent to that one handler.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                marketFound = true;
                // The first handler whose package matches is used, and the fallback is skipped.
                break;
            }
        }

        // if the store app is not present, open the fallback link
        if (!marketFound) {


            // The fallback intent carries neither flags nor a component, so the system chooses the
            // handler.
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webStorePrefix + packageName));
            context.startActivity(webIntent);

        }

    }


}
