package app.inject;

import java.util.concurrent.Executor;

import kf.h0_2;
import kf.k1_2;

import pf.i0_2;

/**
 * Dispatcher for IO work. It runs on {@link m_2}, with its parallelism limited by the
 * "kotlinx.coroutines.io.parallelism" system property.
 */
public final class b_2 extends k1_2 implements Executor {
    public static final b_2 d=new b_2();
    /**
     * Computed once when the class initializes, so later changes to the property are not seen by
     * this dispatcher.
     */
    private static final h0_2 e=m_2.c.d1(i0_2.g("kotlinx.coroutines.io.parallelism",
            ff.j_2.b(64,i0_2.a()),0,0,12,null));

    private b_2(){}

    @Override
    public void b1(se.g_2 context, Runnable block){
        e.b1(context,block);
    }

    @Override
    public void close(){
        // Always throws, because this single shared instance is never closed.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
    }

    @Override
    public void execute(Runnable command){
        // Plain Executor calls reach b1 with se.h_2.a as the context.
        b1(se.h_2.a, command);
    }

    @Override
    public String toString(){
        return "Dispatchers.IO";
    }
}
