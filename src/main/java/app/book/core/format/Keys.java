package app.book.core.format;

import java.util.Locale;

/**
 * The kinds of file inside a zipped book, told apart by the file's extension.
 */
public enum Keys
{
    CONTENT("xhtml", "html", "htm"), // 章节内容
    PACKAGE("opf"), // 书的描述文件
    NAVIGATION("ncx"), // 目录文件
    JPG("jpg", "jpeg"),
    PNG("png"),
    GIF("gif"),
    OTHER;

    private final String[] extensions;

    Keys(String... extensions)
    {
        this.extensions = extensions;
    }

    public static Keys of(String name)
    {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        for (Keys key : values())
        {
            for (String e : key.extensions)
            {
                if (e.equals(extension))
                {
                    return key;
                }
            }
        }
        return OTHER;
    }
}
