/*
 * Handles one tag kind by toggling inAnnotation: start sets it so capture begins with the next
 * non-empty text, and end flushes buffered text into output and then appends a closing string.
 */
package app.text.parse;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class LineBreakHandler extends TagHandler
{
    @Override
    protected final void onStart(TextParser t)
    {
        t.inAnnotation = true;
    }

    @Override
    protected final void onEnd(TextParser t)
    {
        // The closing string below is appended even when the buffer is empty, and capturing is not
        // cleared here.
        if(t.textBuffer.length() > 0)
        {
            if(t.output.length() > 0)
                t.output.append(AESUtils.decrypt(AESUtils.decrypt("a4dc1b6c4ed6b2446126acb8b9bc5f7e748b6b5dbaa254ec451dac6dcf125da62c1156305675f51d5a2f70427de89101")));
            char c = t.textBuffer.charAt(0);
            if(c != '\u3000' && c != ' ')
                t.output.append(AESUtils.decrypt("d9d137f618c221056b99ebb57c5d3de2"));
            t.output.append(t.textBuffer);
            t.textBuffer.setLength(0);
        }
        t.output.append(AESUtils.decrypt(AESUtils.decrypt("a4dc1b6c4ed6b2446126acb8b9bc5f7e748b6b5dbaa254ec451dac6dcf125da62c1156305675f51d5a2f70427de89101")));
        t.inAnnotation = false;
    }

}
