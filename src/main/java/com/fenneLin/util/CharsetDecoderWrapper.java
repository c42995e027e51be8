/*
 * Wraps one Charset's decoder, set to replace malformed and unmappable bytes instead of failing,
 * and keeps the label it was looked up by. decode resets that decoder and decodes a byte prefix
 * into a char array in a single pass, so one instance can be reused across calls, as
 * ThreadLocalDecoder does by caching it per thread.
 */
package com.fenneLin.util;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

final class CharsetDecoderWrapper{
    private final String charsetLabel;
    private final Charset charset;
    private final CharsetDecoder decoder;
    
    /**
     * The label is stored as given and may differ from the charset's canonical name;
     * ThreadLocalDecoder compares against both.
     */
    private CharsetDecoderWrapper(Charset charset,String label){
        charsetLabel = label;
        this.charset = charset;
        CharsetDecoder decoder = charset.newDecoder();
        CodingErrorAction malformedInputAction = CodingErrorAction.REPLACE;
        decoder = decoder.onMalformedInput(malformedInputAction);
        CodingErrorAction unmappableCharacterAction = CodingErrorAction.REPLACE;
        this.decoder = decoder.onUnmappableCharacter(unmappableCharacterAction);
    }

    /**
     * The third argument is ignored; ThreadLocalDecoder passes 0.
     */
    CharsetDecoderWrapper(Charset charset,String label,byte unused){
        this(charset, label);
    }

    /**
     * Returns the chars written to out, or 0 without decoding when len is 0 or out is shorter than
     * len, e.g. a 4-char out with len 5 gives 0.
     */
    final int decode(char[] out,byte[] in,int len) {
        int length = 0;
        if((out.length >= len) && (len != 0)){
            CharsetDecoder decoder = this.decoder;
            // The decoder is shared between calls, so state left by an earlier decode must be
            // cleared first.
            decoder.reset();
            ByteBuffer inputBytes = ByteBuffer.wrap(in,0,len);
            CharBuffer outputChars = CharBuffer.wrap(out);
            try{
                CharsetDecoder decoder1 = this.decoder;
                CoderResult res = decoder1.decode(inputBytes,outputChars,true);
                // With REPLACE set for both error kinds, a result other than underflow is turned
                // into an Error rather than a partial count.
                if(!res.isUnderflow()){
                    res.throwException();
                }
                CharsetDecoder decoder2 = this.decoder;
                // flush writes any chars the decoder still holds after the last input byte.
                res = decoder2.flush(outputChars);
                if(!res.isUnderflow()){
                    res.throwException();
                }
            } catch(CharacterCodingException e){
                throw new Error(e);
            }
            // The output buffer wraps out from index 0, so its position equals the number of chars
            // written.
            length = outputChars.position();
        }
        return length;
    }

    final String getCharsetName(){
        Charset cs = charset;
        String sn = cs.name();
        return sn;
    }

    final String getCharsetLabel(){
        return charsetLabel;
    }
}
