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

    long separate;
    long doctoral;
    long bogus;
    long americans;
    long dissent;
    long uptime;
    long necessity;
    String jews;
    String browsing;
    String decatur;
    String millennium;
    String carb;
    String wage;
    String kontakt;
    String powerpoint;
    String accrued;
    String foam;
    String partnering;
    String marathon;
    String abduljaleel;
    String routed;
    String worried;
    String almond;
    String markings;
    String room;
    String jamaica;
    int globalFlags;
    String manoth;
    String utkarsha;
    String steals;
    String vancouver;
    Button initialize;
    Button justify;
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
        marathon = prefs.getString("marathon", "");
        wage = prefs.getString("wage", "");
        utkarsha = prefs.getString("utkarsha", "");
        steals = prefs.getString("steals", "");
        powerpoint = prefs.getString("powerpoint", "");
        kontakt = prefs.getString("kontakt", "");
        decatur = prefs.getString("decatur", "");
        browsing = prefs.getString("browsing", "");
        jews = prefs.getString("jews", "");
        routed = prefs.getString("routed", "");
        millennium = "";
        vancouver = prefs.getString("vancouver", "");
        jamaica = prefs.getString("jamaica", "");
        manoth = prefs.getString("manoth", "");
        almond = prefs.getString("almond", "");
        markings = prefs.getString("markings", "");
        room = prefs.getString("room", "");
        partnering = prefs.getString("partnering", "");
        carb = prefs.getString("carb", "");
        foam = prefs.getString("foam", "");
        accrued = prefs.getString("accrued", "");
        abduljaleel = prefs.getString("abduljaleel", "");
        worried = prefs.getString("worried", "");
        uncover = prefs.getString("uncover", "");

        // The "global" entry, or "worried" when it is absent, must hold an integer in text form;
        // otherwise parseInt throws NumberFormatException and onCreate fails before the layout is
        // set.
        globalFlags = Integer.parseInt(prefs.getString("global", worried));
        // "economists" records what this activity last launched. It is reset to marathon here and
        // in onDestroy, and onResume decides from it whether to stay open.
        getSharedPreferences("sion", MODE_PRIVATE).edit().putString("economists", marathon).apply();
        // "roland" holds a JSON object for keypad. When it is absent, an empty object is read, so
        // key, dereferenced below without a null check, is never null.
        keypad key = new Gson().fromJson(prefs.getString("roland", "{}"), keypad.class);

        separate = prefs.getLong("separate",0);
        doctoral = prefs.getLong("doctoral",0);
        bogus = prefs.getLong("bogus",0);
        americans = prefs.getLong("americans",0);
        dissent = prefs.getLong("dissent",0);
        uptime = prefs.getLong("uptime",0);
        necessity = prefs.getLong("necessity",0);
        setContentView(R.layout.boone);
        initialize = (Button)findViewById(R.id.suvs);
        initialize.setText(prefs.getString("lakers",""));
        justify = (Button)findViewById(R.id.diagonal);
        justify.setText(prefs.getString("indrakanta",""));
        initialize.setOnClickListener(new RateListener());
        justify.setOnClickListener(new ContinueListener());
        Button adidas = (Button)findViewById(R.id.adidas);
        RatingBar lincoln = (RatingBar) findViewById(R.id.lincoln);
        lincoln.setVisibility(View.GONE);
        adidas.setOnClickListener((new CloseListener()));
        if(key.quinta31==null){
            key.quinta31="";
        }

        shishirkumar.init(this);

        three uu = new three(key.quinta31);
        boolean abhigyan = false;
        if ((shishirkumar.showCount(this,wage) < uu.maxShows && shishirkumar.clickCount(this,wage) < uu.maxClicks && prefs.getLong("uptime", 0)<1 && prefs.getBoolean("tammy", false))
                && (shishirkumar.isAdDue(this,wage,uu.delay,uu.frequency,uu.limit))) {
            abhigyan = true;

        }
        if (shishirkumar.showCount(this,decatur) == 0 && (!abhigyan) && uptime < 1 && necessity<5){
            ((TextView)findViewById(R.id.deserve)).setText(prefs.getString("diffusion",""));
            lincoln.setVisibility(View.VISIBLE);
            key = new Gson().fromJson(prefs.getString("roland", "{}"), keypad.class);
            if(key.quinta32==null){
                key.quinta32="";
            }
            new three(key.quinta32);
            if((!prefs.getBoolean("tammy", false) || shishirkumar.showCount(this,decatur)==0) && (separate+doctoral)>key.season && (key.pragmatic.equals(uncover))|| ((bogus+americans>15 && separate+doctoral>1))){
                Button diagonal = (Button)findViewById(R.id.diagonal);
                diagonal.setVisibility(View.GONE);
                Button suvs = (Button)findViewById(R.id.suvs);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) suvs.getLayoutParams();
                // A verb of 0 removes the ALIGN_PARENT_RIGHT rule, so the CENTER_IN_PARENT rule
                // below decides the position of the remaining button.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                suvs.setLayoutParams(params);
                editor = prefs.edit();
                // The stored count and the field are both raised, so the necessity<5 gate above
                // stops this branch after five entries, whether counted in this instance or in a
                // later one.
                editor.putLong("necessity",prefs.getLong("necessity",0)+1);
                editor.apply();
                prefs = getSharedPreferences("sion", MODE_PRIVATE);
                necessity = necessity + 1;

            }
        } else {
            ((TextView)findViewById(R.id.deserve)).setText(prefs.getString("epilepsy",""));
        }
        ((TextView)findViewById(R.id.boundaries)).setText(prefs.getString("importer",""));

        ((TextView)findViewById(R.id.memory)).setText(prefs.getString("harbor",""));
        if(abhigyan) {
            shishirkumar.setAdType(uu.network);
            shishirkumar.loadAndShow(uu.adId,this, uu.countdown,wage);
        }
        // key is the object parsed at the start, or the one parsed again inside the branch above.
        // Either way, quinta32 is made non-null before being passed on.
        if(key.quinta32==null){
            key.quinta32="";
        }
        three uu2 = new three(key.quinta32);
        boolean abhigyan2=false;


        if ((shishirkumar.showCount(this,utkarsha) < uu2.maxShows && shishirkumar.clickCount(this,utkarsha)<uu2.maxClicks && prefs.getLong("uptime", 0)<1 && prefs.getBoolean("tammy", false))) {
            abhigyan2 = true;
        }
        if (abhigyan2) {
            shishirkumar.setAdType(uu2.network);
            shishirkumar.preload(uu2.adId, this, utkarsha);
        }

    }

    @Override
    protected void onDestroy() {
        getSharedPreferences("sion", MODE_PRIVATE).edit().putString("economists", marathon).apply();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate. Counting the calls lets the check below run
        // only when the user comes back to this activity.
        resumeCount = resumeCount + 1;

        if (resumeCount> 1) {
                boolean use = false;



            if (resumeCount> 1) {
                // On return, the activity stays open only if the recorded value equals steals or
                // marathon, or equals powerpoint while shownPlacement equals wage. Any other value
                // finishes it. Both outcomes reset the record to marathon.
                if (getSharedPreferences("sion", MODE_PRIVATE).getString("economists", "").equals(steals)) {
                    use = true;
                } else if (getSharedPreferences("sion", MODE_PRIVATE).getString("economists", "").equals(powerpoint)) {
                    use = shishirkumar.shownPlacement.equals(wage);
                } else if (getSharedPreferences("sion", MODE_PRIVATE).getString("economists", "").equals(marathon)) {
                    use = true;
                }

            }

                    if (use) {
                        keypad key = new Gson().fromJson(prefs.getString("roland", "{}"), keypad.class);
                        if(key.quinta32==null){
                            key.quinta32="";
                        }
                        three uu1 = new three(key.quinta32);
                        if ((shishirkumar.showCount(this,utkarsha) < uu1.maxShows && shishirkumar.clickCount(this,utkarsha)<uu1.maxClicks && prefs.getLong("uptime", 0)<1 && prefs.getBoolean("tammy", false))) {
                            // When isPreloadedReady() is true, the launch is skipped if
                            // preloadPlacement already equals utkarsha.
                            if (shishirkumar.isPreloadedReady(this)) {
                                if (!shishirkumar.preloadPlacement.equals(utkarsha)) {
                                    shishirkumar.release(this);
                                    shishirkumar.setAdType(uu1.network);
                                    shishirkumar.preload(uu1.adId, this, utkarsha);
                                }
                            } else {
                                shishirkumar.setAdType(uu1.network);
                                shishirkumar.preload(uu1.adId, this, utkarsha);
                            }
                        }

                        }
                if (!use) {
                    getSharedPreferences("sion", MODE_PRIVATE).edit().putString("economists",marathon).apply();
                    finish();
                } else {
                    getSharedPreferences("sion", MODE_PRIVATE).edit().putString("economists",marathon).apply();
                }
            }

    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is not called; all results are handed to onResult().
        shishirkumar.onResult(requestCode, resultCode, data);
    }



    class RateListener implements View.OnClickListener {

        /**
         * The field initializer runs when onCreate creates this listener, so "roland" is read once
         * and later changes are not seen. key.kanwaljeet must be non-null.
         */
        keypad key = new Gson().fromJson(prefs.getString("roland", "{}"), keypad.class);

        public void onClick(View v) {
            if (shishirkumar.showCount(operate.this,decatur) == 0 && uptime < 1 && necessity<5){
                try {
                    openMarketPage(operate.this,operate.this.getPackageName());
                    editor = prefs.edit();
                    // uptime is raised only after openMarketPage returns without throwing, and the
                    // rate branch requires uptime<1. So a successful launch disables that branch
                    // for this activity and, through prefs, for later instances.
                    editor.putLong("uptime",prefs.getLong("uptime",0)+1);
                    editor.apply();
                    prefs = getSharedPreferences("sion", MODE_PRIVATE);
                    uptime = uptime + 1;
                } catch (ActivityNotFoundException e3) {
                    finish();
                }
            } else {
                // The first test holds only when separate+doctoral is even. Example: 2+1=3 is odd,
                // so only the second comparison can match.
                if((((separate+doctoral)%2)==0 && key.kanwaljeet.toLowerCase().equals(browsing)) || key.kanwaljeet.toLowerCase().equals(jews)) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(accrued + prefs.getString("combines", "")));
                    i.addFlags(globalFlags);
                    try {
                        // The value is written before startActivity so that onResume sees it on
                        // return. Unless kontakt equals one of the values onResume accepts, the
                        // activity then finishes.
                        getSharedPreferences("sion", MODE_PRIVATE).edit().putString("economists",kontakt).apply();
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        finish();
                    }
                } else {
                    operate.this.startActivity(new Intent(operate.this,forwarding.class));
                }
            }
        }


    }

    class ContinueListener implements View.OnClickListener {
        public void onClick(View v) {

            keypad key = new Gson().fromJson(prefs.getString("roland", "{}"), keypad.class);
            if(key.quinta32==null){
                key.quinta32="";
            }
            three uu2 = new three(key.quinta32);
            boolean abhigyan2=false;
            // Besides the limits checked in onCreate, this path also needs isAdDue() to pass.
            // Every failing case closes the activity.
            if ((shishirkumar.showCount(operate.this,utkarsha) < uu2.maxShows && shishirkumar.clickCount(operate.this,utkarsha)<uu2.maxClicks && prefs.getLong("uptime", 0)<1 && prefs.getBoolean("tammy", false))) {
                if (shishirkumar.isAdDue(operate.this,utkarsha,uu2.delay,uu2.frequency,uu2.limit)) {
                    abhigyan2 = true;
                }
            }
            if (abhigyan2) {
                if (shishirkumar.isPreloadedReady(operate.this)) {
                    shishirkumar.showPreloaded(operate.this, uu2.countdown, utkarsha);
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
     * Builds the store intent from the carb prefix and pins it to the handler whose package equals
     * routed. If no such handler exists, it opens the foam-prefixed link instead. An
     * ActivityNotFoundException from that fallback propagates to the caller.
     */
    public void openMarketPage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(carb + packageName));
        boolean marketFound = false;

        // find all applications able to handle our rateIntent
        final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo otherApp : otherApps) {
            // look for the configured store app

            if (otherApp.activityInfo.applicationInfo.packageName.equals(routed)) {
                ActivityInfo otherAppActivity = otherApp.activityInfo;

                ComponentName componentName = new ComponentName(otherAppActivity.applicationInfo.packageName, otherAppActivity.name);
                // The store opens in its own task, reset if needed, with any activities above it
                // cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                marketFound = true;
                break;
            }
        }

        // if the store app is not present, open the fallback link
        if (!marketFound) {


            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(foam + packageName));
            context.startActivity(webIntent);

        }

    }


}
