package com.lannonia.common.wonhot.attribute.compiler.facade;

/**
 * Maps a numeric attribute id to one of the VALUE_TYPE_* codes below. Every compiler in this
 * package returns one of these codes.
 */
public interface AttributeValueTypeCompiler {

    int VALUE_TYPE_DIMEN = 1;
    int VALUE_TYPE_INT = 2;
    int VALUE_TYPE_BOOL = 3;
    int VALUE_TYPE_FLOAT = 4;
    int VALUE_TYPE_UNSURE = 5;
    int VALUE_TYPE_STRING = 6;
    /**
     * This is the sentinel for an unknown id. The default compiler reads it as "ask the next
     * compiler".
     */
    int VALUE_TYPE_UN_SUPPORT = 7;
    int VALUE_TYPE_CUSTOM_INT = 8;
    int VALUE_TYPE_COLOR = 9;
    int VALUE_TYPE_DRAWABLE = 10;
    @Deprecated
    int VALUE_TYPE_COLOR_INT = 11;
    int VALUE_TYPE_RESOURCE_STRING = 12;
    int VALUE_TYPE_CUSTOM_STRING = 13;
    int VALUE_TYPE_IMAGE_DRAWABLE = 14;
    int VALUE_TYPE_BACKGROUND = 15;


    /**
     *
     * @param attributeId attribute id
     * @return value type, one of the VALUE_TYPE_* constants; VALUE_TYPE_UN_SUPPORT if the attribute is unknown
     */
    int compile(int attributeId);
}
