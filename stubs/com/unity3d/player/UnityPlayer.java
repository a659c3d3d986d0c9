// Stand-in for Unity's player, which the Unity engine supplies when it loads this plug-in.
// It holds only what the plug-in reads: the activity that the game runs in.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	public static Activity currentActivity;
}
