package com.lannonia.common.usecase;

import com.lannonia.common.usecase.facade.UseCaseFacadeApi;
import com.solvovan.CommonProtocol;

/**
 * A convenient subclass of {@link UseCase} whoes result type is a CommonProtocol.Result.
 * <p/>
 * Sub-class should implement the abstract method buildUseCaseObservable,to let the UseCase Operator
 * can do something.
 * <p/>
 * Most of case the sub-class should also implement some extension method onXxx(params) to provide
 * high level callback by define to some more specific type,so caller can call this method to
 * execute a UseCase operation and can get the result by this higher and more convenient way.
 *
 * @see UseCase
 */
@UseCaseFacadeApi
public abstract class CommonProtocolUseCase<T, Params> extends UseCase<CommonProtocol.Result, Params> {

}
