/*
 * Each filter receives the text and a NextStringFilter handle; it returns the text it produces,
 * optionally after passing it on down the chain.
 */
package app.skin;

import android.content.Context;

import com.lannonia.common.filterchain.core.Filter;

/**
 *
 * 配置需要过滤的String，利用Filter链做String常量过滤替换的工作
 */
public interface StringFilter extends Filter {

    String filter(NextStringFilter nextFilter, Context context, String text);

    interface NextStringFilter extends NextFilter {
        String filterNext(Context context, String text);
    }




}
