// Stand-in for the ads SDK's start-up entry point: no ad network is here, so it only keeps the app id.
package b.c.b.a.g.a;

import android.content.Context;

public class nx1 {

    private static final nx1 instance = new nx1();
    public String appId;

    public static nx1 a() {
        return instance;
    }

    // Initializes the SDK for the app id.
    public void a(Context context, String appId, Object settings) {
        this.appId = appId;
    }
}
