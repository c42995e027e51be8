package sxnasfjdbmz52640.wnquootttpi83671.util;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.StandardCharsets;
import java.nio.charset.spi.CharsetProvider;
import java.util.Collections;
import java.util.Iterator;

/**
 * Part of the AESUtils stand-in. The code names some charsets through hidden strings, which the
 * stand-in leaves as hex; a stream opened with such a name would fail. This provider (registered
 * in META-INF/services) answers a name of 32 or more hex digits with a charset that tells the
 * text's encoding from its bytes, as nothing tells it from the name: zero bytes at odd places read
 * as UTF-16LE, at even places as UTF-16BE, else UTF-8. It writes UTF-8. It decodes no name.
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
            return new SniffingDecoder(this);
        }

        @Override
        public CharsetEncoder newEncoder() {
            return StandardCharsets.UTF_8.newEncoder();
        }
    }

    private static final class SniffingDecoder extends CharsetDecoder {
        private CharsetDecoder chosen;

        SniffingDecoder(Charset cs) {
            super(cs, 1f, 1f);
        }

        @Override
        protected CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
            if (chosen == null) {
                int odd = 0, even = 0;
                for (int i = in.position(); i < in.limit(); i++) {
                    if (in.get(i) == 0) {
                        if (((i - in.position()) & 1) == 1) odd++; else even++;
                    }
                }
                chosen = (odd > even ? StandardCharsets.UTF_16LE : even > odd ? StandardCharsets.UTF_16BE
                        : StandardCharsets.UTF_8).newDecoder();
            }
            return chosen.decode(in, out, false);
        }

        @Override
        protected void implReset() {
            chosen = null;
        }
    }
}
