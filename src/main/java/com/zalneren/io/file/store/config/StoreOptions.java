/*
 * Holds the charset a store uses both to encode the text it writes and to decode the text it
 * reads.
 */
package com.zalneren.io.file.store.config;

import java.nio.charset.Charset;

public class StoreOptions {
    private final Charset charset;

    public StoreOptions(Charset charset) {
        this.charset = charset;
    }

    public Charset getCharset() {
        return charset;
    }
}
