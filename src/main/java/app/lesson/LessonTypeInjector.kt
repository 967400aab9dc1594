/*
 * Assigns injected dependencies to two public members of LessonTypeListFragment. The layout
 * manager arrives as a Provider the fragment keeps and can ask later, while the adapter is set
 * once.
 */
package app.lesson

import com.melnovia.tanim.melnovia.dortevo.lesson.LessonTypeListFragment
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager
import javax.inject.Provider

/** Sets the members the fragment component injects into LessonTypeListFragment. */
object LessonTypeInjector {
    @JvmStatic
    fun injectLayoutManagerProvider(instance: LessonTypeListFragment, provider: Provider<WrapContentLinearLayoutManager>) {
        instance.layoutManagerProvider = provider
    }

    @JvmStatic
    fun injectAdapter(instance: LessonTypeListFragment, adapter: LessonTypeAdapter) {
        instance.adapter = adapter
    }
}
