/*
 * Coroutine dispatcher backed by its own CoroutineScheduler. The scheduler is created once in the
 * constructor from the given pool sizes, keep-alive time and name, and work can be submitted
 * through dispatch or f1.
 */
package app.inject;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TaskContext;

public abstract class f_2 extends ExecutorCoroutineDispatcher{
    private CoroutineScheduler m;
    private final String l;
    private final long f;
    private final int d;
    private final int e;

    public f_2(int corePoolSize, int maxPoolSize, long keepAliveTime, String schedulerName){
        this.d=corePoolSize;
        this.e=maxPoolSize;
        this.f=keepAliveTime;
        this.l=schedulerName;
        // The four final fields must already be set here, since e1 reads them to build the
        // scheduler.
        m=e1();
    }

    private CoroutineScheduler e1(){
        return new CoroutineScheduler(d,e,f,l);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block){
        // The coroutine context is ignored, and the other scheduler arguments take their defaults.
        // f1 lets callers choose the TaskContext and fairness.
        CoroutineScheduler.dispatch$default(m,block,null,false,6,null);
    }

    public final void f1(Runnable block, TaskContext taskContext,boolean fair){
        m.dispatch(block,taskContext,fair);
    }
}
