package e2;

import java.util.concurrent.Callable;

/** Stand-in for the camera library's task wrapper (kind 1): runs an operation's work. */
public class b_2 implements Callable<Object> {
    public final int kind;
    public final Object payload;

    public b_2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object call() {
        return ((w4.a_2) payload).b.invoke();
    }
}
