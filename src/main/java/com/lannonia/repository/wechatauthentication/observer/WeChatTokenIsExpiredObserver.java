/*
 * Receives the result of the WeChat access token check and decodes the Result's data bytes into
 * AttributeData, the reverse of the cloud repository's toByteString. errcode and errmsg appear as
 * attributes only when the reply carried them non-empty.
 */
package com.lannonia.repository.wechatauthentication.observer;

import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.observer.CommonProtocolObserver;
import com.solvovan.CommonProtocol;

public class WeChatTokenIsExpiredObserver extends CommonProtocolObserver<CommonProtocol.AttributeData> {
    public WeChatTokenIsExpiredObserver(IUseCaseObserverDelegate delegate) {
        super(delegate);
    }
    public WeChatTokenIsExpiredObserver(IUseCaseObserverDelegate delegate, boolean showLoading, boolean showError) {
        super(delegate, showLoading, showError);
    }
    @Override
    protected CommonProtocol.AttributeData resolveData() throws Exception {
        return CommonProtocol.AttributeData.parseFrom(getResult().getData());
    }
}
