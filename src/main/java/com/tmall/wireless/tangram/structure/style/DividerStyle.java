/*
 * Describes how a divider looks (color, size, left and right margins, and whether the last item
 * draws one), read from a "divider" JSON object. parse builds an instance whose fields stay null
 * for absent keys, and the getters turn null into 0 or false. merge fills only the still-null
 * fields from another instance, so the receiver's own values take precedence.
 */
package com.tmall.wireless.tangram.structure.style;

import android.content.Context;
import android.text.TextUtils;

import com.lannonia.common.wonhot.facade.DimensionParser;
import com.lannonia.common.wonhot.factory.ColorParserFactory;
import com.lannonia.common.wonhot.factory.DimensionParserFactory;

import org.json.JSONObject;

/**
 * Divider 样式数据结构
 * 
 * Divider style data structure.
 */

public class DividerStyle {

    /**
     * Shared instance with every field null, so each getter on it returns 0 or false.
     */
    public static DividerStyle DEFAULT = new DividerStyle();


    /**
     * Boxed so that null can mean "not set", letting merge tell an unset field from an explicit
     * zero.
     */
    private Integer color;
    private Integer size;
    private Integer leftMargin;
    private Integer rightMargin;
    private Boolean lastShow;

    public DividerStyle() {
    }

    public int getColor() {
        return color == null ? 0 : color;
    }


    /**
     * 分割线宽度或高度
     * 
     * @return divider size
     */
    public int getSize() {

        return size == null ? 0 : size;
    }

    /**
     * 分割线左侧距离
     * 
     * @return left margin
     */
    public int getLeftMargin() {
        return leftMargin == null ? 0 : leftMargin;
    }

    /**
     * 分割线右侧距离
     * 
     * @return right margin
     */
    public int getRightMargin() {
        return rightMargin == null ? 0 : rightMargin;
    }

    /**
     * 最后一个是否渲染
     * 
     * @return if show at last
     */
    public boolean getLastShow() {
        return lastShow == null ? false : lastShow;
    }


    /**
     * parse from json
     */
    public static DividerStyle parse(Context c, JSONObject json) {
        JSONObject divider = json.optJSONObject("divider");
        if (divider == null) {
            return null;
        }
        DividerStyle dividerStyle = new DividerStyle();

        // optBoolean yields false when the key is absent, so a parsed instance never has a null
        // lastShow.
        dividerStyle.lastShow = divider.optBoolean("lastShow");

        // Without a Context, only lastShow is filled and the other fields stay null.
        if (c != null) {
            String color = divider.optString("color");
            if (!TextUtils.isEmpty(color)) {
                dividerStyle.color = ColorParserFactory.create().parseColor(c, color);
            }

            // One parser is reused for the size, left and right dimension strings.
            DimensionParser dense = DimensionParserFactory.create();
            String size = divider.optString("size");
            if (!TextUtils.isEmpty(size)) {
                dividerStyle.size = dense.parseInt(c, size);
            }
            String left = divider.optString("left");
            if (!TextUtils.isEmpty(left)) {
                dividerStyle.leftMargin = dense.parseInt(c, left);
            }
            String right = divider.optString("right");
            if (!TextUtils.isEmpty(right)) {
                dividerStyle.rightMargin = dense.parseInt(c, right);
            }
        }
        return dividerStyle;
    }

    /**
     * 属性合并
     * 
     * @param other - new value from this override old
     */
    public void merge(DividerStyle other) {
        // A null argument leaves this instance unchanged.
        if (other == null) {
            return;
        }
        // The receiver wins: if this.size is 2 and other.size is 5, size stays 2; if this.size is
        // null, it becomes 5.
        if (this.color == null) {
            this.color = other.color;
        }
        if (this.size == null) {
            this.size = other.size;
        }
        if (this.leftMargin == null) {
            this.leftMargin = other.leftMargin;
        }
        if (this.rightMargin == null) {
            this.rightMargin = other.rightMargin;
        }
        if (this.lastShow == null) {
            this.lastShow = other.lastShow;
        }
    }

}
