// Stand-in for the ads SDK's ad request and its builder: it holds the test device ids.
package b.c.b.a.a;

import java.util.ArrayList;
import java.util.List;

public class d {

    public final Data a;

    private d(Data data) {
        a = data;
    }

    // What a request carries to the ad network.
    public static class Data {
        public final List<String> d = new ArrayList<>();
    }

    public static class a_2 {
        public final Data a = new Data();

        // Builds the request.
        public d a() {
            return new d(a);
        }
    }
}
