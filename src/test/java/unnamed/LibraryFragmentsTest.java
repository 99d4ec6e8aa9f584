package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jcraft.jzlib.Deflater;
import com.jcraft.jzlib.JZlib;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Test;
import rx.Observable;
import rx.Subscription;
import rx.subscriptions.BooleanSubscription;
import rx.subscriptions.RefCountSubscription;

/** The library fragments that no code calls: each runs against its library as the library would. */
public class LibraryFragmentsTest {

    @Test
    public void liftedOnSubscribeRunsTheOperatorBetweenSourceAndSubscriber() {
        Observable.Operator<Integer, Integer> twice = child -> new rx.Subscriber<Integer>(child) {
            @Override public void onNext(Integer v) { child.onNext(v * 2); }
            @Override public void onError(Throwable e) { child.onError(e); }
            @Override public void onCompleted() { child.onCompleted(); }
        };
        List<Integer> seen = new ArrayList<>();
        Observable.unsafeCreate(new LiftedOnSubscribe<Integer, Integer>(
                subscriber -> { subscriber.onNext(1); subscriber.onNext(4); subscriber.onCompleted(); }, twice))
                .subscribe(seen::add);
        assertEquals(List.of(2, 8), seen);
    }

    @Test
    public void refCountUnsubscribesOnlyAfterTheLastLease() {
        BooleanSubscription actual = new BooleanSubscription();
        RefCountSubscription refCount = new RefCountSubscription(actual);
        Subscription lease = refCount.acquire();
        refCount.unsubscribe();
        assertFalse(actual.isUnsubscribed());
        lease.unsubscribe();
        assertTrue(actual.isUnsubscribed());
    }

    @Test
    public void zlibInputStreamInflatesWhatJzlibDeflated() throws Exception {
        byte[] text = "ear tag 0042, ear tag 0042, ear tag 0042".getBytes(StandardCharsets.UTF_8);
        Deflater deflater = new Deflater(JZlib.Z_BEST_COMPRESSION);
        byte[] packed = new byte[256];
        deflater.setInput(text);
        deflater.setOutput(packed);
        deflater.deflate(JZlib.Z_FINISH);
        byte[] input = java.util.Arrays.copyOf(packed, (int) deflater.getTotalOut());

        ZlibInputStream in = new ZlibInputStream(new ByteArrayInputStream(input), false);
        byte[] out = new byte[text.length];
        int n = 0;
        int r;
        while (n < out.length && (r = in.read(out, n, out.length - n)) > 0) {
            n += r;
        }
        assertArrayEquals(text, out);
    }

    @Test
    public void mapMergeConsumerMergesIntoTheConcurrentMap() {
        ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();
        java8.util.function.BiConsumer<Object, Object> add =
                MapMergeConsumer.create(counts, (a, b) -> (Integer) a + (Integer) b);
        add.accept("sow", 1);
        add.accept("sow", 2);
        assertEquals(Integer.valueOf(3), counts.get("sow"));
    }

    @Test
    public void dinamicXSubFunctionSubtractsTheLaterArgumentsFromTheFirst() {
        assertEquals("sub", new SubFunction().getDxFunctionName());
        assertEquals(7L, new SubFunction().evalWithArgs(new Object[]{10, "3"}, null));
    }
}
