package app.inject;

import kf.h0_2;

import pf.p_2;

final class m_2 extends h0_2{
    public static final m_2 c=new m_2();

    @Override
    public void b1(se.g_2 context, Runnable block){
        rf.c_2.n.f1(block,l_2.h,false);
    }


    @Override
    public h0_2 d1(int parallelism){
        // p_2.a sees the value before the comparison.
        p_2.a(parallelism);
        // At or above l_2.d this dispatcher is returned unchanged. Otherwise super.d1 decides.
        return parallelism>=l_2.d ? this : super.d1(parallelism);
    }

    private m_2(){}
}
