package app.topics

import com.melnovia.tanim.melnovia.topics.CategoryFragment

/** Sets the adapter the fragment component injects into CategoryFragment. */
object CategoryInjector {
    @JvmStatic
    fun injectAdapter(instance: CategoryFragment, adapter: CategoryAdapter) {
        instance.adapter = adapter
    }
}
