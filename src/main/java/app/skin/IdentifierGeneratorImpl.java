/*
 * Hands out integer ids from two process-wide atomic counters through one lazily created shared
 * instance.
 */
package app.skin;

import com.lannonia.common.wonhot.facade.IdentifierHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class IdentifierGeneratorImpl implements IdentifierHelper {
    private static IdentifierHelper instance;
    private static final int VIEW_ID_MASK = 0x00ffffff;
    private static final AtomicInteger viewIdCounter = new AtomicInteger(1);
    private static final AtomicInteger identifierCounter = new AtomicInteger(0x7f000000);

    private IdentifierGeneratorImpl() {

    }

    public static IdentifierHelper getInstance() {
        if (instance == null) {
            synchronized (IdentifierGeneratorImpl.class) {
                if (instance == null) {
                    instance = new IdentifierGeneratorImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public int generateIdentifier() {
        // Increments before returning, so the first id is 0x7f000001 and each later call returns
        // the next value.
        return identifierCounter.incrementAndGet();
    }

    @Override
    public int generateViewId() {
        for (; ; ) {
            final int result = viewIdCounter.get();
            int newValue = result + 1;
            // Roll over to 1, not 0.
            if (newValue > VIEW_ID_MASK) {
                newValue = 1;
            }
            // Compare-and-set repeats the loop if another thread moved the counter in between, so
            // each value goes to one caller per cycle. The current value is returned and then the
            // counter advances: at 0x00ffffff the call returns 0x00ffffff and resets the counter
            // to 1.
            if (viewIdCounter.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
}
