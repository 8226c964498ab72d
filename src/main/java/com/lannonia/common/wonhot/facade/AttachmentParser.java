package com.lannonia.common.wonhot.facade;

/**
 * Recognises string, bytes and entity references inside attribute values.
 */
@FacadeApi
public interface AttachmentParser {

    /**
     * Reference prefixes, each ending in "/", so the text after the prefix is the attachment or
     * entity name.
     */
    @FacadeApi
    String STRING_ATTACHMENT = "@string_attachment/";
    @FacadeApi
    String BYTES_ATTACHMENT = "@bytes_attachment/";
    @FacadeApi
    String ENTITY = "@entity/";

    /**
     * 判断是否为实体
     * @param value 原始字符串
     * @return true 表示是实体引用；false不是属于
     */
    @FacadeApi
    boolean isEntity(String value);

    /**
     * 判断是否属于字符串附件
     * @param value 原始字符串
     * @return 属于返回true,不属于返回false
     */
    @FacadeApi
    boolean isStringAttachment(String value);

    /**
     * 获取字符串附件值
     * @param stringValue 原始字符串
     * @return 返回附件字符串，若不属于返回为空
     */
    @FacadeApi
    String getStringAttachmentValue(String stringValue);

    /**
     * 判断是否属于bytes附件
     * @param value 原始字符串
     * @return 属于返回true， 不属于返回false
     */
    @FacadeApi
    boolean isBytesAttachment(String value);

    /**
     * 获取bytes附件
     * @param value 原始字符串
     * @return 返回字符串，不属于则返回为空
     */
    @FacadeApi
    String getBytesAttachmentValue(String value);

    /**
     * 获取实体的完成路径
     * @param value 原始字符串
     * @return 实体的完成路径
     */
    @FacadeApi
    String getEntityValue(String value);

}
