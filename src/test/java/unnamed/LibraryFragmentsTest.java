package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import antlr.CharStreamException;
import ch.qos.logback.classic.spi.ClassPackagingData;
import ch.qos.logback.classic.spi.StackTraceElementProxy;
import com.airbnb.lottie.value.Keyframe;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.checker.NewTypeVariableConstructor;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1StreamParser;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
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
    public void streamFragmentsMakeArraysKeepTheLesserAndMergeMaps() {
        assertEquals(3, ((Object[]) ArrayGeneratorFactory.getInstance().apply(3)).length);
        assertEquals(2, ((Object[]) ObjectArrayFactory.getInstance().apply(2)).length);
        java8.util.function.BinaryOperator<Object> lesser = ComparatorOperator.create(Comparator.comparing(String::length));
        assertEquals("sow", lesser.apply("boar", "sow"));
        assertEquals("pig", lesser.apply("pig", "sow"));
        Map<String, Integer> left = new HashMap<>(Map.of("sow", 1, "boar", 2));
        Object merged = MapMergeOperator.of((a, b) -> (Integer) a + (Integer) b).apply(left, Map.of("sow", 3, "gilt", 4));
        assertSame(left, merged);
        assertEquals(Map.of("sow", 4, "boar", 2, "gilt", 4), merged);
    }

    @Test
    public void readerCharStreamLooksAheadConsumesAndRewinds() throws CharStreamException {
        ReaderCharStream in = new ReaderCharStream(new StringReader("pen7"));
        assertEquals('n', in.LA(3));
        int mark = in.mark();
        in.consume();
        in.consume();
        assertEquals('n', in.LA(1));
        assertEquals('7', in.LA(2));
        in.rewind(mark);
        assertEquals('p', in.LA(1));
    }

    @Test
    public void asn1FragmentsReadASetAndAnAttributePair() throws Exception {
        ASN1EncodableVector numbers = new ASN1EncodableVector();
        numbers.add(new DERInteger(1));
        numbers.add(new DERInteger(2));
        byte[] contents = concat(new DERInteger(1).getEncoded(), new DERInteger(2).getEncoded());
        assertEquals(new DERSet(numbers), new SetParserAdapter(new ASN1StreamParser(contents)).getDERObject());

        ASN1EncodableVector pair = new ASN1EncodableVector();
        pair.add(new DERObjectIdentifier("2.5.4.3"));
        pair.add(new DERSet(numbers));
        DERSequence sequence = new DERSequence(pair);
        Asn1PairSequence attribute = Asn1PairSequence.getInstance(sequence);
        assertEquals(new DERObjectIdentifier("2.5.4.3"), attribute.getIdentifier());
        assertEquals(sequence, attribute.toASN1Object());
        assertNull(Asn1PairSequence.getInstance(null));
        assertThrows(IllegalArgumentException.class, () -> Asn1PairSequence.getInstance(new DERSequence(new DERInteger(1))));
    }

    @Test
    public void stackTraceConverterAddsTheFramesJarAndVersion() {
        StackTraceElementProxy exact = new StackTraceElementProxy(new StackTraceElement("Farm", "weigh", "Farm.java", 7));
        exact.setClassPackagingData(new ClassPackagingData("farm.jar", "1.2", true));
        StackTraceElementProxy guessed = new StackTraceElementProxy(new StackTraceElement("Farm", "feed", "Farm.java", 9));
        guessed.setClassPackagingData(new ClassPackagingData("feed.jar", "na", false));
        StringBuilder out = new StringBuilder();
        StackTraceConverter converter = new StackTraceConverter();
        converter.extraData(out, exact);
        converter.extraData(out, guessed);
        converter.extraData(out, new StackTraceElementProxy(new StackTraceElement("Farm", "x", null, -1)));
        assertEquals(" [farm.jar:1.2] ~[feed.jar:na]", out.toString());
    }

    @Test
    public void builtInStubTypeKeepsItsVariableAcrossNullability() {
        NewTypeVariableConstructor variable = (NewTypeVariableConstructor) Proxy.newProxyInstance(
                NewTypeVariableConstructor.class.getClassLoader(), new Class<?>[]{NewTypeVariableConstructor.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getBuiltIns": return DefaultBuiltIns.Companion.getInstance();
                        case "toString": return "T";
                        case "hashCode": return 1;
                        case "equals": return proxy == args[0];
                        default: return null;
                    }
                });
        BuiltInStubType stub = new BuiltInStubType(variable, false, variable);
        BuiltInStubType nullable = (BuiltInStubType) stub.materialize(true);
        assertEquals("Stub (BI): T", stub.toString());
        assertEquals("Stub (BI): T?", nullable.toString());
        assertSame(variable, nullable.getOriginalTypeVariable());
    }

    @Test
    public void coroutineHelpersReportAFailedMainDispatcherAndFollowTheJob() {
        IllegalStateException failure = new IllegalStateException("no looper");
        MainDispatcherFactory broken = new MainDispatcherFactory() {
            @Override public int getLoadPriority() { return 0; }
            @Override public MainCoroutineDispatcher createDispatcher(List<? extends MainDispatcherFactory> all) { throw failure; }
            @Override public String hintOnError() { return "add the android module"; }
        };
        MainCoroutineDispatcher main = MainDispatcherHelperKt.createMainDispatcher(broken, List.of());
        assertTrue(MainDispatcherHelperKt.isMissingDispatcher(main));
        IllegalStateException thrown = assertThrows(IllegalStateException.class,
                () -> main.dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, () -> { }));
        assertSame(failure, thrown.getCause());
        assertTrue(thrown.getMessage().endsWith("add the android module"));

        CompletableJob parent = JobUtilsKt.createJob(null);
        CompletableJob child = JobUtilsKt.createJob(parent);
        BooleanSubscription released = new BooleanSubscription();
        JobUtilsKt.disposeOnCompletion(child, released::unsubscribe);
        JobUtilsKt.ensureJobActive(child);
        parent.cancel((CancellationException) null);
        assertThrows(CancellationException.class, () -> JobUtilsKt.ensureJobActive(child));
        assertTrue(released.isUnsubscribed());
    }

    @Test
    public void floatKeyframeHolderAnimatesFromZeroOrItsKeyframes() {
        assertEquals(0f, new FloatKeyframeHolder().createAnimation().getValue(), 0f);
        assertEquals(3f, new FloatKeyframeHolder(List.of(new Keyframe<>(3f))).createAnimation().getValue(), 0f);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] both = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }

    @Test
    public void dinamicXSubFunctionSubtractsTheLaterArgumentsFromTheFirst() {
        assertEquals("sub", new SubFunction().getDxFunctionName());
        assertEquals(7L, new SubFunction().evalWithArgs(new Object[]{10, "3"}, null));
    }
}
