/*
 * Checks that a JSON use case hands its answer envelope to a JsonProtocolObserver, which either
 * exposes the data or reports an application error built from the envelope's message and code.
 * Answer emits the envelope passed as its parameter, envelope fills that envelope by reflection,
 * and RecordingPresenter collects the progress hooks the observer routes to it. Each run is
 * awaited before the next starts, so the recorded events keep a fixed order.
 */
package com.lannonia.common.usecase;

import static org.junit.Assert.assertEquals;

import com.lannonia.common.usecase.facade.IMvpUseCaseView;
import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.facade.IUseCaseObserverDelegate;
import com.lannonia.common.usecase.observer.JsonProtocolObserver;
import com.solvovan.JsonProtocol;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonProtocolUseCaseTest {

    /** A plugin's JSON use case: it answers with the envelope it is given. */
    static class Answer extends JsonProtocolUseCase<String, JsonProtocol.Result> {
        @Override
        protected Observable<JsonProtocol.Result> buildUseCaseObservable(JsonProtocol.Result result) {
            // A null parameter completes without emitting an item; the second test expects that
            // case to reach the presenter as abort rather than success.
            return result == null ? Observable.<JsonProtocol.Result>empty() : Observable.just(result);
        }
    }

    static class AnswerObserver extends JsonProtocolObserver<String> {
        AnswerObserver(IUseCaseObserverDelegate delegate) {
            super(delegate);
        }
    }

    /** The envelope as a JSON reader fills it (its fields have no setters). */
    private static JsonProtocol.Result<String> envelope(int code, String msg, String data) throws Exception {
        JsonProtocol.Result<String> result = new JsonProtocol.Result<>();
        // values and names are matched by index, so both arrays must keep the same order; code is
        // autoboxed to Integer for Field.set.
        Object[] values = {code, msg, data};
        String[] names = {"code", "msg", "data"};
        for (int i = 0; i < names.length; i++) {
            Field field = JsonProtocol.Result.class.getDeclaredField(names[i]);
            // The fields are not public, so access must be opened first; getDeclaredField throws
            // NoSuchFieldException for an unknown name, which fails the test.
            field.setAccessible(true);
            field.set(result, values[i]);
        }
        return result;
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void jsonAnswersAreDecodedOrTurnedIntoApplicationErrors() throws Exception {
        RecordingPresenter presenter = new RecordingPresenter();
        // The raw UseCase type lets an envelope be passed as params without matching the generic
        // parameters, hence the suppressed warnings.
        UseCase answer = new Answer();
        AnswerObserver ok = new AnswerObserver(presenter.getDelegate());
        answer.executeOnComputationThread(ok, envelope(0, "ok", "payload"), null);
        RecordingPresenter.await(ok);
        AnswerObserver refused = new AnswerObserver(presenter.getDelegate());
        // A non-zero code 7 with message busy is expected to give "error busy(7)", message then
        // code in parentheses, with no stopped event after it.
        answer.executeOnComputationThread(refused, envelope(7, "busy", null), null);
        RecordingPresenter.await(refused);

        assertEquals("payload", ok.getData());
        assertEquals(Arrays.asList("starting", "success", "stopped", "starting", "error busy(7)"), presenter.events);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void anEmptyAnswerAbortsAndThePresenterCanTurnASuccessIntoAnError() throws Exception {
        RecordingPresenter presenter = new RecordingPresenter() {
            @Override
            protected void onProgressSuccess(IUseCaseObserver observer, IMvpUseCaseView view) {
                super.onProgressSuccess(observer, view);
                // Setting an application error after the success hook is what adds "error
                // rejected(9)" right after success in the expected list.
                observer.setApplicationError(9, "rejected");
            }
        };
        // Null params make Answer emit nothing, so this run is expected to record starting and
        // then abort.
        presenter.run(new Answer(), new AnswerObserver(presenter.getDelegate()), null);
        presenter.run(new Answer(), new AnswerObserver(presenter.getDelegate()), envelope(0, "ok", "payload"));

        assertEquals(Arrays.asList("starting", "abort", "starting", "success", "error rejected(9)"), presenter.events);
    }
}
