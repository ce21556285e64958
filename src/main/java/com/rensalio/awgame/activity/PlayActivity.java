package com.rensalio.awgame.activity;

import android.app.Activity;

/** Stand-in for the game's play screen. */
public class PlayActivity extends Activity {
}
