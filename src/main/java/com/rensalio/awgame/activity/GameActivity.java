package com.rensalio.awgame.activity;

import android.app.Activity;

/** Stand-in for the game's launcher screen. */
public class GameActivity extends Activity {
}
