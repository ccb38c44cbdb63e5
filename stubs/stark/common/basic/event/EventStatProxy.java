// Stand-in for the maker's ad and statistics service in stark.common.basic, which no registry
// serves: it records nothing and shows no ads.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    private EventStatProxy() {
    }

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    // Both events would place an ad into the container; without the service it stays empty.
    public void statEvent1(Activity activity, ViewGroup container) {
        showNothing(container);
    }

    public void statEvent5(Activity activity, ViewGroup container) {
        showNothing(container);
    }

    private void showNothing(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
        }
    }
}
