package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity. The engine (its GL view and the game's C++ that it
 * loads) is not rebuilt here: this is a plain Activity, so that the game's activity and the helpers
 * that cast to it can run.
 */
public class Cocos2dxActivity extends Activity {
}
