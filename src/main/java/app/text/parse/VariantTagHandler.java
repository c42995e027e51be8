/*
 * Turns capturing on at tag start. At tag end it turns capturing off and moves buffered text into
 * output, adding a leading separator when output is non-empty and a second prefix unless the text
 * starts with an ASCII or ideographic space.
 */
package app.text.parse;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class VariantTagHandler extends TagHandler
{

    @Override
    protected final void onStart(TextParser t)
    {
        t.capturing = true;
    }

    @Override
    protected final void onEnd(TextParser t)
    {
        t.capturing = false;
        if(t.textBuffer.length() > 0)
        {
            if(t.output.length() > 0)
                t.output.append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("671f39182c9aa12486658d2471c0da77a283066bc2097fe030e2a41a042bc23acaf048547c59c0d6a43319ca0fa4c5ec89db5b5e483c4902a9f81de5dda2ff7268d96a3664e380a6e50d90fce2a7b0db35bb56e97df2ee27d91b4457c022325c38f10c490bfe1527d88fe97660c484dc"))));
            char c = t.textBuffer.charAt(0);
            if(c != '\u3000' && c != ' ')
                t.output.append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a7dcd8f4fddc62a9216393d54f6cb19f864a0a16a29afdbc4509b12573237da0b3805cb7ab9d0248082e6f634d361fc340cfaeb950a0d678389578b39532d98d4bdb29357858f2838cfa56d94ebd5f971c2e1fb19d2166883cea98f99c75c44660b20422f8545435053ef7d31aa407ee"))));
            t.output.append(t.textBuffer);
            t.textBuffer.setLength(0);
        }
    }

    /**
     * Code passed in by TextParser, one of 31 to 36 depending on the registered tag.
     */
    private final byte kind;

    VariantTagHandler(byte b)
    {
        kind = b;
    }
}
