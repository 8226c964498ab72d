/*
 * Base for compilers that fail loudly only in preview mode: subclasses set a display name, then
 * call failOnPreview on a parse error, which throws a RuntimeException in preview mode and does
 * nothing otherwise.
 */
package app.skin;

import com.lannonia.common.wonhot.facade.PreviewCompiler;

public class BasePreviewCompiler implements PreviewCompiler {
    private boolean previewMode;
    private String name;

    protected void setName(String name) {
        this.name = name;
    }

    protected void failOnPreview(String errMsg) {
        if (previewMode) {
            // The message says, in Chinese, that parsing <name> failed and gives errMsg as the
            // reason; a name that was never set prints as "null".
            String msg = String.format("解析%s失败，错误原因：%s", name, errMsg);
            throw new RuntimeException(msg);
        }
    }

    public boolean isPreviewMode() {
        return previewMode;
    }

    public String getName() {
        return name;
    }

    @Override
    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }
}
