/*
 * Builds one shared MapEncoder in a static initializer when the class first loads. Three classes,
 * this one, EventRecord and EventWrapper, are each mapped to a singleton encoder. The lazy map is
 * passed alongside, together with the default fallback encoder.
 */
package app.platform;

import defaults.DefaultEncoders;
import encoding.MapEncoder;
import events.EventRecord;
import events.EventWrapper;
import fallback.FallbackEncoder;

import java.util.HashMap;

public abstract class ComponentRegistry {

    public static final MapEncoder registry;

    static {
        // Each class goes into the direct map and is removed from the lazy one, so it is never in
        // both.
        HashMap instantiations = new HashMap();
        HashMap lazyInstantiations = new HashMap();

        // Used for any type that has no entry in either map.
        FallbackEncoder mainThreadExecutor = DefaultEncoders.FALLBACK;

        // Register ComponentRegistry.class
        instantiations.put(ComponentRegistry.class, RegistryEncoder.INSTANCE);
        lazyInstantiations.remove(ComponentRegistry.class);

        // Register EventRecord.class
        instantiations.put(EventRecord.class, EventRecordEncoder.INSTANCE);
        lazyInstantiations.remove(EventRecord.class);

        // Register EventWrapper.class
        instantiations.put(EventWrapper.class, EventWrapperEncoder.INSTANCE);
        lazyInstantiations.remove(EventWrapper.class);

        // Both maps are copied, so the local maps built above are not shared with the encoder.
        registry = new MapEncoder(
                new HashMap(instantiations),
                new HashMap(lazyInstantiations),
                mainThreadExecutor,
                21);
    }
}
