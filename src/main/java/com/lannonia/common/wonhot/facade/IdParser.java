/*
 * Holds the two id prefixes and declares id-value extraction.
 */
package com.lannonia.common.wonhot.facade;

@FacadeApi
public interface IdParser {

    String ID = "@id/";
    String PLUS_ID = "@+id/";

    @FacadeApi
    String getIdValue(String id);

}
