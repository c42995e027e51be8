package app.markup.reader;

import java.util.List;

/**
 * A reader of markup text: MarkupReader.parse hands it the tags and the text.
 */
public abstract class MarkupParser
{
    /** The key of the entity table the tokenizer uses. */
    public abstract List getAttributes();

    /** Whether attribute values are kept as read. */
    public abstract boolean isTrimmed();

    /** Whether text between tags is passed to characters. */
    public abstract boolean isTextAllowed();

    public abstract void characters(char[] chars, int start, int length);

    public abstract boolean startTag(String tag, AttributeCollector attributes);

    public abstract boolean endTag(String tag);
}
