/*
 * Decodes bytes to chars while caching one CharsetDecoderWrapper per thread behind a
 * SoftReference, so repeated calls with the same charset skip lookup and decoder creation, and the
 * garbage collector may still drop the cached decoder. A call naming a different charset builds a
 * new wrapper and replaces the cached one.
 */
package com.fenneLin.util;

import java.lang.ref.SoftReference;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

public final class ThreadLocalDecoder{
    /**
     * Per-thread slot holding a SoftReference to that thread's most recent wrapper.
     */
    private static ThreadLocal decoderCache;
    private static ThreadLocal unusedCache;
    private static boolean initialized;
    
    static {
        decoderCache = new ThreadLocal();
        unusedCache = new ThreadLocal();
        initialized = true;
    }
    
    /**
     * Returns the chars written, or 0 when the label is unsupported or illegal; a null label means
     * ISO-8859-1.
     */
    public static int decodeChars(char[] dst,String charsetLabel,byte[] src,int len){
        ThreadLocal testTl = decoderCache;
        SoftReference sr = (SoftReference)testTl.get();
        CharsetDecoderWrapper decoder = null;
        if(sr != null){
            decoder = (CharsetDecoderWrapper)sr.get();
        }
        if(charsetLabel == null) {
            String dl = "ISO-8859-1";
            charsetLabel = dl;
        }

        if(decoder != null) {
            String label = decoder.getCharsetLabel();
            // The cached wrapper is reused when the label matches either the label it was built
            // with or its canonical name, e.g. one built for "utf8" also serves "UTF-8".
            if(charsetLabel.equals(label)) {
                return decoder.decode(dst, src, len);
            } else {
                String name = decoder.getCharsetName();
                if(charsetLabel.equals(name)) {
                    return decoder.decode(dst, src, len);
                }
            }
        }


        try{
            // Charset.isSupported throws IllegalCharsetNameException for a badly formed name,
            // which is caught below.
            Charset charset = lookupCharset(charsetLabel);
            if(charset != null){
                decoder = new CharsetDecoderWrapper(charset, charsetLabel, (byte) 0);
            } else {
                decoder = null;
            }
        } catch(IllegalCharsetNameException e){
            decoder = null;
        }

        // On failure the cache is left untouched, so the thread keeps its previous decoder.
        if(decoder == null)
            return 0;

        ThreadLocal telo = decoderCache;
        telo.set(new SoftReference(decoder));

        return decoder.decode(dst, src, len);
    }

    /**
     * Returns null for an unsupported name; because support is checked first, forName should not
     * throw, and if it does the exception becomes an Error.
     */
    private static Charset lookupCharset(String charsetLabel){
        Charset charset = null;
        boolean isSupprt = Charset.isSupported(charsetLabel);
        if(isSupprt){
            try{
                Charset cs = Charset.forName(charsetLabel);
                charset = cs;
            } catch(UnsupportedCharsetException e){
                throw new Error(e);
            }
        }
        return charset;
    }

}
