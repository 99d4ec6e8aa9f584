package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import com.laiwang.idl.msgpacklite.packer.Packer;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The msgpack readers and writer, the UTF-7 charsets, the drawable mask, the tpk push handler and the
 * task awaiter, through their own rules.
 */
@RunWith(RobolectricTestRunner.class)
public class CodecFragmentsTest {

    @Test
    public void arrayDecodersReadPackedValuesAndSkipNils() throws IOException {
        MessageBufferPacker packer = MessagePack.newDefaultBufferPacker();
        packer.packLong(7).packNil().packLong(-2).packDouble(1.5).packDouble(2.5);
        packer.packMapHeader(1).packString("sow").packArrayHeader(2).packInt(1).packBoolean(true);
        ByteReader in = new ByteReader(packer.toByteArray());

        assertArrayEquals(new long[]{7, 0, -2}, (long[]) LongArrayFactory.getInstance().decodeArray(in, 3));
        assertArrayEquals(new double[]{1.5, 2.5}, (double[]) DoubleArrayDecoder.getInstance().decodeArray(in, 2), 0);
        Map<Object, Object> expected = new HashMap<>();
        expected.put("sow", Arrays.asList(1L, true));
        assertEquals(expected, DefaultReader.getInstance().read(in));
    }

    @Test
    public void packerSendsBoxedNullsAsNil() throws IOException {
        List<String> calls = new ArrayList<>();
        AbstractPacker packer = new RecordingPacker(calls);
        packer.write((Integer) null).write(Integer.valueOf(5)).write(new byte[]{1, 2}).writeArrayEnd();
        assertEquals(Arrays.asList("writeNil", "writeInt 5", "writeByteRange 0 2", "writeArrayEnd true"), calls);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void maskIsTheMaskColourUnderAClearDrawable() {
        DrawableMaskRenderer renderer = new DrawableMaskRenderer(new Rect(0, 0, 4, 3));
        renderer.setSource(new DrawableMaskRenderer.DrawableWrapper(new ColorDrawable(0)));
        int[] pixels = renderer.renderToPixels(null, new Rect(0, 0, 4, 3));
        assertEquals(12, pixels.length);
        assertEquals(MaskRendererBase.MASK_COLOR, pixels[11]);
    }

    @Test
    public void utBusinessPushStoresTheTpk() {
        UtBusinessPushHandler handler = new UtBusinessPushHandler();
        assertEquals("ut_bussiness", handler.getActions()[0]);
        Map<String, String> params = new HashMap<>();
        params.put("tpk", "abc");
        handler.handle("ut_bussiness", params);
        assertEquals("abc", SessionManager.getInstance().getTpk());
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SessionManager.getInstance().getTpkMd5());
    }

    @Test
    public void utf7CharsetsCarryWhatIsNotDirectInBase64Runs() throws CharacterCodingException {
        Charset utf7 = new Base64Codec("X-UTF-7-O", new String[0], true);
        assertEquals("Hi Mom -+Jjo--!", new String("Hi Mom -\u263A-!".getBytes(utf7), StandardCharsets.US_ASCII));
        assertEquals("A+ImIDkQ.", new String("A\u2262\u0391.".getBytes(utf7), StandardCharsets.US_ASCII));
        assertEquals("Hi Mom -\u263A-!", new String("Hi Mom -+Jjo--!".getBytes(StandardCharsets.US_ASCII), utf7));

        Charset imap = new CustomBase64Codec("X-IMAP-MODIFIED-UTF-7", new String[0]);
        assertEquals("Entw&APw-rfe &- Pl&AOQ-ne", new String("Entwürfe & Pläne".getBytes(imap), StandardCharsets.US_ASCII));
        assertEquals("Entwürfe & Pläne", new String("Entw&APw-rfe &- Pl&AOQ-ne".getBytes(StandardCharsets.US_ASCII), imap));
        assertThrows(CharacterCodingException.class,
                () -> imap.newDecoder().decode(ByteBuffer.wrap("Entw&APw".getBytes(StandardCharsets.US_ASCII))));
    }

    @Test
    public void taskAwaiterWaitsOffTheUiThreadForTheResultOrTheFailure() throws Exception {
        assertThrows(IllegalStateException.class, () -> TaskAwaiter.await(com.google.android.gms.tasks.Tasks.forResult(1)));
        FutureTask<Object> weighed = new FutureTask<>(() -> TaskAwaiter.await(TaskAwaiter.callBackground(() -> "weighed")));
        FutureTask<Object> offline = new FutureTask<>(() -> TaskAwaiter.await(TaskAwaiter.callBackground(() -> {
            throw new IOException("scale offline");
        })));
        new Thread(weighed).start();
        new Thread(offline).start();
        long deadline = System.currentTimeMillis() + 60_000;
        while ((!weighed.isDone() || !offline.isDone()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals("weighed", weighed.get());
        ExecutionException failure = assertThrows(ExecutionException.class, offline::get);
        assertTrue(failure.getCause().getCause() instanceof IOException);
    }

    /** Records the abstract writers that AbstractPacker calls. */
    private static final class RecordingPacker extends AbstractPacker {
        private final List<String> calls;
        private final Packer self;

        RecordingPacker(List<String> calls) {
            this.calls = calls;
            this.self = (Packer) Proxy.newProxyInstance(Packer.class.getClassLoader(), new Class<?>[]{Packer.class},
                    (proxy, method, args) -> {
                        calls.add(method.getName() + (args == null ? "" : " " + args[0]));
                        return proxy;
                    });
        }

        @Override public Packer writeNil() throws IOException { calls.add("writeNil"); return this; }
        @Override public Packer writeArrayEnd(boolean check) throws IOException { calls.add("writeArrayEnd " + check); return this; }
        @Override public Packer writeMapEnd(boolean check) throws IOException { return self.writeMapEnd(check); }
        @Override public void writeDate(java.util.Date value) {}
        @Override public void writeBigInteger(java.math.BigInteger value) {}
        @Override public void writeBoolean(boolean value) {}
        @Override public void writeByte(byte value) {}
        @Override public void writeShort(short value) {}
        @Override public void writeInt(int value) { calls.add("writeInt " + value); }
        @Override public void writeLong(long value) {}
        @Override public void writeFloat(float value) {}
        @Override public void writeDouble(double value) {}
        @Override public void writeString(String value) {}
        @Override public void writeByteBuffer(java.nio.ByteBuffer buffer) {}
        @Override public void writeByteRange(byte[] bytes, int offset, int length) { calls.add("writeByteRange " + offset + " " + length); }
    }
}
