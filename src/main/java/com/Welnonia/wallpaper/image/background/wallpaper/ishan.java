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

/**
 * Full-screen screen that shows the "planner" text and closes itself after "isle" milliseconds.
 */
public class ishan extends Activity {
   
    long mattress;
    String sourcing, palm;
    Bundle thinakaran;
    SharedPreferences jaimini;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        thinakaran = getIntent().getExtras();
        // With no extras, the text is blank and no timer starts, so the screen stays open until
        // dismissed.
        if (thinakaran == null) {
            mattress = 0;
            palm = "";
        } else {
            // getLong returns 0 for a missing key, which also means no timer.
            mattress = thinakaran.getLong("isle");
            palm = thinakaran.getString("planner");
        }

        jaimini = getSharedPreferences("sion", 0);
        sourcing = jaimini.getString("lesbians", "");

        // Stores the "steals" value as "economists" before any UI is built.
        jaimini.edit().putString("economists", jaimini.getString("steals", "")).apply();


        // This must come before setContentView. Otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout layout = new RelativeLayout(this);
        TextView tv = new TextView(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        tv.setText(palm);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // -1 equals RelativeLayout.TRUE, which turns the center rule on. A value of 0 would remove
        // it.
        int IMAGEVIEW_ID_CONSTANT = -1;
        params1.addRule(RelativeLayout.CENTER_IN_PARENT, IMAGEVIEW_ID_CONSTANT);
        layout.addView(tv, params1);
        setContentView(layout);
		
		
		if (mattress > 0) {
        // The interval equals the total, so onTick does nothing useful. For example, 3000 finishes
        // after about 3 s.
        new CountDownTimer(mattress, mattress) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                Intent returnarg = new Intent();
                returnarg.putExtra(sourcing, "");
                // -1 is RESULT_OK. The caller gets an extra keyed by the "lesbians" preference
                // value.
                setResult(-1, returnarg);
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
