/*
 * Resolves an attribute id to its value type by asking ten per-widget compilers in turn and
 * returning the first answer other than VALUE_TYPE_UN_SUPPORT. The list is filled once in the
 * constructor and only read afterwards, so one instance can serve repeated lookups.
 */
package com.lannonia.common.wonhot.attribute.compiler.valuetype;

import com.lannonia.common.wonhot.attribute.compiler.facade.AttributeValueTypeCompiler;

import java.util.ArrayList;
import java.util.List;

public class DefaultAttributeValueTypeCompiler implements AttributeValueTypeCompiler {

    private List<AttributeValueTypeCompiler> compilers = new ArrayList<>();

    /**
     * Registration order sets lookup order; the id ranges of the compilers shown do not overlap,
     * so today order only changes how many compilers run.
     */
    public DefaultAttributeValueTypeCompiler() {
        compilers.add(new FrameLayoutAttributeValueTypeCompiler());
        compilers.add(new ImageViewAttributeValueTypeCompiler());
        compilers.add(new LinearLayoutAttributeValueTypeCompiler());
        compilers.add(new RelativeLayoutAttributeValueTypeCompiler());
        compilers.add(new ScrollViewAttributeValueTypeCompiler());
        compilers.add(new TextViewAttributeValueTypeCompiler());
        compilers.add(new ViewAttributeValueTypeCompiler());
        compilers.add(new ViewGroupAttributeValueTypeCompiler());
        compilers.add(new ButtonAttributeValueTypeCompiler());
        compilers.add(new GridViewAttributeValueTypeCompiler());
    }

    @Override
    public int compile(int attributeId) {
        // the first compiler that knows the attribute decides its type
        int type = AttributeValueTypeCompiler.VALUE_TYPE_UN_SUPPORT;
        // Example: id 200 stops at the first entry with BOOL; id 999 gets UN_SUPPORT from all ten,
        // and that last answer is returned.
        for (AttributeValueTypeCompiler compiler : compilers) {
            type = compiler.compile(attributeId);
            if (AttributeValueTypeCompiler.VALUE_TYPE_UN_SUPPORT != type) {
                break;
            }
        }
        return type;
    }
}
