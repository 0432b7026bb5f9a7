package com.belvenix.player;

import android.app.Activity;

public class PlayerActivity extends Activity {
}
