/*
 * Extracts plain text from markup. A MarkupReader drives the callbacks, and startTag and endTag
 * look up a TagHandler by lowercased tag name in a shared static table. The handlers then flip the
 * capturing and inAnnotation flags. Text chunks arrive through characters, are left-trimmed and,
 * while capturing is on, appended to textBuffer; handlers move that buffer into output when a tag
 * ends. Call parse to reset state and run the reader, then getOutput for the result.
 */
package app.text.parse;

import app.markup.reader.AttributeCollector;
import app.markup.reader.MarkupParser;
import app.markup.reader.MarkupReader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class TextParser extends MarkupParser
{    
    /**
     * Text gathered since the last flush; handlers copy it into output and clear it.
     */
    StringBuilder textBuffer = new StringBuilder();
    /**
     * Accumulated result returned by getOutput; cleared at the start of each parse.
     */
    StringBuilder output = new StringBuilder();  
    /**
     * Tag-name to TagHandler map shared by all TextParser instances, filled by the first parse
     * call that finds it empty.
     */
    private static final HashMap handlers = new HashMap();
    private static ArrayList tagList = new ArrayList();

    /**
     * Registers handler under key and returns whatever was mapped before, or null; a later
     * registration with the same key replaces the earlier one.
     */
    private static TagHandler putHandler(String key, TagHandler handler)
    {
        TagHandler previous = (TagHandler)handlers.get(key);
	    handlers.put(key, handler);
	    return previous;
    }
    
    /**
     * Set by parse; when true, each text chunk is stripped of leading whitespace and control
     * characters before use.
     */
    boolean skipLeadingSpace;
    /**
     * Set by a LineBreakHandler start; while true, the first non-empty chunk switches capturing
     * on.
     */
    boolean inAnnotation;
    boolean capturing; 
    
    @Override
    public final List getAttributes() 
    {
		return Collections.emptyList();
    }
    
    @Override
    public final boolean isTrimmed()
    {
	    return true;
    }
    
    @Override
    public final boolean isTextAllowed()
    {
	    return true;
    }
	
	public final String getOutput()
	{
		return output.toString();
	}
	
	@Override
	public final void characters(char ac[], int i, int j)
	{    
	    boolean flag = skipLeadingSpace;
	    
	    if(flag)
	    {
		    // skip leading whitespace and control characters of this chunk
		    int k = 0;
		    // Counts leading characters among backspace, tab, line feed, vertical tab, form feed,
		    // carriage return and space. For example, the chunk "\n  ab" with i=0, j=5 stops at
		    // k=3, giving i=3, j=2.
		    scan:
		    for(; k < j; k++ ) 
        	switch(ac[i + k ]) 
    		{
			    case 8:
			    case 9: 
			    case 10: 			    
			    case 11:    		    			    
			    case 12:
			    case 13: 
			    case 32: 		    
    			    break;
    			default:     break scan;
    		}
		    i += k;
		    j -= k;
	    } 
	    // An all-whitespace chunk ends with j=0, which printContents ignores.
	    printContents(ac, i, j);
    	return;    	
	}

    private final void printContents(char ac[], int i, int j)
	{	    	
		// Empty chunks change no state, so they cannot start capturing.
		boolean flag = j > 0;			
		if(flag)
		{
			if(inAnnotation && !capturing)
			    capturing = true;
			
			boolean temp = capturing;
		    if(temp) 
		    {	
		        StringBuilder stringbuffer = textBuffer;
		        stringbuffer.append(ac, i, j);
		    } 
		}
	}   
	
	public final boolean parse(InputStream inputstream)
	{
		// Registers the handlers on first use: seven keys map to ParagraphHandler, six to
		// VariantTagHandler with codes 31 to 36, and one to LineBreakHandler.
		if(handlers.isEmpty()) 
		{ 		
		    putHandler(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c91b576c2a2b728fa97ba2a6ad28e553b0fd8c1904325d92f3586360ff42a93e1cc15e3f7b06e763692ed9ae78e5f43fd4b7337c23d3c408838ec0b03abda028dd2cf2e38b8e767cd60e25b1ebc498e13b5526dfee2270a01ea335b9f7737a8579f08e12c4cd2967af85a78569d226b5"))), new LineBreakHandler());
		    putHandler(AESUtils.decrypt("54d38df56b513bb38378f107f6e239d3"), new ParagraphHandler());
		    putHandler(AESUtils.decrypt("2d0772a56384685a111a4b3a41135777"), new VariantTagHandler((byte)31));
		    putHandler(AESUtils.decrypt(AESUtils.decrypt("ebf6c5fbf151c11b63ecefe512b87dbb1c72a006060ad83dc7426b8ace8a58df46fcc75c5dbb0d2f93f520a8d6f59185")), new VariantTagHandler((byte)32)); 
		    putHandler(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b352ca59a96d3fcb0f0caa32f091af78c33b65eac80016231a98b441c7e4ea0e35c75bdff52b7855e64b37140f8876bfbb701e9f1338a5a206e455ab5a758412aab131bcaea5e679bd4186cd650c13bdc91aed2cb6dced748ce3586e9f1abd4d360791a6182780934bbc109231710660"))), new VariantTagHandler((byte)33)); 
		    putHandler(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("32a6e4ac31422e3a13bf0d6c215bee0af98acedc7bea95d34806fe6e467a0379dab0f96368a49c1ca763c6cd14d2bd8febbafc992304adf853a945db170bae2694c0658d543ff50c12e76ceed376c2fbfd7e85be6b7c816423a31d25e63b938e60ef6fe67658ee9050e09c3cb5dfb081"))), new VariantTagHandler((byte)34)); 
		    putHandler(AESUtils.decrypt("dbb6efba94d377dfb5991792417e68c4"), new VariantTagHandler((byte)35)); 
		    putHandler(AESUtils.decrypt("0a5fd4994f00caabde58293e26233289"), new VariantTagHandler((byte)36));
		    putHandler(AESUtils.decrypt("deaab181cf50d23b1ca3802b40456008"), new ParagraphHandler()); 
		    putHandler(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b8a7855f6ab9371b5a7c246d057a2dd196a006e3e56761b3740d3be1343ff6be0cc00d38c46571cff5ecd97fb0c63b5870b4bb438f76a43f42bdc47c3a7fd2e2aefb735259a862e2e7056b34ae9a24447c8a95ebb9d0040874ed5168010bd24be4a2f5d374b0ca3e54abff6e0a07bac7"))), new ParagraphHandler()); 
		    putHandler(AESUtils.decrypt(AESUtils.decrypt("f05561a9c2440c287e00462f6d97e2439e4a46d19d6c6923eb38c70d7d936cea6e30ef699602c90bf34bd971bcc39692")), new ParagraphHandler()); 
		    putHandler(AESUtils.decrypt(AESUtils.decrypt("76de91f64b65d5e09f34d32f4fc3e02743da764009d7e272a8a2203fa2f5ec91e56ec75e11f4ad8860652562ad78067d")), new ParagraphHandler()); 
		    putHandler(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d23233d7f2acf64d661e19c7e473584fc20125a50790dcb1b00e0413c2932e2439f1c97a2c588297ae82e8c2eac7238965207ff1701744ccf4d219b7dc5719a03e8e26b480e94eecb4aab6740b38771217eb7597389f80239ca536a27d9971980f9fa8de5cc42c7a432a07e502bd86ea"))), new ParagraphHandler()); 
		    putHandler(AESUtils.decrypt(AESUtils.decrypt("4f685d319719d03ba74a2f49ace7efcae52ccb06730fc7ce74e8c8abce525c91626ae5f57861ce1cab7ee48e270fc426")), new ParagraphHandler());	    
		}
		// Resets per-run state so one instance can parse several inputs; capturing is not reset
		// here.
		skipLeadingSpace = true;		
		inAnnotation = false;	
		StringBuilder stringbuffer = textBuffer;
		stringbuffer.setLength(0);
		StringBuilder stringbuffer1 = output;
		stringbuffer1.setLength(0);
		return MarkupReader.parse(this, inputstream);
	}
	
	@Override
	public final boolean endTag(String s)
	{
		// Tag names are lowercased before lookup, so only lowercase keys in handlers can match;
		// unregistered tags are ignored.
		TagHandler taghandler = (TagHandler)handlers.get(s.toLowerCase());
		if(taghandler != null)
			taghandler.onEnd(this);
		return false;
	}
	
	@Override
	public final boolean startTag(String s, AttributeCollector attributecollector)
	{
		attributecollector.getValue(AESUtils.decrypt(AESUtils.decrypt("69cf043b4dfe6d1e56cf6907d1049eb50ff0413cc7add004a8fdd9c549f62b6cb221bcc04065ef5f357479bc84a40077")));
		// Dispatch mirrors endTag: the handler's onStart runs only for registered tag names.
		TagHandler taghandler = (TagHandler)handlers.get(s.toLowerCase());
		if(taghandler != null)
			taghandler.onStart(this);
		return false;
	}
}
