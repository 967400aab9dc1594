package app.inject;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Dispatcher for IO work. It runs on {@link m_2}, with its parallelism limited by the
 * "kotlinx.coroutines.io.parallelism" system property.
 */
public final class b_2 extends ExecutorCoroutineDispatcher implements Executor {
    public static final b_2 d=new b_2();
    /**
     * Computed once when the class initializes, so later changes to the property are not seen by
     * this dispatcher.
     */
    private static final CoroutineDispatcher e=m_2.c.limitedParallelism(SystemPropsKt.systemProp$default("kotlinx.coroutines.io.parallelism",
            RangesKt.coerceAtLeast(64,SystemPropsKt.getAVAILABLE_PROCESSORS()),0,0,12,null));

    private b_2(){}

    @Override
    public Executor getExecutor(){
        return this;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block){
        e.dispatch(context,block);
    }

    @Override
    public void close(){
        // Always throws, because this single shared instance is never closed.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
    }

    @Override
    public void execute(Runnable command){
        // Plain Executor calls reach dispatch with EmptyCoroutineContext.INSTANCE as the context.
        dispatch(EmptyCoroutineContext.INSTANCE, command);
    }

    @Override
    public String toString(){
        return "Dispatchers.IO";
    }
}
