// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.bindings;

/**
 * The 8 bytes that begin every struct and array: the size in bytes, these 8 included, then the
 * struct's version or the array's element count.
 */
public final class DataHeader {
    public final int size;
    public final int elementsOrVersion;

    public DataHeader(int size, int elementsOrVersion) {
        this.size = size;
        this.elementsOrVersion = elementsOrVersion;
    }
}
