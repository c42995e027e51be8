package app.markup.reader;

import java.util.HashMap;
import java.util.List;

/**
 * What MarkupTokenizer reports to, in document order.
 */
interface TokenHandler
{
    /** Whether the xmlns attributes are gathered into scope maps (given through attributes). */
    boolean wantsAttributes();

    /** The key of the entity table; the five predefined entities are always known. */
    List entityNames();

    /** Whether attribute values are kept as read, not shared between equal values. */
    boolean keepsRawValues();

    /** Text that ends at a tag. */
    void textSegment(char[] chars, int start, int length);

    /** Text cut by an entity or the end of a read. */
    void characters(char[] chars, int start, int length);

    void attributes(HashMap scope);

    void startElement(String tag, AttributeCollector attributes);

    void endElement(String tag);
}
