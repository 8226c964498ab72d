/*
 * Lets compilers switch preview mode; false means normal compilation.
 */
package com.lannonia.common.wonhot.facade;

@FacadeApi
public interface PreviewCompiler {

    /**
     * 预览模式
     *
     * @param previewMode 预览模式；false表示非预览
     */
    @FacadeApi
    void setPreviewMode(boolean previewMode);

}
