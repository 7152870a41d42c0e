package injection

import android.app.Service
import android.view.View
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewWithFragmentComponent

/** Hilt's service component builder (build is buildServiceComponent). */
interface ServiceBuilder {
    fun service(service: Service): ServiceBuilder
    fun buildServiceComponent(): ServiceComponent
}

/** Hilt's view-with-fragment component builder (build is buildViewComponent). */
interface ViewWithFragmentBuilder {
    fun view(view: View): ViewWithFragmentBuilder
    fun buildViewComponent(): ViewWithFragmentComponent
}
