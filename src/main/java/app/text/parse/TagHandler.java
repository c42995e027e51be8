package app.text.parse;

/**
 * Handlers are shared across parser instances, so they act only on the TextParser passed in and
 * hold no per-parse state.
 */
public abstract class TagHandler
{
    /**
     * 在解析对应标签之前调用
     * @param txtParser 触发当前处理器的TextParser实例
     */
    protected abstract void onStart(TextParser txtParser);

    /**
     * 在解析对应标签之后调用
     * @param txtParser 触发当前处理器的TextParser实例
     */
    protected abstract void onEnd(TextParser txtParser);

}
