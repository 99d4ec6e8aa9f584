package unnamed;

import static org.junit.Assert.assertEquals;

import io.reactivex.processors.PublishProcessor;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The serializing subject and processor: a value sent from inside a delivery waits for it to end; nothing passes after completion. */
public class RxSerializersTest {

    @Test
    public void subjectDeliversReentrantValuesInTurnAndNothingAfterCompletion() {
        List<String> seen = new ArrayList<>();
        SerializedObserver<Integer> serialized = new SerializedObserver<>(PublishSubject.<Integer>create());
        serialized.subscribe(value -> {
            seen.add("start" + value);
            if (value == 1) {
                serialized.onNext(2);
            }
            seen.add("end" + value);
        });
        serialized.onNext(1);
        serialized.onComplete();
        serialized.onNext(3);
        assertEquals(Arrays.asList("start1", "end1", "start2", "end2"), seen);
    }

    @Test
    public void processorDeliversReentrantValuesInTurnAndNothingAfterCompletion() {
        List<String> seen = new ArrayList<>();
        SerializingProcessor<Integer> serialized = new SerializingProcessor<>(PublishProcessor.<Integer>create());
        serialized.subscribe(value -> {
            seen.add("start" + value);
            if (value == 1) {
                serialized.onNext(2);
            }
            seen.add("end" + value);
        });
        serialized.onNext(1);
        serialized.onComplete();
        serialized.onNext(3);
        assertEquals(Arrays.asList("start1", "end1", "start2", "end2"), seen);
    }
}
