package org.chromium.mojom;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.MessagePipeHandle;

/**
 * What the tests share: joining a proxy to an implementation over a pipe, recording the calls
 * an implementation receives, and writing raw messages.
 */
public final class Pipes {
    /**
     * One Core for all tests; every pipe they create comes from it.
     */
    public static final Core CORE = new Core();

    private Pipes() {
    }

    /**
     * Binds impl to one end of a new pipe and returns a proxy on the other.
     */
    public static <I extends Interface, P extends Interface.Proxy> P connect(
            Interface.Manager<I, P> manager, I impl) {
        MessagePipeHandle[] pipe = CORE.createMessagePipe();
        manager.bind(impl, pipe[0]);
        // The proxy asks for the manager's version, matching what bind serves.
        return manager.attachProxy(pipe[1], manager.getVersion());
    }

    /**
     * Returns an implementation of type that adds each call to calls: its name, then its
     * arguments.
     */
    public static <T> T recorder(Class<T> type, final List<List<Object>> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    List<Object> call = new ArrayList<>();
                    call.add(method.getName());
                    // Reflection passes null for no-argument methods, so those record just the
                    // name.
                    call.addAll(Arrays.asList(args == null ? new Object[0] : args));
                    calls.add(call);
                    // Only void methods can be recorded; a method returning a primitive would fail
                    // on this null.
                    return null;
                }));
    }

    /**
     * Returns a message of these little-endian ints.
     */
    public static Message raw(int... ints) {
        // 4 bytes per int, little-endian as on the wire: raw(16, 0, 0, 0, 8, 0) is 24 bytes.
        ByteBuffer data = ByteBuffer.allocate(4 * ints.length).order(ByteOrder.LITTLE_ENDIAN);
        for (int value : ints) {
            data.putInt(value);
        }
        // Flip so reading starts at 0 and stops at the written length.
        data.flip();
        // No handles travel with these messages.
        return new Message(data, new ArrayList<MessagePipeHandle>());
    }
}
