package com.app.teleprompter.application

import core.EngineApplication
import di.ApplicationComponent
import app.ads3.TaggedDispatcher
import com.example.chatgpt.retrofit.repository.Repository
import registry.AdLifecycleObserver
import registry.AdRegistry
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts

@HiltAndroidApp
class MainApplication: EngineApplication(), GeneratedComponentManagerHolder {
    val appComponentManager: ApplicationComponentManager =
        ApplicationComponentManager(TaggedDispatcher(this,23))

    var isInject = false
    var repository: Repository? = null



    /**
     * Runs the base class onCreate from here, so it happens on every call to injectDependencies
     * rather than through the override chain.
     */
    fun initialize() {
        super.onCreate()
        repository = Repository()

    }

    fun injectDependencies() {
        // The flag limits the component lookup to the first call, but initialize below still runs
        // every time.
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
        // Runs the base onCreate first, so the mode switch below happens after it.
        injectDependencies()
        // switch to mode 1 once and refresh every registered observer
        if (AdRegistry.mode != 1) {
            AdRegistry.mode = 1
            // Observers are visited while holding AdRegistry.lock, and entries whose get() returns
            // null are skipped. Each live one is refreshed once, and only when the mode actually
            // changes to 1.
            synchronized(AdRegistry.lock) {
                for (reference in AdRegistry.observers) {
                    val registry = reference.get()
                    if (registry != null) {
                        (registry as AdLifecycleObserver).refresh(true, true)
                    }
                }
            }
        }
    }


}
