/*
 * Use case that asks the repository for third-party parameters, built from the channel, the
 * third-party type and the package name in GetThirdPartParamsParams. Its declared result type is
 * ThirdPartParamResult, matching GetThirdPartParamsObserver.
 */
package com.lannonia.repository.authentication.usecase;

import com.lannonia.common.usecase.CommonProtocolUseCase;
import com.lannonia.repository.authentication.AuthenticationRepository;
import com.lannonia.repository.authentication.params.GetThirdPartParamsParams;
import com.solvovan.AuthenticationProtocol;
import com.solvovan.CommonProtocol;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 描述：获取第三方参数接口用例
 */
public class GetThirdPartParams extends CommonProtocolUseCase<AuthenticationProtocol.ThirdPartParamResult, GetThirdPartParamsParams> {

    private final AuthenticationRepository mRepository;      /**仓库*/

    @Inject
    public GetThirdPartParams(AuthenticationRepository repo) {
        mRepository = repo;
    }

    /**
     * Returns the repository's Observable as is and does no checks on the params fields.
     */
    @Override
    protected Observable<CommonProtocol.Result> buildUseCaseObservable(GetThirdPartParamsParams params) {
        return mRepository.getThirdPartParams(params);
    }
}
