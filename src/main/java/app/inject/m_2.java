/*
 * Single shared dispatcher, c, that sends every block to DefaultScheduler marked with
 * TasksKt.BlockingContext. The IO dispatcher b_2 in this package derives its limited view from it.
 */
package app.inject;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.internal.LimitedDispatcherKt;

import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

final class m_2 extends CoroutineDispatcher{
    public static final m_2 c=new m_2();

    @Override
    public void dispatch(CoroutineContext context, Runnable block){
        // The context argument is not used. Every block goes to the same scheduler with the
        // blocking task context and fairness off.
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block,TasksKt.BlockingContext,false);
    }


    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism){
        // LimitedDispatcherKt.checkParallelism sees the value before the comparison.
        LimitedDispatcherKt.checkParallelism(parallelism);
        // At or above TasksKt.MAX_POOL_SIZE this dispatcher is returned unchanged. Otherwise
        // super.limitedParallelism decides.
        return parallelism>=TasksKt.MAX_POOL_SIZE ? this : super.limitedParallelism(parallelism);
    }

    /**
     * The constructor is private, so c stays the only instance.
     */
    private m_2(){}
}
