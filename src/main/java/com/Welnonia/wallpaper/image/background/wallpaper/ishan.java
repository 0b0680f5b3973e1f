/*
 * Shows a fullscreen page with one centred white text line from the launching intent, and can
 * close itself with a result after a delay. onCreate reads the delay and text from the extras,
 * reads the result key from the "sion" preferences, and copies the "steals" preference into
 * "economists". If the delay is positive, a timer sets RESULT_OK and finishes when it ends.
 * Otherwise the page stays open until it is left some other way.
 */
package com.Welnonia.wallpaper.image.background.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ishan extends Activity {
   
    long countdown;
    String resultKey, text;
    Bundle extras;
    SharedPreferences prefs;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        // With no extras, the text is empty and countdown is 0, so no timer starts.
        if (extras == null) {
            countdown = 0;
            text = "";
        } else {
            // getLong gives 0 when "isle" is missing, which also disables the timer.
            countdown = extras.getLong("isle");
            text = extras.getString("planner");
        }

        prefs = getSharedPreferences("sion", MODE_PRIVATE);
        resultKey = prefs.getString("lesbians", "");

        prefs.edit().putString("economists", prefs.getString("steals", "")).apply();


        // The no-title feature must be requested before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout layout = new RelativeLayout(this);
        TextView tv = new TextView(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(tv, params);
        setContentView(layout);
		
		
		if (countdown > 0) {
        // The interval equals the total and onTick does nothing, so only onFinish has an effect,
        // after countdown milliseconds.
        new CountDownTimer(countdown, countdown) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                Intent result = new Intent();
                result.putExtra(resultKey, "");
                // The caller gets an extra keyed by the "lesbians" preference value.
                setResult(RESULT_OK, result);
                finish();
            }
        }.start();
		}
		
    }


    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

}
