package app.di;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannonia.common.base.fragment.BaseFragment;
import com.lannonia.common.usecase.facade.IMvpUseCaseView;
import com.lannonia.hostenvironment.HostApplication;
import com.lannonia.hostenvironment.R;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * The launcher screen, the view of LauncherPresenter: it synchronizes when it opens, shows
 * loading while mandatory plugins are installed, and on a failure the error with a retry button.
 */
public class LauncherFragment extends BaseFragment implements IMvpUseCaseView {
    LauncherMvpPresenter presenter;

    private View loadingView;
    private TextView errorView;
    private View retryView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ActivityComponentImpl.builder()
                .setComponent(((HostApplication) activity.getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_launcher, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.launcher_loading);
        errorView = view.findViewById(R.id.launcher_error);
        retryView = view.findViewById(R.id.launcher_retry);
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.synchronize();
            }
        });
        presenter.attachView(this);
        if (savedInstanceState == null) {
            presenter.launch();
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public <T> LifecycleTransformer<T> getEvent() {
        return bindToLifecycle();
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
    }

    public void showError(String message) {
        loadingView.setVisibility(View.GONE);
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
    }
}
