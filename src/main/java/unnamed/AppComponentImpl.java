/*
 * Singleton component base that keeps the TimerWidgetUpdater provider in a public field.
 */
package unnamed;

import javax.inject.Provider;

public abstract class AppComponentImpl extends AppComponent {
    public Provider<TimerWidgetUpdater> timerWidgetUpdaterProvider;
}
