/*
 * Scheduler task that runs one wrapped Runnable and then reports completion to its TaskContext,
 * keeping its submission time.
 */
package app.inject;

import kotlinx.coroutines.DebugStringsKt;

import kotlinx.coroutines.scheduling.Task;
import kotlinx.coroutines.scheduling.TaskContext;

public final class k_2 extends Task {
    public final Runnable c;

    public k_2(Runnable runnable,long submissionTime,TaskContext taskContext){
        super(submissionTime,taskContext);
        this.c=runnable;
    }

    @Override
    public void run(){
        try{
            c.run();
        }finally{
            // In finally, so taskContext.afterTask() runs for every task whether c completes or
            // throws.
            taskContext.afterTask();
        }
    }

    @Override
    public String toString(){
        // A Runnable of class Job with submissionTime 5 prints as Task[Job@ then its hex address,
        // ", 5, ", the task context, and ].
        return "Task["+ DebugStringsKt.getClassSimpleName(c)+'@'+DebugStringsKt.getHexAddress(c)+", "+submissionTime+", "+taskContext+']';
    }
}
