/*
 * Empty filter base typed to ParseColorContext with a Void parameter; it adds no behavior.
 */
package com.lannonia.common.wonhot.facade.filter;

import com.lannonia.common.filterchain.simple.SimpleFilterAdapter;
import com.lannonia.common.wonhot.facade.FacadeApi;

@FacadeApi
public class ParseColorFilter extends SimpleFilterAdapter<Void, ParseColorContext> {

}
