/*
 * Template for the fragments. Between onCreate and onDestroy each one is an EventBus subscriber,
 * and its views are bound only while its view exists.
 */
package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the fragments: inflates getLayoutId(), binds its views, fills the context fields, calls
 * initViews(), and receives EventBus events while it lives.
 */
public abstract class AdFragment extends Fragment {
    protected Context context;
    protected Activity activity;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws at registration if the class has no @Subscribe method, so each subclass
        // needs at least one.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding runs before initViews, and the context fields are set before it too, so
        // initViews can use bound views and context.
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        activity = getActivity();
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound when the view goes, while the fragment itself can live on and build a
        // new view later.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();
}
