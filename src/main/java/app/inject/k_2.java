package app.inject;

import kf.o0_2;

public final class k_2 extends h_2 {
    public final Runnable c;

    public k_2(Runnable runnable,long submissionTime,i_2 taskContext){
        super(submissionTime,taskContext);
        this.c=runnable;
    }

    @Override
    public void run(){
        try{
            c.run();
        }finally{
            // In finally, so b.a() runs for every task whether c completes or throws.
            b.a();
        }
    }

    @Override
    public String toString(){
        return "Task["+ o0_2.a(c)+'@'+o0_2.b(c)+", "+a+", "+b+']';
    }
}
