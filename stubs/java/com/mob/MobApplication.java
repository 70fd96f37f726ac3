// Stand-in for MobSDK's MobApplication (the Mob service is not reachable here): a plain Application.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
}
