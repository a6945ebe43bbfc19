package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Opened by a push notification for a user of no known role: sends the user to log in.
 */
public class EntryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, LoginActivity.class));
        // Finished at once, so going back from login does not return here.
        finish();
    }
}
