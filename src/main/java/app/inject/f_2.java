package app.inject;

import kf.k1_2;

public abstract class f_2 extends k1_2{
    private rf.a_2 m;
    private final String l;
    private final long f;
    private final int d;
    private final int e;

    public f_2(int corePoolSize, int maxPoolSize, long keepAliveTime, String schedulerName){
        this.d=corePoolSize;
        this.e=maxPoolSize;
        this.f=keepAliveTime;
        this.l=schedulerName;
        // The pool is built once from the four fields, so they are assigned before this call. b1
        // and f1 both submit to this same pool.
        m=e1();
    }

    private rf.a_2 e1(){
        return new rf.a_2(d,e,f,l);
    }

    @Override
    public void b1(se.g_2 context, Runnable block){
        rf.a_2.s(m,block,null,false,6,null);
    }

    public final void f1(Runnable block, i_2 taskContext,boolean fair){
        m.p(block,taskContext,fair);
    }
}
