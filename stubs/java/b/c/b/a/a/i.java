// Stand-in for the ads SDK's interstitial ad: no ad network is here, so an ad never becomes loaded.
package b.c.b.a.a;

import android.content.Context;

public class i {

    public final Interstitial a_5 = new Interstitial();

    public i(Context context) {
    }

    // Sets the ad unit id.
    public void a(String adUnitId) {
        a_5.adUnitId = adUnitId;
    }

    public static class Interstitial {
        public String adUnitId;
        public d.Data request;

        // Loads an ad for the request.
        public void a(d.Data request) {
            this.request = request;
        }

        // Whether an ad is loaded.
        public boolean b() {
            return false;
        }

        // Shows the loaded ad.
        public void c() {
        }
    }
}
