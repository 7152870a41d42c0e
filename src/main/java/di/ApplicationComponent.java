package di;

import com.app.teleprompter.application.MainApplication;

/** The application's singleton component as MainApplication sees it (Hilt's SingletonC). */
public interface ApplicationComponent {
    void injectMainApplication(MainApplication application);
}
