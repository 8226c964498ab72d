package com.lannonia.common.usecase;

import com.lannonia.common.usecase.facade.UseCaseFacadeApi;
import com.solvovan.JsonProtocol;

/**
 * A convenient subclass of {@link UseCase} whoes result type is a JsonProtocol.Result.
 * <p/>
 * Sub-class should implement the abstract method buildUseCaseObservable,to let the UseCase Operator
 * can do something.
 * <p/>
 * Most of case the sub-class should also implement some extension method onXxx(params) to provide
 * high level callback by define to some more specific type,so caller can call this method to
 * execute a UseCase operation and can get the result by this higher and more convenient way.
 * <p/>
 *
 * @see UseCase
 */
@UseCaseFacadeApi
public abstract class JsonProtocolUseCase<T, Params> extends UseCase<JsonProtocol.Result, Params> {

}
