/*
 * Declares the four resource operations, each taking its own params object and returning an
 * Observable of the shared CommonProtocol.Result envelope; decoding the envelope's data into a
 * concrete message is left to the matching observer classes.
 */
package com.lannonia.repository.resource;

import com.lannonia.repository.resource.params.GetManifestParams;
import com.lannonia.repository.resource.params.QueryLayoutParams;
import com.lannonia.repository.resource.params.QueryPageParams;
import com.lannonia.repository.resource.params.SynchronizeParams;
import com.solvovan.CommonProtocol;

import io.reactivex.Observable;

public interface ResourceRepository {
    Observable<CommonProtocol.Result> synchronize(SynchronizeParams params);
    Observable<CommonProtocol.Result> getManifest(GetManifestParams params);
    Observable<CommonProtocol.Result> queryPage(QueryPageParams params);
    Observable<CommonProtocol.Result> queryLayout(QueryLayoutParams params);
}
