/*
 * Sets up the application: on start it resolves the Hilt component once, runs the base engine
 * start-up, creates the shared Repository, forces light theme and starts a remote-config fetch.
 * onCreate drives the order: injectDependencies, then initialize (which calls the superclass
 * onCreate), then the theme and the fetch.
 */
package com.app.teleprompter.application

import application.EngineApplication
import di.ApplicationComponent
import app.ads.TaggedDispatcher
import com.example.chatgpt.retrofit.repository.Repository
import androidx.appcompat.app.AppCompatDelegate
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts

@HiltAndroidApp
class MainApplication: EngineApplication(), GeneratedComponentManagerHolder {
    /**
     * Both Hilt holder methods below hand out this manager or its generated component.
     */
    val appComponentManager: ApplicationComponentManager =
        ApplicationComponentManager(TaggedDispatcher(this,23))

    /**
     * Guards the component lookup so it happens once.
     */
    var isInject = false
    var repository: Repository? = null



    /**
     * The superclass onCreate runs here, not directly in onCreate, so it runs every time
     * injectDependencies is called.
     */
    fun initialize() {
        super.onCreate()
        repository = Repository()

    }

    fun injectDependencies() {
        if (!isInject) {
            isInject = true
            val applicationComponent =
                appComponentManager.generatedComponent() as ApplicationComponent
            var application = UnsafeCasts.unsafeCast<MainApplication>(this)
        }
        initialize()
    }

    override fun componentManager(): GeneratedComponentManager<*> {
        return appComponentManager
    }

    override fun generatedComponent(): Any {
        return appComponentManager.generatedComponent()
    }

    override fun onCreate() {
        injectDependencies()
        // the app always uses the light theme (AppCompat night mode NO, which refreshes live
        // activities when it changes)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // fetchAndActivate fetches remote values and applies them; completion goes to
        // TaggedCallback, which is cast unchecked to the Boolean listener type.
        app.listeners.RemoteConfigHolder.getInstance().let { @Suppress("UNCHECKED_CAST") it.config.fetchAndActivate().addOnCompleteListener(app.listeners.TaggedCallback(it, 0) as com.google.android.gms.tasks.OnCompleteListener<Boolean>) }
    }


}
