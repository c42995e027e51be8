/*
 * Brackets a block of text: start turns on capturing so printContents buffers incoming text, and
 * end turns it off and moves the buffer into output. The moved text gets a separator when output
 * already holds text, and another prefix unless it starts with a space.
 */
package app.text.parse;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ParagraphHandler extends TagHandler
{

    @Override
    protected final void onStart(TextParser txtParser)
    {
        txtParser.capturing = true;
    }

    @Override
    protected final void onEnd(TextParser txtParser)
    {
        txtParser.capturing = false;
        if(txtParser.textBuffer.length() > 0)
        {
            if(txtParser.output.length() > 0)
                txtParser.output.append(AESUtils.decrypt(AESUtils.decrypt("a4dc1b6c4ed6b2446126acb8b9bc5f7e748b6b5dbaa254ec451dac6dcf125da62c1156305675f51d5a2f70427de89101")));
            char c = txtParser.textBuffer.charAt(0);
            // U+3000 is the ideographic space; text already starting with it or an ASCII space
            // gets no extra prefix.
            if(c != '\u3000' && c != ' ')
                txtParser.output.append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a7dcd8f4fddc62a9216393d54f6cb19f864a0a16a29afdbc4509b12573237da0b3805cb7ab9d0248082e6f634d361fc340cfaeb950a0d678389578b39532d98d4bdb29357858f2838cfa56d94ebd5f971c2e1fb19d2166883cea98f99c75c44660b20422f8545435053ef7d31aa407ee"))));
            txtParser.output.append(txtParser.textBuffer);
            // Clearing the buffer keeps this text from being emitted again by the next handler's
            // flush.
            txtParser.textBuffer.setLength(0);
        }
    }
}
