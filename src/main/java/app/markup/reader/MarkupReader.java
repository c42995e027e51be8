package app.markup.reader;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

/**
 * Runs a MarkupParser over a stream: the tokenizer's events go to the parser.
 */
public final class MarkupReader implements TokenHandler
{
    private final MarkupParser parser;

    private MarkupReader(MarkupParser parser)
    {
        this.parser = parser;
    }

    /**
     * Returns false when the stream can't be read.
     */
    public static boolean parse(MarkupParser parser, InputStream in)
    {
        if (in == null)
        {
            return false;
        }
        try
        {
            MarkupTokenizer tokenizer = new MarkupTokenizer(new MarkupReader(parser), in);
            tokenizer.parse();
            tokenizer.releaseBuffers();
            return true;
        } catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean wantsAttributes()
    {
        return false;
    }

    @Override
    public List entityNames()
    {
        return parser.getAttributes();
    }

    @Override
    public boolean keepsRawValues()
    {
        return parser.isTrimmed();
    }

    @Override
    public void textSegment(char[] chars, int start, int length)
    {
        characters(chars, start, length);
    }

    @Override
    public void characters(char[] chars, int start, int length)
    {
        if (parser.isTextAllowed())
        {
            parser.characters(chars, start, length);
        }
    }

    @Override
    public void attributes(HashMap scope)
    {
    }

    @Override
    public void startElement(String tag, AttributeCollector attributes)
    {
        parser.startTag(tag, attributes);
    }

    @Override
    public void endElement(String tag)
    {
        parser.endTag(tag);
    }
}
