/*
 * Assigns injected dependencies to two public members of LessonListFragment. The fragment receives
 * a Provider for its layout manager rather than a manager, plus one adapter instance.
 */
package app.lesson

import com.melnovia.tanim.melnovia.dortevo.lesson.LessonListFragment
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager
import javax.inject.Provider

/** Sets the members the fragment component injects into LessonListFragment. */
object LessonListInjector {
    @JvmStatic
    fun injectLayoutManagerProvider(instance: LessonListFragment, provider: Provider<WrapContentLinearLayoutManager>) {
        instance.layoutManagerProvider = provider
    }

    @JvmStatic
    fun injectAdapter(instance: LessonListFragment, adapter: LessonAdapter) {
        instance.adapter = adapter
    }
}
