package com.lannonia.common.usecase.facade;

/**
 * Data flows both ways through one slot: the use case writes it with setData and the caller reads
 * it with getData.
 */
@UseCaseFacadeApi
public interface IOperationResultObserver<D> {

    /**
     * Get User response Data
     */
    @UseCaseFacadeApi
    D getData();

    /**
     * UseCase set Operation Data
     */
    @UseCaseFacadeApi
    void setData(D data);
}
