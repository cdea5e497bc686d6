/*
 * Builds the main-thread coroutine dispatcher once, at class initialization. It collects the
 * Android dispatcher factories (here one AndroidDispatcherFactory made directly), requires at
 * least one, and wraps a Handler on the main Looper in a HandlerContext. Any failure is thrown
 * during class initialization, so every later use of mainDispatcher fails as well.
 */
package scheduling;

import android.os.Looper;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;

import kotlin.sequences.SequencesKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final HandlerContext mainDispatcher;

    static {
        // Reading the field makes sure its class is initialized first.
        int configValue = RuntimeConfig.value;

        String property = null;
        // A SecurityException while reading the property is ignored and leaves it null.
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignored) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }

        Iterator iterator;
        try {
            // Errors creating the factory are rethrown as ServiceConfigurationError.
            iterator = Arrays.asList(new AndroidDispatcherFactory()).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        Iterator factories = SequencesKt.toList(SequencesKt.asSequence(iterator)).iterator();

        AndroidDispatcherFactory first = null;
        if (factories.hasNext()) {
            first = (AndroidDispatcherFactory) factories.next();
            // With several factories the first is kept and the rest are only touched through
            // getClass, which throws NullPointerException on a null entry.
            if (factories.hasNext()) {
                first.getClass();
                do {
                    ((AndroidDispatcherFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        if (first == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        Looper mainLooper = Looper.getMainLooper();
        // Without a main Looper no main dispatcher can exist, so initialization fails.
        if (mainLooper == null) {
            throw new IllegalStateException("The main looper is not available");
        }
        // true requests an asynchronous Handler, whose messages are not held back by sync
        // barriers; null leaves the dispatcher unnamed.
        mainDispatcher = new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
    }
}
