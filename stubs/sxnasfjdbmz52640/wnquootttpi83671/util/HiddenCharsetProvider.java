package sxnasfjdbmz52640.wnquootttpi83671.util;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.charset.spi.CharsetProvider;
import java.util.Collections;
import java.util.Iterator;

/**
 * Part of the AESUtils stand-in. The code names some charsets through hidden strings, which the
 * stand-in leaves as hex; a stream opened with such a name would fail. This provider (registered
 * in META-INF/services) answers a name of 32 or more hex digits with a charset that reads and
 * writes UTF-8. It decodes nothing.
 */
public class HiddenCharsetProvider extends CharsetProvider {
    @Override
    public Iterator<Charset> charsets() {
        return Collections.emptyIterator();
    }

    @Override
    public Charset charsetForName(String name) {
        return name.matches("[0-9a-f]{32,}") ? new HiddenCharset(name) : null;
    }

    private static final class HiddenCharset extends Charset {
        HiddenCharset(String name) {
            super(name, null);
        }

        @Override
        public boolean contains(Charset cs) {
            return StandardCharsets.UTF_8.contains(cs);
        }

        @Override
        public CharsetDecoder newDecoder() {
            return StandardCharsets.UTF_8.newDecoder();
        }

        @Override
        public CharsetEncoder newEncoder() {
            return StandardCharsets.UTF_8.newEncoder();
        }
    }
}
